/** Stand-in for the game's type. */
package net.minecraft.world.entity.npc.villager;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public class Villager extends Entity implements Merchant {
    private static final Random RANDOM = new Random();
    private VillagerData data = new VillagerData(new Holder<>(VillagerProfession.NONE), 1);
    private MerchantOffers offers;
    private int xp;
    private Player tradingPlayer;

    public Villager(Level level) { super(level); }
    public Player getTradingPlayer() { return tradingPlayer; }
    public void setTradingPlayer(Player player) { tradingPlayer = player; }

    public MerchantOffers getOffers() {
        if (offers == null) { offers = new MerchantOffers(); updateTrades((ServerLevel) level()); }
        return offers;
    }

    public int getVillagerXp() { return xp; }
    public VillagerData getVillagerData() { return data; }
    public void setVillagerData(VillagerData data) { this.data = data; }

    /**
     * Adds one xp; the game adds the offer's xp.
     */
    public void notifyTrade(MerchantOffer offer) { offer.increaseUses(); xp++; }

    /**
     * Empty here; the game resets each offer's uses.
     */
    public void restock() {}

    private void updateTrades(ServerLevel level) {
        // Two random-price offers, unlike the game's profession trade tables.
        for (int i = 0; i < 2; i++) offers.add(new MerchantOffer(RANDOM.nextInt(), 0, 12));
    }

    private void resendOffersToTradingPlayer() {
        if (tradingPlayer != null && tradingPlayer.containerMenu instanceof MerchantMenu menu) menu.setOffers(getOffers());
    }

    /**
     * Writes far less than the game's save, which also stores health, UUID and more.
     */
    public void saveWithoutId(TagValueOutput output) {
        CompoundTag tag = output.buildResult();
        CompoundTag villagerData = new CompoundTag();
        Identifier profession = data.profession().key().location();
        villagerData.put("profession", profession.namespace() + ":" + profession.path());
        villagerData.put("level", data.level());
        tag.put("VillagerData", villagerData);
        tag.put("Xp", xp);
        tag.put("Offers", getOffers().stream().map(offer -> new int[] {offer.price, offer.getUses(), offer.maxUses}).toList());
        tag.put("Pos", new double[] {getX(), getY(), getZ()});
        if (hasCustomName()) tag.put("CustomName", getCustomName().getString());
    }

    @SuppressWarnings("unchecked")
    public void load(ValueInput input) {
        CompoundTag tag = input.tag();
        CompoundTag villagerData = tag.getCompound("VillagerData").orElseThrow();
        String[] profession = villagerData.getString("profession").orElseThrow().split(":");
        data = new VillagerData(new Holder<>(VillagerProfession.key(profession[1])), villagerData.getInt("level").orElseThrow());
        xp = tag.getInt("Xp").orElseThrow();
        offers = new MerchantOffers();
        for (int[] offer : (List<int[]>) tag.get("Offers")) offers.add(new MerchantOffer(offer[0], offer[1], offer[2]));
        double[] pos = (double[]) tag.get("Pos");
        setPos(pos[0], pos[1], pos[2]);
        tag.getString("CustomName").ifPresent(name -> setCustomName(Component.literal(name)));
    }
}
