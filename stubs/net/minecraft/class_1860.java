package net.minecraft;

import java.util.List;

/**
 * Stand-in for the game's recipe (class_1860): its result (method_8110), the ingredients that the
 * stand-in matcher and crafting menu count, and whether a container holds it.
 */
public interface class_1860<C extends class_1263> {
	class_1799 method_8110(class_5455 registries);

	List<class_1792> ingredients();

	boolean matches(C container);
}
