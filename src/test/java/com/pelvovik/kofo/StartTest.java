package com.pelvovik.kofo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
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

    @Test
    void startExportsTheTwelveKitFilesAndLeavesAnEditedOne() throws Exception {
        Path readme = home.resolve("Documents/King of Fools Overhaul/README.md");
        assertEquals(12, Start.run(home, "").split("Exported").length - 1);
        Files.writeString(readme, "edited");
        String log = Start.run(home, "");
        assertTrue(Files.readString(readme).equals("edited") && !log.contains("Exported") && !log.contains("WARN"), log);
    }

    @Test
    void kitFolderThatCannotBeMadeIsWarnedAndTheModStillStarts() throws Exception {
        Files.writeString(Files.createDirectories(home.resolve("Documents")).resolve("King of Fools Overhaul"), "");
        String log = Start.run(home, "");
        assertTrue(log.contains("WARN") && !log.contains("Exported") && log.contains("Hello Fabric world!"), log);
    }
}
