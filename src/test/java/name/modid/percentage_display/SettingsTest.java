/*
 * Checks the settings screen and PDConfig persistence through Session.run and direct load and save
 * calls. Screen clicks write the config file, and PDConfig.load reads it back. A missing, empty,
 * partial or malformed file leaves hotbarScale at its default.
 */
package name.modid.percentage_display;

import static name.modid.percentage_display.Session.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import name.modid.percentage_display.client.PDConfig;
import org.junit.jupiter.api.Test;

class SettingsTest {
    @Test
    void modMenuScreenTogglesStepsClampsAndReturns() throws Exception {
        String screen = run("config", "screen");
        // Labels reflect the current state, so these rows expect defaults: HUD on, highlight off,
        // scales 0.60 and 0.75.
        for (String row : new String[] {"HUD: ON", "Armor Panel: ON", "Armor Scale -", "Armor Scale +", "Hotbar Scale -",
            "Hotbar Scale +", "Highlight Selected: OFF", "Blink (armor icon): ON", "Done", "Armor Scale: 0.60", "Hotbar Scale: 0.75"}) {
            assertTrue(screen.contains("\"" + row + "\""), row);
        }
        assertTrue(screen.contains("text \"% Settings\" 210.00,15.00 #ffffffff"));
        run("click HUD");
        // Sixteen paired clicks push both scales past their limits, and the reloaded file shows
        // armorScale stopped at 0.4 and hotbarScale at 1.5.
        for (int i = 0; i < 16; i++) run("click Armor Scale -", "click Hotbar Scale +");
        PDConfig saved = PDConfig.load();
        assertFalse(saved.enableHud);
        assertEquals(0.4f, saved.armorScale);
        assertEquals(1.5f, saved.hotbarScale);
        String after = run("screen");
        assertTrue(after.contains("\"HUD: OFF\"") && !after.contains("\"HUD: ON\""));
        // A newly opened screen shows the saved 0.40, and clicking Done with no screen open leaves
        // none.
        assertTrue(run("config", "click Done", "screen").contains("\"Armor Scale: 0.40\""));
        assertEquals("no screen\n", run("click Done", "screen"));
    }

    @Test
    void configLoadsWhatWasSavedElseDefaults() throws Exception {
        run();
        PDConfig edited = new PDConfig();
        edited.showArmor = false;
        edited.hotbarScale = 1.25f;
        edited.save();
        PDConfig loaded = PDConfig.load();
        assertFalse(loaded.showArmor);
        assertEquals(1.25f, loaded.hotbarScale);
        File file = PDConfig.getFile();
        // A partial object, an empty file and broken JSON all leave hotbarScale at its default of
        // 0.75.
        for (String text : new String[] {"{\"showArmor\": false}", "", "{ broken"}) {
            Files.writeString(file.toPath(), text);
            assertEquals(0.75f, PDConfig.load().hotbarScale, text);
        }
        // Once the file is deleted, load returns defaults, where showArmor is true.
        assertTrue(file.delete());
        assertTrue(PDConfig.load().showArmor);
    }
}
