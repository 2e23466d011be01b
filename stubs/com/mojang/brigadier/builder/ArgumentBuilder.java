// Stands in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;

    ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument); return (T) this; }

    public T executes(Command<S> command) { this.command = command; return (T) this; }

    public Command<S> getCommand() { return command; }

    public ArgumentBuilder<S, ?> child(String word, Map<String, Object> parsed) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> argument : arguments) {
            // The first argument child wins and its parse error is thrown; Brigadier prefers a
            // matching literal and tries other branches.
            if (argument.type != null) {
                parsed.put(argument.name, argument.type.parse(word));
                return argument;
            }
            if (argument.name.equals(word)) {
                return argument;
            }
        }
        return null;
    }
}
