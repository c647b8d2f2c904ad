// Stand-in for Minecraft's key binding (class_304): presses of its key queue up, and wasPressed
// takes them one at a time.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BY_CODE = new HashMap<>();

    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        BY_CODE.put(code, this);
    }

    /** One press of the key with this code; false when no binding has it. */
    public static boolean onKeyPressed(int code) {
        class_304 binding = BY_CODE.get(code);
        if (binding == null) return false;
        binding.timesPressed++;
        return true;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
