// Stand-in for Minecraft's BlockBehaviour, with its Properties (class_2251): what a block is built from.
package net.minecraft;

/**
 * The properties are ignored: each setter below only returns this, unlike the game, which stores
 * each setting for the block.
 */
public abstract class class_4970 {
    protected class_4970(class_2251 properties) {
    }

    /** BlockBehaviour.Properties. */
    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 mapColor) {
            return this;
        }

        public class_2251 method_9634() {
            return this;
        }

        public class_2251 method_51371() {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9629(float destroyTime, float explosionResistance) {
            return this;
        }

        public class_2251 method_50012(class_3619 pushReaction) {
            return this;
        }

        public class_2251 method_42327() {
            return this;
        }

        public class_2251 method_51177() {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_9626(class_2498 soundType) {
            return this;
        }
    }
}
