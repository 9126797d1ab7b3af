/** Stand-in for the game's type. */
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public RegistryAccess registryAccess() { return registryAccess; }
    /**
     * Always adds and returns true; the game can refuse.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
}
