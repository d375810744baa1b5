package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft 1.21.8's PlayerInventory: 36 main slots (hotbar first), armour, offhand. */
public class class_1661 {
    public static final int OFF_HAND_SLOT = 40;
    private final class_1799[] stacks = new class_1799[41];
    private int selectedSlot;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_67532() {
        return selectedSlot;
    }

    public void setSelectedSlot(int slot) {
        selectedSlot = slot;
    }

    /**
     * A slot of 41 or more throws here; the game's inventory gives an empty stack.
     */
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
