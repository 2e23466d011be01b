/*
 * Client entry point that wires the mod together at startup. It loads the settings file from the
 * loader's config directory, registers the key mappings with their tick handler, and registers the
 * client command tree. Config.init runs first because the other parts read Config.getInstance when
 * they run.
 */
package com.github.elvetia.timechanger;

import com.github.elvetia.timechanger.command.TimeCommand;
import com.github.elvetia.timechanger.config.Config;
import com.github.elvetia.timechanger.keybinds.Keybind;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeChanger implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("TimeChanger");

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing TimeChanger.");
        Config.init(FabricLoader.getInstance().getConfigDir().toFile());
        Keybind.register();
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, buildContext) -> {
            dispatcher.register(TimeCommand.command());
        });
    }
}
