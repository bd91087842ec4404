/*
 * Checks dropping a whole hovered stack with Ctrl + Q in container screens, where the server
 * spawns one item entity that shows up after the next tick. dropped() reads the spawned entities,
 * and pause() waits out the 250 ms window between two drops. The tests cover a chest slot, a
 * crafting result, the class_481 screen, and packets the server refuses.
 */
package com.briverio.containerutility;

import static net.minecraft.class_1802.COBBLESTONE;
import static net.minecraft.class_1802.DIAMOND;
import static net.minecraft.class_1802.OAK_LOG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briverio.containerutility.network.ContainerUtilityNetwork;
import com.briverio.containerutility.network.DropStackPacket;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1714;
import net.minecraft.class_1735;
import net.minecraft.class_465;
import net.minecraft.class_481;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class DropStackTest extends GameTest {
	static List<String> dropped() {
		// The stacks of the server world's entities, in the order they were added.
		return client.server.world.entities.stream().map(entity -> entity.stack.toString()).toList();
	}

	@Test
	void ctrlQDropsTheHoveredStackAsOneEntityThroughTheServer() throws Exception {
		// This pause clears any drop window left by an earlier test.
		pause();
		// A refused packet first loads the network classes, so the 250 ms window below runs warm.
		ContainerUtilityNetwork.sendToServer(new DropStackPacket(-1, -1, false));
		client.field_1724.x = 10.0;
		client.field_1724.y = 64.0;
		client.field_1724.yaw = 0.0F;
		class_1263 chest = ContainerScreenJobsTest.chest(stack(COBBLESTONE, 40), stack(DIAMOND, 3));
		class_465<class_1707> screen = open(new class_1707(1, inventory(), chest));
		client.pressKey(GLFW.GLFW_KEY_LEFT_CONTROL);
		hover(screen, 0);
		assertFalse(client.pressKey(GLFW.GLFW_KEY_Q));
		client.tick();
		assertEquals(List.of("40 cobblestone"), dropped());
		class_1542 entity = client.server.world.entities.get(0);
		// The entity starts at the player's x, at y = 64 + 1.62 - 0.25 = 65.37 and at z 0.4, with
		// velocity (0, 0.08, 0.35) for yaw 0 and a pickup delay of 20.
		assertEquals(List.of(10.0, 64.0 + 1.62 - 0.25, 0.4, 0.0, 0.08, 0.35, 20), List.of(entity.x, entity.y, entity.z, entity.velocity.field_1352, entity.velocity.field_1351, entity.velocity.field_1350, entity.pickupDelay));
		assertEquals("[1: 3 diamond]", chest.toString());

		hover(screen, 1);
		// A second Ctrl + Q within 250 ms is still taken by the mod but drops nothing, so only one
		// entity exists until after the pause.
		assertFalse(client.pressKey(GLFW.GLFW_KEY_Q));
		client.tick();
		assertEquals(1, dropped().size());
		pause();
		client.pressKey(GLFW.GLFW_KEY_Q);
		client.tick();
		assertEquals(List.of("40 cobblestone", "3 diamond"), dropped());

		// A crafting result is taken as by hand: its ingredients are used up.
		class_465<class_1714> table = open(new class_1714(3, inventory(), client.server.world));
		table.method_17577().field_7761.get(1).set(stack(OAK_LOG, 2));
		table.method_17577().method_7623();
		pause();
		hover(table, 0);
		client.pressKey(GLFW.GLFW_KEY_Q);
		client.tick();
		assertEquals(List.of("40 cobblestone", "3 diamond", "4 oak_planks"), dropped());
		assertEquals("1 oak_log", table.method_17577().field_7761.get(1).method_7677().toString());
	}

	@Test
	void nothingDropsWithACursorStackOnAnEmptySlotOrForAPacketTheServerRefuses() throws Exception {
		pause();
		class_1263 chest = ContainerScreenJobsTest.chest(stack(COBBLESTONE, 40), stack(DIAMOND, 3));
		class_465<class_1707> screen = open(new class_1707(1, inventory(), chest));
		client.pressKey(GLFW.GLFW_KEY_LEFT_CONTROL);
		hover(screen, 5);
		// Q over an empty slot, or over slot 0 while the cursor holds a stack, goes on to the
		// screen.
		assertTrue(client.pressKey(GLFW.GLFW_KEY_Q));
		screen.method_17577().setCarried(stack(DIAMOND, 1));
		hover(screen, 0);
		assertTrue(client.pressKey(GLFW.GLFW_KEY_Q));

		// Slot 1 is swapped for one whose method_7674 returns false, so a packet naming it has to
		// be refused.
		screen.method_17577().field_7761.set(1, new class_1735(chest, 1, 26, 18) {
			@Override
			public boolean method_7674(class_1657 player) {
				return false;
			}
		});
		// All six packets are refused: 9 as the first argument, slots -1 and 99, empty slot 5, the
		// swapped slot 1, and 0 with slot 99 and the flag set.
		for (DropStackPacket packet : List.of(new DropStackPacket(9, 0, false), new DropStackPacket(1, -1, false), new DropStackPacket(1, 99, false),
				new DropStackPacket(1, 5, false), new DropStackPacket(1, 1, false), new DropStackPacket(0, 99, true))) {
			ContainerUtilityNetwork.sendToServer(packet);
		}
		client.tick();
		assertEquals(List.of(), dropped());
		assertEquals("[0: 40 cobblestone, 1: 3 diamond]", chest.toString());
	}

	@Test
	void creativeDropsACopyOfATabStackAndAHotbarStackThroughTheInventoryMenu() throws Exception {
		pause();
		inventory().set(2, stack(COBBLESTONE, 12));
		class_481 screen = new class_481(client.field_1724, stack(DIAMOND, 64));
		client.method_1507(screen);
		client.pressKey(GLFW.GLFW_KEY_LEFT_CONTROL);
		hover(screen, 0);
		// Over slot 0 of the class_481 screen the tab stack is copied, so the 64 diamonds stay in
		// the slot.
		assertFalse(client.pressKey(GLFW.GLFW_KEY_Q));
		assertEquals("64 diamond", screen.method_17577().field_7761.get(0).method_7677().toString());
		pause();
		// 45 + 2 is hotbar slot 2, whose 12 cobblestone leave the inventory. Both entities appear
		// after the tick.
		hover(screen, 45 + 2);
		assertFalse(client.pressKey(GLFW.GLFW_KEY_Q));
		client.tick();
		assertEquals(List.of("64 diamond", "12 cobblestone"), dropped());
		assertEquals("[]", inventory().toString());
	}
}
