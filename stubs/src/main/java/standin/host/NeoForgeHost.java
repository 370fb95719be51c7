// Stand-in for NeoForge's mod loader (FML): finds each @Mod class that a META-INF/neoforge.mods.toml names, builds it with its own
// mod event bus and container, posts the mod-bus events in loading order and the data-pack sync on the game bus; the NeoForge
// mode's line `capability`, and for the host's client: fluid tooltips and colours, and payloads reaching their PayloadRegistrar handler.
package standin.host;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Either;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3611;
import net.minecraft.class_5348;
import net.minecraft.class_5632;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import standin.launch.Launcher;

import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class NeoForgeHost {
    /** Each NeoForge mod's @Mod class, by mod id, in class path order. */
    private static final Map<String, String> MODS = new LinkedHashMap<>();

    private NeoForgeHost() {}

    /** Adds the mods of every neoforge.mods.toml to the host's mods, each with the @Mod class of that id in the same class path entry. */
    static void findMods(Host host) throws Exception {
        Enumeration<URL> files = NeoForgeHost.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
        while (files.hasMoreElements()) {
            URL file = files.nextElement();
            URI uri = file.toURI();
            try (FileSystem jar = "jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Map.of()) : null) {
                Map<String, String> classes = modClasses(Path.of(uri).getParent().getParent());
                for (String id : Launcher.tomlValues(file, "mods", "modId")) {
                    MODS.put(id, classes.get(id));
                    host.mods.add(new Host.Mod(id, new JsonObject()));
                }
            }
        }
    }

    /** The classes annotated @Mod under a class path root, by the mod id the annotation gives. */
    private static Map<String, String> modClasses(Path root) throws Exception {
        Map<String, String> classes = new HashMap<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals("Lnet/neoforged/fml/common/Mod;")) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            classes.put((String) value, reader.getClassName().replace('/', '.'));
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return classes;
    }

    /** Builds each mod, then posts the mod-bus events in loading order (the client ones unless on a dedicated server). */
    static void load(Host host, Map<String, Host.Line> lines) throws Exception {
        if (MODS.isEmpty()) return;
        List<IEventBus> buses = new ArrayList<>();
        for (Map.Entry<String, String> mod : MODS.entrySet()) {
            IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            Constructor<?> constructor = Class.forName(mod.getValue(), true, NeoForgeHost.class.getClassLoader()).getConstructors()[0];
            Object[] args = new Object[constructor.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = constructor.getParameterTypes()[i];
                args[i] = type == IEventBus.class ? bus : type == ModContainer.class ? new ModContainer(mod.getKey()) : null;
            }
            constructor.newInstance(args);
            buses.add(bus);
        }
        FMLCommonSetupEvent setup = post(host, buses, new FMLCommonSetupEvent());
        setup.work.forEach(Runnable::run);
        host.out.println("[host] enqueued work run: " + setup.work.size());
        post(host, buses, new RegisterPayloadHandlersEvent());
        PayloadRegistrar.PLAY_TO_CLIENT.forEach((type, registration) ->
                host.out.println("[host] payload " + type + ": play to client, version " + registration.version()));
        post(host, buses, new RegisterCapabilitiesEvent());
        if (host.env == EnvType.CLIENT) {
            post(host, buses, new FMLClientSetupEvent());
            post(host, buses, new RegisterClientExtensionsEvent());
        }
        lines.put("capability", (h, rest) -> capability(h, rest.trim()));
        // The host's join and reload: data packs are synced to the player who joins, and after a reload to every player.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.method_3760(), handler.method_32311())));
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resources, success) ->
                NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.method_3760(), null)));
    }

    private static <E extends Event> E post(Host host, List<IEventBus> buses, E event) {
        host.out.println("[host] mod bus: " + event.getClass().getSimpleName());
        buses.forEach(bus -> bus.post(event));
        return event;
    }

    /** For the `tooltip` line: in NeoForge mode the fluid of that id, whose tooltip it draws; else null. */
    static class_3611 tooltipFluid(class_2960 id) {
        return MODS.isEmpty() || id == null ? null : class_7923.field_41173.method_10223(id);
    }

    /** For the `tooltip` line: the rows GuiGraphics draws (renderComponentTooltipFromElements) for a bucket's worth of the fluid. */
    static void tooltip(Host host, class_3611 fluid) {
        List<Either<class_5348, class_5632>> elements = List.of(Either.left(new FluidStack(fluid, FluidType.BUCKET_VOLUME).getHoverName()));
        new class_332(host.out).renderComponentTooltipFromElements(new class_327(), elements, 0, 0, class_1799.field_8037);
    }

    /** For the client: hands the bytes to the handler registered for their type with a PayloadRegistrar; false if none. */
    static boolean receive(class_2960 type, byte[] bytes) {
        PayloadRegistrar.Registration<?> registration = PayloadRegistrar.PLAY_TO_CLIENT.get(type);
        if (registration != null) registration.receive(bytes);
        return registration != null;
    }

    /** For the `colors` line: the colour and textures of the fluid type's client extension, or null (none, or not NeoForge). */
    static String clientExtension(class_3611 fluid) {
        IClientFluidTypeExtensions extension = MODS.isEmpty() ? null : RegisterClientExtensionsEvent.FLUID_TYPES.get(fluid.getFluidType());
        return extension == null ? null : "client extension colour " + Client.hex(extension.getTintColor()) + ", textures ["
                + extension.getStillTexture() + ", " + extension.getFlowingTexture() + "]";
    }

    /** `capability <item id>`: the fluid that item's fluid-handler capability reports. */
    private static void capability(Host host, String id) {
        class_2960 location = class_2960.method_12829(id);
        class_1792 item = location == null ? null : class_7923.field_41178.method_17966(location).orElse(null);
        IFluidHandlerItem handler = item == null ? null : Capabilities.FluidHandler.ITEM.getCapability(new class_1799(item), null);
        host.out.println(handler == null ? "[host] no fluid handler on " + id : id + " holds " + handler.getFluidInTank(0));
    }
}
