// Stand-in for Minecraft's ArmorItem: an item worn in one armour slot, made of an armour material.
package net.minecraft;

public class class_1738 extends class_1792 {
    public class_1738(class_6880<class_1741> material, class_8051 type, class_1792.class_1793 properties) {
        super(properties);
    }

    /** ArmorItem.Type: field_41934 HELMET, field_41935 CHESTPLATE, field_41936 LEGGINGS, field_41937 BOOTS. */
    public enum class_8051 {
        field_41934,
        field_41935,
        field_41936,
        field_41937
    }
}
