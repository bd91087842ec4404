package net.minecraft;

/**
 * Stand-in for the game's recipe types (class_3956): field_17545 is crafting.
 */
public interface class_3956<T extends class_1860<?>> {
	class_3956<class_3955> field_17545 = new class_3956<>() {
	};
}
