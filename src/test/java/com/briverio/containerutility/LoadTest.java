/*
 * Checks what the entrypoints run by ExampleStart.boot leave registered: two server receivers,
 * five key mappings in order, one end-tick listener, and screen handlers on container screens
 * only. It then checks that each client mixin named in the mixin config loads, and that there are
 * two of them.
 */
package com.briverio.containerutility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briverio.containerutility.client.ContainerUtilityClientEvents;
import com.briverio.containerutility.network.CraftAllFromRecipePacket;
import com.briverio.containerutility.network.DropStackPacket;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1707;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
	static JsonObject json(String resource) {
		// Parses a classpath resource as one JSON object; KeyMappingsTest uses it for the language
		// file.
		return JsonParser.parseReader(new InputStreamReader(LoadTest.class.getResourceAsStream(resource))).getAsJsonObject();
	}

	@Test
	void entrypointsRegisterReceiversKeyMappingsAndHandlersForContainerScreensOnly() throws Exception {
		assertEquals(Set.of(DropStackPacket.ID, CraftAllFromRecipePacket.ID), ServerPlayNetworking.RECEIVERS.keySet());
		// The mod's mappings follow entry 0 of the options' list, in registration order.
		assertEquals(List.of(ContainerUtilityClientEvents.MOVE_ALL_MATCHING_ITEMS, ContainerUtilityClientEvents.COLLECT_ALL_ITEMS, ContainerUtilityClientEvents.DROP_ENTIRE_STACK, ContainerUtilityClientEvents.TAKE_FINISHED_OUTPUT, ContainerUtilityClientEvents.CRAFT_ALL),
				client.field_1690.keys.subList(1, client.field_1690.keys.size()));
		assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners().size());

		class_437 plainScreen = new class_437();
		client.method_1507(plainScreen);
		// Handlers are added per screen when it opens. A plain class_437 gets none, while a
		// container screen gets one each for click, release and key press.
		assertTrue(plainScreen.allowMouseClick.listeners().isEmpty() && plainScreen.allowKeyPress.listeners().isEmpty());
		class_465<?> chestScreen = open(new class_1707(1, inventory(), new class_1263(27)));
		assertEquals(List.of(1, 1, 1), List.of(chestScreen.allowMouseClick.listeners().size(), chestScreen.allowMouseRelease.listeners().size(), chestScreen.allowKeyPress.listeners().size()));

		assertEquals("containerutility.mixins.json", json("/fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
		JsonObject mixins = json("/containerutility.mixins.json");
		for (JsonElement mixin : mixins.getAsJsonArray("client")) {
			// Class.forName throws, and so fails the test, for any named mixin class that cannot
			// be loaded.
			Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
		}
		assertEquals(2, mixins.getAsJsonArray("client").size());
	}
}
