/*
 * Handles mouse clicks, mouse releases and key presses on container screens, turning each into one
 * action on the slot under the cursor: move all matching items, collect all, craft all from a
 * recipe, drop an entire stack, or take finished output. handleMouseClick and handleKeyPress check
 * the triggers in a fixed order and return true once an action handles the input. Some actions
 * click slots locally through the screen accessor, while drop-stack and craft-all send packets
 * through ContainerUtilityNetwork. Two static deadlines are shared state: suppressLeftReleaseUntil
 * lets handleMouseRelease swallow the release after a handled click, and suppressDropUntil blocks
 * a repeated drop for 250 ms. Creative screens (class_481) take a separate path that maps their
 * slots back to the menu held in player.field_7498 before clicking or dropping.
 */
package com.briverio.containerutility.client;

import com.briverio.containerutility.mixin.client.AbstractContainerScreenAccessor;
import com.briverio.containerutility.network.ContainerUtilityNetwork;
import com.briverio.containerutility.network.CraftAllFromRecipePacket;
import com.briverio.containerutility.network.DropStackPacket;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1708;
import net.minecraft.class_1713;
import net.minecraft.class_1714;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_481;

import org.lwjgl.glfw.GLFW;

public final class ContainerUtilityClientInputEvents {
	/**
	 * Deadline after which a left release is no longer swallowed; 0 means no release is pending.
	 */
	private static long suppressLeftReleaseUntil = 0L;
	/**
	 * Deadline up to which a further drop-stack trigger is consumed without dropping, so a quick
	 * second press drops nothing.
	 */
	private static long suppressDropUntil = 0L;
	private static final long RELEASE_SUPPRESS_WINDOW_MS = 250L;
	private static final long DROP_SUPPRESS_WINDOW_MS = 250L;
	/**
	 * Cached reflective field, reused only while the slot class passed in is the field's declaring
	 * class.
	 */
	private static Field creativeSlotWrapperField;

	private ContainerUtilityClientInputEvents() {
	}

	/**
	 * Tries move-all-matching, collect-all, craft-all, drop-stack and take-output in that order. A
	 * click off every active slot returns false at once, so take-output also needs the click to
	 * land on a slot, even though it ignores which one.
	 */
	public static boolean handleMouseClick(class_465<?> containerScreen, double mouseX, double mouseY, int button) {
		class_1735 clickedSlot = findSlotAt(containerScreen, mouseX, mouseY);
		if (clickedSlot == null) {
			return false;
		}
		// A failed move-all-matching returns false without trying later triggers, unlike
		// collect-all, which falls through when its action fails.
		if (isMoveAllMatchingTrigger(button)) {
			if (moveAllMatchingItems(containerScreen, clickedSlot)) {
				// Arms release suppression so the matching left release is not delivered to the
				// screen as a normal click.
				suppressLeftReleaseUntil = class_156.method_658() + RELEASE_SUPPRESS_WINDOW_MS;
				return true;
			}
			return false;
		}
		if (isCollectAllTrigger(button) && collectAllItems(containerScreen, clickedSlot)) {
			suppressLeftReleaseUntil = class_156.method_658() + RELEASE_SUPPRESS_WINDOW_MS;
			return true;
		}
		if (isCraftAllFromRecipeTrigger(button)) {
			return craftAllFromRecipe(containerScreen, clickedSlot);
		}
		if (isDropEntireStackTrigger(button)) {
			long now = class_156.method_658();
			// Within the window the input counts as handled but nothing drops; e.g. a drop at
			// t=1000 blocks until t=1250 inclusive.
			if (now <= suppressDropUntil) {
				return true;
			}
			boolean dropped = dropEntireStack(containerScreen, clickedSlot);
			if (dropped) {
				suppressDropUntil = now + DROP_SUPPRESS_WINDOW_MS;
			}
			return dropped;
		}
		if (isTakeFinishedOutputTrigger(button)) {
			return takeFinishedOutput(containerScreen);
		}
		return false;
	}

