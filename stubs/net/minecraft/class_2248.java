// Stand-in for Minecraft's Block (intermediary class_2248), made by the block registry.
package net.minecraft;

import java.util.List;

public class class_2248 {
    final class_2960 id;
    private final int rawId;

    class_2248(class_2960 id, int rawId) {
        this.id = id;
        this.rawId = rawId;
    }

    public static int method_9507(class_2680 state) {
        return state.method_26204().rawId;
    }

    // Drops the block's loot as the tool makes it: here, counts drops and those with silk touch.
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        world.dropped++;
        if (tool.silkTouch) world.silkTouched++;
    }

    public List<class_2769<?>> properties() {
        return List.of();
    }

    public void scheduledTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }
}
