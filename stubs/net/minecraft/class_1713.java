package net.minecraft;

/**
 * Stand-in for the game's click types (class_1713): field_7790 PICKUP, field_7794 QUICK_MOVE and
 * field_7793 PICKUP_ALL; the stand-in class_1703 does their work.
 */
public enum class_1713 {
	field_7790,
	field_7794,
	field_7793
}
