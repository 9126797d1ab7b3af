/*
 * Lets a client ask the server to re-roll the trades of the villager it is currently trading with.
 * The client calls sendCycleRequest, which sends an empty CycleTradesPayload. The server receiver
 * set up by registerServerReceivers checks the config flag, the open trading menu and the
 * villager's state. It then clears the villager's offers, generates new ones through accessor
 * methods and resends them to the trading player. registerServerReceivers must run before any
 * request arrives, since it also registers the payload type.
 */
package net.melrilin.villagersplus.network;

import net.melrilin.villagersplus.VillagersPlus;
import net.melrilin.villagersplus.mixin.MerchantMenuAccessor;
import net.melrilin.villagersplus.mixin.VillagerAccessor;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

public class ModNetworking {

    /**
     * One identifier used by the codec registration, the receiver and the payload's type(), so
     * both sides match the packet by this single id.
     */
    public static final CustomPacketPayload.Type<CycleTradesPayload> CYCLE_TRADES_TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(VillagersPlus.MOD_ID, "cycle_trades"));

    // ── Payload definitions ────────────────────────────────────────────────────

    public record CycleTradesPayload() implements CustomPacketPayload {
        /**
         * The record has no fields, so the unit codec writes no bytes and decodes every packet to
         * this one shared instance.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, CycleTradesPayload> CODEC =
                StreamCodec.unit(new CycleTradesPayload());

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return CYCLE_TRADES_TYPE;
        }
    }

    // ── Server-side receivers ──────────────────────────────────────────────────

    public static void registerServerReceivers() {

        // Register the CycleTradesPayload as a serverbound payload.
        PayloadTypeRegistry.serverboundPlay().register(CYCLE_TRADES_TYPE, CycleTradesPayload.CODEC);

        // Receive cycle request from client
        ServerPlayNetworking.registerGlobalReceiver(CYCLE_TRADES_TYPE, (payload, context) -> {
            // Player and server are read from the context here and captured by the task below,
            // which does all checks and changes.
            ServerPlayer player = context.player();
            MinecraftServer server = context.server();

            server.execute(() -> {

                // Verify feature is enabled on server
                if (!VillagersPlus.getConfig().tradeCyclingEnabled) return;

                // Verify player has a valid open MerchantMenu
                if (!(player.containerMenu instanceof MerchantMenu merchantMenu)) return;

                // The merchant behind the menu comes from the mixin accessor; only Villager
                // traders pass the next check, so other merchants such as wandering traders are
                // left untouched.
                Merchant merchant = ((MerchantMenuAccessor) merchantMenu).villagersplus$getTrader();
                if (!(merchant instanceof Villager villager)) return;

                // Verify villager has no trade XP
                if (villager.getVillagerXp() > 0) return;

                // Verify villager profession is not unemployed
                if (villager.getVillagerData().profession().is(VillagerProfession.NONE)) return;

                // Clear current offers
                villager.getOffers().clear();

                // Re-roll trades
                ServerLevel serverLevel = (ServerLevel) villager.level();
                ((VillagerAccessor) villager).villagersplus$updateTrades(serverLevel);

                // Sync updated offers to client
                ((VillagerAccessor) villager).villagersplus$resendOffersToTradingPlayer();
            });
        });
    }

    // ── Client-side receivers ──────────────────────────────────────────────────

    public static void registerClientReceivers() {
        // No server -> client payloads defined
    }

    // ── Client-side senders ────────────────────────────────────────────────────

    /**
     * Sends a trade cycle request from the client to the server.
     */
    public static void sendCycleRequest() {
        // Nothing answers this directly; if every server check passes, the new offers reach the
        // client through the resend step, otherwise the request is silently dropped.
        ClientPlayNetworking.send(new CycleTradesPayload());
    }
}
