package net.minecraft;

import java.util.List;

/**
 * Stand-in for the game's crafting-table menu (class_1714): the take-only result in slot 0, the
 * 3×3 grid in 1 to 9, then the player inventory. The result shows the output of the first
 * crafting recipe that the grid holds; taking it (method_7667) uses one item of each grid stack.
 */
public class class_1714 extends class_1703 {
	private final class_1263 grid = new class_1263(9);
	private final class_1263 result = new class_1263(1);
	private final class_1661 inventory;
	private final class_1937 world;

	public class_1714(int syncId, class_1661 inventory, class_1937 world) {
		super(syncId);
		this.inventory = inventory;
		this.world = world;
		addSlot(new class_1735(result, 0, 124, 35) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return false;
			}

			@Override
			public void method_7667(class_1657 player, class_1799 stack) {
				for (int i = 0; i < grid.size(); i++) {
					grid.remove(i, 1);
				}
			}
		});
		for (int i = 0; i < grid.size(); i++) {
			addSlot(new class_1735(grid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
		}
		addPlayerSlots(inventory, 8, 84);
	}

	@Override
	public void method_7623() {
		result.set(0, world.method_8433().firstMatch(grid).map(recipe -> recipe.method_8110(world.method_30349())).orElseGet(class_1799::empty));
	}

	public void method_7654(class_1662 matcher) {
		for (int i = 0; i < grid.size(); i++) {
			matcher.add(grid.get(i));
		}
	}

	// Returns the grid to the inventory, then lays out as many sets of the recipe's ingredients as
	// the inventory holds (one without craftAll), a stack at most in each grid slot.
	public void method_17697(boolean craftAll, class_1860<?> recipe, class_3222 player) {
		for (int i = 1; i <= grid.size(); i++) {
			quickMove(field_7761.get(i), player);
		}
		class_1662 matcher = new class_1662();
		inventory.method_7387(matcher);
		int sets = Math.min(craftAll ? class_1799.MAX_COUNT : 1, matcher.maxSets(recipe));
		List<class_1792> ingredients = recipe.ingredients();
		for (int i = 0; i < ingredients.size() && sets > 0; i++) {
			grid.set(i, inventory.take(ingredients.get(i), sets));
		}
		method_7623();
	}
}
