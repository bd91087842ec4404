package net.minecraft;

import java.util.Objects;

/**
 * Stand-in for the game's item stack (class_1799): an item and a count of at most 64. A stack
 * with no item or no count is empty.
 */
public final class class_1799 {
	public static final int MAX_COUNT = 64;
	private final class_1792 item;
	private int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public static class_1799 empty() {
		return new class_1799(null, 0);
	}

	public class_1792 getItem() {
		return method_7960() ? null : item;
	}

	public int method_7947() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public class_1799 method_7972() {
		return method_46651(count);
	}

	public class_1799 method_46651(int count) {
		return new class_1799(getItem(), count);
	}

	// Stacks combine when they hold the same item; the stand-in items carry no other data.
	public static boolean method_31577(class_1799 first, class_1799 second) {
		return Objects.equals(first.getItem(), second.getItem());
	}

	@Override
	public String toString() {
		return method_7960() ? "empty" : count + " " + item.name();
	}
}
