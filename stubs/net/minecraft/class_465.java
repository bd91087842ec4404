package net.minecraft;

import com.briverio.containerutility.mixin.client.AbstractContainerScreenAccessor;

/**
 * Stand-in for the game's container screen (class_465), 176 by 166 in the middle of the window.
 * leftPos, topPos, hoveredSlot and slotClicked are the names that the mod's
 * AbstractContainerScreenAccessor targets; in the game Mixin weaves that interface into this
 * class, here the class implements it. A left click on a slot picks up or places there.
 */
public class class_465<T extends class_1703> extends class_437 implements AbstractContainerScreenAccessor {
	protected final T menu;
	private int leftPos;
	private int topPos;
	private class_1735 hoveredSlot;

	public class_465(T menu) {
		this.menu = menu;
	}

	public T method_17577() {
		return menu;
	}

	@Override
	protected void init() {
		leftPos = (width - 176) / 2;
		topPos = (height - 166) / 2;
	}

	@Override
	public void mouseMoved(double mouseX, double mouseY) {
		hoveredSlot = slotAt(mouseX, mouseY);
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		class_1735 slot = slotAt(mouseX, mouseY);
		if (slot != null) {
			slotClicked(slot, slot.field_7874, button, class_1713.field_7790);
		}
		return slot != null;
	}

	protected void slotClicked(class_1735 slot, int slotId, int button, class_1713 type) {
		class_310 client = class_310.method_1551();
		client.field_1761.method_2906(menu.field_7763, slotId, button, type, client.field_1724);
	}

	// A slot covers the 18 by 18 square from one pixel above and left of its corner.
	private class_1735 slotAt(double mouseX, double mouseY) {
		for (class_1735 slot : menu.field_7761) {
			double x = mouseX - leftPos - slot.field_7873;
			double y = mouseY - topPos - slot.field_7872;
			if (x >= -1 && x < 17 && y >= -1 && y < 17) {
				return slot;
			}
		}
		return null;
	}

	@Override
	public int containerutility$getLeftPos() {
		return leftPos;
	}

	@Override
	public int containerutility$getTopPos() {
		return topPos;
	}

	@Override
	public class_1735 containerutility$getHoveredSlot() {
		return hoveredSlot;
	}

	@Override
	public void containerutility$slotClicked(class_1735 slot, int slotId, int button, class_1713 type) {
		slotClicked(slot, slotId, button, type);
	}
}
