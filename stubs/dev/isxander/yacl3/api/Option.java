// Stands in for YetAnotherConfigLib's Option and its builder.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class Option<T> {
    private Component name;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private Function<Option<T>, ControllerBuilder<T>> controller;
    private T pendingValue;

    public static <T> Option<T> createBuilder() { return new Option<>(); }

    public Option<T> name(Component name) { this.name = name; return this; }

    /**
     * YACL shows the description; this stub discards it.
     */
    public Option<T> description(OptionDescription description) { return this; }

    /**
     * YACL keeps the default for resetting; this stub discards it.
     */
    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) { this.controller = controller; return this; }

    public Option<T> build() { return this; }

    public void requestSet(String input) { pendingValue = controller.apply(this).parse(input); }

    public void applyValue() {
        if (pendingValue != null) {
            setter.accept(pendingValue);
            pendingValue = null;
        }
    }

    @Override
    public String toString() { return name.getString() + ": " + (pendingValue != null ? pendingValue : getter.get()); }
}
