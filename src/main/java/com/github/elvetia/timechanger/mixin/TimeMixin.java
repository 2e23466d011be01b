/*
 * Replaces the result of the client clock's totalTicks with the configured tick value whenever the
 * fixed time is enabled; otherwise the original return value stands. require = 1 makes a missing
 * injection target an error instead of a silent no-op.
 */
package com.github.elvetia.timechanger.mixin;

import com.github.elvetia.timechanger.config.Config;

import net.minecraft.client.ClientClockManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientClockManager.ClientClockInstance.class)
public class TimeMixin {
    @Inject(method = "totalTicks",
            at = @At(
                value = "RETURN"
            ),
            require = 1,
            cancellable = true
    )
    private void timechanger$setTime(CallbackInfoReturnable<Long> cir) {
        Config config = Config.getInstance();

        if (config.isTimeEnabled()) {
            cir.setReturnValue((long) config.getTimeTicks());
        }
    }
}
