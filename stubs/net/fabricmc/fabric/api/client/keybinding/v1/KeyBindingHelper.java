package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

/**
 * Stand-in for Fabric API's key mapping registration: the mapping joins the game options' list,
 * which Controls shows and key presses reach.
 */
public final class KeyBindingHelper {
	private KeyBindingHelper() {
	}

	public static class_304 registerKeyBinding(class_304 keyMapping) {
		class_310.method_1551().field_1690.keys.add(keyMapping);
		return keyMapping;
	}
}
