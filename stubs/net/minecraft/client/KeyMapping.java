/** Stand-in for the game's type. */
package net.minecraft.client;

import java.util.*;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    final int key;
    int clicks;

    /**
     * Ignores name and category and, unlike the game, does not register itself.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.key = key; }

    public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }

    public boolean matches(KeyEvent event) { return event.key() == key; }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
