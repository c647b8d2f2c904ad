// Stand-in for Minecraft's client (class_310): the one instance, its game folder, player, world,
// text renderer, scaled window size and current screen.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public Player field_1724 = new Player();
    public World field_1687 = new World();
    public final TextRenderer field_1772 = new TextRenderer();
    public class_437 screen;
    public int width = 480;
    public int height = 270;

    public class_310(File runDirectory) {
        field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, width, height);
    }
}
