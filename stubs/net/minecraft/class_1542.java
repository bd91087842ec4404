package net.minecraft;

/**
 * Stand-in for the game's item entity (class_1542): where it is, its stack, motion and pickup delay.
 */
public class class_1542 {
	public final double x;
	public final double y;
	public final double z;
	public final class_1799 stack;
	public class_243 velocity = new class_243(0.0, 0.0, 0.0);
	public int pickupDelay;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.stack = stack;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_6982(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}
}
