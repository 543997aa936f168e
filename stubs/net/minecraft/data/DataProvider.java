// Stand-in for the host (Minecraft), not the real class: something that writes generated data files.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    void run(HashCache cache) throws IOException;

    String m_6055_();

    /** Writes the JSON, pretty-printed, to the path (creating folders). */
    static void save(HashCache cache, JsonElement json, Path path) throws IOException {
        // Cache ignored; Minecraft skips unchanged files.
        Files.createDirectories(path.getParent());
        Files.writeString(path, GSON.toJson(json));
    }
}
