/*
 * Fells a tree in one break: when a feller-tagged log is broken with a feller-tagged main-hand
 * tool, the BEFORE listener floods through all 26 surrounding positions, collecting up to 256
 * tagged logs whose wood group matches the clicked one, breaks them with tool drops and per-block
 * wear, and cancels the vanilla break. Wood groups come from normalizeWoodGroup, and a static set
 * marks positions mid-run.
 */
package com.pelvovik.kofo;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

public final class KofoFeller {
    /**
     * Same role as the in-progress guards of the other break features: filled before the break
     * loop, emptied after it, checked on entry.
     */
    private static final Set<class_2338> CURRENTLY_FELLING = new HashSet<>();

    public static void init() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (!state.method_26164(KofoTags.Blocks.FELLER_LOGS)) return true;

            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            if (!mainHand.method_31573(KofoTags.Items.FELLER_TOOLS)) return true;

            if (CURRENTLY_FELLING.contains(pos)) return true;

            // Only logs rejected by isNatural need sneaking to fell; since isNatural accepts every
            // state, felling here never depends on sneaking, unlike the miner and digger.
            if (!isNatural(state) && !player.method_5715()) {
                return true;
            }

            Set<class_2338> toBreak = new HashSet<>();
            Deque<class_2338> queue = new ArrayDeque<>();

            String woodGroup = normalizeWoodGroup(state);
            queue.add(pos);
            toBreak.add(pos);

            // Flood fill through all 26 surrounding neighbors
            while (!queue.isEmpty() && toBreak.size() < 256) {
                class_2338 current = queue.poll();

                // Diagonal steps let the search follow branches that touch only at edges or
                // corners; each break below exits one loop level, so reaching 256 ends work on
                // this node entirely.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            if (dx == 0 && dy == 0 && dz == 0) continue;

                            class_2338 neighbor = current.method_10069(dx, dy, dz);
                            if (toBreak.contains(neighbor)) continue;

                            class_2680 neighborState = world.method_8320(neighbor);
                            if (!neighborState.method_26164(KofoTags.Blocks.FELLER_LOGS)) continue;
                            // Grouping by wood name instead of by block lets logs, wood and stems
                            // of one kind fall together.
                            if (!normalizeWoodGroup(neighborState).equals(woodGroup)) continue;
                            if (!isNatural(neighborState) && !player.method_5715()) continue;

                            toBreak.add(neighbor);
                            queue.add(neighbor);
                            if (toBreak.size() >= 256) break;
                        }
                        if (toBreak.size() >= 256) break;
                    }
                    if (toBreak.size() >= 256) break;
                }
            }

            CURRENTLY_FELLING.addAll(toBreak);

            for (class_2338 breakPos : toBreak) {
                class_2680 breakState = world.method_8320(breakPos);
                class_2248.method_9511(breakState, world, breakPos, world.method_8321(breakPos), player, mainHand);
                world.method_22352(breakPos, false);
                // 2001: block break particles and sound
                world.method_20290(2001, breakPos, class_2248.method_9507(breakState));
                if (!player.method_68878()) {
                    mainHand.method_7970(1, player, class_1304.field_6173);
                    if (mainHand.method_7960()) {
                        break;
                    }
                }
            }

            CURRENTLY_FELLING.removeAll(toBreak);
            return false;
        });
    }

    // Every log is treated as natural; tags and sneaking decide the rest.
    private static boolean isNatural(class_2680 state) {
        return true;
    }

    /**
     * Maps a block to a group key from its registry path, ignoring the namespace. Examples:
     * oak_log and oak_wood both give oak; dark_oak_log gives dark_oak since it does not start with
     * oak; muddy_mangrove_roots is tested before mangrove_root because it also contains that text;
     * crimson_hyphae gives crimson; stripped_oak_log matches no rule and returns its own path,
     * forming a group alone.
     */
    private static String normalizeWoodGroup(class_2680 state) {
        String path = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        if (path.contains("mushroom")) return "mushroom";
        if (path.contains("bamboo")) return "bamboo";
        if (path.contains("muddy_mangrove_root")) return "muddy_mangrove_root";
        if (path.contains("mangrove_root")) return "mangrove_root";
        if (path.contains("hyphae") || path.contains("stem")) {
            if (path.contains("crimson")) return "crimson";
            if (path.contains("warped")) return "warped";
        }

        String[] types = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry"};
        for (String type : types) {
            if (path.startsWith(type)) return type;
        }

        return path;
    }
}
