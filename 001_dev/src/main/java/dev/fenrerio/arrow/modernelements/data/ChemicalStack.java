/*
 * An amount of one chemical, referred to by registry id rather than by object, so every query
 * looks the id up again in the item or fluid registry. A formula comes from the item itself, from
 * the mod's formula registry, or from its fluid table when no item has that id, and it is copied
 * before it is returned. The string, readable-formula and weight views first check for element and
 * compound items, and otherwise scale the resolved formula by the amount. Stacks are mutable:
 * merge and setAmount change them in place.
 */
package dev.fenrerio.arrow.modernelements.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.items.CompoundItem;
import dev.fenrerio.arrow.modernelements.items.ElementItem;
import dev.fenrerio.arrow.modernelements.libs.ChemUtils;
import dev.fenrerio.arrow.modernelements.libs.MEConstants;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChemicalStack {

    /**
     * Stores the id under "chemicalItem" and the amount under "amount".
     */
    public static final Codec<ChemicalStack> CODEC = Codec.recursive("ChemicalStack", selfCodec ->
            RecordCodecBuilder.create(instance ->
                    instance.group(
                            class_2960.field_25139.fieldOf("chemicalItem").forGetter(ChemicalStack::getChemicalItemID),
                            Codec.FLOAT.fieldOf("amount").forGetter(ChemicalStack::getAmount)
                    ).apply(instance, ChemicalStack::new)
            )
    );

    /**
     * The network form is derived from CODEC, so it carries the same two fields.
     */
    public static final class_9139<class_2540, ChemicalStack> STREAM_CODEC = class_9135.method_56368(CODEC).method_56430();

    /**
     * Only the id is stored; an id with no registry entry is still kept and resolves to null
     * later.
     */
    class_2960 chemicalItem;
    float amount;

    public ChemicalStack(class_1792 chemicalItem, float amount) {
        this(class_7923.field_41178.method_10221(chemicalItem), amount);
    }

    public ChemicalStack(class_2960 chemicalItem, float amount) {
        this.chemicalItem = chemicalItem;
        this.amount = amount;
    }

    public ChemicalStack(String chemicalID, float amount) {
        this(MEConstants.makeResourceLocation(chemicalID), amount);
    }

    public @Nullable class_1792 getChemicalItem() {
        // Null when no item is registered under the id.
        return class_7923.field_41178.method_17966(chemicalItem).orElse(null);
    }

    public @Nullable class_3611 getChemicalFluid() {
        // Looks the same id up among fluids, so a chemical that exists only as a fluid still
        // resolves.
        return class_7923.field_41173.method_17966(chemicalItem).orElse(null);
    }

    public class_2960 getChemicalItemID() {
        return chemicalItem;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public boolean isElement() {
        // Also false when the id has no item.
        return getChemicalItem() instanceof ElementItem;
    }

    public boolean isCompound() {
        return getChemicalItem() instanceof CompoundItem;
    }

    public @NotNull Formula getFormula() {
        // Makes a fresh set for each top-level call, so separate lookups never share visited
        // state.
        return getFormula(new HashSet<>());
    }

    // The visited set guards against cyclic formula definitions
    public Formula getFormula(Set<class_2960> visited) {
        // Ids already on the current lookup path return an empty formula, which cuts the cycle.
        // The id stays in visited, so a caller descending into the result with the same set
        // meets it again.
        if (visited.contains(chemicalItem)) return Formula.empty();
        visited.add(chemicalItem);

        Formula result;
        class_1792 item = getChemicalItem();
        if (item == null) {
            // When no item has this id, the formula registry's fluid table supplies the formula.
            result = ModernElements.getInstance().getFormulaRegistry().getFluid(chemicalItem).copy();
        } else if (item instanceof IFormulaProvider provider) {
            // Every branch returns a copy, not the stored formula.
            result = provider.getFormula().copy();
        } else {
            result = ModernElements.getInstance().getFormulaRegistry().get(chemicalItem).copy();
        }
        return result;
    }

    public String getFormulaString() {
        class_1792 item = getChemicalItem();
        if (item instanceof ElementItem element) {
            // The amount is a float, so an amount of 2 appends "2.0"; amounts of 1 or less add
            // nothing.
            return element.getChemicalDefinition().getDisplayName() + (amount > 1 ? amount : "");
        }
        if (item instanceof CompoundItem compound) {
            String formString = compound.getDefinition().getDisplayName();
            // An amount of 3 gives "(" + name + ")3.0"; only an amount of exactly 1 leaves the
            // display name bare.
            return amount != 1 ? "(" + formString + ")" + amount : formString;
        }

        // Anything that is neither element nor compound is built from its resolved formula,
        // already scaled by the amount. An empty formula gives "".
        Formula formula = getFormula().scale(amount);
        if (formula.isEmpty()) return "";

        return formula.toString();
    }

    public String getReadableFormula() {
        class_1792 item = getChemicalItem();
        if (item instanceof ElementItem element) {
            // Unlike getFormulaString, any amount other than 1 is appended: 0.5 gives the symbol
            // followed by "0.5".
            return element.getSymbol() + (amount != 1 ? amount : "");
        }
        if (item instanceof CompoundItem compound) {
            String formString = ChemUtils.formatChemId(compound.getDefinition().getName());
            return "(" + formString + ")" + (amount != 1 ? amount : "");
        }
        Formula formula = getFormula().scale(amount);
        if (formula.isEmpty()) return "";
        // A single component is shown in its own readable form, without extra grouping.
        if (formula.getComponents().size() == 1) return formula.getComponents().getFirst().getReadableFormula();

        return formula.toReadableString();
    }

    public float getMolecularWeight() {
        return getMolecularWeight(new HashSet<>());
    }

    public float getMolecularWeight(Set<Formula> visited) {
        class_1792 item = getChemicalItem();
        if (item instanceof IChemicalObject object) {
            // Chemical-object items multiply the definition weight by the amount and skip the
            // formula: 18 with an amount of 2 gives 36.
            return object.getChemicalDefinition().getMolecularWeight() * amount;
        }

        Formula formula = getFormula();
        // A chemical that cannot be resolved weighs 0.
        if (formula.isEmpty()) return 0f;

        return formula.getMolecularWeight(visited) * amount;
    }

    public boolean isEqual(ChemicalStack other) {
        // Amounts are compared with exact float equality.
        return this.amount == other.amount && areItemsEqual(other);
    }

    public boolean areItemsEqual(ChemicalStack other) {
        return this.chemicalItem.equals(other.chemicalItem);
    }

    public boolean merge(ChemicalStack other) {
        // Stacks with different ids are refused, and both stay unchanged.
        if (!areItemsEqual(other)) {
            return false;
        }
        // Only this stack grows; the other keeps its amount.
        this.amount += other.amount;

        return true;
    }

    public ChemicalStack copy() {
        return new ChemicalStack(chemicalItem, amount);
    }
}
