package net.minecraft;

/**
 * Stand-in for the game's key mapping (class_304): a default and a bound key, the presses not yet
 * taken, the label that Controls shows and the conflict test (method_1435).
 */
public class class_304 {
	private final String name;
	private final String category;
	private final class_3675.class_306 defaultKey;
	private class_3675.class_306 boundKey;
	private int timesPressed;

	public class_304(String name, class_3675.class_307 type, int code, String category) {
		this.name = name;
		this.category = category;
		this.defaultKey = new class_3675.class_306(type, code);
		this.boundKey = defaultKey;
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	public boolean method_1427() {
		return boundKey.equals(defaultKey);
	}

	public String method_1428() {
		return boundKey.translationKey();
	}

	public boolean method_1417(int keyCode, int scanCode) {
		return boundKey.type() == class_3675.class_307.field_1668 && boundKey.code() == keyCode;
	}

	public boolean method_1433(int button) {
		return boundKey.type() == class_3675.class_307.field_1672 && boundKey.code() == button;
	}

	// Takes one press, when one is waiting.
	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}

	public class_2561 method_16007() {
		return class_2561.method_43470(boundKey.displayName());
	}

	// Two mappings conflict when they are bound to the same key.
	public boolean method_1435(class_304 other) {
		return boundKey.equals(other.boundKey);
	}

	// Rebinds the mapping, as Controls does.
	public void rebind(class_3675.class_306 key) {
		boundKey = key;
	}

	public void resetToDefault() {
		boundKey = defaultKey;
	}

	public void press(class_3675.class_306 key) {
		if (boundKey.equals(key)) {
			timesPressed++;
		}
	}

	public void unpress() {
		timesPressed = 0;
	}
}
