package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's world (class_1937), shared here by the client and the integrated
 * server: the spawned item entities, the recipe manager and the registry access.
 */
public class class_1937 {
	public final List<class_1542> entities = new ArrayList<>();
	private final class_1863 recipeManager = new class_1863();
	private final class_5455 registries = new class_5455() {
	};

	public boolean method_8649(class_1542 entity) {
		return entities.add(entity);
	}

	public class_1863 method_8433() {
		return recipeManager;
	}

	public class_5455 method_30349() {
		return registries;
	}
}
