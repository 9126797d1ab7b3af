/** Stand-in for the game's type. */
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class ImageButton extends Button {
    /**
     * This stub ignores the sprites argument.
     */
    public ImageButton(int x, int y, int width, int height, WidgetSprites sprites, OnPress onPress, Component message) {
        super(message, onPress);
        new Builder(this).bounds(x, y, width, height);
    }
}
