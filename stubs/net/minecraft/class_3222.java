package net.minecraft;

/**
 * Stand-in for the game's server player (class_3222) with its recipe book. In this single-player
 * stand-in the client player (class_746) is this same object, so both sides share inventory and
 * menus.
 */
public class class_3222 extends class_1657 {
	private final class_3441 recipeBook = new class_3441();

	public class_3222(class_1937 world) {
		super(world);
	}

	public class_3441 method_14253() {
		return recipeBook;
	}

	public class_1937 method_51469() {
		return method_37908();
	}
}
