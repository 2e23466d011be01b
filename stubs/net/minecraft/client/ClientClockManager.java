// Stands in for Minecraft's ClientClockManager.
package net.minecraft.client;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ClientClockManager {
    public static class ClientClockInstance {
        private long ticks;

        public void tick() { ticks++; }

        public long totalTicks() {
            CallbackInfoReturnable<Long> cir = new CallbackInfoReturnable<>("totalTicks", true, ticks);
            FabricLoader.inject(this, "totalTicks", "RETURN", cir);
            return cir.getReturnValue();
        }
    }
}
