/*
 * Renders a provider's formula as text, returning an empty string when the formula is empty or
 * invalid.
 */
package dev.fenrerio.arrow.modernelements.data;

public interface IFormulaProvider {
    Formula getFormula();
    default String getFormulaString(float amount) {
        Formula formula = getFormula();

        if (formula.isEmpty() || !formula.isValid()) return "";

        // A non-unit amount wraps the formula in parentheses and appends the float, e.g. amount 2
        // gives "(...)2.0".
        return amount != 1.0f ? "(" + formula + ")" + amount : formula.toString();
    }
    default String getReadableFormula(float amount) {
        Formula formula = getFormula();

        if (formula.isEmpty() || !formula.isValid()) return "";

        return amount != 1.0f ? "(" + formula.toReadableString() + ")" + amount : formula.toReadableString();
    }
}
