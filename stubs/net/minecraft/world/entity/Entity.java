/** Stand-in for the game's type. */
package net.minecraft.world.entity;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private double x, y, z;
    private Component customName;

    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public boolean hasCustomName() { return customName != null; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    /**
     * Removes the entity from the level's list at once, while the game only marks it removed.
     */
    public void discard() { level.entities.remove(this); }
}
