package net.minecraft;

/**
 * Stand-in for the game's player (class_1657): inventory, inventory menu (field_7498), open menu
 * (field_7512), world, position and look.
 */
public class class_1657 {
	private final class_1937 world;
	private final class_1661 inventory = new class_1661();
	public final class_1723 field_7498 = new class_1723(inventory);
	public class_1703 field_7512 = field_7498;
	public double x;
	public double y;
	public double z;
	public float yaw;
	public float pitch;

	public class_1657(class_1937 world) {
		this.world = world;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_243 method_33571() {
		return new class_243(x, y + 1.62, z);
	}

	// The look direction from yaw and pitch, in degrees; yaw 0 looks along +z.
	public class_243 method_5720() {
		double pitchRad = Math.toRadians(pitch);
		double yawRad = Math.toRadians(-yaw);
		return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	// Throws the stack from 0.3 below the eyes along the look, with the usual pickup delay of 40.
	public void dropItem(class_1799 stack) {
		class_243 eyes = method_33571();
		class_1542 entity = new class_1542(world, eyes.field_1352, eyes.field_1351 - 0.3, eyes.field_1350, stack);
		entity.method_18799(method_5720().method_1021(0.3));
		entity.method_6982(40);
		world.method_8649(entity);
	}
}
