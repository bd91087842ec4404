package net.minecraft;

/**
 * Stand-in for the game's chest menu (class_1707): the chest's rows of nine above the player
 * inventory.
 */
public class class_1707 extends class_1703 {
	public class_1707(int syncId, class_1661 inventory, class_1263 chest) {
		super(syncId);
		for (int i = 0; i < chest.size(); i++) {
			addSlot(new class_1735(chest, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		}
		addPlayerSlots(inventory, 8, 84);
	}
}
