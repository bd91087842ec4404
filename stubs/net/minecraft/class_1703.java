package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's container menu (class_1703): its slots (field_7761, the container part
 * first, then the player inventory), sync id (field_7763), the stack on the cursor and the work of
 * the PICKUP, QUICK_MOVE and PICKUP_ALL clicks with the left button. Client and integrated server
 * share one menu here, so nothing is sent.
 */
public class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	public final int field_7763;
	private class_1799 carried = class_1799.empty();
	private int containerSlots;

	public class_1703(int syncId) {
		this.field_7763 = syncId;
	}

	protected void addSlot(class_1735 slot) {
		slot.field_7874 = field_7761.size();
		field_7761.add(slot);
	}

	// The player inventory part: three rows (inventory 9 to 35), then the hotbar 58 lower.
	protected void addPlayerSlots(class_1661 inventory, int x, int y) {
		containerSlots = field_7761.size();
		for (int i = 0; i < 36; i++) {
			addSlot(new class_1735(inventory, (i + 9) % 36, x + i % 9 * 18, i < 27 ? y + i / 9 * 18 : y + 58));
		}
	}

	public class_1799 method_34255() {
		return carried;
	}

	public void setCarried(class_1799 stack) {
		carried = stack;
	}

	// In the game this sends changed slots to the other side. Here both share the menu, so it only
	// updates slots that follow from others.
	public void method_7623() {
	}

	public void clicked(int slotId, int button, class_1713 type, class_1657 player) {
		class_1735 slot = field_7761.get(slotId);
		switch (type) {
			case field_7790 -> pickup(slot, player);
			case field_7794 -> quickMove(slot, player);
			case field_7793 -> pickupAll(player);
		}
		method_7623();
	}

	// Takes the slot's stack onto an empty cursor; else puts the cursor's stack in, adds it to the
	// same item or swaps; a take-only slot adds its stack to a matching cursor while it fits. A
	// take runs the slot's take hook.
	private void pickup(class_1735 slot, class_1657 player) {
		class_1799 stack = slot.method_7677();
		if (carried.method_7960()) {
			if (slot.method_7674(player)) {
				carried = slot.method_7671(stack.method_7947());
				slot.method_7667(player, carried);
			}
		} else if (slot.method_7680(carried)) {
			if (stack.method_7960() || class_1799.method_31577(stack, carried)) {
				int moved = Math.min(carried.method_7947(), class_1799.MAX_COUNT - stack.method_7947());
				slot.set(carried.method_46651(stack.method_7947() + moved));
				carried.setCount(carried.method_7947() - moved);
			} else if (slot.method_7674(player)) {
				slot.set(carried);
				carried = stack;
			}
		} else if (class_1799.method_31577(stack, carried) && carried.method_7947() + stack.method_7947() <= class_1799.MAX_COUNT) {
			class_1799 taken = slot.method_7671(stack.method_7947());
			carried.setCount(carried.method_7947() + taken.method_7947());
			slot.method_7667(player, taken);
		}
	}

	// Moves the slot's stack into the other part of the menu, onto stacks of its item first, then
	// into empty slots that take it; what does not fit stays.
	protected void quickMove(class_1735 slot, class_1657 player) {
		if (!slot.method_7681() || !slot.method_7674(player)) {
			return;
		}
		class_1799 stack = slot.method_7677().method_7972();
		int before = stack.method_7947();
		int[] range = quickMoveTarget(slot.field_7874);
		for (int pass = 0; pass < 2; pass++) {
			for (int i = range[0]; i < range[1] && !stack.method_7960(); i++) {
				class_1735 target = field_7761.get(i);
				class_1799 there = target.method_7677();
				if (!target.method_7680(stack) || (pass == 0 ? !class_1799.method_31577(there, stack) : !there.method_7960())) {
					continue;
				}
				int moved = Math.min(stack.method_7947(), class_1799.MAX_COUNT - there.method_7947());
				target.set(stack.method_46651(there.method_7947() + moved));
				stack.setCount(stack.method_7947() - moved);
			}
		}
		if (stack.method_7947() < before) {
			slot.method_7667(player, slot.method_7671(before - stack.method_7947()));
		}
	}

	// The container part moves into the player inventory, and the player inventory back.
	protected int[] quickMoveTarget(int slotId) {
		return slotId < containerSlots ? new int[] {containerSlots, field_7761.size()} : new int[] {0, containerSlots};
	}

	// Gathers the cursor's item onto the cursor, up to a full stack, from every slot the player
	// may take from, except take-only slots.
	private void pickupAll(class_1657 player) {
		for (class_1735 slot : field_7761) {
			int room = class_1799.MAX_COUNT - carried.method_7947();
			if (carried.method_7960() || room <= 0) {
				return;
			}
			if (slot.method_7681() && slot.method_7680(carried) && slot.method_7674(player) && class_1799.method_31577(slot.method_7677(), carried)) {
				carried.setCount(carried.method_7947() + slot.method_7671(room).method_7947());
			}
		}
	}
}
