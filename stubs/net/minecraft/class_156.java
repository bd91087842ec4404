package net.minecraft;

/**
 * Stand-in for the game's Util (class_156): its millisecond clock.
 */
public final class class_156 {
	private class_156() {
	}

	public static long method_658() {
		return System.nanoTime() / 1_000_000L;
	}
}
