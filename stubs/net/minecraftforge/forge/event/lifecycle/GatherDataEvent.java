// Stand-in for the host (Forge), not the real class: asks the mod to add its data providers to the generator.
package net.minecraftforge.forge.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final ExistingFileHelper existingFileHelper;
    private final boolean includeServer;

    public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, boolean includeServer) {
        this.generator = generator;
        this.existingFileHelper = existingFileHelper;
        this.includeServer = includeServer;
    }

    public DataGenerator getGenerator() { return generator; }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
    /**
     * Only includeServer here; Forge's event also has includeClient, includeDev and
     * includeReports.
     */
    public boolean includeServer() { return includeServer; }
}
