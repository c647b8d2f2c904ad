package name.modid.percentage_display;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import net.fabricmc.loader.Launcher;
import net.minecraft.Player;
import net.minecraft.class_310;

/**
 * One launcher a JVM (surefire forks one a test class), started over a fresh game folder and fed
 * typed commands; each run begins with a new player and returns what was printed.
 */
final class Session {
    static String startup;
    private static Launcher launcher;

    static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            if (launcher == null) {
                File gameDir = Files.createTempDirectory("percentage_display").toFile();
                launcher = new Launcher(gameDir);
                startup = printed.toString(StandardCharsets.UTF_8);
                printed.reset();
            }
            class_310.method_1551().field_1724 = new Player();
            for (String line : lines) launcher.command(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
