// Stand-in for NeoForge's FML ModContainer: one loaded mod.
package net.neoforged.fml;

public class ModContainer {
    public ModContainer(String modId) {
    }
}
