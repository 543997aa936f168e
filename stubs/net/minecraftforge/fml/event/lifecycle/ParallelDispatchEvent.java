// Stand-in for the host (Forge), not the real class: a setup event whose enqueued work the loader runs right after it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing here; Forge's enqueueWork returns a CompletableFuture.
     */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    /** Runs the enqueued work in order (called by the loader). */
    public void runEnqueuedWork() {
        for (Runnable r : work) r.run();
        work.clear();
    }
}
