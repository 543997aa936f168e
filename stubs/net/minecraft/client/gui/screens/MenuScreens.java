// Stand-in for the host (Minecraft), not the real class: the screen constructors registered per menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }

    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        SCREENS.put(type, constructor);
    }

    /** The constructor registered for the type, or null. */
    public static ScreenConstructor<?, ?> getConstructor(MenuType<?> type) {
        return SCREENS.get(type);
    }

    /** Builds the screen registered for the menu's type and shows it; null (nothing shown) if none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Screen open(AbstractContainerMenu clientMenu, Inventory clientInventory, Component title) {
        ScreenConstructor constructor = SCREENS.get(clientMenu.getType());
        // Minecraft logs a warning when a type has no screen; this stub does not.
        if (constructor == null) {
            return null;
        }
        Screen screen = constructor.create(clientMenu, clientInventory, title);
        Minecraft.getInstance().setScreen(screen);
        return screen;
    }
}
