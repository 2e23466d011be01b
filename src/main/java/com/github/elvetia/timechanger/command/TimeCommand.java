/*
 * Builds the client-side /timechanger command tree. The bare command prints usage, set stores a
 * tick value, toggle flips whether the fixed time is applied, and menu opens the settings screen
 * from ScreenProvider. Every branch writes through the shared Config singleton, whose setters
 * schedule a delayed save, and each reply is a chat line built with the same prefix.
 */
package com.github.elvetia.timechanger.command;

import com.github.elvetia.timechanger.config.Config;
import com.github.elvetia.timechanger.screen.ScreenProvider;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class TimeCommand {
    /**
     * Returns a builder rather than a registered node; TimeChanger passes it to the dispatcher
     * inside the command registration callback.
     */
    public static LiteralArgumentBuilder<FabricClientCommandSource> command() {
        return ClientCommands.literal("timechanger")
                .executes(context -> {
                    context.getSource().sendFeedback(Component.literal(" ")
                            .append(Component.literal("TC ").withColor(0x598CDE).withStyle(ChatFormatting.BOLD))
                            .append(Component.literal("» ").withColor(0xAAAAAA))
                            .append(Component.literal("/timechanger <menu | toggle | set>").withColor(0xAAAAAA))
                    );
                    // Brigadier treats the returned int as the command result, and each branch
                    // returns 1 whether or not it succeeded, including the menu error path.
                    return 1;
                })
                .then(ClientCommands.literal("set")
                        .then(ClientCommands.argument("ticks", IntegerArgumentType.integer(0, 24000))
                                .executes(context -> {
                                    // Brigadier has already rejected values outside 0 to 24000
                                    // before this runs, so value is always within that range here.
                                    int value = context.getArgument("ticks", Integer.class);

                                    Config config = Config.getInstance();
                                    config.setTimeTicks(value);

                                    context.getSource().sendFeedback(Component.literal(" ")
                                            .append(Component.literal("TC ").withColor(0x598CDE).withStyle(ChatFormatting.BOLD))
                                            .append(Component.literal("» ").withColor(0xAAAAAA))
                                            .append(Component.literal("Time set to ").withColor(0xAAAAAA))
                                            .append(Component.literal(String.valueOf(config.getTimeTicks())).withColor(0x598CDE))
                                    );
                                    return 1;
                                })))
                .then(ClientCommands.literal("menu")
                        .executes(context -> {
                            // A null screen selects the error message below instead of opening
                            // anything.
                            Screen screen = ScreenProvider.getScreen(null);

                            if (screen != null) {
                                // The screen change is queued through Minecraft.execute rather
                                // than applied inside command execution, so it runs as a later
                                // task on the client's executor.
                                Minecraft.getInstance().execute(() -> {
                                    Minecraft.getInstance().setScreenAndShow(screen);
                                });

                                context.getSource().sendFeedback(Component.literal(" ")
                                        .append(Component.literal("TC ").withColor(0x598CDE).withStyle(ChatFormatting.BOLD))
                                        .append(Component.literal("» ").withColor(0xAAAAAA))
                                        .append(Component.literal("Opening menu.").withColor(0xAAAAAA))
                                );
                            } else {
                                context.getSource().sendFeedback(Component.literal(" ")
                                        .append(Component.literal("TC ").withColor(0x598CDE).withStyle(ChatFormatting.BOLD))
                                        .append(Component.literal("» ").withColor(0xAAAAAA))
                                        .append(Component.literal("Cannot open menu. (YetAnotherConfigLib is not installed)").withColor(0xCC3725))
                                );
                            }

                            return 1;
                        }))
                .then(ClientCommands.literal("toggle")
                        .executes(context -> {
                            // Computes the new state up front so the feedback shows the value that
                            // is about to be stored.
                            boolean toggled = !Config.getInstance().isTimeEnabled();

                            context.getSource().sendFeedback(Component.literal(" ")
                                    .append(Component.literal("TC ").withColor(0x598CDE).withStyle(ChatFormatting.BOLD))
                                    .append(Component.literal("» ").withColor(0xAAAAAA))
                                    .append(Component.literal("Toggled ").withColor(0xAAAAAA))
                                    .append(Component.literal(toggled ? "ON" : "OFF").withColor(toggled ? 0x74FF66 : 0xCC3725))
                            );

                            // Writing the flag marks the config dirty, so it reaches disk on a
                            // later tick after the save delay, or on client shutdown.
                            Config.getInstance().setTimeEnabled(toggled);
                            return 1;
                        }));
    }
}
