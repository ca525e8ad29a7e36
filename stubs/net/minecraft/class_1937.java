// Stand-in for Minecraft's World (intermediary class_1937): block states by position, air where none stands;
// no block entities.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private static final class_2680 AIR = class_2680.parse("air");
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    /** Blocks broken, drops, and drops with silk touch since the last reset. */
    public int broken, dropped, silkTouched;

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        if (state.method_26204() == AIR.method_26204()) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    public class_2586 method_8321(class_2338 pos) {
        return null;
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        if (blocks.remove(pos) == null) return false;
        broken++;
        if (drop) dropped++;
        return true;
    }

    // Break particles and sound: the stand-in draws and plays nothing.
    public void method_20290(int event, class_2338 pos, int data) {
    }

    public long count(class_2960 id) {
        return blocks.values().stream().filter(state -> class_7923.field_41175.method_10221(state.method_26204()).equals(id)).count();
    }
}
