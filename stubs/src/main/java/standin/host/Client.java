// Stand-in for the game's client (client mode): its resource load hands the fluid render handlers the block atlas,
// the payloads the integrated server sends reach its receivers (NeoForge's too), and the host lines `tooltip` and `colors` show what it draws.
package standin.host;

import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.client.rendering.ColorHandlerRegistry;
import dev.architectury.registry.client.rendering.RenderTypeRegistry;

import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandler;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.minecraft.class_1059;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_3244;
import net.minecraft.class_326;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_437;
import net.minecraft.class_5251;
import net.minecraft.class_7923;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Nothing is drawn, unlike the game's client: console lines stand in for the screen. On start,
 * each distinct fluid render handler reloads its textures from one fresh atlas. Each payload goes
 * to NeoForge's receivers first, and to Architectury's only if none takes it. The handlers get
 * bare context instead of the game's. Block colours get a new state of the block, no world or
 * position, and tint index 0. Fluid colours and sprites get a new fluid state and no view or
 * position. Tooltips get an empty context and flag, with Shift set through a static that is reset
 * in finally.
 */
public final class Client {
    private Client() {}

    /** Runs after the client entrypoints. */
    public static void start(Host host, Map<String, Host.Line> lines) {
        class_1059 atlas = new class_1059();
        FluidRenderHandlerRegistry.INSTANCE.handlers().values().stream().distinct().forEach(handler -> handler.reloadTextures(atlas));
        class_3244.client = (type, bytes) -> host.out.println("[host] client " + (NeoForgeHost.receive(type, bytes) || NetworkManager.receive(type, bytes) ? "received " : "has no receiver for ")
                + type + " (" + bytes.length + " bytes)");
        lines.put("tooltip", (h, rest) -> tooltip(h, rest.trim().split(" ")));
        lines.put("colors", (h, rest) -> colors(h, rest.trim()));
        host.out.println("[host] client started: colour handlers for " + ColorHandlerRegistry.ITEM_COLORS.size() + " items and "
                + ColorHandlerRegistry.BLOCK_COLORS.size() + " blocks, render layers for " + RenderTypeRegistry.BLOCKS.size() + " blocks and "
                + RenderTypeRegistry.FLUIDS.size() + " fluids, render handlers for " + FluidRenderHandlerRegistry.INSTANCE.handlers().size()
                + " fluids, receivers: " + NetworkManager.RECEIVERS.keySet());
    }

    /** `tooltip <item id> [shift]`: the lines the item adds to its tooltip, with Shift down or up; in NeoForge mode a fluid's tooltip. */
    private static void tooltip(Host host, String[] args) {
        class_2960 id = class_2960.method_12829(args[0]);
        class_1792 item = id == null ? null : class_7923.field_41178.method_17966(id).orElse(null);
        class_3611 fluid = NeoForgeHost.tooltipFluid(id);
        if (item == null && fluid == null) {
            host.out.println("[host] no item " + args[0]);
            return;
        }
        boolean shift = args.length > 1 && args[1].equals("shift");
        String title = "tooltip of " + (fluid != null ? "fluid " : "") + id + (shift ? " (shift)" : "") + ":";
        class_437.shiftDown = shift;
        try {
            if (fluid != null) {
                host.out.println(title);
                NeoForgeHost.tooltip(host, fluid);
            } else {
                List<class_2561> lines = new ArrayList<>();
                item.method_7851(new class_1799(item), new class_1792.class_9635() {}, lines, new class_1836() {});
                host.out.println(title + " " + lines.size() + " lines");
                lines.forEach(line -> host.out.println("  " + styled(line)));
            }
        } finally {
            class_437.shiftDown = false;
        }
    }

    /** A line's text, with {#RRGGBB} where a part in a colour starts and {} where the colour ends. */
    static String styled(class_2561 line) {
        StringBuilder text = new StringBuilder();
        class_5251 last = append(line, null, null, text);
        if (last != null) text.append("{}");
        return text.toString();
    }

    /** Appends the part and its siblings, which take the part's colour where they have none; returns the colour written last. */
    private static class_5251 append(class_2561 part, class_5251 inherited, class_5251 last, StringBuilder text) {
        class_5251 color = part.method_10866().method_10973() != null ? part.method_10866().method_10973() : inherited;
        if (!part.contents().isEmpty()) {
            if (!Objects.equals(color, last)) text.append(color == null ? "{}" : "{" + color + "}");
            text.append(part.contents());
            last = color;
        }
        for (class_2561 sibling : part.method_10855()) last = append(sibling, color, last, text);
        return last;
    }

    /** `colors <id>`: the colours and render layer of the item, block and fluid of that id. */
    private static void colors(Host host, String arg) {
        class_2960 id = class_2960.method_12829(arg);
        class_1792 item = id == null ? null : class_7923.field_41178.method_17966(id).orElse(null);
        class_2248 block = id == null ? null : class_7923.field_41175.method_10223(id);
        class_3611 fluid = id == null ? null : class_7923.field_41173.method_10223(id);
        if (item != null) {
            class_326 color = ColorHandlerRegistry.ITEM_COLORS.get(item);
            class_1799 stack = new class_1799(item);
            host.out.println("item " + id + ": " + (color == null ? "no colour handler" : "tint 0 " + hex(color.getColor(stack, 0)) + ", tint 1 " + hex(color.getColor(stack, 1))));
        }
        if (block != null) {
            class_322 color = ColorHandlerRegistry.BLOCK_COLORS.get(block);
            host.out.println("block " + id + ": " + (color == null ? "no colour handler" : "colour " + hex(color.getColor(new class_2680(block), null, null, 0)))
                    + ", layer " + layer(RenderTypeRegistry.BLOCKS.get(block)));
        }
        if (fluid != null) {
            FluidRenderHandler handler = FluidRenderHandlerRegistry.INSTANCE.get(fluid);
            class_3610 state = new class_3610();
            String extension = NeoForgeHost.clientExtension(fluid);
            host.out.println("fluid " + id + ": " + (extension != null ? extension : handler == null ? "no render handler" : "colour " + hex(handler.getFluidColor(null, null, state))
                    + ", sprites " + Arrays.stream(handler.getFluidSprites(null, null, state)).map(sprite -> sprite == null ? "none" : sprite.id().toString()).toList())
                    + ", layer " + layer(RenderTypeRegistry.FLUIDS.get(fluid)));
        }
        if (item == null && block == null && fluid == null) host.out.println("[host] no item, block or fluid " + arg);
    }

    private static String layer(class_1921 type) {
        return type == null ? "solid" : type.name();
    }

    static String hex(int color) {
        return color == -1 ? "-1 (no tint)" : String.format("#%08X", color);
    }
}
