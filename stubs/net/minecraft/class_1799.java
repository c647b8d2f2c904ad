// Stand-in for Minecraft's item stack (class_1799): a max damage below 0 is the empty stack, 0 an
// item without durability.
package net.minecraft;

public record class_1799(int maxDamage, int damage) {
    public static final class_1799 EMPTY = new class_1799(-1, 0);

    public boolean method_7960() {
        return maxDamage < 0;
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7936() {
        return Math.max(0, maxDamage);
    }

    public int method_7919() {
        return damage;
    }
}
