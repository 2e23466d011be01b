// Stands in for YetAnotherConfigLib's BooleanControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class BooleanControllerBuilder implements ControllerBuilder<Boolean> {
    public static BooleanControllerBuilder create(Option<Boolean> option) { return new BooleanControllerBuilder(); }

    /**
     * Ignored here; YACL colours the value text.
     */
    public BooleanControllerBuilder coloured(boolean coloured) { return this; }

    @Override
    public Boolean parse(String input) { return Boolean.parseBoolean(input); }
}
