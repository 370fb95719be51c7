// Stand-in for Architectury API's CreativeTabRegistry (Fabric side): builds tabs, and appends items to a tab through Fabric's ItemGroupEvents.
package dev.architectury.registry;

import dev.architectury.registry.registries.RegistrySupplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import java.util.function.Supplier;

public final class CreativeTabRegistry {
    private CreativeTabRegistry() {}

    public static class_1761 create(class_2561 title, Supplier<class_1799> icon) {
        return FabricItemGroup.builder().method_47321(title).method_47320(icon).method_47324();
    }

    /** The item joins the tab's entries, resolved each time the tab is filled. */
    public static void append(RegistrySupplier<class_1761> tab, Supplier<? extends class_1935> item) {
        ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7924.field_44688, tab.getId()))
                .register(entries -> entries.method_45421(item.get()));
    }
}
