/*
 * Drives chest, furnace, crafting and class_481 screens through GameTest's click, release, hover
 * and key helpers, and checks the three container jobs by the contents they leave behind. Each
 * test builds its container with chest(), opens a menu on it and holds the modifier keys by hand.
 * A false return from click, release or pressKey means the mod took the input; true means it went
 * on to the screen.
 */
package com.briverio.containerutility;

import static com.briverio.containerutility.client.ContainerUtilityClientEvents.COLLECT_ALL_ITEMS;
import static com.briverio.containerutility.client.ContainerUtilityClientEvents.MOVE_ALL_MATCHING_ITEMS;
import static com.briverio.containerutility.client.ContainerUtilityClientEvents.TAKE_FINISHED_OUTPUT;
import static net.minecraft.class_1802.COAL;
import static net.minecraft.class_1802.COBBLESTONE;
import static net.minecraft.class_1802.DIAMOND;
import static net.minecraft.class_1802.IRON_INGOT;
import static net.minecraft.class_1802.OAK_LOG;
import static net.minecraft.class_1802.RAW_IRON;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1263;
import net.minecraft.class_1707;
import net.minecraft.class_1708;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_3675;
import net.minecraft.class_465;
import net.minecraft.class_481;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * Move all matching items, collect all items and take finished output, in container screens. In a
 * chest menu, slot 27 is inventory slot 9 and 54 the first hotbar slot.
 */
class ContainerScreenJobsTest extends GameTest {
	/**
	 * Puts stacks[i] in slot i of a 27-slot container, so the argument order is the layout and
	 * every later slot stays empty; the furnace tests rely on this to fill slots 0 to 2.
	 */
	static class_1263 chest(class_1799... stacks) {
		class_1263 chest = new class_1263(27);
		for (int i = 0; i < stacks.length; i++) {
			chest.set(i, stacks[i]);
		}
		return chest;
	}

	/**
	 * Releases button 0 over the slot's centre, the counterpart of GameTest.click, and returns
	 * whether the release reached the screen.
	 */
	static boolean release(class_465<?> screen, int slotId) {
		double[] at = at(screen, slotId);
		return client.release(at[0], at[1], 0);
	}

	@Test
	void altClickMovesEveryMatchingStackToTheOtherPart() throws Exception {
		// Inventory slot 9 is menu slot 27, so the Alt click on chest slot 2 gathers 10 + 32 + 16
		// = 58 cobblestone there and leaves the diamonds.
		class_1263 chest = chest(stack(COBBLESTONE, 32), stack(DIAMOND, 3), stack(COBBLESTONE, 16));
		inventory().set(9, stack(COBBLESTONE, 10));
		class_465<class_1707> screen = open(new class_1707(1, inventory(), chest));
		client.pressKey(GLFW.GLFW_KEY_LEFT_ALT);
		assertFalse(click(screen, 2, 0));
		assertFalse(release(screen, 2));
		assertEquals("[1: 3 diamond]", chest.toString());
		assertEquals("[9: 58 cobblestone]", inventory().toString());

		assertFalse(click(screen, 27, 0));
		// The move already happened on the click; after the 250 ms pause the release is no longer
		// taken and reaches the screen. The 58 go back to the first free chest slot, 0.
		pause();
		assertTrue(release(screen, 27));
		assertEquals("[0: 58 cobblestone, 1: 3 diamond]", chest.toString());

		client.releaseKey(GLFW.GLFW_KEY_LEFT_ALT);
		// With the job bound to plain K, hovering chest slot 0 and pressing K does the same move
		// without Alt or a click.
		rebind(MOVE_ALL_MATCHING_ITEMS, class_3675.class_307.field_1668, GLFW.GLFW_KEY_K);
		hover(screen, 0);
		assertFalse(client.pressKey(GLFW.GLFW_KEY_K));
		assertEquals("[9: 58 cobblestone]", inventory().toString());

		inventory().set(0, stack(COBBLESTONE, 5));
		inventory().set(3, stack(COBBLESTONE, 7));
		// In the class_481 screen the hotbar starts at menu slot 45, so 45 + 3 is inventory slot
		// 3. Alt clicking it moves both hotbar stacks, 5 + 7 = 12, to the other part: 6 top slot 9
		// up from 58 to 64, and the other 6 go to slot 10.
		client.method_1507(new class_481(client.field_1724, stack(DIAMOND, 64)));
		MOVE_ALL_MATCHING_ITEMS.resetToDefault();
		client.pressKey(GLFW.GLFW_KEY_LEFT_ALT);
		assertFalse(click((class_465<?>) client.field_1755, 45 + 3, 0));
		assertEquals("[9: 64 cobblestone, 10: 6 cobblestone]", inventory().toString());
	}

	@Test
	void moveAllLeavesTheClickToTheScreenWithACursorStackAnEmptySlotOrNoAlt() {
		class_465<class_1707> screen = open(new class_1707(1, inventory(), chest(stack(COBBLESTONE, 8), stack(COBBLESTONE, 4))));
		client.pressKey(GLFW.GLFW_KEY_LEFT_ALT);
		// An Alt click on empty slot 5 goes to the screen. So does one on slot 0 while the cursor
		// holds a stack, which leaves the 8 cobblestone on the cursor.
		assertTrue(click(screen, 5, 0));
		screen.method_17577().setCarried(stack(DIAMOND, 1));
		assertTrue(click(screen, 0, 0));
		assertEquals("8 cobblestone", screen.method_17577().method_34255().toString());
		client.releaseKey(GLFW.GLFW_KEY_LEFT_ALT);
		screen.method_17577().setCarried(class_1799.empty());
		// Without Alt, a click on slot 1 is a plain pick-up of its 4 cobblestone.
		assertTrue(click(screen, 1, 0));
		assertEquals("4 cobblestone", screen.method_17577().method_34255().toString());
	}

