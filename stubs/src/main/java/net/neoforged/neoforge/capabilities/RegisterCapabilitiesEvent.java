// Stand-in for NeoForge's RegisterCapabilitiesEvent: where mods attach capability providers to items.
package net.neoforged.neoforge.capabilities;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * A second provider for the same item replaces the first here, whereas NeoForge keeps both.
 */
public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<class_1799, C, T> provider, class_1935... items) {
        for (class_1935 item : items) capability.providers.put(item.method_8389(), provider);
    }
}
