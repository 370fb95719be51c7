// Stand-in for Minecraft's ItemCooldowns: the items a player may not use for a number of game ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) {
        return cooldowns.getOrDefault(item, tick) > tick;
    }
}
