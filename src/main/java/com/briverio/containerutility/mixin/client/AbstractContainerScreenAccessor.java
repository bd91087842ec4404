package com.briverio.containerutility.mixin.client;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Доступ к закрытым полям AbstractContainerScreen.
 */
// Дает доступ к внутренним полям и методам контейнерного GUI.
@Mixin(class_465.class)
public interface AbstractContainerScreenAccessor {

    // 1. Берет leftPos контейнерного окна.
    // 2. Возвращает значение через Mixin accessor.
    @Accessor("leftPos")
    int containerutility$getLeftPos();

    // 1. Берет topPos контейнерного окна.
    // 2. Возвращает значение через Mixin accessor.
    @Accessor("topPos")
    int containerutility$getTopPos();

    // 1. Берет слот, на который навели курсор.
    // 2. Нужен для поиска предмета под мышью без хранения своей ссылки на Slot.
    @Accessor("hoveredSlot")
    class_1735 containerutility$getHoveredSlot();

    // 1. Вызывает закрытый метод slotClicked в контейнерном экране.
    @Invoker("slotClicked")
    void containerutility$slotClicked(class_1735 slot, int slotId, int button, class_1713 type);
}
