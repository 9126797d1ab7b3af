/** Stand-in for the game's type. */
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final MinecraftServer server = new MinecraftServer();

    public ServerLevel() { super(false); }
}
