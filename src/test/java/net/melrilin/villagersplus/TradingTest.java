/*
 * Tests trading against a level-1 farmer: infinite trading keeping a used-up offer in stock and
 * restock resetting its uses, the cycle button and C key rerolling an open merchant menu, and
 * cycle requests that must change nothing. A request sent through ClientPlayNetworking reaches the
 * server handler at once, so its effect is checked on the next line.
 */
package net.melrilin.villagersplus;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

import net.melrilin.villagersplus.network.ModNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.*;

class TradingTest extends GameTest {

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final Minecraft client = new Minecraft(player);
    private final Villager villager = farmer(level, 1);
    /**
     * Captured before any reroll, so contains checks can tell whether this exact offer was
     * replaced.
     */
    private final MerchantOffer offer = villager.getOffers().get(0);

    @BeforeEach
    void cyclingOn() {
        // The config is shared across tests, and refusedRequestsLeaveTheOffers turns cycling off,
        // so each test restarts with it on.
        VillagersPlus.getConfig().tradeCyclingEnabled = true;
    }

    @Test
    void usedUpOfferStaysInStockOnlyWithInfiniteTrading() {
        // Using the offer maxUses times exhausts it; the same offer is then in stock or not
        // depending only on the current setting.
        for (int i = 0; i < offer.maxUses; i++) {
            villager.notifyTrade(offer);
        }
        VillagersPlus.getConfig().infiniteTradingEnabled = true;
        assertFalse(offer.isOutOfStock());
        VillagersPlus.getConfig().infiniteTradingEnabled = false;
        assertTrue(offer.isOutOfStock());
    }

    @Test
    void restockResetsUsesOnlyWithInfiniteTrading() {
        // One trade leaves uses at 1; a restock keeps 1 with infinite trading off and resets it to
        // 0 with it on.
        villager.notifyTrade(offer);
        VillagersPlus.getConfig().infiniteTradingEnabled = false;
        villager.restock();
        assertEquals(1, offer.getUses());
        VillagersPlus.getConfig().infiniteTradingEnabled = true;
        villager.restock();
        assertEquals(0, offer.getUses());
    }

    private MerchantScreen trade(Villager trader) {
        trader.setTradingPlayer(player);
        player.containerMenu = new MerchantMenu(trader);
        MerchantScreen screen = new MerchantScreen((MerchantMenu) player.containerMenu, Component.literal("Farmer"));
        client.setScreenAndShow(screen);
        return screen;
    }

    @Test
    void buttonAndCKeyRerollTheOffersInTheOpenMenu() {
        MerchantScreen screen = trade(villager);
        MerchantOffers shown = ((MerchantMenu) player.containerMenu).offers;
        ImageButton button = (ImageButton) screen.renderables.get(0);
        // The stand-in window is 400x240, so the 276x166 screen starts at (62, 37).
        assertEquals(List.of(318, 41, 16, 16), List.of(button.x, button.y, button.width, button.height));
        assertEquals("Cycle Trades\nOnly works on villagers with no trade XP", button.tooltip.message().getString());

        button.onPress();
        assertFalse(shown.contains(offer));
        assertEquals(villager.getOffers(), shown);

        // Copied because the reroll changes the menu's offer list in place.
        List<MerchantOffer> before = List.copyOf(shown);
        // With the merchant screen open, the key goes to the screen's keyPressed instead of the
        // key mappings.
        client.keyPress(GLFW.GLFW_KEY_C);
        assertFalse(shown.contains(before.get(0)));
        assertEquals(villager.getOffers(), shown);
    }

    @Test
    void refusedRequestsLeaveTheOffers() {
        List<MerchantOffer> before = List.copyOf(villager.getOffers());
        VillagersPlus.getConfig().tradeCyclingEnabled = false;
        // With cycling off, the screen gets no cycle button and does not handle C.
        assertTrue(trade(villager).renderables.isEmpty());
        assertFalse(client.gui.screen().keyPressed(new KeyEvent(GLFW.GLFW_KEY_C)));
        ModNetworking.sendCycleRequest();
        VillagersPlus.getConfig().tradeCyclingEnabled = true;

        // Each following request meets a different refusal: no open menu, a merchant menu not
        // built on this villager, and a villager that now has trade XP.
        player.containerMenu = null;
        ModNetworking.sendCycleRequest();
        player.containerMenu = new MerchantMenu(MerchantOffers::new);
        ModNetworking.sendCycleRequest();
        villager.notifyTrade(offer);
        trade(villager);
        ModNetworking.sendCycleRequest();
        assertEquals(before, villager.getOffers());

        // A villager without a profession is also refused.
        Villager jobless = new Villager(level);
        before = List.copyOf(jobless.getOffers());
        trade(jobless);
        ModNetworking.sendCycleRequest();
        assertEquals(before, jobless.getOffers());
    }
}
