/** Stand-in for the game's type. */
package net.minecraft.server;

public class MinecraftServer {
    /**
     * Runs at once on the caller's thread; the game queues tasks from other threads.
     */
    public void execute(Runnable task) { task.run(); }
}
