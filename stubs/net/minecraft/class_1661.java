package net.minecraft;

/**
 * Stand-in for the player inventory (class_1661): hotbar 0 to 8, then 9 to 35, and the selected
 * hotbar slot.
 */
public class class_1661 extends class_1263 {
	public int selected;

	public class_1661() {
		super(36);
	}

	public void method_7387(class_1662 matcher) {
		for (int i = 0; i < size(); i++) {
			matcher.add(get(i));
		}
	}

	// Takes up to count of the item from wherever it lies.
	public class_1799 take(class_1792 item, int count) {
		int taken = 0;
		for (int i = 0; i < size() && taken < count; i++) {
			if (item.equals(get(i).getItem())) {
				taken += remove(i, count - taken).method_7947();
			}
		}
		return new class_1799(item, taken);
	}
}
