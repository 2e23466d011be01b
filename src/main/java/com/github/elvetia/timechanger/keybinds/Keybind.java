/*
 * Declares the two key mappings under a mod-specific category and handles presses of the toggle
 * key each client tick. The scroll key has no handler here; MouseMixin reads it through
 * getScrollKey while a scroll happens, so register must run before any scroll reaches that mixin.
 */
package com.github.elvetia.timechanger.keybinds;

import com.github.elvetia.timechanger.config.Config;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Keybind {
    private static KeyMapping scrollKey;
    private static KeyMapping toggleKey;
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("timechanger", "config"));

    public static void register() {
        // Default key codes
        scrollKey = new KeyMapping(
            "key.timechanger.scroll_time",
            81,
            CATEGORY
        );

        toggleKey = new KeyMapping(
            "key.timechanger.toggle_time",
            87,
            CATEGORY
        );

        KeyMappingHelper.registerKeyMapping(toggleKey);
        KeyMappingHelper.registerKeyMapping(scrollKey);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // An unbound toggle key skips the loop entirely.
            if (toggleKey.isUnbound()) {
                return;
            }

            // consumeClick is drained in a loop so that several presses queued since the last tick
            // each flip the setting; two presses leave it unchanged.
            while (toggleKey.consumeClick()) {
                Config config = Config.getInstance();
                config.setTimeEnabled(!config.isTimeEnabled());

                // The overlay message needs a player; with no player the setting still changes but
                // no message is shown.
                if (client.player != null) {
                    client.player.sendOverlayMessage(Component.literal("Time toggled").withColor(0xAAAAAA));
                }
            }
        });
    }

    public static KeyMapping getScrollKey() { return scrollKey; }

    public static KeyMapping getToggleKey() { return toggleKey; }
}
