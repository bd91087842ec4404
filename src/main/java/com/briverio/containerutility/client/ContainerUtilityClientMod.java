/*
 * Client entry point that wires the mod's input handling into container screens. Init first
 * registers events that work outside the GUI. Then, after each screen is set up, it adds listeners
 * for mouse click, mouse release and key press. Each listener passes the input to
 * ContainerUtilityClientInputEvents, and the game's own handling runs only when that handler
 * returns false. A tick hook runs the in-game drop handler.
 */
package com.briverio.containerutility.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_465;

/**
 * Клиентская точка входа мода.
 */
//основная клиентская инициализация мода.
public final class ContainerUtilityClientMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Подключает события, которые работают вне открытого GUI.
        ContainerUtilityClientEvents.register();

        // После открытия каждого нового экрана привязывает обработчики ввода.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Screens that are not class_465 get no listeners, so every handler below can rely on
            // the container screen cast.
            if (!(screen instanceof class_465<?> containerScreen)) {
                return;
            }

            ScreenMouseEvents.allowMouseClick(screen).register((currentScreen, mouseX, mouseY, button) -> {
                boolean cancelOriginal = ContainerUtilityClientInputEvents.handleMouseClick(containerScreen, mouseX, mouseY, button);
                // The allow callback returns true to let input continue, so a handler answering
                // true (cancel) turns into false here.
                return !cancelOriginal;
            });

            ScreenMouseEvents.allowMouseRelease(screen).register((currentScreen, mouseX, mouseY, button) -> {
                // The release handler gets only the button, with no screen or cursor position.
                boolean cancelOriginal = ContainerUtilityClientInputEvents.handleMouseRelease(button);
                return !cancelOriginal;
            });

            ScreenKeyboardEvents.allowKeyPress(screen).register((currentScreen, keyCode, scanCode, modifiers) -> {
                boolean cancelOriginal = ContainerUtilityClientInputEvents.handleKeyPress(containerScreen, keyCode, scanCode);
                return !cancelOriginal;
            });
        });

        // This runs at the end of every client tick, whether or not a screen is open.
        ClientTickEvents.END_CLIENT_TICK.register(ContainerUtilityClientInputEvents::handleInGameDropEntireStack);
    }
}
