/*
 * Pairs an atomic number with an integer amount, serializable through CODEC, and resolves the
 * matching item from the mod's element registry on demand.
 */
package dev.fenrerio.arrow.modernelements.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrow.modernelements.ModernElements;

import net.minecraft.class_1792;

public class ElementStack {

    /**
     * Both fields are required ints named atomicNumber and amount; decoding calls the two-argument
     * constructor.
     */
    public static final Codec<ElementStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("atomicNumber").forGetter(ElementStack::getAtomicNumber),
            Codec.INT.fieldOf("amount").forGetter(ElementStack::getAmount)
        ).apply(instance, ElementStack::new)
    );

    int atomicNumber;
    int amount;

    public ElementStack(int atomicNumber, int amount) {
        this.atomicNumber = atomicNumber;
        this.amount = amount;
    }

    public int getAtomicNumber() {
        return atomicNumber;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Looks the item up on every call by atomic number, so the stack keeps no item reference.
     */
    public class_1792 getElement() {
        return ModernElements.getInstance().getElementRegistry().get(atomicNumber);
    }

}
