/*
 * Holds the mod's identifier string, "project_zen", as one shared constant.
 */
package dev.fenrerio.arrow.project_zen;

public class ZenConstants {
   public static final String MODID = "project_zen";
}
