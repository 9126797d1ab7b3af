/** Stand-in for the game's type. */
package net.minecraft.client.gui.screens;

import java.util.*;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<Object> renderables = new ArrayList<>();
    protected int width, height;
    protected final Font font = new Font();
    protected Minecraft minecraft;

    protected Screen(Component title) {}

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {}

    protected <T> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }

    /**
     * Only Escape is handled here, while the game's screen also checks shouldCloseOnEsc and
     * handles focus navigation keys.
     */
    public boolean keyPressed(KeyEvent event) {
        if (event.key() != GLFW.GLFW_KEY_ESCAPE) return false;
        onClose();
        return true;
    }

    public void onClose() { minecraft.setScreenAndShow(null); }
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {}
}
