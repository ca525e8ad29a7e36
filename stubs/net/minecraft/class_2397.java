// Stand-in for Minecraft's LeavesBlock (intermediary class_2397).
package net.minecraft;

import java.util.List;

public class class_2397 extends class_2248 {
    public static final class_2769<Boolean> field_11200 = new class_2769<>("persistent", false, Boolean::valueOf);
    public static final class_2769<Integer> field_11199 = new class_2769<>("distance", 7, Integer::valueOf);

    class_2397(class_2960 id, int rawId) {
        super(id, rawId);
    }

    @Override
    public List<class_2769<?>> properties() {
        return List.of(field_11200, field_11199);
    }

    // Minecraft recomputes the distance to the nearest log here; the stand-in keeps the one the world holds.
    @Override
    public void scheduledTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }
}
