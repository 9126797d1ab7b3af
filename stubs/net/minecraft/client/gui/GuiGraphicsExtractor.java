/** Stand-in for the game's type. */
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<Component> texts = new ArrayList<>();

    /**
     * Records the text instead of drawing it.
     */
    public void centeredText(Font font, Component text, int x, int y, int color) { if (color >>> 24 != 0) texts.add(text); }
}
