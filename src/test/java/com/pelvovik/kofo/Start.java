package com.pelvovik.kofo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.fabricmc.loader.Launcher;

/** Starts the mod as the README does, home and commands in the folder; answers what it printed. */
final class Start {
    static String run(Path home, String commands, String... arguments) throws Exception {
        System.setProperty("user.home", home.toString());
        Path file = Files.writeString(home.resolve("commands.txt"), commands);
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(printed, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            Launcher.main(Stream.concat(Stream.of(arguments), Stream.of(file.toString())).toArray(String[]::new));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }
}
