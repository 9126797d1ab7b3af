/** Stand-in for Fabric's type. */
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
