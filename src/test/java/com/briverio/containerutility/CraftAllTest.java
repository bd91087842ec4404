/*
 * Checks the craft-all key C in a crafting menu: the hovered inventory item picks a recipe, and
 * every set the inventory can supply is moved into the grid. The grid is only checked after
 * client.tick(). The recipe book is read through method_14878 to check that the recipe used is not
 * marked. The second test sends malformed packets straight to the server and checks that each one
 * is refused.
 */
package com.briverio.containerutility;

import static net.minecraft.class_1802.COBBLESTONE;
import static net.minecraft.class_1802.DIAMOND;
import static net.minecraft.class_1802.OAK_LOG;
import static net.minecraft.class_1802.OAK_PLANKS;
import static net.minecraft.class_1802.STICK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briverio.containerutility.network.ContainerUtilityNetwork;
import com.briverio.containerutility.network.CraftAllFromRecipePacket;

import java.util.List;

import net.minecraft.class_1707;
import net.minecraft.class_1714;
import net.minecraft.class_1735;
import net.minecraft.class_3441;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_465;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * In a crafting menu, slot 0 is the result, 1 to 9 the grid, and 37 the first hotbar slot.
 */
class CraftAllTest extends GameTest {
	static final class_3441 RECIPE_BOOK = client.field_1724.method_14253();

	/**
	 * Slot 0, the result, and grid slots 1 to 9 as strings, so one assertion shows the whole
	 * table.
	 */
	static List<String> grid(class_465<class_1714> screen) {
		return screen.method_17577().field_7761.subList(0, 10).stream().map(class_1735::method_7677).map(Object::toString).toList();
	}

	static class_3955 recipe(int index) {
		// The index follows the order that method_8433 gives for class_3956.field_17545.
		return client.server.world.method_8433().method_30027(class_3956.field_17545).get(index);
	}

	@Test
	void cFillsTheGridWithEverySetOfTheFirstRecipeForTheHoveredItem() {
		inventory().set(0, stack(OAK_PLANKS, 2));
		inventory().set(9, stack(OAK_LOG, 3));
		class_465<class_1714> screen = open(new class_1714(3, inventory(), client.server.world));
		// Slot 37 is inventory slot 0, the 2 planks. C picks a recipe for planks and moves all 3
		// logs from inventory slot 9 into grid slot 1, whose result shows 4 planks.
		hover(screen, 37);
		assertFalse(client.pressKey(GLFW.GLFW_KEY_C));
		client.tick();
		assertEquals("[4 oak_planks, 3 oak_log, empty, empty, empty, empty, empty, empty, empty, empty]", grid(screen).toString());
		assertFalse(RECIPE_BOOK.method_14878(recipe(0)));

		RECIPE_BOOK.method_14876(recipe(1));
		inventory().set(0, stack(OAK_PLANKS, 6));
		inventory().set(1, stack(STICK, 1));
		hover(screen, 38);
		// Hovering the stick in slot 38 refills the grid. The 3 logs first go back to inventory
		// slot 9, then the 6 planks make 3 sets split over grid slots 1 and 2.
		client.pressKey(GLFW.GLFW_KEY_C);
		client.tick();
		assertEquals("[4 stick, 3 oak_planks, 3 oak_planks, empty, empty, empty, empty, empty, empty, empty]", grid(screen).toString());
		assertEquals("[1: 1 stick, 9: 3 oak_log]", inventory().toString());
		assertTrue(RECIPE_BOOK.method_14878(recipe(1)));
	}

	@Test
	void nothingIsCraftedOutsideACraftingMenuWithoutARecipeOrIngredientsOrForABadPacket() {
		inventory().set(0, stack(OAK_PLANKS, 2));
		inventory().set(1, stack(DIAMOND, 2));
		class_465<class_1707> chestScreen = open(new class_1707(1, inventory(), ContainerScreenJobsTest.chest(stack(COBBLESTONE, 1))));
		hover(chestScreen, 0);
		// Outside a crafting menu, C is left to the screen.
		assertTrue(client.pressKey(GLFW.GLFW_KEY_C));

		class_465<class_1714> screen = open(new class_1714(3, inventory(), client.server.world));
		for (int slotId : new int[] {38, 37}) {
			hover(screen, slotId);
			// In the crafting menu, C is taken even when the hovered diamond has no recipe or the
			// planks lack logs, and the grid stays empty.
			assertFalse(client.pressKey(GLFW.GLFW_KEY_C));
		}
		client.tick();
		inventory().set(9, stack(OAK_LOG, 3));
		// Each packet differs from a valid one in one field: 1 in place of the menu's 3, or a slot
		// of -1 or 99. None is carried out, although logs are now in the inventory.
		for (CraftAllFromRecipePacket packet : List.of(new CraftAllFromRecipePacket(1, 37), new CraftAllFromRecipePacket(3, -1), new CraftAllFromRecipePacket(3, 99))) {
			ContainerUtilityNetwork.sendToServer(packet);
		}
		client.tick();
		assertEquals(List.of("empty"), grid(screen).stream().distinct().toList());
		assertFalse(RECIPE_BOOK.method_14878(recipe(0)));
	}
}
