// Stand-in for the host (Minecraft), not the real class: a player on the server, paired with its client-side twin.
package net.minecraft.server.level;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The same player as the client sees it, in the client's view of the level. */
    public final Player client;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
        this.client = new Player(level.clientView());
        level.players.add(this);
    }

    public int nextContainerId() { return containerCounter = containerCounter % 100 + 1; }

    @Override
    public void setPos(double x, double y, double z) {
        super.setPos(x, y, z);
        client.setPos(x, y, z);
    }

    @Override
    public void setFacing(Direction facing) {
        super.setFacing(facing);
        client.setFacing(facing);
    }
}
