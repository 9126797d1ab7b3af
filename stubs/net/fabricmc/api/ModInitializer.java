/** Stand-in for Fabric's type. */
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
