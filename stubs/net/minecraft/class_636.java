package net.minecraft;

/**
 * Stand-in for the client's interaction manager (class_636). Client and server share the menus
 * here, so a slot click (method_2906) applies straight to the player's open menu when the sync id
 * matches, and a creative drop (method_2915) throws the stack into the world.
 */
public class class_636 {
	public void method_2906(int syncId, int slotId, int button, class_1713 type, class_1657 player) {
		if (player.field_7512.field_7763 == syncId) {
			player.field_7512.clicked(slotId, button, type, player);
		}
	}

	public void method_2915(class_1799 stack) {
		class_310.method_1551().field_1724.dropItem(stack);
	}
}
