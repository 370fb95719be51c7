/*
 * Defines the properties every chemical description must report, and derives a fill opacity from
 * matter state and molecular weight.
 */
package dev.fenrerio.arrow.modernelements.data;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public interface IChemicalDefinition {

    String getName();
    String toString();
    int getOpaqueChemicalColor();
    int getTransparentChemicalColor();
    MatterState getMatterState();
    float getFreezingPoint();
    float getMeltingPoint();
    float getBoilingPoint();
    float getMolecularWeight();
    boolean isToxic();
    void setVanillaOverride(class_2960 override);
    boolean hasOverride();
    class_2960 getOverride();
    class_2561 getComponent();
    String getDisplayName();

    /**
     * Gases use 40 + 8·sqrt(mw) clamped to 20–180, e.g. mw 4 gives 56; every other state, UNSTABLE
     * included, uses 80 + 1.5·mw clamped to 100–255, e.g. mw 12 gives 98, which is raised to 100.
     */
    default int getOpacity() {
        float mw = getMolecularWeight();
        MatterState state = getMatterState();

        int alpha;

        if (state == MatterState.GAS) {
            alpha = (int)(40 + Math.sqrt(mw) * 8);
            return Math.clamp(alpha, 20, 180);
        } else {
            alpha = (int)(80 + mw * 1.5f);
            return Math.clamp(alpha, 100, 255);
        }
    }

}
