/** Stand-in for the game's type. */
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui();
    public final ServerPlayer player;

    public Minecraft(ServerPlayer player) { this.player = player; instance = this; }

    public static Minecraft getInstance() { return instance; }

    public void setScreenAndShow(Screen screen) {
        gui.screen = screen;
        // Every screen gets a fixed 400x240 size, not the game window's scaled size.
        if (screen != null) screen.init(this, 400, 240);
    }

    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    public void keyPress(int key) {
        if (gui.screen != null) gui.screen.keyPressed(new KeyEvent(key));
        else KeyMapping.ALL.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clicks++);
    }

    public static class Gui {
        private Screen screen;
        public Screen screen() { return screen; }
    }
}
