// Stand-in for what GeckoLib does on the client for a worn item: render <item id> asks the item for its armour renderer.
package standin.host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class GeckoLibLines {
    private GeckoLibLines() {}

    public static void register(Map<String, Host.Line> lines) {
        lines.put("render", GeckoLibLines::render);
    }

    /** Prints the armour renderer's model, texture and animation locations, whether the mods ship each, and what each controller asks for. */
    private static void render(Host host, String rest) throws Exception {
        class_2960 id = class_2960.method_12829(rest.trim());
        class_1792 item = id == null ? null : class_7923.field_41178.method_17966(id).orElse(null);
        if (!(item instanceof GeoItem geoItem)) {
            host.out.println("[host] not a GeckoLib item: " + rest.trim());
            return;
        }
        GeoRenderProvider[] provider = new GeoRenderProvider[1];
        geoItem.createGeoRenderer(p -> provider[0] = p);
        GeoArmorRenderer<?> renderer = provider[0] == null ? null : provider[0].getGeoArmorRenderer();
        if (renderer == null) {
            host.out.println("[host] no armor renderer for " + id);
            return;
        }
        DefaultedItemGeoModel<?> model = renderer.getGeoModel();
        host.out.println("model: " + model.getModelResource() + shipped(model.getModelResource()));
        host.out.println("texture: " + model.getTextureResource() + shipped(model.getTextureResource()));
        host.out.println("animation: " + model.getAnimationResource() + shipped(model.getAnimationResource()));
        URL animations = asset(model.getAnimationResource());
        JsonObject file = null;
        if (animations != null) {
            try (InputStream in = animations.openStream()) {
                file = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("animations");
            }
        }
        for (AnimationController<?> controller : geoItem.getAnimatableInstanceCache().getManager().getControllers()) {
            controller.process();
            String name = String.valueOf(controller.getCurrentAnimation());
            host.out.println("controller plays: " + name + (file != null && file.has(name) ? " (in the animation file)" : " (not in the animation file)"));
        }
    }

    private static URL asset(class_2960 location) {
        // Looks only on the class path, not in resource packs as the game's client resources do.
        return Host.class.getClassLoader().getResource("assets/" + location.method_12836() + "/" + location.method_12832());
    }

    private static String shipped(class_2960 location) {
        return asset(location) != null ? " (shipped)" : " (missing)";
    }
}