	public static boolean handleMouseRelease(int button) {
		// Swallows the left-button release that follows a handled click
		if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && suppressLeftReleaseUntil != 0L) {
			// A release after the deadline passes through. In both cases the deadline resets to 0,
			// so at most one release is swallowed per armed click.
			if (class_156.method_658() > suppressLeftReleaseUntil) {
				suppressLeftReleaseUntil = 0L;
				return false;
			}
			suppressLeftReleaseUntil = 0L;
			return true;
		}
		return false;
	}

	/**
	 * Acts only with a player present and no screen or overlay open (field_1755 and method_18506
	 * both null). It steps aside when DROP_ENTIRE_STACK is on its default binding and shares the
	 * vanilla drop key, leaving that press to the vanilla drop.
	 */
	public static void handleInGameDropEntireStack(class_310 minecraft) {
		if (minecraft.field_1724 == null || minecraft.field_1755 != null || minecraft.method_18506() != null) {
			return;
		}
		if (isDropEntireStackUsingVanillaCombo(minecraft)) {
			return;
		}
		// Drains every queued press. Each press drops at most once, and only when the player is
		// not a spectator (method_7325).
		while (ContainerUtilityClientEvents.DROP_ENTIRE_STACK.method_1436()) {
			if (!minecraft.field_1724.method_7325()) {
				// method_7290 is called with true, and method_6104 with class_1268.field_5808 runs
				// only when that call returns true.
				if (minecraft.field_1724.method_7290(true)) {
					minecraft.field_1724.method_6104(class_1268.field_5808);
				}
			}
		}
	}

	/**
	 * Returns the vanilla drop state unchanged when there is no player, or when DROP_ENTIRE_STACK
	 * is on its default binding with the vanilla drop key; otherwise it forces false.
	 */
	public static boolean resolveDropAllForVanillaDrop(boolean vanillaControlState) {
		class_310 minecraft = class_310.method_1551();
		if (minecraft.field_1724 == null) {
			return vanillaControlState;
		}
		if (isDropEntireStackUsingVanillaCombo(minecraft)) {
			return vanillaControlState;
		}
		return false;
	}

	/**
	 * Key version of handleMouseClick, driven by the hovered slot. The three slot actions fall
	 * through to later triggers when they fail, and take-output needs no hovered slot. Drop-stack
	 * comes last with the same 250 ms repeat guard; a null hovered slot reaches dropEntireStack,
	 * which returns false for it. Key presses never arm release suppression.
	 */
	public static boolean handleKeyPress(class_465<?> containerScreen, int keyCode, int scanCode) {
		class_1735 hoveredSlot = getHoveredSlot(containerScreen);
		if ((hoveredSlot != null) && isMoveAllMatchingTrigger(keyCode, scanCode)) {
			if (moveAllMatchingItems(containerScreen, hoveredSlot)) {
				return true;
			}
		}
		if ((hoveredSlot != null) && isCollectAllTrigger(keyCode, scanCode)) {
			if (collectAllItems(containerScreen, hoveredSlot)) {
				return true;
			}
		}
		if ((hoveredSlot != null) && isCraftAllFromRecipeTrigger(keyCode, scanCode)) {
			if (craftAllFromRecipe(containerScreen, hoveredSlot)) {
				return true;
			}
		}
		if (isTakeFinishedOutputTrigger(keyCode, scanCode)) {
			return takeFinishedOutput(containerScreen);
		}
		if (!isDropEntireStackTrigger(keyCode, scanCode)) {
			return false;
		}
		long now = class_156.method_658();
		if (now <= suppressDropUntil) {
			return true;
		}
		boolean dropped = dropEntireStack(containerScreen, hoveredSlot);
		if (dropped) {
			suppressDropUntil = now + DROP_SUPPRESS_WINDOW_MS;
		}
		return dropped;
	}

	/**
	 * Move-all, collect-all and drop-stack also need a default modifier while on the default
	 * binding, while take-output and craft-all match the binding alone.
	 */
	private static boolean isMoveAllMatchingTrigger(int button) {
		return matchesMouseWithDefaultModifier(ContainerUtilityClientEvents.MOVE_ALL_MATCHING_ITEMS, button, DefaultModifier.ALT);
	}

	private static boolean isMoveAllMatchingTrigger(int keyCode, int scanCode) {
		return matchesKeyWithDefaultModifier(ContainerUtilityClientEvents.MOVE_ALL_MATCHING_ITEMS, keyCode, scanCode, DefaultModifier.ALT);
	}

	private static boolean isCollectAllTrigger(int button) {
		return matchesMouseWithDefaultModifier(ContainerUtilityClientEvents.COLLECT_ALL_ITEMS, button, DefaultModifier.CONTROL);
	}

	private static boolean isCollectAllTrigger(int keyCode, int scanCode) {
		return matchesKeyWithDefaultModifier(ContainerUtilityClientEvents.COLLECT_ALL_ITEMS, keyCode, scanCode, DefaultModifier.CONTROL);
	}

	private static boolean isDropEntireStackTrigger(int button) {
		return matchesMouseWithDefaultModifier(ContainerUtilityClientEvents.DROP_ENTIRE_STACK, button, DefaultModifier.CONTROL);
	}

	private static boolean isDropEntireStackTrigger(int keyCode, int scanCode) {
		return matchesKeyWithDefaultModifier(ContainerUtilityClientEvents.DROP_ENTIRE_STACK, keyCode, scanCode, DefaultModifier.CONTROL);
	}

	private static boolean isTakeFinishedOutputTrigger(int button) {
		return ContainerUtilityClientEvents.TAKE_FINISHED_OUTPUT.method_1433(button);
	}

	private static boolean isTakeFinishedOutputTrigger(int keyCode, int scanCode) {
		return ContainerUtilityClientEvents.TAKE_FINISHED_OUTPUT.method_1417(keyCode, scanCode);
	}

	private static boolean isCraftAllFromRecipeTrigger(int button) {
		return ContainerUtilityClientEvents.CRAFT_ALL.method_1433(button);
	}

	private static boolean isCraftAllFromRecipeTrigger(int keyCode, int scanCode) {
		return ContainerUtilityClientEvents.CRAFT_ALL.method_1417(keyCode, scanCode);
	}

	/**
	 * True only when DROP_ENTIRE_STACK is on its default binding and its key (method_1428) equals
	 * that of the vanilla drop mapping field_1869.
	 */
	private static boolean isDropEntireStackUsingVanillaCombo(class_310 minecraft) {
		return ContainerUtilityClientEvents.DROP_ENTIRE_STACK.method_1427() && ContainerUtilityClientEvents.DROP_ENTIRE_STACK.method_1428().equals(minecraft.field_1690.field_1869.method_1428());
	}

	// When the mapping is still on its default key, the default modifier must also be held
	private static boolean matchesMouseWithDefaultModifier(class_304 keyMapping, int button, DefaultModifier modifier) {
		// Once the mapping is rebound, method_1427 is false and the modifier check is skipped;
		// e.g. the default MOVE_ALL binding needs ALT held, but a rebound one does not.
		if (!keyMapping.method_1433(button)) {
			return false;
		}
		return !keyMapping.method_1427() || isDefaultModifierDown(modifier);
	}

	/**
	 * Key counterpart of the mouse check, matching by keyCode and scanCode through method_1417.
	 */
	private static boolean matchesKeyWithDefaultModifier(class_304 keyMapping, int keyCode, int scanCode, DefaultModifier modifier) {
		if (!keyMapping.method_1417(keyCode, scanCode)) {
			return false;
		}
		return !keyMapping.method_1427() || isDefaultModifierDown(modifier);
	}

	/**
	 * Reads the live modifier state from the static class_437 queries: method_25443 for ALT,
	 * method_25441 for CONTROL.
	 */
	private static boolean isDefaultModifierDown(DefaultModifier modifier) {
		return switch (modifier) {
			case ALT -> class_437.method_25443();
			case CONTROL -> class_437.method_25441();
		};
	}

	private enum DefaultModifier {
		ALT,
		CONTROL
	}

	private static class_1735 getHoveredSlot(class_465<?> containerScreen) {
		return ((AbstractContainerScreenAccessor) containerScreen).containerutility$getHoveredSlot();
	}

	/**
	 * Hit-tests in screen-relative coordinates. Each active slot (method_7682) covers an 18-unit
	 * square from its position minus 1 up to but excluding plus 17; e.g. a slot at x=8 accepts
	 * relativeX from 7 up to but excluding 25. The first such slot in menu order wins.
	 */
	private static class_1735 findSlotAt(class_465<?> containerScreen, double mouseX, double mouseY) {
		double relativeX = mouseX - getLeftPos(containerScreen);
		double relativeY = mouseY - getTopPos(containerScreen);
		for (class_1735 slot : containerScreen.method_17577().field_7761) {
			if (!slot.method_7682()) {
				continue;
			}
			if (relativeX >= slot.field_7873 - 1 && relativeX < slot.field_7873 + 17 && relativeY >= slot.field_7872 - 1 && relativeY < slot.field_7872 + 17) {
				return slot;
			}
		}
		return null;
	}

	/**
	 * Clicks every active slot of the clicked slot's container whose stack matches it under
	 * method_31577, each with field_7794. Refuses while the menu's carried stack (method_34255) is
	 * not empty.
	 */
	private static boolean moveAllMatchingItems(class_465<?> containerScreen, class_1735 clickedSlot) {
		class_310 minecraft = class_310.method_1551();
		if (minecraft.field_1724 == null || !containerScreen.method_17577().method_34255().method_7960()) {
			return false;
		}
		if (isCreativeScreen(containerScreen)) {
			return moveAllMatchingItemsInCreative(clickedSlot, minecraft.field_1724);
		}
		if (!clickedSlot.method_7681() || !clickedSlot.method_7674(minecraft.field_1724)) {
			return false;
		}
		// A copy is kept as the target so later comparisons do not depend on live slot contents,
		// which the clicks below change.
		class_1799 target = clickedSlot.method_7677().method_7972();
		List<class_1735> matchingSlots = new ArrayList<>();
		for (class_1735 slot : containerScreen.method_17577().field_7761) {
			if (!slot.method_7682()) {
				continue;
			}
			if (slot.field_7871 != clickedSlot.field_7871) {
				continue;
			}
			if (!slot.method_7681() || !slot.method_7674(minecraft.field_1724)) {
				continue;
			}
			if (class_1799.method_31577(slot.method_7677(), target)) {
				matchingSlots.add(slot);
			}
		}
		if (matchingSlots.isEmpty()) {
			return false;
		}
		// Each slot is rechecked before its click, since earlier clicks in this loop can change
		// slot contents.
		for (class_1735 slot : matchingSlots) {
			if (!slot.method_7681()) {
				continue;
			}
			if (class_1799.method_31577(slot.method_7677(), target)) {
				clickSlot(containerScreen, slot, GLFW.GLFW_MOUSE_BUTTON_LEFT, class_1713.field_7794);
			}
		}
		// Reports success once any slot matched, even if every recheck skipped its click.
		return true;
	}

	/**
	 * Sends a DropStackPacket with the menu id (field_7763), the slot's index in the menu's slot
	 * list and false. Creative screens go through dropEntireStackInCreative instead, which sends
	 * true.
	 */
	private static boolean dropEntireStack(class_465<?> containerScreen, class_1735 slot) {
		class_310 minecraft = class_310.method_1551();
		if (minecraft.field_1724 == null || !containerScreen.method_17577().method_34255().method_7960()) {
			return false;
		}
		if (slot == null || !slot.method_7681() || !slot.method_7674(minecraft.field_1724)) {
			return false;
		}
		if (isCreativeScreen(containerScreen)) {
			return dropEntireStackInCreative(slot, minecraft.field_1724);
		}
		// The index in field_7761 is the slot id that goes into the packet; a slot missing from
		// this menu's list gives -1 and aborts.
		int slotId = containerScreen.method_17577().field_7761.indexOf(slot);
		if (slotId < 0) {
			return false;
		}
		ContainerUtilityNetwork.sendToServer(
				new DropStackPacket(containerScreen.method_17577().field_7763, slotId, false)
		);
		return true;
	}

	/**
	 * Clicks every active, non-empty output slot with field_7794 and returns true if at least one
	 * was clicked. Refuses while anything is carried.
	 */
	private static boolean takeFinishedOutput(class_465<?> containerScreen) {
		class_310 minecraft = class_310.method_1551();
		if (minecraft.field_1724 == null || !containerScreen.method_17577().method_34255().method_7960()) {
			return false;
		}
		class_1703 menu = containerScreen.method_17577();
		boolean movedAny = false;
		for (class_1735 slot : menu.field_7761) {
			if (!slot.method_7682() || !slot.method_7681()) {
				continue;
			}
			if (isTakeFinishedOutputSlot(menu, slot, minecraft.field_1724)) {
				clickSlot(containerScreen, slot, GLFW.GLFW_MOUSE_BUTTON_LEFT, class_1713.field_7794);
				movedAny = true;
			}
		}
		return movedAny;
	}

	/**
	 * Only for class_1714 menus: sends the hovered slot's index in a CraftAllFromRecipePacket.
	 * Unlike the other actions, it makes no player check and does not require an empty carried
	 * stack.
	 */
	private static boolean craftAllFromRecipe(class_465<?> containerScreen, class_1735 hoveredSlot) {
		if (!(containerScreen.method_17577() instanceof class_1714)) {
			return false;
		}
		if (hoveredSlot == null || !hoveredSlot.method_7681()) {
			return false;
		}
		int slotId = containerScreen.method_17577().field_7761.indexOf(hoveredSlot);
		if (slotId < 0) {
			return false;
		}
		ContainerUtilityNetwork.sendToServer(
				new CraftAllFromRecipePacket(containerScreen.method_17577().field_7763, slotId)
		);
		return true;
	}

	// Furnace-type menus use their result slot (2); otherwise take-only slots count as output
	private static boolean isTakeFinishedOutputSlot(class_1703 menu, class_1735 slot, class_1657 player) {
		// A slot that method_7674 rejects for the player is never output. Outside class_1708
		// menus, a slot counts when method_7680 rejects the stack it currently holds.
		if (!slot.method_7674(player)) {
			return false;
		}
		if (menu instanceof class_1708) {
			return slot.field_7874 == 2;
		}
		return !slot.method_7680(slot.method_7677());
	}

	/**
	 * Runs even with a carried stack, provided it matches the hovered one. The slot must be
	 * non-empty and accepted by method_7674 for the player.
	 */
	private static boolean collectAllItems(class_465<?> containerScreen, class_1735 slot) {
		class_310 minecraft = class_310.method_1551();
		if (minecraft.field_1724 == null) {
			return false;
		}
		if (!slot.method_7681() || !slot.method_7674(minecraft.field_1724)) {
			return false;
		}
		class_1799 carried = containerScreen.method_17577().method_34255();
		class_1799 hovered = slot.method_7677();
		if (!carried.method_7960() && !class_1799.method_31577(carried, hovered)) {
			return false;
		}
		// With nothing carried, a field_7790 click on the slot comes first. With something
		// carried, that click is skipped, and the check above has already required the carried stack
		// to match the slot under method_31577.
		if (carried.method_7960()) {
			clickSlot(containerScreen, slot, GLFW.GLFW_MOUSE_BUTTON_LEFT, class_1713.field_7790);
		}
		clickSlot(containerScreen, slot, GLFW.GLFW_MOUSE_BUTTON_LEFT, class_1713.field_7793);
		return true;
	}

	/**
	 * Single route for local slot clicks. It skips when there is no player or field_1761, or when
	 * the slot is not in the screen's menu. Otherwise creative screens first get a chance to
	 * redirect the click to the player's own menu, and any other click goes to the accessor's
	 * slotClicked with the slot's index.
	 */
	private static void clickSlot(class_465<?> containerScreen, class_1735 slot, int mouseButton, class_1713 clickType) {
		class_310 minecraft = class_310.method_1551();
		if (minecraft.field_1724 == null || minecraft.field_1761 == null) {
			return;
		}
		int slotId = containerScreen.method_17577().field_7761.indexOf(slot);
		if (slotId < 0) {
			return;
		}
		if (tryClickCreativeInventoryMenu(containerScreen, slot, mouseButton, clickType, minecraft.field_1724)) {
			return;
		}
		((AbstractContainerScreenAccessor) containerScreen).containerutility$slotClicked(slot, slotId, mouseButton, clickType);
	}

	/**
	 * Resolves the clicked slot to the player's own menu, then clicks with field_7794 every
	 * matching slot of the same container there. Unlike the non-creative path, matches are not
	 * rechecked between clicks.
	 */
	private static boolean moveAllMatchingItemsInCreative(class_1735 clickedSlot, class_1657 player) {
		ResolvedCreativeSlot resolvedSlot = resolveCreativeInventorySlot(clickedSlot, player);
		if (resolvedSlot == null) {
			return false;
		}
		class_1735 underlyingSlot = resolvedSlot.slot;
		if (!underlyingSlot.method_7681() || !underlyingSlot.method_7674(player)) {
			return false;
		}
		class_1799 target = underlyingSlot.method_7677().method_7972();
		List<class_1735> matchingSlots = new ArrayList<>();
		for (class_1735 slot : player.field_7498.field_7761) {
			if (!slot.method_7682()) {
				continue;
			}
			if (slot.field_7871 != underlyingSlot.field_7871) {
				continue;
			}
			if (!slot.method_7681() || !slot.method_7674(player)) {
				continue;
			}
			if (class_1799.method_31577(slot.method_7677(), target)) {
				matchingSlots.add(slot);
			}
		}
		for (class_1735 slot : matchingSlots) {
			clickInventoryMenuSlot(player, slot, GLFW.GLFW_MOUSE_BUTTON_LEFT, class_1713.field_7794);
		}
		return !matchingSlots.isEmpty();
	}

	private static boolean dropEntireStackInCreative(class_1735 slot, class_1657 player) {
		// Slots outside the player inventory (creative tabs) drop a copy directly
		if (slot.method_7681() && class_310.method_1551().field_1761 != null && !isPlayerInventorySlot(slot, player)) {
			// The drop passes a copy (method_7972) of the slot's stack rather than the stack
			// itself.
			class_1799 creativeDrop = slot.method_7677().method_7972();
			class_310.method_1551().field_1761.method_2915(creativeDrop);
			return true;
		}
		// Player inventory slots are mapped to the player's own menu and dropped by packet with
		// that menu's id, the resolved index and true.
		ResolvedCreativeSlot resolvedSlot = resolveCreativeInventorySlot(slot, player);
		if (resolvedSlot == null) {
			return false;
		}
		class_1735 inventorySlot = resolvedSlot.slot;
		if (!inventorySlot.method_7681() || !inventorySlot.method_7674(player)) {
			return false;
		}
		ContainerUtilityNetwork.sendToServer(
				new DropStackPacket(player.field_7498.field_7763, resolvedSlot.inventorySlotId, true)
		);
		return true;
	}

	/**
	 * Returns true only when it did the click. field_7790 and field_7793 clicks are never
	 * redirected, so collect-all on a creative screen always uses the screen's own slotClicked.
	 */
	private static boolean tryClickCreativeInventoryMenu(class_465<?> containerScreen, class_1735 slot, int mouseButton, class_1713 clickType, class_1657 player) {
		if (!isCreativeScreen(containerScreen)) {
			return false;
		}
		if (clickType == class_1713.field_7790 || clickType == class_1713.field_7793) {
			return false;
		}
		ResolvedCreativeSlot resolvedSlot = resolveCreativeInventorySlot(slot, player);
		if (resolvedSlot == null) {
			return false;
		}
		clickInventoryMenuSlot(player, resolvedSlot.slot, mouseButton, clickType);
		return true;
	}

	private static void clickInventoryMenuSlot(class_1657 player, class_1735 slot, int mouseButton, class_1713 clickType) {
		class_310 minecraft = class_310.method_1551();
		// The click is addressed by slot.field_7874 on the player's menu id, so the slot must
		// belong to that menu for the index to line up.
		minecraft.field_1761.method_2906(player.field_7498.field_7763, slot.field_7874, mouseButton, clickType, player);
	}

	private static boolean isCreativeScreen(class_465<?> containerScreen) {
		return containerScreen instanceof class_481;
	}

	/**
	 * Reads, by reflection, the slot held inside a creative wrapper slot. Returns null for other
	 * classes or a value that is not a slot, and rethrows reflection failures as an unchecked
	 * RuntimeException.
	 */
	private static class_1735 getCreativeUnderlyingSlot(class_1735 slot) {
		if (slot == null) {
			return null;
		}
		try {
			Field field = getCreativeSlotWrapperField(slot.getClass());
			if (field == null) {
				return null;
			}
			Object underlying = field.get(slot);
			return underlying instanceof class_1735 underlyingSlot ? underlyingSlot : null;
		} catch (ReflectiveOperationException exception) {
			throw new RuntimeException(exception);
		}
	}

	// Looks up the wrapped slot field of the creative screen's slot wrapper, trying the obfuscated name first
	private static Field getCreativeSlotWrapperField(Class<?> slotClass) throws NoSuchFieldException {
		// The cache serves one class at a time; a different slot class triggers a new lookup that
		// replaces the cached field.
		if (creativeSlotWrapperField != null && creativeSlotWrapperField.getDeclaringClass() == slotClass) {
			return creativeSlotWrapperField;
		}
		// Matched on the runtime class name, so a class without that text gets null without any
		// lookup.
		if (!slotClass.getName().contains("CreativeModeInventoryScreen$SlotWrapper")) {
			return null;
		}
		try {
			creativeSlotWrapperField = slotClass.getDeclaredField("f_98655_");
		} catch (NoSuchFieldException ignored) {
			// If neither name exists, this lookup's NoSuchFieldException propagates to the caller.
			creativeSlotWrapperField = slotClass.getDeclaredField("target");
		}
		creativeSlotWrapperField.setAccessible(true);
		return creativeSlotWrapperField;
	}

	/**
	 * Tries in order: the wrapped slot by identity in the player's menu, the wrapped slot by
	 * container and container index (method_34266), the clicked slot by identity, the clicked slot
	 * by container and index, and finally a scan for a slot with the same container and index
	 * whose stack matches under method_31577 with an equal count (method_7947). Returns null when
	 * every step misses.
	 */
	private static ResolvedCreativeSlot resolveCreativeInventorySlot(class_1735 clickedSlot, class_1657 player) {
		if (clickedSlot == null || player == null) {
			return null;
		}
		class_1735 wrapperUnderlying = getCreativeUnderlyingSlot(clickedSlot);
		if (wrapperUnderlying != null) {
			int wrapperSlotId = findInventoryMenuSlotId(player, wrapperUnderlying);
			if (wrapperSlotId >= 0) {
				return new ResolvedCreativeSlot(wrapperUnderlying, wrapperSlotId);
			}
			int wrappedContainerSlotId = findInventoryMenuSlotIdByContainerAndContainerSlot(player, wrapperUnderlying.field_7871, wrapperUnderlying.method_34266());
			if (wrappedContainerSlotId >= 0) {
				class_1735 matched = player.field_7498.field_7761.get(wrappedContainerSlotId);
				return new ResolvedCreativeSlot(matched, wrappedContainerSlotId);
			}
		}
		int directSlotId = findInventoryMenuSlotId(player, clickedSlot);
		if (directSlotId >= 0) {
			return new ResolvedCreativeSlot(clickedSlot, directSlotId);
		}
		int byContainerSlotId = findInventoryMenuSlotIdByContainerAndContainerSlot(
				player,
				clickedSlot.field_7871,
				clickedSlot.method_34266()
		);
		if (byContainerSlotId >= 0) {
			class_1735 matched = player.field_7498.field_7761.get(byContainerSlotId);
			return new ResolvedCreativeSlot(matched, byContainerSlotId);
		}
		if (clickedSlot.method_7681()) {
			class_1799 clicked = clickedSlot.method_7677();
			for (int i = 0; i < player.field_7498.field_7761.size(); i++) {
				class_1735 candidate = player.field_7498.field_7761.get(i);
				if (!candidate.method_7681()) {
					continue;
				}
				if (candidate.field_7871 != clickedSlot.field_7871) {
					continue;
				}
				if (candidate.method_34266() != clickedSlot.method_34266()) {
					continue;
				}
				if (class_1799.method_31577(candidate.method_7677(), clicked) && candidate.method_7677().method_7947() == clicked.method_7947()) {
					return new ResolvedCreativeSlot(candidate, i);
				}
			}
		}
		return null;
	}

	private static boolean isPlayerInventorySlot(class_1735 slot, class_1657 player) {
		if (slot == null || player == null) {
			return false;
		}
		// Compares the slot's container by identity with the player's method_31548 result.
		return slot.field_7871 == player.method_31548();
	}

	/**
	 * Search by reference equality; returns -1 when the slot is absent or either argument is null.
	 */
	private static int findInventoryMenuSlotId(class_1657 player, class_1735 slot) {
		if (player == null || slot == null) {
			return -1;
		}
		for (int i = 0; i < player.field_7498.field_7761.size(); i++) {
			if (player.field_7498.field_7761.get(i) == slot) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the first slot of the player's menu backed by the same container object at the same
	 * container index. A negative index returns -1 without searching.
	 */
	private static int findInventoryMenuSlotIdByContainerAndContainerSlot(class_1657 player, class_1263 container, int containerSlot) {
		if (player == null || container == null || containerSlot < 0) {
			return -1;
		}
		for (int i = 0; i < player.field_7498.field_7761.size(); i++) {
			class_1735 candidate = player.field_7498.field_7761.get(i);
			if (candidate.field_7871 == container && candidate.method_34266() == containerSlot) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Left edge of the screen, subtracted from the mouse position in findSlotAt.
	 */
	private static int getLeftPos(class_465<?> containerScreen) {
		return ((AbstractContainerScreenAccessor) containerScreen).containerutility$getLeftPos();
	}

	private static int getTopPos(class_465<?> containerScreen) {
		return ((AbstractContainerScreenAccessor) containerScreen).containerutility$getTopPos();
	}

	/**
	 * Pairs a slot of the player's own menu with its index there, the index sent in the creative
	 * DropStackPacket.
	 */
	private static final class ResolvedCreativeSlot {
		private final class_1735 slot;
		private final int inventorySlotId;

		private ResolvedCreativeSlot(class_1735 slot, int inventorySlotId) {
			this.slot = slot;
			this.inventorySlotId = inventorySlotId;
		}
	}
}
