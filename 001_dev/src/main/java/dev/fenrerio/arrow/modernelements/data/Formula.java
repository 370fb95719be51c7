/*
 * Represents a chemical formula as an ordered list of ChemicalStack components. Data enters
 * through the constructors, the Builder or the two codecs, and every path except the single-stack
 * constructor goes through mix, which copies each stack and merges it into a matching component.
 * Molecular weight and validity walk nested formulas recursively, tracking visited entries to stop
 * on cycles. The string forms concatenate each component's own rendering.
 */
package dev.fenrerio.arrow.modernelements.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrow.modernelements.items.ElementItem;
import dev.fenrerio.arrow.modernelements.libs.ChemUtils;
import dev.fenrerio.arrow.modernelements.libs.MEConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class Formula {
    public static final Codec<Formula> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ChemicalStack.CODEC.listOf().fieldOf("components").forGetter(Formula::getComponents)
        ).apply(instance, Formula::new)
    );

    /**
     * Encodes the component list with ChemicalStack's stream codec and rebuilds it through the
     * list constructor, so decoded stacks are merged via mix.
     */
    public static final class_9139<class_2540, Formula> STREAM_CODEC = ChemicalStack.STREAM_CODEC.method_56433(class_9135.method_56363()).method_56432(Formula::new, Formula::getComponents);

    /**
     * Shared instance returned by empty(); mix is overridden so adding to it throws
     * UnsupportedOperationException.
     */
    private static final Formula EMPTY = new Formula() {
        @Override
        public void mix(ChemicalStack chemicalStack) {
            throw new UnsupportedOperationException("Cannot modify the static EMPTY formula");
        }
    };

    private final List<ChemicalStack> components = new ArrayList<>();

    public Formula() {}
    public Formula(String chemicalID, int amount) { this(class_2960.method_12829(chemicalID), amount); }
    public Formula(class_2960 chemicalID, int amount) { this(new ChemicalStack(chemicalID, amount)); }
    /**
     * Unlike the list constructor, this stores the given stack itself rather than a copy.
     */
    public Formula(ChemicalStack chemical) {
        this.components.add(chemical);
    }
    public Formula(List<ChemicalStack> components) {
        // Each entry goes through mix, so the result of copy() is stored and stacks that merge
        // collapse into one component.
        components.forEach(this::mix);
    }

    public static Formula empty() {
        return EMPTY;
    }

    public void mix(ChemicalStack chemical) {
        ChemicalStack toAdd = chemical.copy();

        // anyMatch stops at the first component whose merge returns true, so at most one existing
        // component absorbs the copy; if none does, it is appended.
        boolean wasMerged = components.stream().anyMatch(component -> component.merge(toAdd));

        if (!wasMerged) {
            components.add(toAdd);
        }
    }

    public Formula scale(Float factor) {
        // Returns a fresh mutable Formula, not EMPTY, for an empty formula or a non-positive
        // factor; the empty check runs first, so factor is only unboxed for a non-empty formula.
        if (isEmpty() || factor <= 0) return new Formula();
        if (factor == 1.0f) return copy();

        Formula copy = copy();
        for (ChemicalStack component : copy.components) {
            component.setAmount(component.getAmount() * factor);
        }
        // Drops components scaled to 0.001 or less, e.g. amount 1 with factor 0.0005 gives 0.0005
        // and is removed.
        copy.components.removeIf(component -> component.getAmount() <= 0.001f);
        return copy;
    }

    public float getMolecularWeight() {
        return getMolecularWeight(new HashSet<>());
    }

    public float getMolecularWeight(Set<Formula> visited) {
        // The set holds only the formulas on the current recursion path, compared by identity
        // since Formula defines no equals; revisiting one contributes 0 instead of recursing
        // forever.
        if (!visited.add(this)) return 0.0f;

        float weight = 0.0f;
        for (ChemicalStack component : components) {
            weight += component.getMolecularWeight(visited);
        }

        // Removing on the way out lets the same formula count again in a sibling branch.
        visited.remove(this);

        return weight;
    }

    public List<ChemicalStack> getComponents() {
        return components;
    }

    public String toReadableString() {
        StringBuilder builder = new StringBuilder();
        components.forEach(c -> builder.append(c.getReadableFormula()));
        return builder.toString();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        components.forEach(c -> builder.append(c.getFormulaString()));
        return builder.toString();
    }

    public boolean isEmpty() {
        return components.isEmpty();
    }

    public boolean isValid() {
        return isValid(new HashSet<>());
    }
    /**
     * Valid means non-empty, and every amount is positive and each component is an element item or
     * resolves to a valid formula. Each component gets its own copy of the visited path, so the
     * same chemical may appear in sibling branches without counting as a cycle.
     */
    private boolean isValid(Set<class_2960> visited) {
        if (this.isEmpty()) return false;
        return components.stream().allMatch(c -> {
            Set<class_2960> path = new HashSet<>(visited);
            return c.getAmount() > 0
            && (isElement(c)
            || c.getFormula(path).isValid(path));
        });
    }

    public boolean isElement(ChemicalStack stack) {
        return stack.getChemicalItem() instanceof ElementItem;
    }

    public Formula copy() {
        List<ChemicalStack> copies = new ArrayList<>();
        for (ChemicalStack component : components) {
            copies.add(component.copy());
        }
        // Goes through the list constructor, so each copied stack also passes through mix.
        return new Formula(copies);
    }

    public static Formula read(class_2540 buf) { return STREAM_CODEC.decode(buf); }
    public void write(class_2540 buf) { STREAM_CODEC.encode(buf, this); }

    public static class Builder {
        /**
         * build returns this same instance, so calls made after build still change the returned
         * formula.
         */
        Formula formula;

        public Builder() {
            formula = new Formula();
        }

        public Builder item(String item, float amount) {
            // Defaults the namespace to minecraft.
            return item("minecraft", item, amount);
        }
        public Builder item(String namespace, String item, float amount) {
            return item(class_2960.method_60655(namespace, item), amount);
        }
        public Builder item(class_2960 location, float amount) {
            formula.mix(new ChemicalStack(location, amount));
            return this;
        }

        public Builder chem(String chemicalID, float amount) {
            formula.mix(new ChemicalStack(MEConstants.makeResourceLocation(chemicalID), amount));
            return this;
        }

        public Builder chem(Object... items) {
            ChemUtils.makeChemicalStacks(items).forEach(c -> formula.mix(c));
            return this;
        }

        public Formula build() { return formula; }
    }
}
