package net.minecraft;

import java.util.List;
import java.util.Optional;

/**
 * Stand-in for the game's recipe manager (class_1863), with the stand-in world's few crafting
 * recipes, all shapeless.
 */
public class class_1863 {
	private final List<class_3955> crafting = List.of(
			shapeless("oak_planks", class_1802.OAK_PLANKS, 4, class_1802.OAK_LOG),
			shapeless("stick", class_1802.STICK, 4, class_1802.OAK_PLANKS, class_1802.OAK_PLANKS),
			shapeless("torch", class_1802.TORCH, 4, class_1802.COAL, class_1802.STICK)
	);

	private static class_3955 shapeless(String path, class_1792 result, int count, class_1792... ingredients) {
		return new class_1867(new class_2960("minecraft", path), new class_1799(result, count), List.of(ingredients));
	}

	@SuppressWarnings("unchecked")
	public <T extends class_1860<?>> List<T> method_30027(class_3956<T> type) {
		// Other types give an empty list here, unlike the game, which lists each type's loaded
		// recipes.
		return type == class_3956.field_17545 ? (List<T>) crafting : List.of();
	}

	public Optional<class_3955> firstMatch(class_1263 grid) {
		return crafting.stream().filter(recipe -> recipe.matches(grid)).findFirst();
	}
}
