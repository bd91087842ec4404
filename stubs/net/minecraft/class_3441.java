package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the server player's recipe book (class_3441): the recipes the player knows.
 */
public class class_3441 {
	private final Set<class_1860<?>> known = new HashSet<>();

	public boolean method_14878(class_1860<?> recipe) {
		return known.contains(recipe);
	}

	public void method_14876(class_1860<?> recipe) {
		known.add(recipe);
	}

	public void method_14893(class_1860<?> recipe) {
		known.remove(recipe);
	}
}
