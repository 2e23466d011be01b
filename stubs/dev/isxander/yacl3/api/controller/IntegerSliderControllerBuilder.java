// Stands in for YetAnotherConfigLib's IntegerSliderControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    private int min;
    private int max;
    private int step = 1;

    /**
     * The option is ignored here; YACL ties the controller to it.
     */
    public static IntegerSliderControllerBuilder create(Option<Integer> option) { return new IntegerSliderControllerBuilder(); }

    public IntegerSliderControllerBuilder range(int min, int max) { this.min = min; this.max = max; return this; }

    public IntegerSliderControllerBuilder step(int step) { this.step = step; return this; }

    @Override
    public Integer parse(String input) {
        int value = Math.max(min, Math.min(max, Integer.parseInt(input)));
        return min + Math.round((value - min) / (float) step) * step;
    }
}
