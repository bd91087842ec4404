package net.minecraft;

import java.util.StringJoiner;

/**
 * Stand-in for the game's container (class_1263), here a fixed row of stacks.
 */
public class class_1263 {
	private final class_1799[] stacks;

	public class_1263(int size) {
		stacks = new class_1799[size];
		for (int i = 0; i < size; i++) {
			stacks[i] = class_1799.empty();
		}
	}

	public int size() {
		return stacks.length;
	}

	public class_1799 get(int index) {
		return stacks[index];
	}

	public void set(int index, class_1799 stack) {
		stacks[index] = stack;
	}

	// Splits up to count items off the stack at index.
	public class_1799 remove(int index, int count) {
		class_1799 taken = stacks[index].method_46651(Math.min(count, stacks[index].method_7947()));
		stacks[index].setCount(stacks[index].method_7947() - taken.method_7947());
		return taken;
	}

	@Override
	public String toString() {
		StringJoiner joiner = new StringJoiner(", ", "[", "]");
		for (int i = 0; i < stacks.length; i++) {
			if (!stacks[i].method_7960()) {
				joiner.add(i + ": " + stacks[i]);
			}
		}
		return joiner.toString();
	}
}
