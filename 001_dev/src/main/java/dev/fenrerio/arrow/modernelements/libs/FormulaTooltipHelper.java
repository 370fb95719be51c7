/*
 * Adds a chemical line to a fluid's tooltip list. A fluid that carries its own chemical attributes
 * contributes its definition's component. Any other fluid looks up a formula by registry id and
 * shows either a Shift hint or the formula, rendered through ChemUtils.toSubscript and scaled by
 * how many formula units the stack holds.
 */
package dev.fenrerio.arrow.modernelements.libs;

import dev.architectury.fluid.FluidStack;
import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.config.MEClientConfig;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.data.IChemicalAttributes;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_437;

public class FormulaTooltipHelper {

    public static void addTooltip(FluidStack fluidStack, long amountPerFormula, List<class_2561> tooltips) {
        // Empty stacks and a non-positive unit size add nothing, and this guard also keeps the
        // division below from dividing by zero.
        if (fluidStack.isEmpty() || amountPerFormula <= 0) return;

        class_3611 fluid = fluidStack.getFluid();
        class_2960 id = fluid.arch$registryName();
        if (id == null) {
            System.out.println("Fluid ID was null: " + fluidStack);
            return;
        }

        long amount = fluidStack.getAmount();
        // The count truncates to whole multiples of amountPerFormula, but any nonzero amount below
        // one unit still counts as one. With a unit of 1000, an amount of 250 shows 1, 1500 shows
        // 1 and 3000 shows 3.
        int formulaAmount = (int) (amount / amountPerFormula);
        if (formulaAmount <= 0 && amount > 0) formulaAmount = 1;

        if (fluid instanceof IChemicalAttributes chemAttributes) {
            tooltips.add(chemAttributes.getAttributes().getDefinition().getComponent());
            return;
        }

        Formula formula = ModernElements.getInstance().getFormulaRegistry().getFluid(id);
        if (formula.isEmpty()) {
            return;
        }

        // A formula that fails isValid adds no line at all, neither the hint nor the formula.
        if (formula.isValid()) {
            if (!class_437.method_25442()) {
                tooltips.add(class_2561.method_43473()
                        .method_10852(class_2561.method_43470("[").method_27692(class_124.field_1062))
                        .method_10852(class_2561.method_43470("Hold ").method_27692(class_124.field_1075))
                        .method_10852(class_2561.method_43470("Shift").method_27692(class_124.field_1060))
                        .method_10852(class_2561.method_43470(" for Formula").method_27692(class_124.field_1075))
                        .method_10852(class_2561.method_43470("]").method_27692(class_124.field_1062)));
            } else {
                try {
                    String form;
                    if (MEClientConfig.advancedTooltip) {
                        // A count above one wraps the formula in parentheses with the count after
                        // it, so a formula string F at 3 units becomes "(F)3", and toSubscript
                        // then turns its digits into subscripts.
                        form = formulaAmount == 1 ? formula.toString() : "(" + formula + ")" + formulaAmount;
                    } else {
                        form = formulaAmount == 1 ? formula.toReadableString() : "(" + formula.toReadableString() + ")" + formulaAmount;
                    }

                    // An empty string is turned into an exception so that the catch below logs it
                    // instead of adding a blank tooltip line.
                    if (form.isEmpty()) throw new RuntimeException("Formula is empty");
                    tooltips.add(ChemUtils.toSubscript(form));

                } catch (Exception e) {
                    System.out.println(
                            "Formula was empty for: " + fluid.arch$registryName() + ": \n" + e.getMessage());
                }
            }
        }
    }
}