	@Test
	void ctrlClickGathersTheItemOntoTheCursor() {
		class_1263 chest = chest(stack(COBBLESTONE, 10), stack(COBBLESTONE, 20), stack(DIAMOND, 2), stack(COBBLESTONE, 40));
		class_465<class_1707> screen = open(new class_1707(1, inventory(), chest));
		client.pressKey(GLFW.GLFW_KEY_LEFT_CONTROL);
		// The Ctrl click on slot 1 fills the cursor to 64: its own 20, then 10 from slot 0 and 34
		// of slot 3's 40, which leaves 6. The diamonds are not touched.
		assertFalse(click(screen, 1, 0));
		assertFalse(release(screen, 1));
		assertEquals("64 cobblestone", screen.method_17577().method_34255().toString());
		assertEquals("[2: 2 diamond, 3: 6 cobblestone]", chest.toString());

		client.releaseKey(GLFW.GLFW_KEY_LEFT_CONTROL);
		screen.method_17577().setCarried(class_1799.empty());
		// Collect all also draws from the player inventory: the hovered 6 plus the 5 in inventory
		// slot 0 make 11 on the cursor.
		inventory().set(0, stack(COBBLESTONE, 5));
		rebind(COLLECT_ALL_ITEMS, class_3675.class_307.field_1668, GLFW.GLFW_KEY_K);
		hover(screen, 3);
		assertFalse(client.pressKey(GLFW.GLFW_KEY_K));
		assertEquals("11 cobblestone", screen.method_17577().method_34255().toString());
	}

	@Test
	void collectAllWithAStackOnTheCursorGathersOnlyWhenItMatches() {
		class_1263 chest = chest(stack(COBBLESTONE, 10), stack(COBBLESTONE, 20));
		class_465<class_1707> screen = open(new class_1707(1, inventory(), chest));
		screen.method_17577().setCarried(stack(COBBLESTONE, 4));
		client.pressKey(GLFW.GLFW_KEY_LEFT_CONTROL);
		// A cursor stack of the same item is topped up: 4 + 10 + 20 = 34.
		assertFalse(click(screen, 0, 0));
		assertEquals("34 cobblestone", screen.method_17577().method_34255().toString());

		chest.set(1, stack(DIAMOND, 2));
		// A different item under the cursor sends the Ctrl click to the screen, and the cursor
		// ends up holding the 2 diamonds.
		assertTrue(click(screen, 1, 0));
		assertEquals("2 diamond", screen.method_17577().method_34255().toString());
	}

	@Test
	void takeFinishedOutputMovesTheFurnaceResultAndTheCraftingResult() {
		class_1263 furnace = chest(stack(RAW_IRON, 5), stack(COAL, 3), stack(IRON_INGOT, 4));
		open(new class_1708(2, inventory(), furnace));
		// Of furnace slots 0 to 2, only the 4 ingots in slot 2 move on U, to inventory slot 9; the
		// raw iron and coal stay.
		assertFalse(client.pressKey(GLFW.GLFW_KEY_U));
		assertEquals("[0: 5 raw_iron, 1: 3 coal]", furnace.toString());
		assertEquals("[9: 4 iron_ingot]", inventory().toString());

		// Called mid-test, reset() empties the inventory and closes the furnace before the
		// crafting table opens.
		reset();
		class_465<class_1714> screen = open(new class_1714(3, inventory(), client.server.world));
		screen.method_17577().field_7761.get(1).set(stack(OAK_LOG, 2));
		screen.method_17577().method_7623();
		// U takes the crafting result once: 2 logs become 4 planks, with 1 log left.
		assertFalse(client.pressKey(GLFW.GLFW_KEY_U));
		assertEquals("[9: 4 oak_planks]", inventory().toString());
		assertEquals("1 oak_log", screen.method_17577().field_7761.get(1).method_7677().toString());

		rebind(TAKE_FINISHED_OUTPUT, class_3675.class_307.field_1672, 1);
		// Bound to mouse button 1, the job runs on a button 1 click over the screen, here at slot
		// 30, and crafts the last log into 4 more planks.
		assertFalse(click(screen, 30, 1));
		assertEquals("[9: 8 oak_planks]", inventory().toString());
	}

	@Test
	void takeFinishedOutputLeavesTheKeyToTheScreenWithACursorStackOrNothingToTake() {
		class_465<class_1708> screen = open(new class_1708(2, inventory(), chest(stack(RAW_IRON, 5))));
		screen.method_17577().setCarried(stack(DIAMOND, 1));
		// With a stack on the cursor, or with nothing to take as in the empty crafting grid, U
		// goes on to the screen and the inventory gets nothing.
		assertTrue(client.pressKey(GLFW.GLFW_KEY_U));
		screen.method_17577().setCarried(class_1799.empty());
		open(new class_1714(3, inventory(), client.server.world));
		assertTrue(client.pressKey(GLFW.GLFW_KEY_U));
		assertEquals("[]", inventory().toString());
	}
}
