/*
 * Tests picking villagers up into an item by sneak-using them, placing them back, the item's
 * tooltip, refused pickups and placings, and attack protection, by calling Fabric's use and attack
 * invokers directly with a server player. The invoker returns the first listener result that is
 * not PASS, so PASS here means the mod's listener let the interaction through.
 */
package net.melrilin.villagersplus;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.*;

import net.melrilin.villagersplus.item.VillagerItem;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.ChatFormatting;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

class VillagerInteractionTest extends GameTest {

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeEach
    void sneakWithPickupOn() {
        // The config is shared and tests change sneaking, so both are reset before each test.
        VillagersPlus.getConfig().villagerPickupEnabled = true;
        player.setShiftKeyDown(true);
    }

    private InteractionResult use(Level world, InteractionHand hand, Villager villager) {
        return UseEntityCallback.EVENT.invoker().interact(player, world, hand, villager, null);
    }

    private ItemStack pickUp(Villager villager) {
        assertEquals(SUCCESS, use(level, MAIN_HAND, villager));
        // Removing the stack from slot 0 leaves the inventory empty, so later pickUp calls and
        // emptiness checks start fresh.
        return player.getInventory().items.remove(0);
    }

    private static InteractionResult place(Level world, ItemStack stack) {
        // Targets the top face of block (2, 64, -3); the placed villager is expected at (2.5,
        // 65.0, -2.5), the centre of the block above.
        return stack.getItem().useOn(new UseOnContext(world, stack, new BlockPos(2, 64, -3), Direction.UP));
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, null, null, line -> lines.add(line.getString()), null);
        return lines;
    }

    private static List<String> offers(Villager villager) {
        // Compares offers by price and use count rather than by identity.
        return villager.getOffers().stream().map(offer -> offer.price + " used " + offer.getUses()).toList();
    }

    @Test
    void pickedUpVillagerIsPlacedBackAsItWas() {
        Villager villager = farmer(level, 2);
        // One trade gives the villager a used offer and 1 trade XP that the placed copy must keep.
        villager.notifyTrade(villager.getOffers().get(0));

        ItemStack stack = pickUp(villager);
        assertTrue(level.entities.isEmpty());
        assertEquals("Villager picked up!", player.messages.get(0).getString());
        assertEquals(List.of(ChatFormatting.GREEN), player.messages.get(0).style);
        Component name = stack.get(DataComponents.CUSTOM_NAME);
        assertEquals("Farmer Villager", name.getString());
        assertEquals(List.of(ChatFormatting.GREEN), name.style);

        assertEquals(SUCCESS, place(level, stack));
        Villager placed = (Villager) level.entities.get(0);
        assertEquals(List.of(2.5, 65.0, -2.5), List.of(placed.getX(), placed.getY(), placed.getZ()));
        assertEquals(villager.getVillagerData(), placed.getVillagerData());
        assertEquals(1, placed.getVillagerXp());
        assertEquals(offers(villager), offers(placed));
        // Placing uses up the single item, taking the count from 1 to 0.
        assertEquals(0, stack.getCount());
    }

    @Test
    void tooltipShowsProfessionLevelAndName() {
        Villager master = farmer(level, 5);
        master.setCustomName(Component.literal("Bob"));
        ItemStack stack = pickUp(master);
        assertEquals("Bob", stack.get(DataComponents.CUSTOM_NAME).getString());
        assertEquals(List.of("Profession: Farmer", "Level: Master", "Name: Bob"), tooltip(stack));
        // Level 7 gets no tier name, so the tooltip shows the number, while 5 shows Master.
        assertEquals(List.of("Profession: Farmer", "Level: Level 7"), tooltip(pickUp(farmer(level, 7))));
    }

    @Test
    void refusedPickupsAndPlacingsChangeNothing() {
        Villager villager = farmer(level, 1);
        villager.setTradingPlayer(new ServerPlayer(level));
        // Another player is trading, so pickup fails with a red message and the villager stays.
        assertEquals(FAIL, use(level, MAIN_HAND, villager));
        assertEquals("This villager is being traded with!", player.messages.get(0).getString());
        assertEquals(List.of(ChatFormatting.RED), player.messages.get(0).style);

        villager.setTradingPlayer(null);
        // Each of these passes: off hand, a client-side level, pickup turned off, and not
        // sneaking.
        assertEquals(PASS, use(level, OFF_HAND, villager));
        assertEquals(PASS, use(new Level(true), MAIN_HAND, villager));
        VillagersPlus.getConfig().villagerPickupEnabled = false;
        assertEquals(PASS, use(level, MAIN_HAND, villager));
        VillagersPlus.getConfig().villagerPickupEnabled = true;
        player.setShiftKeyDown(false);
        assertEquals(PASS, use(level, MAIN_HAND, villager));
        assertEquals(List.of(villager), level.entities);
        assertTrue(player.getInventory().items.isEmpty());

        // A villager item that never held a picked-up villager cannot be placed.
        assertEquals(FAIL, place(level, new ItemStack(VillagerItem.VILLAGER_ITEM)));
        player.setShiftKeyDown(true);
        ItemStack stack = pickUp(villager);
        Level client = new Level(true);
        // On a client-side level placing reports success but spawns nothing and keeps the item.
        assertEquals(SUCCESS, place(client, stack));
        assertTrue(client.entities.isEmpty());
        assertEquals(1, stack.getCount());
    }

    @Test
    void ownTradeIsClosedAndAFullInventoryDropsTheItem() {
        Villager villager = farmer(level, 1);
        villager.setTradingPlayer(player);
        // Fills the inventory until add returns false, so the picked-up villager cannot fit.
        while (player.getInventory().add(new ItemStack(VillagerItem.VILLAGER_ITEM))) {
        }
        assertEquals(SUCCESS, use(level, MAIN_HAND, villager));
        assertNull(villager.getTradingPlayer());
        // The villager has left the level, so its only entity is the dropped item.
        ItemEntity dropped = (ItemEntity) level.entities.get(0);
        assertEquals("Farmer Villager", dropped.item.get(DataComponents.CUSTOM_NAME).getString());
    }

    private InteractionResult attack(boolean sneaking) {
        player.setShiftKeyDown(sneaking);
        // Each attack targets a new level-1 farmer added to the shared level.
        return AttackEntityCallback.EVENT.invoker().interact(player, level, MAIN_HAND, farmer(level, 1), null);
    }

    @Test
    void hitProtectionStopsAttacksUnlessSneaking() {
        VillagersPlus.getConfig().villagerHitProtection = true;
        assertEquals(FAIL, attack(false));
        assertEquals(PASS, attack(true));
    }

    @Test
    void hitProtectionOffLetsAttacksThrough() {
        VillagersPlus.getConfig().villagerHitProtection = false;
        assertEquals(PASS, attack(false));
    }
}
