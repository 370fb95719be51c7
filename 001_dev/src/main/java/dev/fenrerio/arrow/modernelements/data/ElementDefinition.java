/*
 * Holds the fixed properties of one chemical element and exposes them through IChemicalDefinition.
 * The color comes from either a per-atomic-number palette or the stored hex string, depending on a
 * client config flag. The translucent variant combines that RGB with the alpha from getOpacity.
 * The only mutable state is the optional override location, which is set after construction.
 */
package dev.fenrerio.arrow.modernelements.data;

import dev.fenrerio.arrow.modernelements.config.MEClientConfig;
import dev.fenrerio.arrow.modernelements.libs.ChemUtils;
import dev.fenrerio.arrow.modernelements.libs.ColorUtils;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class ElementDefinition implements IChemicalDefinition {

    private final String id;
    private final String color;
    private final String symbol;
    private final int atomicNumber;
    private final float molecularWeight;
    private final MatterState state;
    private final float freezingPoint;
    private final float meltingPoint;
    private final float boilingPoint;
    private final boolean isToxic;
    /**
     * Null until setVanillaOverride is called; hasOverride and getOverride read it, and passing
     * null clears it again.
     */
    private class_2960 override; //vanilla override

    public ElementDefinition(String id, String color, String symbol, int atomicNumber, float molecularWeight, MatterState state, float freezingPoint, float meltingPoint, float boilingPoint, boolean isToxic) {
        this.id = id;
        this.color = color;
        this.symbol = symbol;
        this.atomicNumber = atomicNumber;
        this.molecularWeight = molecularWeight;
        this.state = state;
        this.freezingPoint = freezingPoint;
        this.meltingPoint = meltingPoint;
        this.boilingPoint = boilingPoint;
        this.isToxic = isToxic;
    }

    @Override
    public String getName() {
        return id;
    }

    @Override
    public String toString() { return symbol; }

    public int getAtomicNumber() {
        return atomicNumber;
    }

    @Override
    public int getOpaqueChemicalColor() {
        // With MEClientConfig.colorfulChemicals on, the color depends only on the atomic number;
        // otherwise the stored color string is parsed as hex.
        return MEClientConfig.colorfulChemicals ? ColorUtils.getAtomicColor(atomicNumber) : ColorUtils.parseHex(color);
    }

    @Override
    public int getTransparentChemicalColor() {
        // Shift binds tighter than the bitwise operators, so this is (alpha << 24) | (rgb &
        // 0xFFFFFF): the RGB's own top byte is dropped and replaced, e.g. alpha 180 gives top byte
        // 0xB4.
        return getOpacity() << 24 | getOpaqueChemicalColor() & 0x00FFFFFF;
    }

    @Override
    public MatterState getMatterState() {
        return state;
    }

    @Override
    public float getFreezingPoint() {
        return freezingPoint;
    }

    @Override
    public float getMeltingPoint() {
        return meltingPoint;
    }

    @Override
    public float getBoilingPoint() {
        return boilingPoint;
    }

    @Override
    public float getMolecularWeight() {
        return molecularWeight;
    }

    @Override
    public boolean isToxic() {
        return isToxic;
    }

    @Override
    public void setVanillaOverride(class_2960 location) {
        this.override = location;
    }

    @Override
    public boolean hasOverride() {
        return override != null;
    }

    @Override
    public class_2960 getOverride() {
        return override;
    }

    @Override
    public class_2561 getComponent() {
        // Builds the display name in one formatting and the atomic number in another, wrapped in
        // parentheses, e.g. atomic number 26 ends the text with " (26)".
        return class_2561.method_43473()
                .method_10852(class_2561.method_43470(getDisplayName()).method_27692(class_124.field_1075))
                .method_27693(" (")
                .method_10852(class_2561.method_43470(String.valueOf(getAtomicNumber())).method_27692(class_124.field_1065))
                .method_27693(")");
    }

    @Override
    public String getDisplayName() {
        return ChemUtils.capitalize(symbol);
    }
}
