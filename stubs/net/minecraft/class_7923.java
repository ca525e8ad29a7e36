// Stand-in for Minecraft's Registries (intermediary class_7923): the block registry makes a block the
// first time its id is asked for; an id ending in _leaves makes leaves.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    public static final Blocks field_41175 = new Blocks();

    public static final class Blocks {
        private final Map<class_2960, class_2248> byId = new HashMap<>();

        public class_2248 get(class_2960 id) {
            return byId.computeIfAbsent(id, key -> key.path().endsWith("_leaves") ? new class_2397(key, byId.size()) : new class_2248(key, byId.size()));
        }

        public class_2960 method_10221(class_2248 block) {
            return block.id;
        }
    }
}
