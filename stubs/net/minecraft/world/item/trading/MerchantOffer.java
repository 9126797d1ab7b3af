/** Stand-in for the game's type. */
package net.minecraft.world.item.trading;

public class MerchantOffer {
    public final int price, maxUses;
    private int uses;

    public MerchantOffer(int price, int uses, int maxUses) {
        this.price = price;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    public int getUses() { return uses; }
    public void increaseUses() { uses++; }
    public void resetUses() { uses = 0; }
    public boolean isOutOfStock() { return uses >= maxUses; }
}
