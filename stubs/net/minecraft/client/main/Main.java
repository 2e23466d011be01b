// Stands in for the game and Fabric Loader's start.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.ClientClockManager;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;

public class Main {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    public static final ClientClockManager.ClientClockInstance CLOCK = new ClientClockManager.ClientClockInstance();
    private static final FabricLoader LOADER = FabricLoader.getInstance();
    private static final Minecraft CLIENT = Minecraft.getInstance();

    public static void main(String[] args) throws Exception {
        boot();
        var client = Executors.newSingleThreadScheduledExecutor();
        client.scheduleAtFixedRate(Main::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (boolean running = true; running; ) {
            String line = Objects.requireNonNullElse(in.readLine(), "quit");
            if (line.startsWith("wait ")) {
                Thread.sleep((long) (Double.parseDouble(line.substring(5)) * 1000));
            } else {
                running = client.submit(() -> handle(line)).get();
            }
        }
        client.shutdown();
    }

    public static void boot() throws Exception {
        LOADER.applyMixins();
        // Only the English file is loaded; Minecraft loads the chosen language.
        Component.LANGUAGE = FabricLoader.readJson("assets/" + LOADER.metadata.get("id").getAsString() + "/lang/en_us.json");
        LOADER.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // Registered once here; Fabric fires this callback whenever the client joins a world.
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(DISPATCHER, new CommandBuildContext()));
    }

    public static void tick() {
        for (Runnable task = CLIENT.tasks.poll(); task != null; task = CLIENT.tasks.poll()) {
            task.run();
        }
        CLOCK.tick();
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(CLIENT));
    }

    public static boolean handle(String line) {
        String[] words = line.split(" ", 2);
        try {
            switch (words[0]) {
                case "quit" -> {
                    ClientLifecycleEvents.CLIENT_STOPPING.forEach(listener -> listener.onClientStopping(CLIENT));
                    return false;
                }
                case "press" -> KeyMapping.ALL.get(words[1]).click();
                case "hold", "release" -> KeyMapping.ALL.get(words[1]).setDown(words[0].equals("hold"));
                case "scroll" -> CLIENT.mouseHandler.onScroll(0, 0, Double.parseDouble(words[1]));
                case "time" -> System.out.println("Time: " + CLOCK.totalTicks());
                case "modmenu" -> {
                    // Mod Menu passes its mod list screen as parent; here the current screen is
                    // passed.
                    Screen screen = LOADER.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(CLIENT.gui.screen());
                    if (screen == null) {
                        System.out.println(LOADER.metadata.get("name").getAsString() + " has no config screen.");
                    } else {
                        CLIENT.setScreenAndShow(screen);
                    }
                }
                default -> {
                    if (line.startsWith("/")) {
                        DISPATCHER.execute(line.substring(1), message -> System.out.println("[Chat]" + message.getString()));
                    } else {
                        CLIENT.gui.screen().input(line);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("[Chat] " + e.getMessage());
        }
        return true;
    }
}
