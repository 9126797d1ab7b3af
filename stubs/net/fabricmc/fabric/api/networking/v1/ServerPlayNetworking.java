/** Stand-in for Fabric's type. */
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;

public final class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();

    /**
     * Replaces an existing handler; Fabric keeps it and only returns false.
     */
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { return HANDLERS.put(type, handler) == null; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(CustomPacketPayload payload, ServerPlayer player) {
        PlayPayloadHandler handler = HANDLERS.get(payload.type());
        handler.receive(payload, new Context(player, ((ServerLevel) player.level()).server));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player, MinecraftServer server) {}
}
