// Stands in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public void sendOverlayMessage(Component message) {
        // Prints to the console, not the screen.
        System.out.println("[Overlay] " + message.getString());
    }
}
