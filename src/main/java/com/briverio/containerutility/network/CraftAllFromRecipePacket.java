package com.briverio.containerutility.network;

import java.util.List;

import net.minecraft.class_1662;
import net.minecraft.class_1714;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.server.MinecraftServer;

/**
 * Packet для массового крафта предмета из выбранного слота по подходящему рецепту.
 */
//c2s packet для крафта по предмету в слоте crafting menu
public record CraftAllFromRecipePacket(int containerId, int slotId) {
    public static final class_2960 ID = ContainerUtilityNetwork.id("craft_all_from_recipe");

    // 1. Записывает containerId, чтобы сервер проверил актуальность окна.
    // 2. Записывает slotId слота с целевым предметом.
    // 3. Не передает количество: сервер сам раскладывает максимум ("craft all").
    public static void encode(CraftAllFromRecipePacket packet, class_2540 buffer) {
        // The write order must match the read order in decode.
        buffer.method_10804(packet.containerId());
        buffer.method_10804(packet.slotId());
    }

    // 1. Читает containerId с клиента.
    // 2. Читает slotId с клиента.
    // 3. Возвращает record, который handler превратит в серверный craft-all.
    public static CraftAllFromRecipePacket decode(class_2540 buffer) {
        // Java evaluates arguments left to right, so containerId is read before slotId, matching
        // encode.
        return new CraftAllFromRecipePacket(buffer.method_10816(), buffer.method_10816());
    }

    // 1. Переносит работу на main server thread.
    // 2. Проверяет, что открыто то же окно и что это CraftingMenu.
    // 3. Берет серверный слот по slotId.
    // 4. Находит рецепт, результат которого совпадает с предметом в слоте.
    // 5. Передает рецепт в craftByRecipe.
    public static void handle(CraftAllFromRecipePacket packet, MinecraftServer server, class_3222 player) {
        server.execute(() -> {
            // A negative index from the client is dropped before it can reach the slot list.
            if (packet.slotId() < 0) {
                return;
            }
            // A packet sent for a window that has since closed or changed is ignored.
            if (player.field_7512.field_7763 != packet.containerId()) {
                return;
            }
            if (player.field_7512 instanceof class_1714 craftingMenu) {
                if (packet.slotId() >= craftingMenu.field_7761.size()) {
                    return;
                }
                class_1735 slot = craftingMenu.field_7761.get(packet.slotId());
                if (!slot.method_7681()) {
                    return;
                }
                class_1799 targetStack = slot.method_7677().method_46651(1);
                class_3955 recipe = findCraftingRecipeForTarget(player, targetStack);
                if (recipe == null) {
                    return;
                }
                craftByRecipe(player, craftingMenu, recipe);
            }
        });
    }

    // 1. Берет все обычные crafting recipes с текущего уровня.
    // 2. Получает результат каждого recipe.
    // 3. Возвращает первый recipe, результат которого совпал с целевым предметом.
    private static class_3955 findCraftingRecipeForTarget(class_3222 player, class_1799 targetStack) {
        // The first matching recipe in list order wins when several recipes produce the same item.
        // Recipes with an empty result are skipped.
        List<class_3955> recipes = player.method_51469().method_8433().method_30027(class_3956.field_17545);
        for (class_3955 recipe : recipes) {
            class_1799 result = recipe.method_8110(player.method_37908().method_30349());
            if (result.method_7960()) {
                continue;
            }
            if (class_1799.method_31577(result, targetStack)) {
                return recipe;
            }
        }
        return null;
    }

    // 1. Временно добавляет recipe в книгу рецептов игрока, если его там не было.
    // 2. Проверяет, хватает ли ингредиентов для recipe.
    // 3. Раскладывает ингредиенты в crafting-сетку в режиме craft all.
    // 4. В finally убирает временно добавленный recipe и синхронизирует окно.
    private static void craftByRecipe(class_3222 player, class_1714 menu, class_1860<?> recipe) {
        // The recipe is granted for this call only. Recipes the player already had are never
        // removed by the finally block.
        boolean alreadyKnown = player.method_14253().method_14878(recipe);
        if (!alreadyKnown) {
            player.method_14253().method_14876(recipe);
        }
        try {
            // An early return here still runs the finally block. The temporary recipe is removed
            // and the window resynced even when nothing is placed.
            if (!canPlaceRecipe(menu, player, recipe)) {
                return;
            }
            menu.method_17697(true, recipe, player);
        } finally {
            if (!alreadyKnown) {
                player.method_14253().method_14893(recipe);
            }
            menu.method_7623();
        }
    }

    // 1. Создает временный StackedContents.
    // 2. Наполняет его содержимым инвентаря игрока.
    // 3. Добавляет содержимое crafting-сетки окна.
    // 4. Не списывает ничего: возвращает только возможность крафта.
    private static boolean canPlaceRecipe(class_1714 menu, class_3222 player, class_1860<?> recipe) {
        // A fresh counter is built on every call, so repeated checks never share state. Items
        // already in the grid count as available.
        class_1662 stackedContents = new class_1662();
        player.method_31548().method_7387(stackedContents);
        menu.method_7654(stackedContents);
        return stackedContents.method_7402(recipe, null);
    }
}
