// Stands in for Minecraft's ClientClockManager.
package net.minecraft.client;

import net.fabricmc.loader.impl.Mixins;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ClientClockManager {
    public static class ClientClockInstance {
        private long ticks;

        public void tick() { ticks++; }

        public long totalTicks() {
            CallbackInfoReturnable<Long> cir = new CallbackInfoReturnable<>("totalTicks", true, ticks);
            Mixins.inject(ClientClockInstance.class, "totalTicks", "RETURN", cir);
            return cir.getReturnValue();
        }
    }
}
