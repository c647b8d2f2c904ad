// Stand-in for Minecraft's draw context (class_332): instead of drawing, it writes down each draw
// in screen coordinates, after its matrix stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    public final List<String> draws = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /**
     * Corners are recorded as given; Minecraft's fill swaps reversed corners first.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add(String.format(Locale.ROOT, "fill %s %s #%08x", at(x1, y1), at(x2, y2), color));
    }

    public void method_27535(TextRenderer renderer, class_2561 text, int x, int y, int color) {
        draws.add(String.format(Locale.ROOT, "text \"%s\" %s #%08x x%.2f", text, at(x, y), color, matrices.m00()));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        draws.add(String.format(Locale.ROOT, "item %s %s x%.2f", stack, at(x, y), matrices.m00()));
    }

    private String at(int x, int y) {
        Vector2f p = matrices.transformPosition(new Vector2f(x, y));
        return String.format(Locale.ROOT, "%.2f,%.2f", p.x, p.y);
    }
}
