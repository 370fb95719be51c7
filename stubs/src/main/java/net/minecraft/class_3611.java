// Stand-in for Minecraft's Fluid, with Architectury's arch$registryName.
package net.minecraft;

public abstract class class_3611 {
    /** NeoForge: the fluid's type. */
    public abstract net.neoforged.neoforge.fluids.FluidType getFluidType();

    /** Architectury: the fluid's id in the fluid registry, or null. */
    public class_2960 arch$registryName() {
        return class_7923.field_41173.method_10221(this);
    }

    @Override
    public String toString() {
        class_2960 id = arch$registryName();
        return id == null ? super.toString() : id.toString();
    }
}
