package net.minecraft;

/**
 * Stand-in for the game's item (class_1792), known by its name.
 */
public record class_1792(String name) {
}
