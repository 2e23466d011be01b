// Stands in for YetAnotherConfigLib and its builder.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib {
    private Component title;
    private final List<ConfigCategory> categories = new ArrayList<>();
    private Runnable saveFunction;

    public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }

    public YetAnotherConfigLib title(Component title) { this.title = title; return this; }

    public YetAnotherConfigLib category(ConfigCategory category) { categories.add(category); return this; }

    public YetAnotherConfigLib save(Runnable saveFunction) { this.saveFunction = saveFunction; return this; }

    /**
     * Returns the builder itself; YACL builds a separate instance.
     */
    public YetAnotherConfigLib build() { return this; }

    public Screen generateScreen(Screen parent) {
        List<Option<?>> options = categories.stream().flatMap(category -> category.options.stream()).toList();
        // This screen prints to standard output and reads typed lines; YACL draws a graphical
        // screen.
        return new Screen() {
            @Override
            public void init() {
                System.out.println("== " + title.getString() + " ==");
                for (ConfigCategory category : categories) {
                    System.out.println("[" + category.name.getString() + "]");
                    category.options.forEach(option -> System.out.println((options.indexOf(option) + 1) + ". " + option));
                }
            }

            @Override
            public void input(String line) {
                String[] words = line.split(" ");
                switch (words[0]) {
                    case "save" -> {
                        options.forEach(Option::applyValue);
                        saveFunction.run();
                    }
                    case "done" -> Minecraft.getInstance().setScreenAndShow(parent);
                    default -> {
                        options.get(Integer.parseInt(words[0]) - 1).requestSet(words[1]);
                        init();
                    }
                }
            }
        };
    }
}
