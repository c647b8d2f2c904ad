// Stand-in for Minecraft's screen (class_437): title, size, buttons, rendering and clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final List<class_4185> children = new ArrayList<>();
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected TextRenderer field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    /** Called by setScreen: takes the window's size and builds the buttons anew. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        children.clear();
    }

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 child : children) child.render(context);
    }

    /** Presses the first button under the point. */
    public boolean mouseClicked(double x, double y) {
        for (class_4185 child : children) {
            if (child.contains(x, y)) {
                child.onPress();
                return true;
            }
        }
        return false;
    }
}
