/*
 * Breaks a connected patch of identical digger-tagged blocks in one action when the player holds a
 * digger-tagged tool in the main hand and is not sneaking. The BEFORE listener gathers up to 256
 * face-connected positions by breadth-first search, breaks each with drops tied to the held tool,
 * wears the tool per block, and returns false to cancel the vanilla break. A static set shared
 * between calls marks positions mid-run.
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

public final class KofoDigger {
    // Positions currently being broken by a dig, to guard against recursive break calls
    private static final Set<class_2338> CURRENTLY_DIGGING = new HashSet<>();

    public static void init() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (!state.method_26164(KofoTags.Blocks.DIGGER_BLOCKS)) return true;

            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            if (!mainHand.method_31573(KofoTags.Items.DIGGER_TOOLS)) return true;

            // Prevent recursion
            if (CURRENTLY_DIGGING.contains(pos)) return true;

            if (player.method_5715()) {
                // Manual breaking should be allowed
                return true;
            }

            Set<class_2338> toBreak = new HashSet<>();
            Deque<class_2338> queue = new ArrayDeque<>();

            // Only this exact block type joins the patch; a neighbor carrying the same tag but
            // being another block stops the spread.
            class_2248 targetBlock = state.method_26204();
            queue.add(pos);
            toBreak.add(pos);

            // Flood fill through the 6 face-adjacent neighbors
            int[][] offsets = {
                {1, 0, 0}, {-1, 0, 0},
                {0, 1, 0}, {0, -1, 0},
                {0, 0, 1}, {0, 0, -1}
            };

            // Capped both here and after each addition, so at most 256 positions are gathered: a
            // connected 20x20 layer of one block leaves 144 untouched.
            while (!queue.isEmpty() && toBreak.size() < 256) {
                class_2338 current = queue.poll();
                for (int[] offset : offsets) {
                    class_2338 neighbor = current.method_10069(offset[0], offset[1], offset[2]);
                    if (!toBreak.contains(neighbor)) {
                        class_2680 neighborState = world.method_8320(neighbor);
                        if (neighborState.method_26164(KofoTags.Blocks.DIGGER_BLOCKS) && neighborState.method_26204() == targetBlock) {
                            toBreak.add(neighbor);
                            queue.add(neighbor);
                            if (toBreak.size() >= 256) break;
                        }
                    }
                }
            }

            CURRENTLY_DIGGING.addAll(toBreak);

            // HashSet order is unrelated to search order, so if the tool breaks partway, which
            // gathered blocks remain, the clicked one included, is not predictable.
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

            CURRENTLY_DIGGING.removeAll(toBreak);

            // Cancel the original break; the blocks were already broken above.
            return false;
        });
    }
}
