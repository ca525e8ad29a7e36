package com.pelvovik.kofo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path home;

    @Test
    void loaderCallsMainThenClientOrDataGeneratorEntrypoints() throws Exception {
        for (String log : new String[] {Start.run(home, "count minecraft:stone\n"), Start.run(home, "count minecraft:stone\n", "--datagen")}) {
            assertTrue(log.contains("Hello Fabric world!") && log.contains("minecraft:stone: 0"), log);
        }
    }
}
