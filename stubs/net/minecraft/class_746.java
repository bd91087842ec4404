package net.minecraft;

/**
 * Stand-in for the client player (class_746): spectator mode, dropping the selected hotbar stack
 * and swinging the hand (counted).
 */
public class class_746 extends class_3222 {
	public boolean spectator;
	public int swings;

	public class_746(class_1937 world) {
		super(world);
	}

	public boolean method_7325() {
		return spectator;
	}

	// Drops the selected stack whole, or one item of it; true when something was dropped.
	public boolean method_7290(boolean entireStack) {
		class_1661 inventory = method_31548();
		class_1799 stack = inventory.get(inventory.selected);
		if (stack.method_7960()) {
			return false;
		}
		dropItem(inventory.remove(inventory.selected, entireStack ? stack.method_7947() : 1));
		return true;
	}

	public void method_6104(class_1268 hand) {
		swings++;
	}
}
