// Stand-in for the host, Minecraft with Fabric Loader: reads fabric.mod.json, creates the
// entrypoints that it names and starts them, then plays the client from commands typed one a
// line on standard input (see the README).
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.Player;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class Launcher {
    private final Map<String, List<Object>> entrypoints = new HashMap<>();
    private final class_310 client;

    public Launcher(File gameDir) throws Exception {
        client = new class_310(gameDir);
        JsonObject mod;
        try (Reader r = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : mod.getAsJsonObject("entrypoints").entrySet()) {
            List<Object> created = new ArrayList<>();
            for (JsonElement name : e.getValue().getAsJsonArray()) {
                // Each entry is read as a plain class name and built with its no-argument
                // constructor. Fabric Loader also accepts object entries with an adapter, which
                // getAsString rejects here.
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
            entrypoints.put(e.getKey(), created);
        }
        for (Object o : entrypoints("main")) ((ModInitializer) o).onInitialize();
        for (Object o : entrypoints("client")) ((ClientModInitializer) o).onInitializeClient();
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(new File(args.length > 0 ? args[0] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) launcher.command(line);
    }

    private List<Object> entrypoints(String key) {
        return entrypoints.getOrDefault(key, List.of());
    }

    /** Runs one typed command, printing what happens; a wrong line prints an error. */
    public void command(String line) {
        String[] a = line.trim().split("\\s+");
        Player player = client.field_1724;
        try {
            switch (a[0]) {
                case "" -> { }
                case "size" -> {
                    client.width = Integer.parseInt(a[1]);
                    client.height = Integer.parseInt(a[2]);
                }
                case "slot" -> player.inventory.hotbar[Integer.parseInt(a[1])] = stack(a);
                case "select" -> player.inventory.selected = Objects.checkIndex(Integer.parseInt(a[1]), 9);
                case "equip" -> {
                    if (a[1].equals("offhand")) player.offhand = stack(a);
                    else player.armor.put(Arrays.stream(class_1304.values()).filter(s -> s.method_5923().equals(a[1]))
                            .findFirst().orElseThrow(() -> new IllegalArgumentException("no slot " + a[1])), stack(a));
                }
                case "time" -> client.field_1687.time = Long.parseLong(a[1]);
                case "key" -> {
                    if (a[1].length() != 1 || !class_304.onKeyPressed(Character.toUpperCase(a[1].charAt(0)))) {
                        throw new IllegalArgumentException("no key bound to " + a[1]);
                    }
                }
                case "tick" -> {
                    // Fabric fires this once per game tick; here it fires only on the tick
                    // command, so key presses queue until then.
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    player.chat.forEach(m -> System.out.println("chat: " + m));
                    player.chat.clear();
                }
                case "hud" -> {
                    class_332 context = new class_332(client.width, client.height);
                    HudRenderCallback.EVENT.invoker().onHudRender(context, 0f);
                    context.draws.forEach(System.out::println);
                }
                case "tooltip" -> {
                    List<class_2561> lines = new ArrayList<>();
                    ItemTooltipCallback.EVENT.invoker().getTooltip(player.inventory.hotbar[Integer.parseInt(a[1])], null, null, lines);
                    lines.forEach(l -> System.out.println("tooltip: " + l));
                }
                case "config" -> {
                    for (Object o : entrypoints("modmenu")) {
                        // Mod Menu opens the config screen over its own mods list; here the parent
                        // is whatever screen is open, possibly null.
                        client.method_1507(((ModMenuApi) o).getModConfigScreenFactory().create(client.screen));
                    }
                }
                case "screen" -> {
                    if (client.screen == null) {
                        System.out.println("no screen");
                        return;
                    }
                    client.screen.children.forEach(System.out::println);
                    class_332 context = new class_332(client.width, client.height);
                    client.screen.method_25394(context, 0, 0, 0f);
                    context.draws.forEach(System.out::println);
                }
                case "click" -> {
                    String label = line.trim().substring(5).trim();
                    class_4185 button = client.screen.children.stream().filter(b -> b.message.string().startsWith(label))
                            .findFirst().orElseThrow(() -> new IllegalArgumentException("no button " + label));
                    client.screen.mouseClicked(button.x + button.width / 2.0, button.y + button.height / 2.0);
                }
                case "datagen" -> {
                    FabricDataGenerator generator = new FabricDataGenerator(Path.of(a[1]));
                    for (Object o : entrypoints("fabric-datagen")) ((DataGeneratorEntrypoint) o).onInitializeDataGenerator(generator);
                    int providers = generator.packs.stream().mapToInt(p -> p.providers.size()).sum();
                    System.out.println("datagen: " + generator.packs.size() + " packs, " + providers + " providers, into " + generator.output);
                }
                default -> throw new IllegalArgumentException("unknown command " + a[0]);
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
        }
    }

    private static class_1799 stack(String[] a) {
        return switch (a[2]) {
            case "empty" -> class_1799.EMPTY;
            case "plain" -> new class_1799(0, 0);
            default -> new class_1799(Integer.parseInt(a[2]), Integer.parseInt(a[3]));
        };
    }
}
