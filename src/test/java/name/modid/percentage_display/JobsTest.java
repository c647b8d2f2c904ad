/*
 * Drives the mod through scripted Session.run command lists and checks the text log it returns for
 * key reports, tooltips, hotbar labels and bars, the armor panel, blinking, the offhand label,
 * scale clamping and datagen. Several tests change fields on the shared PDConfig.get() instance
 * and set them back before returning, so later runs see the default settings again.
 */
package name.modid.percentage_display;

import static name.modid.percentage_display.Session.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import name.modid.percentage_display.client.PDConfig;
import org.junit.jupiter.api.Test;

class JobsTest {
    /**
     * Expected draw line for a helmet with 20 of 100 uses left, at the topmost armor position, y
     * 226.20. The blink test checks whether this line is present or absent.
     */
    private static final String HEAD_AT_20 = "item class_1799[maxDamage=100, damage=80] 1.80,226.20 x0.60";

    @Test
    void mainEntrypointPrintsItsLine() throws Exception {
        run();
        assertEquals("[DEBUG] Server Mod Initialized\n", Session.startup);
    }

    @Test
    void keyReportsEachDamageablePiecePerPress() throws Exception {
        // Uses left is max minus damage, never below zero: head 100-85=15, feet 400-500 gives 0,
        // main hand 250-200=50 and offhand 336-1=335. The plain chest piece gets no line, and two
        // presses of K print the block twice.
        String report = "chat: HEAD: damage=85, uses left=15\nchat: FEET: damage=500, uses left=0\n"
                + "chat: Main hand: damage=200, uses left=50\nchat: Offhand: damage=1, uses left=335\n";
        assertEquals(report + report, run("equip head 100 85", "equip chest plain", "equip feet 400 500",
                "slot 4 250 200", "select 4", "equip offhand 336 1", "key K", "key K", "tick"));
    }

    @Test
    void tooltipShowsUsesLeft() throws Exception {
        // The percent is uses left over max, so 248/250 is 99.2% and shows as 99. A piece with no
        // uses left reads BROKEN, and the plain item yields no line.
        String[] lines = {"slot 0 250 2", "slot 1 100 100", "slot 2 plain", "tooltip 0", "tooltip 1", "tooltip 2"};
        assertEquals("tooltip: Uses left: 248 (99%)\ntooltip: Uses left: 0 (BROKEN)\n", run(lines));
        PDConfig.get().showTooltips = false;
        assertEquals("", run(lines));
        PDConfig.get().showTooltips = true;
    }

    @Test
    void hotbarLabelsFollowThresholdsAndSkipFullItems() throws Exception {
        // Colors split at the thresholds: 30% left is red, 31% and 60% are yellow, 61% is green.
        // Slot 4 with 249 of 250 left and the plain slot 5 draw no label, and the selected slot 6
        // at 50% is drawn white while highlighting is on.
        String[] lines = {"slot 0 100 70", "slot 1 100 69", "slot 2 100 40", "slot 3 100 39", "slot 4 250 1",
            "slot 5 plain", "slot 6 100 50", "select 6", "hud"};
        PDConfig.get().highlightSelected = true;
        String hud = run(lines);
        PDConfig.get().highlightSelected = false;
        // Only text lines are compared, because the regex drops every other draw line.
        assertEquals("""
                text "30%" 153.75,261.75 #ffff5555 x0.75
                text "31%" 174.00,261.75 #ffffff55 x0.75
                text "60%" 194.25,261.75 #ffffff55 x0.75
                text "61%" 213.75,261.75 #ff55ff55 x0.75
                text "50%" 273.75,261.75 #ffffffff x0.75
                """, hud.replaceAll("(?m)^(?!text).*\n", ""));
        // Checks that a translucent backdrop rectangle is drawn in the same output.
        assertTrue(hud.contains("fill 152.25,261.00 168.75,269.25 #66000000"));
        PDConfig.get().showHotbar = false;
        // Turning off showHotbar removes the labels, and turning off enableHud below silences all
        // drawing.
        assertFalse(run(lines).contains("text"));
        PDConfig.get().showHotbar = true;
        PDConfig.get().enableHud = false;
        assertEquals("", run(lines));
        PDConfig.get().enableHud = true;
    }

