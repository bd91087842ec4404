/*
 * Checks the drop-all key outside screens, on inventory slot 0, and how it shares Q with the
 * game's own drop. tap() presses, releases and ticks, since drops happen on the tick. resetPlayer
 * clears the spectator flag and swing count, which GameTest's reset leaves alone.
 */
package com.briverio.containerutility;

import static com.briverio.containerutility.client.ContainerUtilityClientEvents.DROP_ENTIRE_STACK;
import static net.minecraft.class_1802.COBBLESTONE;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_3675;
import net.minecraft.class_437;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class InGameDropTest extends GameTest {
	static void tap(int key) {
		client.pressKey(key);
		client.releaseKey(key);
		client.tick();
	}

	@AfterEach
	void resetPlayer() {
		client.field_1724.spectator = false;
		client.field_1724.swings = 0;
	}

	@Test
	void reboundKeyDropsTheWholeSelectedStackAndCtrlQThenDropsOne() {
		rebind(DROP_ENTIRE_STACK, class_3675.class_307.field_1668, GLFW.GLFW_KEY_K);
		inventory().set(0, stack(COBBLESTONE, 30));
		tap(GLFW.GLFW_KEY_K);
		assertEquals(List.of("30 cobblestone"), DropStackTest.dropped());
		assertEquals(1, client.field_1724.swings);

		inventory().set(0, stack(COBBLESTONE, 30));
		client.pressKey(GLFW.GLFW_KEY_LEFT_CONTROL);
		// Once drop-all is off Ctrl + Q, Ctrl + Q drops a single item, so 30 becomes 29.
		tap(GLFW.GLFW_KEY_Q);
		assertEquals(List.of("30 cobblestone", "1 cobblestone"), DropStackTest.dropped());
		assertEquals("29 cobblestone", inventory().get(0).toString());
	}

	@Test
	void defaultsLeaveItToTheVanillaKeyAndSpectatorsOrOpenScreensDropNothing() {
		inventory().set(0, stack(COBBLESTONE, 30));
		// On defaults, Q drops 1 and Ctrl + Q the other 29, each with one swing.
		tap(GLFW.GLFW_KEY_Q);
		client.pressKey(GLFW.GLFW_KEY_LEFT_CONTROL);
		tap(GLFW.GLFW_KEY_Q);
		assertEquals(List.of("1 cobblestone", "29 cobblestone"), DropStackTest.dropped());
		assertEquals(2, client.field_1724.swings);

		inventory().set(0, stack(COBBLESTONE, 30));
		client.field_1724.spectator = true;
		// Ctrl is still held here. For a spectator, neither Q nor the rebound K drops anything.
		tap(GLFW.GLFW_KEY_Q);
		rebind(DROP_ENTIRE_STACK, class_3675.class_307.field_1668, GLFW.GLFW_KEY_K);
		tap(GLFW.GLFW_KEY_K);
		client.field_1724.spectator = false;

		client.pressKey(GLFW.GLFW_KEY_K);
		// K stays held while a plain screen is open, so that tick drops nothing; once the screen
		// is gone, the next tick drops all 30.
		client.field_1755 = new class_437();
		client.tick();
		assertEquals(2, DropStackTest.dropped().size());
		client.field_1755 = null;
		client.tick();
		assertEquals("30 cobblestone", DropStackTest.dropped().get(2));
	}
}
