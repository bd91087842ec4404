package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.class_1937;
import net.minecraft.class_746;

/**
 * Stand-in for the integrated server of a single-player game: its world, its one player (the
 * client's player itself, see class_3222) and the tasks queued for its next tick.
 */
public class MinecraftServer {
	public final class_1937 world = new class_1937();
	public final class_746 player = new class_746(world);
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		while (!tasks.isEmpty()) {
			tasks.poll().run();
		}
	}
}
