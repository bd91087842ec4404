package net.minecraft;

/**
 * Stand-in for the game's slot (class_1735): one index (method_34266) of a container
 * (field_7871), drawn at field_7873, field_7872 in its screen; field_7874 is its place in the menu.
 */
public class class_1735 {
	public final class_1263 field_7871;
	private final int index;
	public final int field_7873;
	public final int field_7872;
	public int field_7874;

	public class_1735(class_1263 container, int index, int x, int y) {
		this.field_7871 = container;
		this.index = index;
		this.field_7873 = x;
		this.field_7872 = y;
	}

	public int method_34266() {
		return index;
	}

	public class_1799 method_7677() {
		return field_7871.get(index);
	}

	public void set(class_1799 stack) {
		field_7871.set(index, stack);
	}

	public boolean method_7681() {
		return !method_7677().method_7960();
	}

	public boolean method_7682() {
		return true;
	}

	public boolean method_7674(class_1657 player) {
		return true;
	}

	public boolean method_7680(class_1799 stack) {
		return true;
	}

	public class_1799 method_7671(int amount) {
		return field_7871.remove(index, amount);
	}

	// Nothing listens to the stand-in containers.
	public void method_7668() {
	}

	// Runs after the player took a stack out of the slot.
	public void method_7667(class_1657 player, class_1799 stack) {
	}
}
