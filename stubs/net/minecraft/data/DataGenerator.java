// Stand-in for the host (Minecraft), not the real class: collects data providers and runs them into an output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public void m_123914_(DataProvider provider) {
        providers.add(provider);
    }

    public Path getOutputFolder() { return outputFolder; }

    /** Runs every added provider, in the order added. */
    public void run() throws IOException {
        HashCache cache = new HashCache();
        for (DataProvider provider : providers) {
            provider.run(cache);
        }
    }
}
