// Stand-in for Minecraft's text renderer: every character 6 pixels wide, lines 9 high.
package net.minecraft;

public class TextRenderer {
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return 6 * text.string().length();
    }
}
