/*
 * Reports the current loader target for this build as the fixed string "fabric".
 */
package architectury_inject_modernelements_common_1c3201e13e784789a5e208749536feaf_8489ff4689f056f96d6cda1b9b389efe0ad7d45b3dd8252949b1274803e48c66ModernElementscommon141devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
