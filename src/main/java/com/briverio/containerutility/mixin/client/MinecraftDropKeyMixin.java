package com.briverio.containerutility.mixin.client;

import com.briverio.containerutility.client.ContainerUtilityClientInputEvents;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Ctrl-состояние ванильной клавиши выброса в обработке клавиш Minecraft.
 */
// Пропускает Ctrl ванильного выброса через настройку drop-all.
@Mixin(class_310.class)
public abstract class MinecraftDropKeyMixin {

    // 1. Берет аргумент вызова player.method_7290 (выбросить весь стек) в method_1508.
    // 2. Пока drop-all на Ctrl + Q, возвращает его как есть; после переназначения - false.
    @ModifyArg(method = "method_1508", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_7290(Z)Z"))
    private boolean containerutility$resolveDropAll(boolean vanillaControlState) {
        return ContainerUtilityClientInputEvents.resolveDropAllForVanillaDrop(vanillaControlState);
    }
}
