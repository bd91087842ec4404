package com.briverio.containerutility.network;

import com.briverio.containerutility.ContainerUtilityMod;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Регистрация packet-ов и отправка сообщений между клиентом и сервером.
 *
 * <p>Сетевой класс мода. Клиент отправляет нажатия клавиш из GUI, которые надо обработать
 * в server-side контейнере. Сервер принимает пакет внутри main server thread,
 * проверяет слот/контейнер и уже после этого мутирует инвентарь.</p>
 */
public final class ContainerUtilityNetwork {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private ContainerUtilityNetwork() {
    }

    /**
     * Регистрирует server-side обработчики packet-ов.
     */
    public static void register() {
        // The packet is decoded inside the receiver, while the buffer is still readable. Only the
        // later handle step moves the work to the server thread.
        ServerPlayNetworking.registerGlobalReceiver(DropStackPacket.ID, (server, player, handler, buffer, responseSender) -> {
            DropStackPacket packet = DropStackPacket.decode(buffer);
            DropStackPacket.handle(packet, server, player);
        });

        ServerPlayNetworking.registerGlobalReceiver(CraftAllFromRecipePacket.ID, (server, player, handler, buffer, responseSender) -> {
            CraftAllFromRecipePacket packet = CraftAllFromRecipePacket.decode(buffer);
            CraftAllFromRecipePacket.handle(packet, server, player);
        });
    }

    // 1. Берет уже созданный packet поддерживаемого типа.
    // 2. Создает пустой netty-backed буфер Fabric.
    // 3. Вызывает конкретный packet.encode и отправляет итоговый буфер по его id.
    public static void sendToServer(Object packet) {
        // Every packet type sent to the server must get its own branch here. A null packet matches
        // no branch and fails with a NullPointerException when getClass runs.
        if (packet instanceof DropStackPacket dropStackPacket) {
            class_2540 buffer = PacketByteBufs.create();
            DropStackPacket.encode(dropStackPacket, buffer);
            ClientPlayNetworking.send(DropStackPacket.ID, buffer);
            return;
        }
        if (packet instanceof CraftAllFromRecipePacket craftAllPacket) {
            class_2540 buffer = PacketByteBufs.create();
            CraftAllFromRecipePacket.encode(craftAllPacket, buffer);
            ClientPlayNetworking.send(CraftAllFromRecipePacket.ID, buffer);
            return;
        }
        throw new IllegalArgumentException("Unsupported packet type: " + packet.getClass().getName());
    }

    /**
     * Создает identifier внутри namespace мода.
     */
    // Собирает packet id внутри namespace текущего мода.
    public static class_2960 id(String path) {
        // For example, id("drop_stack") gives "containerutility:drop_stack". Client and server
        // must build the same path for the receiver to match.
        return new class_2960(ContainerUtilityMod.MODID, path);
    }
}
