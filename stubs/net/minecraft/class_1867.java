package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's shapeless crafting recipe (class_1867): its ingredients in any place of
 * the grid, and nothing else there.
 */
public record class_1867(class_2960 id, class_1799 result, List<class_1792> ingredients) implements class_3955 {
	@Override
	public class_1799 method_8110(class_5455 registries) {
		return result.method_7972();
	}

	@Override
	public boolean matches(class_1263 grid) {
		List<class_1792> left = new ArrayList<>(ingredients);
		for (int i = 0; i < grid.size(); i++) {
			if (!grid.get(i).method_7960() && !left.remove(grid.get(i).getItem())) {
				return false;
			}
		}
		return left.isEmpty();
	}
}
