// Stand-in for Minecraft's server: one player in one world, played from the README's commands, one a call.
package net.minecraft.server;

import java.util.function.Function;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public final class StandInGame implements Function<String, String> {
    private final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657();

    @Override
    public String apply(String line) {
        String[] words = line.trim().split("\\s+");
        world.broken = world.dropped = world.silkTouched = 0;
        switch (words[0]) {
            case "setblock" -> world.setBlockState(pos(words, 1), class_2680.parse(words[4]));
            case "fill" -> {
                class_2338 from = pos(words, 1), to = pos(words, 4);
                class_2680 state = class_2680.parse(words[7]);
                for (int x = Math.min(from.x(), to.x()); x <= Math.max(from.x(), to.x()); x++)
                    for (int y = Math.min(from.y(), to.y()); y <= Math.max(from.y(), to.y()); y++)
                        for (int z = Math.min(from.z(), to.z()); z <= Math.max(from.z(), to.z()); z++)
                            world.setBlockState(new class_2338(x, y, z), state);
            }
            case "hand" -> player.mainHand = new class_1799(class_2960.parse(words[1]), Integer.parseInt(words[2]), line.endsWith(" silk_touch"));
            case "sneak" -> player.sneaking = Boolean.parseBoolean(words[1]);
            case "creative" -> player.creative = Boolean.parseBoolean(words[1]);
            case "break" -> {
                class_2338 pos = pos(words, 1);
                class_2680 state = world.method_8320(pos);
                if (PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, null)) {
                    class_2248.method_9511(state, world, pos, null, player, player.mainHand);
                    world.method_22352(pos, false);
                }
                return outcome();
            }
            case "tick" -> {
                class_2338 pos = pos(words, 1);
                class_2680 state = world.method_8320(pos);
                state.method_26204().scheduledTick(state, world, pos, new class_5819());
                return outcome();
            }
            case "count" -> {
                return words[1] + ": " + world.count(class_2960.parse(words[1]));
            }
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
        return null;
    }

    private String outcome() {
        return "broke " + world.broken + " (" + world.dropped + " dropped" + (world.silkTouched > 0 ? ", " + world.silkTouched + " with silk touch" : "") + "), hand: " + player.mainHand;
    }

    private static class_2338 pos(String[] words, int first) {
        return new class_2338(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }
}
