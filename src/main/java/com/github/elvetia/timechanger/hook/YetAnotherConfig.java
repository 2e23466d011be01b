/*
 * Builds the YetAnotherConfigLib settings screen with one category holding a coloured toggle for
 * timeEnabled and a slider for timeTicks. Each option reads and writes the shared Config through
 * method references, so edits go through the same setters as the command and key paths. The
 * library's save action calls saveNow, which writes the file at once.
 */
package com.github.elvetia.timechanger.hook;

import com.github.elvetia.timechanger.config.Config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfig {
    /**
     * parent is handed to generateScreen as the screen the library returns to.
     */
    public static Screen createScreen(Screen parent) {
        Config config = Config.getInstance();

        return YetAnotherConfigLib.createBuilder()
                .title(Component.literal("Timechanger"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable("timechanger.config.tab"))

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.translatable("timechanger.config.timeEnabled"))
                                .description(OptionDescription.of(Component.translatable("timechanger.config.timeEnabled.description")))
                                .binding(
                                        false,
                                        config::isTimeEnabled,
                                        config::setTimeEnabled
                                )
                                .controller(option -> BooleanControllerBuilder.create(option).coloured(true))
                                .build())

                        .option(Option.<Integer>createBuilder()
                                .name(Component.translatable("timechanger.config.timeTicks"))
                                .description(OptionDescription.of(Component.translatable("timechanger.config.timeTicks.description")))
                                .binding(
                                        0,
                                        config::getTimeTicks,
                                        config::setTimeTicks
                                )
                                .controller(option -> IntegerSliderControllerBuilder.create(option)
                                        .range(0, 24000)
                                        .step(50))
                                .build())
                        
                        .build())
                .save(config::saveNow)
                .build()
                .generateScreen(parent);
    }
}
