/** Stand-in for the game's type. */
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public int x, y, width, height;
    public Component message;
    public Tooltip tooltip;
    private final OnPress onPress;

    protected Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

    /**
     * Without bounds the size stays 0 by 0; the game's builder defaults to 150 by 20.
     */
    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void setMessage(Component message) { this.message = message; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    public void onPress() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button button) {
        public Builder bounds(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Builder tooltip(Tooltip tooltip) { button.tooltip = tooltip; return this; }

        public Button build() { return button; }
    }
}
