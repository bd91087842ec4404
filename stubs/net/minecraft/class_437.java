package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.fabric.api.event.Event;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game's screen (class_437): its size, the Fabric allow-events that each init
 * makes anew before AFTER_INIT fires, its own input handling, and the held-modifier checks
 * (method_25441 Ctrl, method_25443 Alt).
 */
public class class_437 {
	public int width;
	public int height;
	public Event<ScreenMouseEvents.AllowMouseClick> allowMouseClick;
	public Event<ScreenMouseEvents.AllowMouseRelease> allowMouseRelease;
	public Event<ScreenKeyboardEvents.AllowKeyPress> allowKeyPress;

	public final void init(class_310 client, int width, int height) {
		this.width = width;
		this.height = height;
		allowMouseClick = new Event<>();
		allowMouseRelease = new Event<>();
		allowKeyPress = new Event<>();
		init();
		ScreenEvents.AFTER_INIT.listeners().forEach(listener -> listener.afterInit(client, this, width, height));
	}

	protected void init() {
	}

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}

	/**
	 * Always false here; the game's screen closes on Escape and moves focus on Tab.
	 */
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	public void mouseMoved(double mouseX, double mouseY) {
	}

	/**
	 * Checks Control only; the game checks the Command keys instead on macOS.
	 */
	public static boolean method_25441() {
		return class_3675.HELD.contains(GLFW.GLFW_KEY_LEFT_CONTROL) || class_3675.HELD.contains(GLFW.GLFW_KEY_RIGHT_CONTROL);
	}

	public static boolean method_25443() {
		return class_3675.HELD.contains(GLFW.GLFW_KEY_LEFT_ALT) || class_3675.HELD.contains(GLFW.GLFW_KEY_RIGHT_ALT);
	}
}
