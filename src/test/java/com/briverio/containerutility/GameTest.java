package com.briverio.containerutility;

import com.briverio.containerutility.example.ExampleStart;

import java.util.ArrayList;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_465;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Boots the game once per test class through the example's start, and drives its input as a
 * player would. After each test the keys are back on their defaults and released, no screen is
 * open and the world holds no dropped items.
 */
public abstract class GameTest {
	protected static class_310 client;

	@BeforeAll
	static void boot() throws Exception {
		if (client == null) {
			client = ExampleStart.boot();
		}
	}

	@AfterEach
	void reset() {
		client.field_1690.keys.forEach(class_304::resetToDefault);
		new ArrayList<>(class_3675.HELD).forEach(client::releaseKey);
		client.method_1507(null);
		client.server.world.entities.clear();
		for (int i = 0; i < inventory().size(); i++) {
			inventory().set(i, class_1799.empty());
		}
	}

	protected static class_1661 inventory() {
		return client.field_1724.method_31548();
	}

	protected static class_1799 stack(class_1792 item, int count) {
		return new class_1799(item, count);
	}

	protected static <T extends class_1703> class_465<T> open(T menu) {
		class_465<T> screen = new class_465<>(menu);
		client.method_1507(screen);
		return screen;
	}

	// Where the slot of the screen's menu lies on the screen.
	protected static double[] at(class_465<?> screen, int slotId) {
		return ExampleStart.center(screen, screen.method_17577().field_7761.get(slotId));
	}

	protected static void hover(class_465<?> screen, int slotId) {
		double[] at = at(screen, slotId);
		client.moveMouse(at[0], at[1]);
	}

	// True when the click reached the screen's own handling.
	protected static boolean click(class_465<?> screen, int slotId, int button) {
		double[] at = at(screen, slotId);
		return client.click(at[0], at[1], button);
	}

	protected static void rebind(class_304 keyMapping, class_3675.class_307 type, int code) {
		keyMapping.rebind(new class_3675.class_306(type, code));
	}

	// Waits out the mod's 250 ms windows.
	protected static void pause() throws InterruptedException {
		Thread.sleep(300);
	}
}
