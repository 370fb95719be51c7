/*
 * Exposes the ChemicalAttributes held by an implementing object.
 */
package dev.fenrerio.arrow.modernelements.data;

public interface IChemicalAttributes {
    ChemicalAttributes<?> getAttributes();
}
