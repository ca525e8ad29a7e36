/*
 * Common entrypoint: onInitialize registers the feller, miner and digger break listeners, then
 * copies bundled guides and JSON templates into a kit folder under the user's Documents directory,
 * and logs a greeting. Export writes only files that are absent and turns every I/O failure into a
 * log line, so startup carries on whatever happens on disk.
 */
package com.pelvovik.kofo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KingOfFoolsOverhaul implements ModInitializer {
    public static final String MOD_ID = "king-of-fools-overhaul";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.

        KofoFeller.init();
        // BEFORE listeners run in registration order and the first to return false ends the chain,
        // so when a block and tool match tags of several features, the feller registered above
        // takes precedence, then the miner, then the digger.
        KofoMiner.init();
        KofoDigger.init();
        exportModdingKitIfMissing();

        LOGGER.info("Hello Fabric world!");
    }

    private static void exportModdingKitIfMissing() {
        Path documentsDir = Path.of(System.getProperty("user.home"), "Documents");
        Path kitDir = documentsDir.resolve("King of Fools Overhaul");
        Path templatesDir = kitDir.resolve("templates");

        try {
            // Creates both the kit root and the templates folder, succeeding if they already
            // exist; if this throws, none of the exports below run.
            Files.createDirectories(templatesDir);

            exportResourceIfMissing(kitDir.resolve("README.md"), "/modding-kit/README.md");
            exportResourceIfMissing(kitDir.resolve("FELLER.md"), "/modding-kit/FELLER.md");
            exportResourceIfMissing(kitDir.resolve("MINER.md"), "/modding-kit/MINER.md");
            exportResourceIfMissing(kitDir.resolve("DIGGER.md"), "/modding-kit/DIGGER.md");
            exportResourceIfMissing(kitDir.resolve("LEAVES.md"), "/modding-kit/LEAVES.md");

            exportResourceIfMissing(templatesDir.resolve("feller_logs.json"), "/modding-kit/templates/feller_logs.json");
            exportResourceIfMissing(templatesDir.resolve("feller_tools.json"), "/modding-kit/templates/feller_tools.json");
            exportResourceIfMissing(templatesDir.resolve("leaf_compatibility.md"), "/modding-kit/templates/leaf_compatibility.md");
            exportResourceIfMissing(templatesDir.resolve("miner_blocks.json"), "/modding-kit/templates/miner_blocks.json");
            exportResourceIfMissing(templatesDir.resolve("miner_tools.json"), "/modding-kit/templates/miner_tools.json");
            exportResourceIfMissing(templatesDir.resolve("digger_blocks.json"), "/modding-kit/templates/digger_blocks.json");
            exportResourceIfMissing(templatesDir.resolve("digger_tools.json"), "/modding-kit/templates/digger_tools.json");
        } catch (IOException exception) {
            LOGGER.warn("Failed to prepare modding kit folder in Documents: {}", exception.getMessage());
        }
    }

    private static void exportResourceIfMissing(Path targetPath, String resourcePath) {
        // Existing files are never replaced, so a user's edits to the exported copies survive
        // restarts.
        if (Files.exists(targetPath)) {
            return;
        }

        // The leading slash makes the lookup start at the classpath root; a null stream is legal
        // in try-with-resources and is handled just below.
        try (InputStream inputStream = KingOfFoolsOverhaul.class.getResourceAsStream(resourcePath)) {
            if (inputStream == null) {
                LOGGER.warn("Resource {} not found; skipping export for {}", resourcePath, targetPath);
                return;
            }

            // If the file appears between the existence check and this copy, the copy throws and
            // the failure is only logged.
            Files.copy(inputStream, targetPath);
            LOGGER.info("Exported {} to {}", resourcePath, targetPath);
        } catch (IOException exception) {
            LOGGER.warn("Failed to export {}: {}", targetPath, exception.getMessage());
        }
    }
}