    @Test
    void selectedSlotBarFillsByUsesLeft() throws Exception {
        // The bar is 14 wide starting at x 192, so 30 of 100 uses left gives 14*0.3=4.2 and is
        // drawn to 196. Lines containing 261, which are the labels, are stripped first. With 0
        // uses left only the backdrop remains.
        assertEquals("fill 192.00,268.00 206.00,270.00 #66000000\nfill 192.00,268.00 196.00,270.00 #ffff5555\n",
                run("slot 2 100 70", "select 2", "hud").replaceAll("(?m)^.*261.*\n", ""));
        assertEquals("fill 192.00,268.00 206.00,270.00 #66000000\n",
                run("slot 2 100 100", "select 2", "hud").replaceAll("(?m)^.*261.*\n", ""));
    }

    @Test
    void armorPanelStacksEquippedSlotsBottomLeft() throws Exception {
        // Equipped pieces stack upward in steps of 13.8 from y 253.80. The feet at 300 of 400 get
        // a 36-wide bar filled 27 wide (75%) in green and a raw count label, while the plain chest
        // gets only an icon.
        assertEquals("""
                item class_1799[maxDamage=0, damage=0] 1.80,240.00 x0.60
                item class_1799[maxDamage=400, damage=100] 1.80,253.80 x0.60
                fill 19.80,267.60 55.80,269.40 #66000000
                fill 19.80,267.60 46.80,269.40 #ff55ff55
                text "300" 60.00,263.40 #ffffffff x0.60
                """, run("equip chest plain", "equip feet 400 100", "hud"));
    }

    @Test
    void armorIconsBlinkAtTwentyPercentAndBelow() throws Exception {
        // At 20% left the head icon is hidden on time 10 but drawn on time 9, while the chest at
        // 21% always shows. Turning blinkHotbar off keeps the head visible.
        String[] lines = {"equip head 100 80", "equip chest 100 79", "equip legs plain", "time 10", "hud"};
        String off = run(lines);
        assertFalse(off.contains(HEAD_AT_20));
        assertTrue(off.contains("item class_1799[maxDamage=100, damage=79] 1.80,240.00 x0.60"));
        assertTrue(off.contains("item class_1799[maxDamage=0, damage=0] 1.80,253.80 x0.60"));
        assertTrue(run("equip head 100 80", "time 9", "hud").contains("item class_1799[maxDamage=100, damage=80]"));
        PDConfig.get().blinkHotbar = false;
        assertTrue(run(lines).contains(HEAD_AT_20));
        PDConfig.get().blinkHotbar = true;
    }

    @Test
    void offhandLabelShowsFullAndZero() throws Exception {
        // The label's x shifts from 125.25 to 123.00 for the wider "100%", and a broken offhand
        // reads "0%!" in red.
        assertTrue(run("equip offhand 100 40", "hud").contains("text \"60%\" 125.25,261.75 #ffffff55 x0.75"));
        assertTrue(run("equip offhand 100 0", "hud").contains("text \"100%\" 123.00,261.75 #ff55ff55 x0.75"));
        assertTrue(run("equip offhand 100 100", "hud").contains("text \"0%!\" 125.25,261.75 #ffff5555 x0.75"));
    }

    @Test
    void scalesFromAHandEditedConfigAreClamped() throws Exception {
        // Out-of-range scales are clamped when drawing, so 3 becomes 1.5 and 0.1 becomes 0.4,
        // placing the armor icon at 2.00,258.00.
        PDConfig.get().hotbarScale = 3f;
        PDConfig.get().armorScale = 0.1f;
        String hud = run("slot 0 100 50", "equip head plain", "hud");
        PDConfig.get().hotbarScale = 0.75f;
        PDConfig.get().armorScale = 0.6f;
        assertTrue(hud.contains("\"50%\"") && hud.contains("x1.50"), hud);
        assertTrue(hud.contains("item class_1799[maxDamage=0, damage=0] 2.00,258.00 x0.40"), hud);
    }

    @Test
    void datagenCreatesItsPack() throws Exception {
        // Datagen registers one pack with no providers into the named directory.
        assertEquals("datagen: 1 packs, 0 providers, into out\n", run("datagen out"));
    }
}
