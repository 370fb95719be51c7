/*
 * Static fields are built through three chained registerItem overloads: a bare name gets a default
 * class_1792.class_1793, that becomes a new class_1792, and the last hands it to
 * class_2378.method_10230 with "project_zen" and the name.
 */
package dev.fenrerio.arrow.project_zen.registries;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ZenItemRegistry {
   /**
    * Created during class initialization, which init() or any other static access triggers.
    */
   public static final class_1792 IV_CANDY = registerItem("iv_candy");

   // Calling this loads the class, which registers the static items above.
   public static void init() {}

   public static class_1792 registerItem(String name) {
      return registerItem(name, new class_1792.class_1793());
   }

   public static class_1792 registerItem(String name, class_1792.class_1793 settings) {
      return registerItem(name, new class_1792(settings));
   }

   public static class_1792 registerItem(String name, class_1792 item) {
      return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("project_zen", name), item);
   }
}
