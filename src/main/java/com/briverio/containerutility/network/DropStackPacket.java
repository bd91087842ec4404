package com.briverio.containerutility.network;

import net.minecraft.class_1542;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Packet для выброса всего стека из слота.
 */
// серверный пакет для выброса всего стека items
public record DropStackPacket(int containerId, int slotId, boolean useInventoryMenu) {
    public static final class_2960 ID = ContainerUtilityNetwork.id("drop_stack");

    // 1. Записывает containerId, чтобы сервер не работал с устаревшим окном.
    // 2. Записывает индекс слота для разных типов экранов.
    // 3. Записывает флаг inventory/container окна.
    public static void encode(DropStackPacket packet, class_2540 buffer) {
        buffer.method_10804(packet.containerId());
        buffer.method_10804(packet.slotId());
        buffer.writeBoolean(packet.useInventoryMenu());
    }

    // 1. Читает containerId клиента.
    // 2. Читает slotId и inventory flag.
    // 3. Возвращает серверный record для дальнейшей проверки.
    public static DropStackPacket decode(class_2540 buffer) {
        return new DropStackPacket(buffer.method_10816(), buffer.method_10816(), buffer.readBoolean());
    }

    // 1. Переносит работу в main server thread.
    // 2. Проверяет актуальность container id, чтобы не drop из другого/закрытого окна.
    // 3. Берет реальный Slot из inventoryMenu или текущего containerMenu.
    // 4. Проверяет, что слот существует, в нем есть предмет и игроку разрешено его забрать.
    // 5. Берет copy стека, спавнит ItemEntity перед игроком в мире.
    // 6. Забирает стек из слота, вызывает onTake слота и синхронизирует изменения окна.
    public static void handle(DropStackPacket packet, MinecraftServer server, class_3222 player) {
        server.execute(() -> {
            // A negative index from the client is rejected before list access.
            if (packet.slotId() < 0) {
                return;
            }
            class_1735 slot;
            // The player's own menu is always present, so this path skips the containerId check.
            if (packet.useInventoryMenu()) {
                if (packet.slotId() >= player.field_7498.field_7761.size()) {
                    return;
                }
                slot = player.field_7498.field_7761.get(packet.slotId());
            } else {
                if (player.field_7512.field_7763 != packet.containerId()) {
                    return;
                }
                if (packet.slotId() >= player.field_7512.field_7761.size()) {
                    return;
                }
                slot = player.field_7512.field_7761.get(packet.slotId());
            }
            // The slot must hold an item and allow this player to take it.
            if (!slot.method_7681() || !slot.method_7674(player)) {
                return;
            }

            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) {
                return;
            }

            // The copy is taken before the slot is emptied, so the spawned entity keeps the full
            // count.
            class_1799 toDrop = stack.method_7972();
            class_243 look = player.method_5720().method_1029();
            // The entity spawns 0.4 blocks ahead along the look direction from the eye position,
            // then 0.25 lower. It moves at 0.35 along the look direction plus 0.08 upward.
            class_243 spawnPos = player.method_33571().method_1019(look.method_1021(0.4));
            class_243 motion = look.method_1021(0.35).method_1031(0.0, 0.08, 0.0);
            class_1542 itemEntity = new class_1542(player.method_37908(), spawnPos.field_1352, spawnPos.field_1351 - 0.25, spawnPos.field_1350, toDrop);
            itemEntity.method_18799(motion);
            itemEntity.method_6982(20);
            player.method_37908().method_8649(itemEntity);

            // Exactly the dropped count is removed. For example, a stack of 64 yields one entity
            // of 64 and an empty slot.
            slot.method_7671(toDrop.method_7947());
            slot.method_7667(player, toDrop);
            slot.method_7668();
            // Only the menu the slot came from is resynced.
            if (packet.useInventoryMenu()) {
                player.field_7498.method_7623();
            } else {
                player.field_7512.method_7623();
            }
        });
    }
}
