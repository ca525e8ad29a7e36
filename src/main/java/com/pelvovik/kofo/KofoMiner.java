/*
 * Mines a group of identical miner-tagged blocks when a player who is not sneaking breaks one with
 * a miner-tagged tool in the main hand. The BEFORE listener searches face neighbors breadth-first
 * from the clicked block, collects up to 256 positions of the same block, breaks them through the
 * world with tool-based drops, charges durability per block and cancels the original break.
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

public final class KofoMiner {
    // Positions currently being broken by a mining run, to guard against recursive break calls
    private static final Set<class_2338> CURRENTLY_MINING = new HashSet<>();

    public static void init() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (!state.method_26164(KofoTags.Blocks.MINER_BLOCKS)) return true;

            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            if (!mainHand.method_31573(KofoTags.Items.MINER_TOOLS)) return true;

            // Prevent recursion
            if (CURRENTLY_MINING.contains(pos)) return true;

            if (player.method_5715()) {
                // Manual breaking should be allowed
                return true;
            }

            Set<class_2338> toBreak = new HashSet<>();
            Deque<class_2338> queue = new ArrayDeque<>();

            // Matching uses this exact block, so two different blocks that share the tag form
            // separate groups.
            class_2248 targetBlock = state.method_26204();
            queue.add(pos);
            toBreak.add(pos);

            // Flood fill through the 6 face-adjacent neighbors
            int[][] offsets = {
                {1, 0, 0}, {-1, 0, 0},
                {0, 1, 0}, {0, -1, 0},
                {0, 0, 1}, {0, 0, -1}
            };

            while (!queue.isEmpty() && toBreak.size() < 256) {
                class_2338 current = queue.poll();
                for (int[] offset : offsets) {
                    class_2338 neighbor = current.method_10069(offset[0], offset[1], offset[2]);
                    if (!toBreak.contains(neighbor)) {
                        class_2680 neighborState = world.method_8320(neighbor);
                        if (neighborState.method_26164(KofoTags.Blocks.MINER_BLOCKS) && neighborState.method_26204() == targetBlock) {
                            toBreak.add(neighbor);
                            queue.add(neighbor);
                            // Stops adding once the 256th position is in; the outer while then
                            // sees the full set and ends, leaving the rest of the queue unvisited.
                            if (toBreak.size() >= 256) break;
                        }
                    }
                }
            }

            CURRENTLY_MINING.addAll(toBreak);

            for (class_2338 breakPos : toBreak) {
                class_2680 breakState = world.method_8320(breakPos);
                // Drops are spawned with the held tool as context, then the block is removed with
                // its own drops disabled so items are not produced twice.
                class_2248.method_9511(breakState, world, breakPos, world.method_8321(breakPos), player, mainHand);
                world.method_22352(breakPos, false);
                // 2001: block break particles and sound
                world.method_20290(2001, breakPos, class_2248.method_9507(breakState));
                
                if (!player.method_68878()) {
                    // Each block costs one point of durability when the check above allows it; an
                    // emptied stack means the tool broke, so the loop ends with the remaining
                    // positions untouched.
                    mainHand.method_7970(1, player, class_1304.field_6173);
                    if (mainHand.method_7960()) {
                        break;
                    }
                }
            }

            CURRENTLY_MINING.removeAll(toBreak);

            // Cancel the original break; the blocks were already broken above.
            return false;
        });
    }
}
