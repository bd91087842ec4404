package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's recipe matcher (class_1662): counts the items it is given and tells how
 * many sets of a recipe's ingredients they hold.
 */
public class class_1662 {
	private final Map<class_1792, Integer> counts = new HashMap<>();

	public void add(class_1799 stack) {
		if (!stack.method_7960()) {
			counts.merge(stack.getItem(), stack.method_7947(), Integer::sum);
		}
	}

	// True when one set is there; the game's second argument collects the items used and may be null.
	public boolean method_7402(class_1860<?> recipe, List<Integer> usedItems) {
		return maxSets(recipe) > 0;
	}

	public int maxSets(class_1860<?> recipe) {
		Map<class_1792, Integer> needed = new HashMap<>();
		for (class_1792 item : recipe.ingredients()) {
			needed.merge(item, 1, Integer::sum);
		}
		int sets = Integer.MAX_VALUE;
		for (Map.Entry<class_1792, Integer> entry : needed.entrySet()) {
			sets = Math.min(sets, counts.getOrDefault(entry.getKey(), 0) / entry.getValue());
		}
		return sets;
	}
}
