// Stands in for YetAnotherConfigLib's OptionDescription.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class OptionDescription {
    public static OptionDescription of(Component text) { return new OptionDescription(); }
}
