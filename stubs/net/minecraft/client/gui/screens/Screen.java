// Stands in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public abstract void init();

    public abstract void input(String line);
}
