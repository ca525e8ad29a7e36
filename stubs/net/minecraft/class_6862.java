// Stand-in for Minecraft's TagKey (intermediary class_6862): its members are the "values" of the classpath's
// data/<namespace>/tags/<block|item>/<path>.json.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class class_6862<T> {
    private final Set<class_2960> members = new HashSet<>();

    private class_6862(String folder, class_2960 id) {
        String file = "data/" + id.namespace() + "/tags/" + folder + "/" + id.path() + ".json";
        InputStream in = class_6862.class.getClassLoader().getResourceAsStream(file);
        if (in == null) return;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values")) {
                members.add(class_2960.parse(value.getAsString()));
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public static <T> class_6862<T> method_40092(String registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    public boolean contains(class_2960 id) {
        return members.contains(id);
    }
}
