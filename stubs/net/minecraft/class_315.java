package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game's options (class_315): the vanilla drop key (field_1869) and every key
 * mapping that Controls lists.
 */
public class class_315 {
	public final class_304 field_1869 = new class_304("key.drop", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Q, "key.categories.inventory");
	public final List<class_304> keys = new ArrayList<>(List.of(field_1869));
}
