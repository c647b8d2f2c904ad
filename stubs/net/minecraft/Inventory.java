// Stand-in for Minecraft's player inventory: the nine hotbar slots and the selected one.
package net.minecraft;

import java.util.Arrays;

public class Inventory {
    public final class_1799[] hotbar = new class_1799[9];
    public int selected;

    public Inventory() {
        Arrays.fill(hotbar, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) {
        return hotbar[slot];
    }

    /** The first slot holding a stack equal to the given one, or -1. */
    public int method_7395(class_1799 stack) {
        for (int i = 0; i < hotbar.length; i++) {
            if (!hotbar[i].method_7960() && hotbar[i].equals(stack)) return i;
        }
        return -1;
    }
}
