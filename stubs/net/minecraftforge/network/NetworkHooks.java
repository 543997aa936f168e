// Stand-in for the host (Forge), not the real class: opens a menu on both sides, as the host does over the network.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    /**
     * The server's menu from the provider; the position sent to the client, whose menu type builds the client's
     * menu from it; then the screen registered for that type is shown.
     */
    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int windowId = player.nextContainerId();
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        // Unlike Forge, the previous menu is not closed first and no open event is posted.
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf().writeBlockPos(pos);
        Player client = player.client;
        client.containerMenu = menu.getType().create(windowId, client.m_150109_(), data);
        MenuScreens.open(client.containerMenu, client.m_150109_(), provider.m_5446_());
    }
}
