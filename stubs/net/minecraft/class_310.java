package net.minecraft;

import com.briverio.containerutility.client.ContainerUtilityClientInputEvents;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the game client (class_310), which in single player runs the integrated server and
 * shares its world and player. Keys and mouse buttons arrive through pressKey, releaseKey, click,
 * release and moveMouse as the game's input handlers deliver them: to the open screen once its
 * Fabric allow-events pass (the methods then return true), or with no screen to the key mappings.
 * method_1508 is the game's key handling: its drop-key loop passes the Ctrl state through
 * ContainerUtilityClientInputEvents.resolveDropAllForVanillaDrop, the call that the mod's
 * MinecraftDropKeyMixin weaves into the game.
 */
public class class_310 {
	private static class_310 instance;
	public final MinecraftServer server = new MinecraftServer();
	public final class_746 field_1724 = server.player;
	public final class_315 field_1690 = new class_315();
	public final class_636 field_1761 = new class_636();
	public class_437 field_1755;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	// The loading overlay, which the stand-in never shows.
	public Object method_18506() {
		return null;
	}

	// Opens a screen, or closes it with null. A container screen's menu becomes the player's open
	// menu; the creative screen, like any other, leaves the inventory menu open.
	public void method_1507(class_437 screen) {
		field_1724.field_7512 = screen instanceof class_465<?> containerScreen && !(screen instanceof class_481) ? containerScreen.method_17577() : field_1724.field_7498;
		field_1690.keys.forEach(class_304::unpress);
		field_1755 = screen;
		if (screen != null) {
			screen.init(this, 427, 240);
		}
	}

	public void tick() {
		if (field_1755 == null) {
			method_1508();
		}
		ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
		server.tick();
	}

	private void method_1508() {
		while (field_1690.field_1869.method_1436()) {
			if (!field_1724.method_7325() && field_1724.method_7290(ContainerUtilityClientInputEvents.resolveDropAllForVanillaDrop(class_437.method_25441()))) {
				field_1724.method_6104(class_1268.field_5808);
			}
		}
	}

	public boolean pressKey(int key) {
		class_3675.HELD.add(key);
		if (field_1755 == null) {
			press(new class_3675.class_306(class_3675.class_307.field_1668, key));
			return false;
		}
		if (!ScreenKeyboardEvents.allowKeyPress(field_1755).listeners().stream().allMatch(listener -> listener.allowKeyPress(field_1755, key, 0, 0))) {
			return false;
		}
		field_1755.keyPressed(key, 0, 0);
		return true;
	}

	public void releaseKey(int key) {
		class_3675.HELD.remove(key);
	}

	public boolean click(double mouseX, double mouseY, int button) {
		if (field_1755 == null) {
			press(new class_3675.class_306(class_3675.class_307.field_1672, button));
			return false;
		}
		if (!ScreenMouseEvents.allowMouseClick(field_1755).listeners().stream().allMatch(listener -> listener.allowMouseClick(field_1755, mouseX, mouseY, button))) {
			return false;
		}
		field_1755.mouseClicked(mouseX, mouseY, button);
		return true;
	}

	public boolean release(double mouseX, double mouseY, int button) {
		return field_1755 != null && ScreenMouseEvents.allowMouseRelease(field_1755).listeners().stream().allMatch(listener -> listener.allowMouseRelease(field_1755, mouseX, mouseY, button));
	}

	public void moveMouse(double mouseX, double mouseY) {
		if (field_1755 != null) {
			field_1755.mouseMoved(mouseX, mouseY);
		}
	}

	private void press(class_3675.class_306 key) {
		field_1690.keys.forEach(keyMapping -> keyMapping.press(key));
	}
}
