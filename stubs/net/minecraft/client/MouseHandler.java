// Stands in for Minecraft's MouseHandler.
package net.minecraft.client;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class MouseHandler {
    public void onScroll(long handle, double xoffset, double yoffset) {
        CallbackInfo ci = new CallbackInfo("onScroll", true);
        FabricLoader.inject(this, "onScroll", "HEAD", ci, handle, xoffset, yoffset);
        if (ci.isCancelled()) {
            return;
        }
        // Minecraft changes the hotbar slot; here it only prints.
        System.out.println("[Hotbar] scrolled by " + yoffset);
    }
}
