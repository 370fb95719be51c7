/*
 * Describes a chemical compound: its name, hex color, category, matter state, formula, toxicity
 * and three transition temperatures, plus one settable override location. The formula drives the
 * display name, the subscripted component, toString and the molecular weight. The color comes from
 * the hex string, or from the formula text when the client config flag is set.
 */
package dev.fenrerio.arrow.modernelements.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrow.modernelements.config.MEClientConfig;
import dev.fenrerio.arrow.modernelements.libs.ChemUtils;
import dev.fenrerio.arrow.modernelements.libs.ColorUtils;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class CompoundDefinition implements IChemicalDefinition {

	/**
	 * The codec puts formula before isToxic, the reverse of the constructor, so the lambda
	 * reorders the arguments instead of using a constructor reference.
	 */
	public static final Codec<CompoundDefinition> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.STRING.fieldOf("name").forGetter(CompoundDefinition::getName),
			Codec.STRING.fieldOf("color").forGetter(CompoundDefinition::getColor),
			CompoundType.CODEC.fieldOf("compoundType").forGetter(CompoundDefinition::getCompoundType),
			MatterState.CODEC.fieldOf("state").forGetter(CompoundDefinition::getMatterState),
			Formula.CODEC.fieldOf("formula").forGetter(CompoundDefinition::getFormula),
			Codec.BOOL.fieldOf("isToxic").forGetter(CompoundDefinition::getToxic),
			Codec.FLOAT.fieldOf("freezingPoint").forGetter(CompoundDefinition::getFreezingPoint),
			Codec.FLOAT.fieldOf("meltingPoint").forGetter(CompoundDefinition::getMeltingPoint),
			Codec.FLOAT.fieldOf("boilingPoint").forGetter(CompoundDefinition::getBoilingPoint)
	).apply(instance, (name, color, compoundType, state, formula, isToxic, freezingPoint, meltingPoint, boilingPoint) ->
			new CompoundDefinition(name, color, compoundType, state, isToxic, formula, freezingPoint, meltingPoint, boilingPoint)));

	private final String name;
	private final String color;//Hex string, not a color name.
	private final CompoundType compoundType;
	private final MatterState state;
	private final Formula formula;
	private final boolean isToxic;
	private final float freezingPoint;
	private final float meltingPoint;
	private final float boilingPoint;
	/**
	 * Stays null until setVanillaOverride is called, and hasOverride tests exactly that.
	 */
	private class_2960 override;


	public CompoundDefinition(String name, String color, CompoundType compoundType, MatterState state,
	                          boolean isToxic, float freezingPoint, float meltingPoint, float boilingPoint) {
		// A compound with no formula gets an empty new Formula, so its weight and display name
		// come from that.
		this(name, color, compoundType, state, isToxic, new Formula(), freezingPoint, meltingPoint, boilingPoint);
	}

	public CompoundDefinition(String name, String color, CompoundType compoundType, MatterState state,
	                          boolean isToxic, Formula formula, float freezingPoint, float meltingPoint, float boilingPoint) {
		this.name = name;
		this.color = color;
		this.compoundType = compoundType;
		this.state = state;
		this.isToxic = isToxic;
		this.formula = formula;
		this.freezingPoint = freezingPoint;
		this.meltingPoint = meltingPoint;
		this.boilingPoint = boilingPoint;
	}

	public String getName() { return name; }
	public String getColor() { return color; }
	public CompoundType getCompoundType() { return compoundType; }
	public MatterState getMatterState() { return state; }
	public boolean getToxic() { return isToxic; }
	public Formula getFormula() { return formula; }
	@Override
	public float getFreezingPoint() { return freezingPoint; }
	@Override
	public float getMeltingPoint() { return meltingPoint; }
	@Override
	public float getBoilingPoint() { return boilingPoint; }
	/**
	 * Computed from the formula on every call, not stored.
	 */
	public float getMolecularWeight() { return formula.getMolecularWeight(); }


	@Override
	public boolean isToxic() { return isToxic; }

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
		return ChemUtils.toSubscript(getDisplayName());
	}

	@Override
	public String getDisplayName() {
		// The display name is the formula text, not the name field.
		return formula.toString();
	}

	@Override
	public int getOpaqueChemicalColor() {
		// With colorfulChemicals on, the color comes from toString(), which is the formula text,
		// so compounds with equal formulas share a color; otherwise the hex field is parsed.
		return MEClientConfig.colorfulChemicals
				? ColorUtils.getCompoundColor(this.toString())
				: ColorUtils.parseHex(color);
	}

	@Override
	public int getTransparentChemicalColor() { return getOpacity() << 24 | (getOpaqueChemicalColor() & 0x00FFFFFF); }

	@Override
	public String toString() { return formula.toString(); }

	public float getDefaultTemp(){
		// This switch expression has no default, so adding a MatterState constant stops
		// compilation until the new constant is handled here.
		return switch (state) {
			case SOLID, UNSTABLE -> getFreezingPoint();
			case LIQUID -> getMeltingPoint();
			case GAS -> getBoilingPoint();
		};
	}
}
