// Stand-in for Minecraft's BlockBehaviour, with its Properties (class_2251): what a block is built from.
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 properties;

    protected class_4970(class_2251 properties) {
        this.properties = properties;
    }

    /** BlockBehaviour.Properties: each setter keeps its value. */
    public static class class_2251 {
        class_3620 mapColor = class_3620.field_16008;
        float destroyTime;
        float explosionResistance;
        boolean hasCollision = true;
        boolean replaceable;
        boolean liquid;
        boolean noLootTable;
        boolean requiresCorrectToolForDrops;
        class_3619 pushReaction = class_3619.field_15974;
        class_2498 soundType = class_2498.field_11544;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public class_2251 method_9634() {
            hasCollision = false;
            return this;
        }

        public class_2251 method_51371() {
            replaceable = true;
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9629(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public class_2251 method_50012(class_3619 pushReaction) {
            this.pushReaction = pushReaction;
            return this;
        }

        public class_2251 method_42327() {
            noLootTable = true;
            return this;
        }

        public class_2251 method_51177() {
            liquid = true;
            return this;
        }

        public class_2251 method_29292() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        public class_2251 method_9626(class_2498 soundType) {
            this.soundType = soundType;
            return this;
        }
    }
}
