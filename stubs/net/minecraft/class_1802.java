package net.minecraft;

/**
 * Stand-in for the game's item list (class_1802): the few items that the stand-in recipes, the
 * example and the tests use.
 */
public final class class_1802 {
	public static final class_1792 OAK_LOG = new class_1792("oak_log");
	public static final class_1792 OAK_PLANKS = new class_1792("oak_planks");
	public static final class_1792 STICK = new class_1792("stick");
	public static final class_1792 COAL = new class_1792("coal");
	public static final class_1792 TORCH = new class_1792("torch");
	public static final class_1792 COBBLESTONE = new class_1792("cobblestone");
	public static final class_1792 DIAMOND = new class_1792("diamond");
	public static final class_1792 RAW_IRON = new class_1792("raw_iron");
	public static final class_1792 IRON_INGOT = new class_1792("iron_ingot");

	private class_1802() {
	}
}
