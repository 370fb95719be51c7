/*
 * Adds chemical-formula lines to the end of every item's hover tooltip by injecting at the tail of
 * the item tooltip method. The item is looked up in the shared formula registry, and nothing is
 * added when there is no formula or it is not valid. Without Shift, a coloured "[Hold Shift for
 * Formula]" hint is added. With Shift, the formula text is added, converted to subscripts, in the
 * form the client config selects.
 */
package dev.fenrerio.arrow.modernelements.mixin;

import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.config.MEClientConfig;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.libs.ChemUtils;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1792.class)
public class ItemMixin {
    @Inject(at = @At("TAIL"), method = "method_7851(Lnet/minecraft/class_1799;Lnet/minecraft/class_1792$class_9635;Ljava/util/List;Lnet/minecraft/class_1836;)V")
    public void modernelements$appendHoverText(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> list, class_1836 tooltipFlag, CallbackInfo ci) {
        class_1792 self = (class_1792) (Object) this;
        // This one item constant returns before the registry lookup and never gets a formula line.
        if(self.equals(class_1802.field_8162)) return;
        
        Formula formula = ModernElements.getInstance().getFormulaRegistry().get(self);
        
        if (formula != null && formula.isValid()) {
            // The hint branch runs when this check is false, which matches its "Hold Shift" text;
            // the else branch shows the real formula.
            if (!class_437.method_25442()) {
        
                list.add(class_2561.method_43473()
                        .method_10852(class_2561.method_43470("[").method_27692(class_124.field_1062))
                        .method_10852(class_2561.method_43470("Hold ").method_27692(class_124.field_1075))
                        .method_10852(class_2561.method_43470("Shift").method_27692(class_124.field_1060))
                        .method_10852(class_2561.method_43470(" for Formula").method_27692(class_124.field_1075))
                        .method_10852(class_2561.method_43470("]").method_27692(class_124.field_1062))
                );
                
            } else {
                // If advancedTooltip is set, the raw toString form is shown; otherwise the
                // readable form is used.
                String form = MEClientConfig.advancedTooltip ? formula.toString() : formula.toReadableString();
                
                // An empty formula string adds no line, so the tooltip never gets a blank row.
                if (!form.isEmpty()) {
                    list.add(ChemUtils.toSubscript(form));
                }
            }
        }
    }
}
