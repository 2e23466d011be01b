// Stands in for Minecraft's client.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /**
     * Always set here; Minecraft has no player outside a world.
     */
    public LocalPlayer player = new LocalPlayer();

    public static Minecraft getInstance() { return INSTANCE; }

    public void execute(Runnable task) { tasks.add(task); }

    public void setScreenAndShow(Screen screen) {
        gui.screen = screen;
        if (screen != null) {
            screen.init();
        }
    }

    public static class Gui {
        private Screen screen;

        public Screen screen() { return screen; }
    }
}
