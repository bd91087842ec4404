/*
 * Declares five container-action key mappings and hands them to Fabric's KeyBindingHelper in
 * register(). Three use the nested ModifiedDefaultKeyMapping, which carries a modifier name. While
 * method_1427 reports true, that name is shown as a prefix on the key text and also narrows which
 * mappings count as conflicting. The other two are plain class_304 mappings on the U and C keys.
 */
package com.briverio.containerutility.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Key mappings for container interaction.
 */
public final class ContainerUtilityClientEvents {
	/**
	 * MOVE_ALL_MATCHING_ITEMS and COLLECT_ALL_ITEMS share the left mouse button. Their
	 * different modifier names keep them from reporting a conflict with each other.
	 */
	public static final class_304 MOVE_ALL_MATCHING_ITEMS = new ModifiedDefaultKeyMapping(
			"key.containerutility.move_all_matching_items",
			class_3675.class_307.field_1672,
			GLFW.GLFW_MOUSE_BUTTON_LEFT,
			"key.categories.containerutility",
			"Alt"
	);
	public static final class_304 COLLECT_ALL_ITEMS = new ModifiedDefaultKeyMapping(
			"key.containerutility.collect_all_items",
			class_3675.class_307.field_1672,
			GLFW.GLFW_MOUSE_BUTTON_LEFT,
			"key.categories.containerutility",
			"Ctrl"
	);
	/**
	 * Because it shares the "Ctrl" name with COLLECT_ALL_ITEMS, a conflict check between the two
	 * while both are at default falls through to super.method_1435, which decides on the bound
	 * keys: Q here against the left mouse button there.
	 */
	public static final class_304 DROP_ENTIRE_STACK = new ModifiedDefaultKeyMapping(
			"key.containerutility.drop_entire_stack",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_Q,
			"key.categories.containerutility",
			"Ctrl"
	);
	/**
	 * This mapping and CRAFT_ALL are plain mappings, so the override below reports no conflict
	 * between them and any ModifiedDefaultKeyMapping whose method_1427 is true.
	 */
	public static final class_304 TAKE_FINISHED_OUTPUT = new class_304(
			"key.containerutility.take_finished_output_u",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_U,
			"key.categories.containerutility"
	);
	public static final class_304 CRAFT_ALL = new class_304(
			"key.containerutility.craft_all",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_C,
			"key.categories.containerutility"
	);

	private ContainerUtilityClientEvents() {
	}

	/**
	 * The five mappings are passed to KeyBindingHelper.registerKeyBinding one at a time.
	 */
	public static void register() {
		KeyBindingHelper.registerKeyBinding(MOVE_ALL_MATCHING_ITEMS);
		KeyBindingHelper.registerKeyBinding(COLLECT_ALL_ITEMS);
		KeyBindingHelper.registerKeyBinding(DROP_ENTIRE_STACK);
		KeyBindingHelper.registerKeyBinding(TAKE_FINISHED_OUTPUT);
		KeyBindingHelper.registerKeyBinding(CRAFT_ALL);
	}

	private static final class ModifiedDefaultKeyMapping extends class_304 {
		/**
		 * Serves both as the display prefix and as the grouping key for conflicts; it is compared
		 * with equals, so "Alt" and "Ctrl" mappings never conflict with each other.
		 */
		private final String modifierName;

		private ModifiedDefaultKeyMapping(
				String name,
				class_3675.class_307 type,
				int code,
				String category,
				String modifierName
		) {
			super(name, type, code, category);
			this.modifierName = modifierName;
		}

		/**
		 * When method_1427 is true, the result is "<modifier> + " followed by the base text, e.g.
		 * "Alt + " plus the left-button label; otherwise the base text is returned unchanged.
		 */
		@Override
		public class_2561 method_16007() {
			if (method_1427()) {
				return class_2561.method_43470(modifierName + " + ").method_10852(super.method_16007());
			}

			return super.method_16007();
		}

		// While on the default key, only conflicts with mappings using the same modifier.
		@Override
		public boolean method_1435(class_304 keyMapping) {
			// Case of this mapping at default: a conflict needs another ModifiedDefaultKeyMapping
			// also at default, with an equal modifierName, and a conflict reported by super as
			// well. MOVE_ALL_MATCHING_ITEMS against COLLECT_ALL_ITEMS returns false even though
			// both use the left button.
			if (this.method_1427()) {
				if (keyMapping instanceof ModifiedDefaultKeyMapping modifiedDefaultKeyMapping && modifiedDefaultKeyMapping.method_1427()) {
					return this.modifierName.equals(modifiedDefaultKeyMapping.modifierName) && super.method_1435(keyMapping);
				} else {
					return false;
				}
			}

			// Case of this mapping rebound: a modified mapping still at default never conflicts
			// with it, which matches what that other mapping's own check returns and keeps the
			// relation symmetric.
			if (keyMapping instanceof ModifiedDefaultKeyMapping modifiedDefaultKeyMapping && modifiedDefaultKeyMapping.method_1427()) {
				return false;
			}

			// Otherwise the base comparison decides, as for any ordinary mapping.
			return super.method_1435(keyMapping);
		}
	}
}
