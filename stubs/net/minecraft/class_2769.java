// Stand-in for Minecraft's block-state Property (intermediary class_2769): its name, default and parser.
package net.minecraft;

import java.util.function.Function;

public record class_2769<T extends Comparable<T>>(String name, T defaultValue, Function<String, T> parser) {
}
