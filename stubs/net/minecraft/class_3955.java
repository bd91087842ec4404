package net.minecraft;

/**
 * Stand-in for the game's crafting recipe type (class_3955).
 */
public interface class_3955 extends class_1860<class_1263> {
}
