/*
 * Adds trade cycling to the vanilla merchant screen. When the config allows it, a 16-pixel button
 * goes at the top right of the trading panel after init. Both that button and the cycle key
 * mapping send a cycle request to the server through ModNetworking. The screen checks no villager
 * conditions itself; it only sends the request.
 */
package net.melrilin.villagersplus.mixin;

import net.melrilin.villagersplus.VillagersPlus;
import net.melrilin.villagersplus.VillagersPlusClient;
import net.melrilin.villagersplus.network.ModNetworking;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MerchantScreen.class)
public abstract class MerchantScreenMixin extends Screen {

    /**
     * Normal and hovered sprites for the button, resolved under the mod's namespace.
     */
    private static final WidgetSprites CYCLE_SPRITES = new WidgetSprites(
        Identifier.fromNamespaceAndPath(VillagersPlus.MOD_ID, "cycle_button"),
        Identifier.fromNamespaceAndPath(VillagersPlus.MOD_ID, "cycle_button_highlighted")
    );

    protected MerchantScreenMixin(Component title) {
        super(title);
    }

    /**
     * Runs at the tail of init, after the vanilla widgets, so the button is added again each time
     * the screen initializes. With cycling off, no button is created.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void villagersplus$addCycleButton(CallbackInfo ci) {
        if (!VillagersPlus.getConfig().tradeCyclingEnabled) return;

        // 276 by 166 is the merchant panel size, and centring it gives the panel's top-left
        // corner. For example, a 640 by 360 screen gives (182, 97).
        int guiLeft = (this.width - 276) / 2;
        int guiTop = (this.height - 166) / 2;

        // The button's left edge sits 20 pixels in from the panel's right edge, leaving 4 pixels
        // past its 16-pixel width, and 4 pixels below the top.
        int x = guiLeft + 276 - 20;
        int y = guiTop + 4;

        ImageButton cycleButton = new ImageButton(x, y, 16, 16, CYCLE_SPRITES,
            button -> {
                ModNetworking.sendCycleRequest();
            },
            Component.literal("Cycle Trades")
        );
        cycleButton.setTooltip(Tooltip.create(
            Component.literal("Cycle Trades\nOnly works on villagers with no trade XP")
        ));
        this.addRenderableWidget(cycleButton);
    }

    @Override
    public boolean keyPressed(KeyEvent keyEvent) {
        // Checked before the vanilla key handling. Returning true swallows the key, so the cycle
        // key wins over any screen binding on the same key; with cycling off, every key falls
        // through.
        if (VillagersPlus.getConfig().tradeCyclingEnabled && VillagersPlusClient.cycleKey.matches(keyEvent)) {
            ModNetworking.sendCycleRequest();
            return true;
        }
        return super.keyPressed(keyEvent);
    }
}
