/*
 * Injects at the start of the mouse scroll handler. Vertical scrolling while the scroll key is
 * held, with no screen open, shifts the configured time instead of reaching the normal scroll
 * handling.
 */
package com.github.elvetia.timechanger.mixin;

import com.github.elvetia.timechanger.config.Config;
import com.github.elvetia.timechanger.keybinds.Keybind;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class MouseMixin {
    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void timechanger$scrollTime(long handle, double xoffset, double yoffset, CallbackInfo ci) {
        if (yoffset == 0) {
            return;
        }

        if (Minecraft.getInstance().gui.screen() != null) {
            return;
        }

        if (Keybind.getScrollKey().isDown()) {
            Config config = Config.getInstance();

            int direction = (int) Math.signum(yoffset);
            // One notch moves 200 ticks in the wheel's direction, wrapped by setTimeTicks: from
            // 100, scrolling down gives -100 and stores 23900.
            config.setTimeTicks(config.getTimeTicks() + direction * 200);

            // Cancelling stops the rest of onScroll, so the scroll is used only for the time
            // change.
            ci.cancel();
        }
    }
}
