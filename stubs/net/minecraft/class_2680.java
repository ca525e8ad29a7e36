// Stand-in for Minecraft's BlockState (intermediary class_2680): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();

    /** Reads Minecraft's form "id[property=value,...]"; properties left out take their defaults. */
    public static class_2680 parse(String text) {
        int open = text.indexOf('[');
        class_2680 state = new class_2680(class_7923.field_41175.get(class_2960.parse(open < 0 ? text : text.substring(0, open))));
        if (open < 0) return state;
        for (String pair : text.substring(open + 1, text.lastIndexOf(']')).split(",")) {
            String[] nameAndValue = pair.split("=", 2);
            class_2769<?> property = state.block.properties().stream().filter(p -> p.name().equals(nameAndValue[0])).findFirst().orElseThrow();
            state.values.put(property, property.parser().apply(nameAndValue[1]));
        }
        return state;
    }

    private class_2680(class_2248 block) {
        this.block = block;
        block.properties().forEach(property -> values.put(property, property.defaultValue()));
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.contains(block.id);
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        return (T) values.get(property);
    }
}
