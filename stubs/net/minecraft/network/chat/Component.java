/** Stand-in for the game's type. */
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    public final List<ChatFormatting> style = new ArrayList<>();
    public final List<Component> siblings = new ArrayList<>();

    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }

    public Component withStyle(ChatFormatting... formats) { style.addAll(List.of(formats)); return this; }

    public Component append(Component sibling) { siblings.add(sibling); return this; }

    /**
     * Flattens siblings into one text, unlike the game, which keeps them as siblings.
     */
    public Component copy() { return literal(getString()).withStyle(style.toArray(ChatFormatting[]::new)); }

    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
}
