package net.minecraft;

/**
 * Stand-in for the game's creative inventory screen (class_481) on one creative tab: 45 tab slots
 * over the tab's items, then 9 hotbar slots over the player inventory. As in the game, its clicks
 * work on its own menu on the client, and the player's open menu stays the inventory menu.
 */
public class class_481 extends class_465<class_1703> {
	public class_481(class_1657 player, class_1799... tabItems) {
		super(new class_1703(0));
		class_1263 tab = new class_1263(45);
		for (int i = 0; i < tabItems.length; i++) {
			tab.set(i, tabItems[i]);
		}
		for (int i = 0; i < tab.size(); i++) {
			menu.addSlot(new class_1735(tab, i, 9 + i % 9 * 18, 18 + i / 9 * 18));
		}
		for (int i = 0; i < 9; i++) {
			menu.addSlot(new class_1735(player.method_31548(), i, 9 + i * 18, 112));
		}
	}

	@Override
	protected void slotClicked(class_1735 slot, int slotId, int button, class_1713 type) {
		menu.clicked(slotId, button, type, class_310.method_1551().field_1724);
	}
}
