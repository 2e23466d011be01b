// Stands in for Minecraft's KeyMapping.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new HashMap<>();

    private final String name;
    private final int key;
    private int clicks;
    private boolean down;

    /**
     * The category is ignored; Minecraft stores it for the controls screen.
     */
    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
    }

    public String getName() { return name; }

    public boolean isUnbound() { return key == -1; }

    public void click() { clicks++; }

    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }

    public void setDown(boolean down) { this.down = down; }

    public boolean isDown() { return down; }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
