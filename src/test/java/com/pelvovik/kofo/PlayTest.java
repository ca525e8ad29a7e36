package com.pelvovik.kofo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayTest {
    @TempDir
    Path home;

    private void assertPlays(String commands, String answers) throws Exception {
        String printed = Start.run(home, commands);
        assertTrue(printed.endsWith(answers), printed);
    }

    @Test
    void fellerFellsLinkedLogsOfTheStruckWoodGroupEvenWhileSneaking() throws Exception {
        assertPlays("""
                fill 0 0 0 0 4 0 minecraft:oak_log
                setblock 1 5 1 minecraft:oak_wood
                setblock 2 6 2 minecraft:birch_log
                setblock 0 5 0 minecraft:dark_oak_log
                hand minecraft:iron_axe 100 silk_touch
                sneak true
                break 0 0 0
                count minecraft:birch_log
                count minecraft:dark_oak_log
                """, "broke 6 (6 dropped, 6 with silk touch), hand: minecraft:iron_axe 94\nminecraft:birch_log: 1\nminecraft:dark_oak_log: 1\n");
    }

    @Test
    void minerBreaksFaceLinkedBlocksOfTheStruckKindUnlessSneaking() throws Exception {
        assertPlays("""
                fill 0 0 0 2 0 0 minecraft:iron_ore
                setblock 3 1 0 minecraft:iron_ore
                setblock 0 1 0 minecraft:gold_ore
                hand minecraft:iron_pickaxe 10 silk_touch
                break 0 0 0
                count minecraft:iron_ore
                count minecraft:gold_ore
                sneak true
                break 3 1 0
                """, "broke 3 (3 dropped, 3 with silk touch), hand: minecraft:iron_pickaxe 7\nminecraft:iron_ore: 1\nminecraft:gold_ore: 1\nbroke 1 (1 dropped, 1 with silk touch), hand: minecraft:iron_pickaxe 7\n");
    }

    @Test
    void diggerBreaksFaceLinkedBlocksOfTheStruckKindUnlessSneaking() throws Exception {
        assertPlays("""
                fill 0 0 0 0 0 2 minecraft:sand
                setblock 1 1 0 minecraft:sand
                hand minecraft:stone_shovel 10 silk_touch
                break 0 0 0
                sneak true
                break 1 1 0
                """, "broke 3 (3 dropped, 3 with silk touch), hand: minecraft:stone_shovel 7\nbroke 1 (1 dropped, 1 with silk touch), hand: minecraft:stone_shovel 7\n");
    }

    @Test
    void breaksStopAt256AndWhenTheToolBreaksAndNeedTheTaggedTool() throws Exception {
        assertPlays("""
                fill 0 0 0 9 9 9 minecraft:oak_log
                fill 20 0 0 29 9 9 minecraft:coal_ore
                fill 40 0 0 49 0 0 minecraft:gravel
                fill 40 0 5 41 0 5 minecraft:gravel
                creative true
                hand minecraft:diamond_axe 5
                break 0 0 0
                hand minecraft:diamond_pickaxe 5
                break 20 0 0
                creative false
                hand minecraft:wooden_shovel 4
                break 40 0 0
                hand minecraft:stick 4
                break 40 0 5
                count minecraft:gravel
                """, "broke 256 (256 dropped), hand: minecraft:diamond_axe 5\nbroke 256 (256 dropped), hand: minecraft:diamond_pickaxe 5\n"
                        + "broke 4 (4 dropped), hand: empty\nbroke 1 (1 dropped), hand: minecraft:stick 4\nminecraft:gravel: 7\n");
    }

    @Test
    void leavesDecayOnTickUnlessPersistentOrNearALog() throws Exception {
        assertPlays("""
                setblock 0 0 0 minecraft:oak_leaves[distance=7,persistent=false]
                setblock 1 0 0 minecraft:oak_leaves[persistent=true]
                setblock 2 0 0 minecraft:oak_leaves[distance=3]
                tick 0 0 0
                tick 1 0 0
                tick 2 0 0
                """, "broke 1 (1 dropped), hand: empty\nbroke 0 (0 dropped), hand: empty\nbroke 0 (0 dropped), hand: empty\n");
    }
}
