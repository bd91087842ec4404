package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric API's client-side play networking. The packet's bytes are copied, as the
 * connection carries them, to the receiver registered under the channel on the integrated server,
 * with its player. A channel with no receiver is dropped.
 */
public final class ClientPlayNetworking {
	private ClientPlayNetworking() {
	}

	public static void send(class_2960 channel, class_2540 buffer) {
		ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(channel);
		if (receiver == null) {
			return;
		}
		MinecraftServer server = class_310.method_1551().server;
		class_2540 received = new class_2540(Unpooled.wrappedBuffer(ByteBufUtil.getBytes(buffer.buf())));
		receiver.receive(server, server.player, null, received, null);
	}
}
