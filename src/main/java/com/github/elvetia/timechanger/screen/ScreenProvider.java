/*
 * Builds a config screen over the given parent through YetAnotherConfig, but only when the mod id
 * yet_another_config_lib_v3 is loaded; otherwise returns null.
 */
package com.github.elvetia.timechanger.screen;

import com.github.elvetia.timechanger.hook.YetAnotherConfig;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;

import org.jetbrains.annotations.Nullable;

public class ScreenProvider {
    public static @Nullable Screen getScreen(Screen parent) {
        if (FabricLoader.getInstance().isModLoaded("yet_another_config_lib_v3")) {
            return YetAnotherConfig.createScreen(parent);
        } else {
            // Null tells the caller that no config screen is available.
            return null;
        }
    }
}
