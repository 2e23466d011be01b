/*
 * Gives Mod Menu a config screen factory, which builds its screen through YetAnotherConfig only
 * when that config library is loaded.
 */
package com.github.elvetia.timechanger.hook;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;

public class ModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        if(FabricLoader.getInstance().isModLoaded("yet_another_config_lib_v3")) {
            return YetAnotherConfig::createScreen;
        }

        // Without that library, the factory returns null for any parent screen instead of building
        // one.
        return screen -> null;
    }
}
