// Stand-in for Minecraft's button (class_4185), with its builder: a labelled box that runs its
// press action when clicked.
package net.minecraft;

public class class_4185 {
    public final class_2561 message;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private final PressAction onPress;

    private class_4185(Builder b) {
        message = b.message;
        onPress = b.onPress;
        x = b.x;
        y = b.y;
        width = b.width;
        height = b.height;
    }

    public static Builder method_46430(class_2561 message, PressAction onPress) {
        return new Builder(message, onPress);
    }

    public boolean contains(double px, double py) {
        return px >= x && py >= y && px < x + width && py < y + height;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    /** Draws the label centred in the box. */
    public void render(class_332 context) {
        TextRenderer font = class_310.method_1551().field_1772;
        context.method_27535(font, message, x + (width - font.method_27525(message)) / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    @Override
    public String toString() {
        return "button \"" + message + "\" " + x + "," + y + " " + width + "x" + height;
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_2561 message;
        private final PressAction onPress;
        /**
         * Size defaults to 0 here, whereas Minecraft's builder starts at 150 by 20, so a button
         * built without method_46434 can't be clicked.
         */
        private int x;
        private int y;
        private int width;
        private int height;

        private Builder(class_2561 message, PressAction onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
