/*
 * Shows a settings screen with five ON/OFF buttons, each bound to one boolean in the mod config,
 * plus a Done button. init fetches the config object from VillagersPlus and lays out the buttons.
 * Clicks flip fields on that object in place. The changed object is handed back through setConfig
 * when Done is pressed or the screen closes, and then the parent screen is shown again. The two
 * header lines are added separately in extractRenderState.
 */
package net.melrilin.villagersplus.screen;

import net.melrilin.villagersplus.VillagersPlus;
import net.melrilin.villagersplus.config.ModConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {

    /**
     * Screen shown again when this one is left through Done or onClose.
     */
    private final Screen parent;
    /**
     * Fetched in init and changed in place by the toggle buttons; passed back to setConfig on
     * exit.
     */
    private ModConfig config;

    private Button pickupButton;
    private Button infiniteButton;
    private Button cycleButton;
    private Button hitProtectionButton;
    private Button wanderingButton;

    public ConfigScreen(Screen parent) {
        super(Component.literal("Melrilin's Villagers+ Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Load current config state
        config = VillagersPlus.getConfig();

        // Rows start at y 50 and step 26, so the five toggles sit at 50, 76, 102, 128 and 154;
        // each is 250 wide and centred by taking half its width off centerX.
        int centerX = this.width / 2;
        int startY = 50;
        int buttonWidth = 250;
        int buttonHeight = 20;
        int spacing = 26;

        // Each toggle shows current ON/OFF state as green or red label
        pickupButton = addToggle(centerX, startY, buttonWidth, buttonHeight,
                "Villager Pickup",
                config.villagerPickupEnabled,
                "Pick up villagers with Shift + Right Click.\nAll villager data is preserved.");
        startY += spacing;

        infiniteButton = addToggle(centerX, startY, buttonWidth, buttonHeight,
                "Infinite Trading",
                config.infiniteTradingEnabled,
                "Trades never become unavailable.\nOffers will never gray out.");
        startY += spacing;

        cycleButton = addToggle(centerX, startY, buttonWidth, buttonHeight,
                "Trade Cycling",
                config.tradeCyclingEnabled,
                "Adds a Cycle button to the trading screen.\nOnly works on villagers with no trade XP.\nPress C while trading to cycle.");
        startY += spacing;

        hitProtectionButton = addToggle(centerX, startY, buttonWidth, buttonHeight,
                "Villager Hit Protection",
                config.villagerHitProtection,
                "Prevents accidental melee damage to villagers.\nSneak to bypass protection.");
        startY += spacing;

        wanderingButton = addToggle(centerX, startY, buttonWidth, buttonHeight,
                "Wandering Trader Infinite Trades",
                config.wanderingTraderInfinite,
                "Extends infinite trading to wandering traders.\nRequires Infinite Trading to be enabled.");
        // Extra 10 pixels before Done: 154 + 26 + 10 puts it at y 190, with its 200 width centred
        // as centerX - 100.
        startY += spacing + 10;

        // Done button
        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> {
            // This path does not go through onClose, so it stores the config itself before
            // returning to the parent.
            VillagersPlus.setConfig(config);
            // Close screen, return to previous
            minecraft.setScreenAndShow(parent);
        }).bounds(centerX - 100, startY, 200, 20).build());
    }

    // Toggle widget with tooltip, label shows green ON / red OFF
    private Button addToggle(int centerX, int y, int width, int height,
                             String label, boolean currentValue, String tooltipText) {
        // The handler flips the field that matches this label and relabels the button with the
        // returned new value, so the text always shows the field's state after the click.
        Button button = Button.builder(formatToggleLabel(label, currentValue), btn -> {
            boolean newValue = toggleConfigValue(label);
            btn.setMessage(formatToggleLabel(label, newValue));
        }).bounds(centerX - width / 2, y, width, height)
          // Tooltip on hover
          .tooltip(Tooltip.create(Component.literal(tooltipText)))
          .build();
        addRenderableWidget(button);
        return button;
    }

    // Green when enabled, red when disabled
    private Component formatToggleLabel(String label, boolean enabled) {
        String status = enabled ? "ON" : "OFF";
        ChatFormatting color = enabled ? ChatFormatting.GREEN : ChatFormatting.RED;
        return Component.literal(label + ": ").append(Component.literal(status).withStyle(color));
    }

    /**
     * Matches on the exact label text passed to addToggle, so renaming a label without updating
     * its case here breaks that toggle. Each case flips its field and yields the new value; for
     * example, Trade Cycling at true becomes false and the button then reads OFF in red. An
     * unknown label changes nothing and returns false.
     */
    private boolean toggleConfigValue(String label) {
        return switch (label) {
            case "Villager Pickup" -> config.villagerPickupEnabled = !config.villagerPickupEnabled;
            case "Infinite Trading" -> config.infiniteTradingEnabled = !config.infiniteTradingEnabled;
            case "Trade Cycling" -> config.tradeCyclingEnabled = !config.tradeCyclingEnabled;
            case "Villager Hit Protection" -> config.villagerHitProtection = !config.villagerHitProtection;
            case "Wandering Trader Infinite Trades" -> config.wanderingTraderInfinite = !config.wanderingTraderInfinite;
            default -> false;
        };
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Base screen content is extracted first, and then the two header lines at y 20 and 35 are
        // added after it.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        graphics.centeredText(this.font,
                Component.literal("Melrilin's Villagers+").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD),
                this.width / 2, 20, 0xFFFFFFFF);
        graphics.centeredText(this.font,
                Component.literal("Settings").withStyle(ChatFormatting.GRAY),
                this.width / 2, 35, 0xFFAAAAAA);
    }

    @Override
    public void onClose() {
        // Store config on close (covers Escape key too)
        VillagersPlus.setConfig(config);
        minecraft.setScreenAndShow(parent);
    }
}
