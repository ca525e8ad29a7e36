/*
 * Holds the tag keys that decide which blocks each feature spreads through and which held items
 * activate it, all in the kofo namespace, so data packs control coverage without code changes.
 */
package com.pelvovik.kofo;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class KofoTags {
    /**
     * Block-registry tags checked against block states in the three break listeners.
     */
    public static final class Blocks {
        public static final class_6862<class_2248> FELLER_LOGS = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("kofo", "feller_logs"));
        public static final class_6862<class_2248> MINER_BLOCKS = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("kofo", "miner_blocks"));
        public static final class_6862<class_2248> DIGGER_BLOCKS = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("kofo", "digger_blocks"));
    }

    /**
     * Item-registry tags checked against the main-hand stack before any spreading happens.
     */
    public static final class Items {
        public static final class_6862<class_1792> FELLER_TOOLS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("kofo", "feller_tools"));
        public static final class_6862<class_1792> MINER_TOOLS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("kofo", "miner_tools"));
        public static final class_6862<class_1792> DIGGER_TOOLS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("kofo", "digger_tools"));
    }
}
