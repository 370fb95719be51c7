/*
 * Gives access to the chemical definition an object represents.
 */
package dev.fenrerio.arrow.modernelements.data;

public interface IChemicalObject {
    IChemicalDefinition getChemicalDefinition();
}
