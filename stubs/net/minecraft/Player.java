// Stand-in for Minecraft's client player: inventory, armor, offhand and the chat it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Player {
    public final Inventory inventory = new Inventory();
    public final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);
    public class_1799 offhand = class_1799.EMPTY;
    public final List<class_2561> chat = new ArrayList<>();

    public Inventory method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.selected);
    }

    public class_1799 method_6079() {
        return offhand;
    }

    public class_1799 method_6118(class_1304 slot) {
        return armor.getOrDefault(slot, class_1799.EMPTY);
    }

    /**
     * The overlay flag is ignored here; Minecraft shows overlay messages above the hotbar, not in
     * chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message);
    }
}
