/*
 * Checks the mod's key mappings as the Controls list sees them: language entries, labels and
 * conflicts. The defaults carry a modifier, and their labels show it. A rebound mapping loses the
 * modifier and conflicts like any other mapping.
 */
package com.briverio.containerutility;

import static com.briverio.containerutility.client.ContainerUtilityClientEvents.COLLECT_ALL_ITEMS;
import static com.briverio.containerutility.client.ContainerUtilityClientEvents.DROP_ENTIRE_STACK;
import static com.briverio.containerutility.client.ContainerUtilityClientEvents.MOVE_ALL_MATCHING_ITEMS;
import static com.briverio.containerutility.client.ContainerUtilityClientEvents.TAKE_FINISHED_OUTPUT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class KeyMappingsTest extends GameTest {
	@Test
	void controlsShowNamesAndModifierLabelsOnlyOnDefaults() {
		JsonObject lang = LoadTest.json("/assets/containerutility/lang/en_us.json");
		// Indices 1 to 5 are the mod's five mappings, as LoadTest asserts.
		for (class_304 keyMapping : client.field_1690.keys.subList(1, 6)) {
			assertTrue(lang.has(keyMapping.getName()) && lang.has(keyMapping.getCategory()), keyMapping.getName());
			assertEquals("key.categories.containerutility", keyMapping.getCategory());
		}
		assertEquals("Alt + Left Button", MOVE_ALL_MATCHING_ITEMS.method_16007().getString());
		assertEquals("Ctrl + Left Button", COLLECT_ALL_ITEMS.method_16007().getString());
		assertEquals("Ctrl + Q", DROP_ENTIRE_STACK.method_16007().getString());
		assertEquals("U", TAKE_FINISHED_OUTPUT.method_16007().getString());
		// Rebound to K, the label shows only K.
		rebind(DROP_ENTIRE_STACK, class_3675.class_307.field_1668, GLFW.GLFW_KEY_K);
		assertEquals("K", DROP_ENTIRE_STACK.method_16007().getString());
	}

	@Test
	void defaultsConflictOnlyWithTheSameModifierAndKeyAndReboundOnesAsUsual() {
		// A plain left-button mapping, used to test conflicts against the default Alt and Ctrl
		// clicks.
		class_304 attack = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");
		// Defaults conflict only when both modifier and key match: Alt and Ctrl on the same button
		// do not, Ctrl + Left and Ctrl + Q do not, and a mapping does with itself.
		assertFalse(MOVE_ALL_MATCHING_ITEMS.method_1435(COLLECT_ALL_ITEMS) || COLLECT_ALL_ITEMS.method_1435(MOVE_ALL_MATCHING_ITEMS));
		assertFalse(DROP_ENTIRE_STACK.method_1435(client.field_1690.field_1869));
		assertFalse(MOVE_ALL_MATCHING_ITEMS.method_1435(attack));
		assertFalse(COLLECT_ALL_ITEMS.method_1435(DROP_ENTIRE_STACK));
		assertTrue(COLLECT_ALL_ITEMS.method_1435(COLLECT_ALL_ITEMS));

		// Rebound to the plain left button, drop-all conflicts with attack but not with Alt + Left
		// Button.
		rebind(DROP_ENTIRE_STACK, class_3675.class_307.field_1672, 0);
		assertFalse(DROP_ENTIRE_STACK.method_1435(MOVE_ALL_MATCHING_ITEMS) || MOVE_ALL_MATCHING_ITEMS.method_1435(DROP_ENTIRE_STACK));
		assertTrue(DROP_ENTIRE_STACK.method_1435(attack));
		// Rebound to U, it conflicts both ways with take-finished-output's default U.
		rebind(DROP_ENTIRE_STACK, class_3675.class_307.field_1668, GLFW.GLFW_KEY_U);
		assertTrue(DROP_ENTIRE_STACK.method_1435(TAKE_FINISHED_OUTPUT) && TAKE_FINISHED_OUTPUT.method_1435(DROP_ENTIRE_STACK));
	}
}
