package net.minecraft;

/**
 * Stand-in for the player's inventory menu (class_1723, sync id 0): only the 36 inventory slots,
 * three rows and then the hotbar; quick-move moves between the rows and the hotbar.
 */
public class class_1723 extends class_1703 {
	public class_1723(class_1661 inventory) {
		super(0);
		addPlayerSlots(inventory, 8, 84);
	}

	@Override
	protected int[] quickMoveTarget(int slotId) {
		return slotId < 27 ? new int[] {27, 36} : new int[] {0, 27};
	}
}
