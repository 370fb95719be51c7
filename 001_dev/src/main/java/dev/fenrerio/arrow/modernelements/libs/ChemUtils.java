package dev.fenrerio.arrow.modernelements.libs;

import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.data.ChemicalStack;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.data.MatterState;
import dev.fenrerio.arrow.modernelements.items.ElementItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chemistry utility class providing helper methods for chemical operations and formatting.
 */
public class ChemUtils {

    /**
     * Precondition: str must be non-empty, since substring(0, 1) throws on "". Only the first
     * character is upper-cased; the rest is kept as given.
     */
    public static String capitalize(@NotNull String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Formats a chemical ID into a human-readable name.
     *
     * @param id The chemical ID to format
     * @return Formatted chemical name with proper spacing and capitalization
     */
    public static String formatChemId(String id) {
        StringBuilder sb = new StringBuilder();
        // Each underscore-separated part goes through capitalize: "sodium_chloride" gives "Sodium
        // Chloride". A leading or doubled underscore yields an empty part, which capitalize cannot
        // take; trailing underscores are dropped by split.
        String[] split = id.split("_");

        for (String s : split) {
            if (!sb.isEmpty()) sb.append(" ");
            sb.append(capitalize(s));
        }

        return sb.toString();
    }

    /**
     * Gets the chemical symbol for an element by its atomic number.
     * Returns an empty string if not found.
     *
     * @param atomicNumber The atomic number of the element
     * @return The element's chemical symbol or empty string
     */
    @NotNull
    public static String getElementSymbol(int atomicNumber) {
        // An unknown atomic number gives "" rather than null, which keeps the @NotNull contract.
        ElementItem item = ModernElements.getInstance().getElementRegistry().get(atomicNumber);
        if (item != null) return item.getSymbol();
        else return "";
    }

    /**
     * Gets the matter state for an element by its atomic number.
     *
     * @param atomicNumber The atomic number of the element
     * @return The element's MatterState (SOLID if not found)
     */
    @NotNull
    public static MatterState getElementState(int atomicNumber) {
        ElementItem item = ModernElements.getInstance().getElementRegistry().get(atomicNumber);
        if (item != null) return item.getElementState();
        else return MatterState.SOLID;
    }

    /**
     * Converts digits in text to subscript characters and styles digits, periods and parentheses.
     *
     * @param text Input text containing digits and possibly periods
     * @return Component with styled subscript numbers and periods
     */
    public static class_5250 toSubscript(String text) {
        final class_5250 mainComponent = class_2561.method_43473();

        if (text == null || text.isEmpty()) {return mainComponent;}
        
        // Remove ".0" only if it's not followed by more digits
        text = text.replaceAll("\\.0(?![0-9])", "");
        
        // For example, "2.0" becomes "2", while "1.05" and "1.00" stay unchanged. If the removal
        // leaves nothing, the loop adds no chunk and the final append adds one empty
        // default-styled chunk.
        StringBuilder currentChunk = new StringBuilder();
        int currentMode = -1; // -1=none, 0=text, 1=digit/period, 2=parentheses
        
        for (char c : text.toCharArray()) {
            boolean isDigit = Character.isDigit(c);
            boolean isDecimal = c == '.';
            boolean isBracket = (c == '(' || c == ')');

            // Set format based on character type
            int nextMode = isBracket ? 2 : (isDigit || isDecimal) ? 1 : 0;

            // When crossing mode boundaries, add the current chunk and start a new one
            if (nextMode != currentMode && currentMode != -1) {
                // Periods share mode 1 with digits, so "1.5" stays one chunk and its period is not
                // converted. "H2O" yields three chunks: "H", subscript 2, "O".
                mainComponent.method_10852(buildStyledChunk(currentChunk, currentMode));
                currentChunk.setLength(0);
            }
            
            currentMode = nextMode;
            
            if (isDigit) {
                // Convert digit to subscript (char-'0' gives 0-9, offset from the subscript zero code point)
                currentChunk.append((char)('\u2080' + (c - '0')));
            } else {
                currentChunk.append(c);
            }
        }

        // Add the final chunk
        mainComponent.method_10852(buildStyledChunk(currentChunk, currentMode));
        return mainComponent;
    }

    /**
     * Modes 0 and -1 both get the default style. Mode -1 only arrives here when the ".0" removal
     * emptied the text.
     */
    private static class_5250 buildStyledChunk(StringBuilder chunk, int mode) {
        class_5250 component = class_2561.method_43470(chunk.toString());

        return switch (mode) {
            case 1 -> component.method_27692(class_124.field_1065); // Digits
            case 2 -> component.method_27692(class_124.field_1068); // Parenthesis
            default -> component.method_27692(class_124.field_1075);
        };
    }

    /**
     * Finds a chemical item by its ID string. First checks elements, then compounds.
     * Returns null if the chemical is not found.
     *
     * @param id The chemical ID or element atomic number
     * @return The chemical item, or null if not found
     */
    @Nullable
    public static class_1792 getChemicalFromID(String id) {
        // Lookup order is element by string id, then element by atomic number. The compound
        // registry is only tried when id does not parse as an int, so an unmatched number returns
        // null.
        class_1792 item = ModernElements.getInstance().getElementRegistry().get(id);
        if(item == null) {
            try {
                item = ModernElements.getInstance().getElementRegistry().get(Integer.parseInt(id));
            } catch (NumberFormatException ignore) {
                Supplier<class_1792> s = ModernElements.getInstance().getCompoundRegistry().getSupplier(id);
                item = s == null ? null : s.get();
            }
        }
        return item;
    }

    /**
     * Constructs a list of ChemicalStacks from the given key-value pairs.
     * Each pair should consist of a String (chemical ID) and a Number (amount).
     * If the key is not a String or the value is not a Number, it is skipped.
     *
     * @param objects Key-value pairs: [String id, Number amount, ...]
     * @return List of ChemicalStack objects
     */
    public static List<ChemicalStack> makeChemicalStacks(Object... objects) {
        List<ChemicalStack> stacks = new ArrayList<>();
        // Arguments must alternate id and amount; an odd count reads past the end on the last key.
        // A mismatched pair is skipped without shifting the pairing, and amounts are narrowed to
        // float.
        for (int i = 0; i < objects.length; i += 2) {
            if (objects[i] instanceof String id && objects[i + 1] instanceof Number amount) {
                stacks.add(new ChemicalStack(id, amount.floatValue()));
            }
        }
        return stacks;
    }

    /**
     * Constructs a Formula from the given key-value pairs by building a list of ChemicalStacks.
     * Each pair should consist of a String (chemical ID) and a Number (amount).
     *
     * @param objects Key-value pairs: [String id, Number amount, ...]
     * @return Formula object containing the chemical stacks
     */
    public static Formula makeFormula(Object... objects) {
        return new Formula(ChemUtils.makeChemicalStacks(objects));
    }
}
