package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the game's input constants (class_3675): key types, keys, and the keyboard keys
 * held down now (by GLFW code), which the stand-in class_310 keeps.
 */
public final class class_3675 {
	public static final Set<Integer> HELD = new HashSet<>();
	private static final String[] MOUSE_KEYS = {"left", "right", "middle"};
	private static final String[] MOUSE_NAMES = {"Left Button", "Right Button", "Middle Button"};

	private class_3675() {
	}

	/** field_1668 is the keyboard, field_1672 the mouse. */
	public enum class_307 {
		field_1668,
		field_1672
	}

	/** A key of a type: a GLFW key code, or a mouse button from 0. */
	public record class_306(class_307 type, int code) {
		public String translationKey() {
			if (type == class_307.field_1672) {
				return "key.mouse." + (code < 3 ? MOUSE_KEYS[code] : String.valueOf(code + 1));
			}
			return "key.keyboard." + Character.toLowerCase((char) code);
		}

		// Letter and digit keys show their character, as their GLFW codes are the ASCII ones.
		public String displayName() {
			if (type == class_307.field_1672) {
				return code < 3 ? MOUSE_NAMES[code] : "Button " + (code + 1);
			}
			return String.valueOf((char) code);
		}
	}
}
