/*
 * Drives the settings screen through a test client: opening it with V, reading its title, button
 * labels, colors and tooltip, pressing the toggles, and closing it with Done or Escape, after
 * which ModConfig.load must read the changes back from disk.
 */
package net.melrilin.villagersplus;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.melrilin.villagersplus.config.ModConfig;
import net.melrilin.villagersplus.screen.ConfigScreen;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;

class ConfigScreenTest extends GameTest {

    private final Minecraft client = new Minecraft(new ServerPlayer(new ServerLevel()));

    private static List<Button> buttons(Screen screen) {
        // Casts every renderable, so any widget that is not a Button makes this throw
        // ClassCastException.
        return screen.renderables.stream().map(Button.class::cast).toList();
    }

    @Test
    void vOpensTheSettingsOnTheNextTick() {
        client.keyPress(GLFW.GLFW_KEY_V);
        // With no screen open, keyPress only counts a click on the mapping bound to V; the screen
        // must not appear until tick() runs the end-of-tick listeners.
        assertNull(client.gui.screen());
        client.tick();
        assertInstanceOf(ConfigScreen.class, client.gui.screen());
    }

    @Test
    void togglesFlipTheConfigAndDoneStoresIt() {
        // A fresh config starts every toggle ON, whatever earlier tests left in the shared one.
        VillagersPlus.setConfig(new ModConfig());
        Screen parent = new ConfigScreen(null);
        ConfigScreen screen = new ConfigScreen(parent);
        client.setScreenAndShow(screen);

        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // The extractor keeps only text drawn with a nonzero alpha byte, so this lists the visible
        // title and subtitle.
        screen.extractRenderState(graphics, 0, 0, 0);
        assertEquals(List.of("Melrilin's Villagers+", "Settings"), graphics.texts.stream().map(Component::getString).toList());
        List<Button> buttons = buttons(screen);
        assertEquals("Villager Pickup: ON", buttons.get(0).message.getString());
        assertEquals(List.of(ChatFormatting.GREEN), buttons.get(0).message.siblings.get(0).style);
        assertEquals("Prevents accidental melee damage to villagers.\nSneak to bypass protection.",
            buttons.get(3).tooltip.message().getString());

        // Pressing each of the five toggles once turns all of them from ON to OFF.
        buttons.subList(0, 5).forEach(Button::onPress);
        assertEquals(List.of("Villager Pickup: OFF", "Infinite Trading: OFF", "Trade Cycling: OFF",
                "Villager Hit Protection: OFF", "Wandering Trader Infinite Trades: OFF", "Done"),
            buttons.stream().map(button -> button.message.getString()).toList());
        assertEquals(List.of(ChatFormatting.RED), buttons.get(4).message.siblings.get(0).style);

        buttons.get(5).onPress();
        assertSame(parent, client.gui.screen());
        // load reads the file, so this proves Done wrote the changed values.
        ModConfig stored = ModConfig.load();
        assertFalse(stored.villagerPickupEnabled || stored.infiniteTradingEnabled || stored.tradeCyclingEnabled
            || stored.villagerHitProtection || stored.wanderingTraderInfinite);
    }

    @Test
    void escapeStoresAndVDoesNotReplaceAnOpenScreen() throws Exception {
        VillagersPlus.getConfig().villagerPickupEnabled = true;
        // With no file, load gives the default true, so the last assertFalse only passes if Escape
        // wrote the file.
        Files.deleteIfExists(CONFIG_FILE);
        client.keyPress(GLFW.GLFW_KEY_V);
        ConfigScreen screen = new ConfigScreen(null);
        // The screen opens after V was counted but before the tick, so the tick must leave this
        // screen in place.
        client.setScreenAndShow(screen);
        client.tick();
        assertSame(screen, client.gui.screen());

        buttons(screen).get(0).onPress();
        client.keyPress(GLFW.GLFW_KEY_ESCAPE);
        assertNull(client.gui.screen());
        assertFalse(ModConfig.load().villagerPickupEnabled);
    }
}
