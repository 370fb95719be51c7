// Stand-in for Fabric API's FabricItemGroupEntries: the entries of a creative tab, as listeners add them.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

import java.util.List;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final List<class_1799> entries;

    public FabricItemGroupEntries(List<class_1799> entries) {
        this.entries = entries;
    }

    @Override
    public void method_45417(class_1799 stack) {
        entries.add(stack);
    }
}
