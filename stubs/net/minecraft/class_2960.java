package net.minecraft;

/**
 * Stand-in for the game's identifier (class_2960): a namespace and a path.
 */
public record class_2960(String namespace, String path) {
}
