// Stands in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import net.minecraft.ChatFormatting;

public class Component {
    public static JsonObject LANGUAGE = new JsonObject();

    private final StringBuilder text;

    private Component(String text) {
        this.text = new StringBuilder(text);
    }

    public static Component literal(String text) { return new Component(text); }

    public static Component translatable(String key) { return new Component(LANGUAGE.has(key) ? LANGUAGE.get(key).getAsString() : key); }

    public Component append(Component sibling) {
        text.append(sibling.text);
        return this;
    }

    /**
     * Color and formatting are ignored in this stub, while Minecraft records them in the
     * component's style.
     */
    public Component withColor(int color) { return this; }

    public Component withStyle(ChatFormatting style) { return this; }

    public String getString() { return text.toString(); }
}
