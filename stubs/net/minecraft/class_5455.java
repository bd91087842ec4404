package net.minecraft;

/**
 * Stand-in for the game's registry access (class_5455); the stand-in recipes need nothing from it.
 */
public interface class_5455 {
}
