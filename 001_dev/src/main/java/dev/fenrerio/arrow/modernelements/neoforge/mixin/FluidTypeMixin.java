/*
 * Hooks into FluidStack's hover name so that extra formula lines appear after the fluid's normal
 * name. The lines are joined with newline characters in one component, and GuiGraphicsMixin later
 * splits them into separate tooltip rows.
 */
package dev.fenrerio.arrow.modernelements.neoforge.mixin;

import net.neoforged.neoforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FluidStack.class, remap = false)
public abstract class FluidTypeMixin {

    @Inject(method = "getHoverName()Lnet/minecraft/network/chat/Component;", at = @At("RETURN"), cancellable = true)
    private void modernelements$getHoverName(CallbackInfoReturnable<net.minecraft.network.chat.Component> cir) {
        // Injecting at RETURN lets the normal name be built first and then extended.
        net.minecraft.network.chat.Component originalName = cir.getReturnValue();
        // The double cast is required because, at compile time, the mixin class is not a
        // FluidStack.
        FluidStack stack = (FluidStack) (Object) this;

        java.util.List<net.minecraft.network.chat.Component> extraTooltips = new java.util.ArrayList<>();
        // The helper takes an Architectury stack, so a new one is made from this fluid with an
        // amount of 25. The same 25 is passed as the second argument.
        dev.fenrerio.arrow.modernelements.libs.FormulaTooltipHelper.
                addTooltip(dev.architectury.fluid.FluidStack.create(stack.getFluid(), 25L), 25L, extraTooltips);

        // When the helper adds nothing, the original name object is returned unchanged.
        if (!extraTooltips.isEmpty()) {
            net.minecraft.network.chat.MutableComponent mutableComponent = originalName.copy();
            for (net.minecraft.network.chat.Component line : extraTooltips) {
                // copy() keeps the original component unmodified. Each extra line comes after a
                // literal "\n" so that it can be split out later.
                mutableComponent.append(net.minecraft.network.chat.Component.literal("\n")).append(line);
            }
            cir.setReturnValue(mutableComponent);
        }
    }
}
