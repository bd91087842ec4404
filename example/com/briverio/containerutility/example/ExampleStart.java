package com.briverio.containerutility.example;

import com.briverio.containerutility.mixin.client.AbstractContainerScreenAccessor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1263;
import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_465;

import org.lwjgl.glfw.GLFW;

/**
 * Example start, doing Fabric Loader's and the game's part with the stand-ins in stubs/: boots the
 * client and its integrated server, reads fabric.mod.json and calls its main, then its client
 * entrypoints. Then it opens a chest holding several cobblestone stacks, Alt + left clicks one of
 * them through the screen's input, and prints the chest and the player inventory before and after.
 */
public final class ExampleStart {
	private ExampleStart() {
	}

	public static class_310 boot() throws Exception {
		class_310 client = new class_310();
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(ExampleStart.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(name)).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(name)).onInitializeClient();
		}
		return client;
	}

	private static Object create(JsonElement className) throws ReflectiveOperationException {
		return Class.forName(className.getAsString()).getConstructor().newInstance();
	}

	// The middle of a slot on the screen, where a click or the mouse lands on it.
	public static double[] center(class_465<?> screen, class_1735 slot) {
		AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
		return new double[] {accessor.containerutility$getLeftPos() + slot.field_7873 + 8, accessor.containerutility$getTopPos() + slot.field_7872 + 8};
	}

	public static void main(String[] args) throws Exception {
		class_310 client = boot();
		class_1263 chest = new class_1263(27);
		chest.set(0, new class_1799(class_1802.COBBLESTONE, 32));
		chest.set(4, new class_1799(class_1802.DIAMOND, 3));
		chest.set(9, new class_1799(class_1802.COBBLESTONE, 16));
		chest.set(20, new class_1799(class_1802.COBBLESTONE, 64));
		client.field_1724.method_31548().set(0, new class_1799(class_1802.OAK_LOG, 8));
		class_465<class_1707> screen = new class_465<>(new class_1707(1, client.field_1724.method_31548(), chest));
		client.method_1507(screen);
		System.out.println("before: chest " + chest + ", player " + client.field_1724.method_31548());

		double[] at = center(screen, screen.method_17577().field_7761.get(9));
		client.pressKey(GLFW.GLFW_KEY_LEFT_ALT);
		client.click(at[0], at[1], 0);
		client.release(at[0], at[1], 0);
		client.releaseKey(GLFW.GLFW_KEY_LEFT_ALT);
		System.out.println("Alt + left click on chest slot 9 (16 cobblestone)");
		System.out.println("after:  chest " + chest + ", player " + client.field_1724.method_31548());
	}
}
