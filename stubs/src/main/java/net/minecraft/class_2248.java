// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 {
    public class_2248(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        // Unregistered blocks print Object's default text here, unlike Minecraft, which prints the
        // default key.
        return id == null ? super.toString() : "Block{" + id + "}";
    }
}
