// Stand-in for NeoForge's FluidType: what a fluid is like to hold; here its name (description id).
package net.neoforged.neoforge.fluids;

import net.minecraft.class_2561;

public class FluidType {
    public static final int BUCKET_VOLUME = 1000;

    private final String descriptionId;

    public FluidType(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public class_2561 getDescription(FluidStack stack) {
        return class_2561.method_43471(descriptionId);
    }
}
