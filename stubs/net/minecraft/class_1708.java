package net.minecraft;

/**
 * Stand-in for the game's furnace menu (class_1708): input 0, fuel 1 and the take-only output 2,
 * then the player inventory.
 */
public class class_1708 extends class_1703 {
	public class_1708(int syncId, class_1661 inventory, class_1263 furnace) {
		super(syncId);
		addSlot(new class_1735(furnace, 0, 56, 17));
		addSlot(new class_1735(furnace, 1, 56, 53));
		addSlot(new class_1735(furnace, 2, 116, 35) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return false;
			}
		});
		addPlayerSlots(inventory, 8, 84);
	}
}
