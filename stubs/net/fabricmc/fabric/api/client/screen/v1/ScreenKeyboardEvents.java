package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

/**
 * Stand-in for Fabric API's per-screen keyboard event, made anew at each init of the screen. A
 * listener that returns false keeps the key from the screen.
 */
public final class ScreenKeyboardEvents {
	private ScreenKeyboardEvents() {
	}

	public static Event<AllowKeyPress> allowKeyPress(class_437 screen) {
		return screen.allowKeyPress;
	}

	public interface AllowKeyPress {
		boolean allowKeyPress(class_437 screen, int key, int scancode, int modifiers);
	}
}
