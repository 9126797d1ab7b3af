/*
 * Hooks the Fabric use-entity and attack-entity events for villagers. Pickup reads the shared
 * config, builds the item through VillagerItem.createFromVillager and then removes the entity.
 * Attack blocking rechecks the hit-protection flag on every swing, so config changes apply without
 * a restart.
 */
package net.melrilin.villagersplus.event;

import net.melrilin.villagersplus.VillagersPlus;
import net.melrilin.villagersplus.item.VillagerItem;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.ItemStack;

/**
 * Sneak-using a villager with the main hand, server side only, turns it into a villager item that
 * holds its saved data. With hit protection on, attacking a villager fails unless the player sneaks.
 */
public class VillagerEventHandler {

    public static void register() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Client calls pass through, so the whole pickup happens in the server's handling of
            // the interaction.
            if (world.isClientSide()) return InteractionResult.PASS;
            // Only the main-hand call can pick up; off-hand calls pass.
            if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;

            if (entity instanceof Villager villager) {
                // A plain, non-sneaking use passes, so vanilla trading still opens normally.
                if (!player.isShiftKeyDown()) return InteractionResult.PASS;

                if (!VillagersPlus.getConfig().villagerPickupEnabled) return InteractionResult.PASS;

                // A villager trading with another player stays in place and the use fails. The
                // true flag sends the red notice to the action bar rather than to chat.
                if (villager.getTradingPlayer() != null && villager.getTradingPlayer() != player) {
                    if (player instanceof ServerPlayer sp) {
                        sp.sendSystemMessage(
                            Component.literal("This villager is being traded with!")
                                .withStyle(ChatFormatting.RED),
                            true
                        );
                    }
                    return InteractionResult.FAIL;
                }

                // Here the trading player can only be this player, so the trade session is ended
                // before the villager is removed.
                if (villager.getTradingPlayer() != null) {
                    villager.setTradingPlayer(null);
                }

                // Built before discard, while the entity still holds its full state.
                ItemStack villagerStack = VillagerItem.createFromVillager(villager);

                // With a full inventory the item is dropped at the player, so the villager is not
                // lost.
                if (!player.getInventory().add(villagerStack)) {
                    player.drop(villagerStack, false);
                }

                villager.discard();

                if (player instanceof ServerPlayer sp) {
                    sp.sendSystemMessage(
                        Component.literal("Villager picked up!")
                            .withStyle(ChatFormatting.GREEN),
                        true
                    );
                }

                // SUCCESS ends handling, so neither other handlers nor vanilla act on this
                // interaction.
                return InteractionResult.SUCCESS;
            }

            return InteractionResult.PASS;
        });

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Sneaking is the bypass, so a player can still hit a villager on purpose.
            if (entity instanceof Villager && VillagersPlus.getConfig().villagerHitProtection && !player.isShiftKeyDown()) {
                // There is no side check, so the same rule applies on whichever side fires the
                // callback.
                return InteractionResult.FAIL;
            }
            return InteractionResult.PASS;
        });
    }
}
