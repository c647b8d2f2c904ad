/*
 * Builds a settings screen whose buttons each flip or step one PDConfig field, save the file
 * straight away, then rebuild every widget so the labels show the new values. The widgets form a
 * column 200 wide, centred on field_22789 / 2 and starting a sixth of the way down, with rows 24
 * apart; each scale row holds a minus and a plus button 90 wide. Rendering draws a dark overlay,
 * then the widgets, then the title and both scale values. Done hands control back to the screen
 * given to the constructor.
 */
package name.modid.percentage_display.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PDSettingsScreen extends class_437 {

    private final class_437 parent;

    public PDSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("% Settings"));
        this.parent = parent;
    }

    private String onOff(boolean v) { return v ? "ON" : "OFF"; }

    @Override
    protected void method_25426() {
        // The buttons rerun this after each click, so the old set goes first.
        this.method_37067();
        // PDConfig.get() returns the cached instance, so this cfg and the c that later handlers
        // fetch are the same object.
        PDConfig cfg = PDConfig.get();

        int y = this.field_22790 / 6;
        int x = this.field_22789 / 2 - 100;

        // HUD toggle
        this.method_37063(class_4185.method_46430(class_2561.method_43470("HUD: " + onOff(cfg.enableHud)), b -> {
            cfg.enableHud = !cfg.enableHud;
            cfg.save();
            this.method_25426();
        }).method_46434(x, y, 200, 20).method_46431());
        y += 24;

        // Armor Panel toggle
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Armor Panel: " + onOff(cfg.showArmor)), b -> {
            cfg.showArmor = !cfg.showArmor;
            cfg.save();
            this.method_25426();
        }).method_46434(x, y, 200, 20).method_46431());
        y += 24;

        // Armor Scale sliders (stepwise buttons)
        int leftBtnX = x;
        // The minus button spans x..x+90 and the plus button x+120..x+210, leaving a 30-pixel gap
        // in the middle.
        int rightBtnX = x + 120;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Armor Scale -"), b -> {
            PDConfig c = PDConfig.get();
            // Each press steps by 0.05 and is clamped to 0.4..1.0, the same range the HUD clamps
            // to; from the default 0.6, four presses reach the floor.
            c.armorScale = Math.max(0.4f, c.armorScale - 0.05f);
            c.save();
            this.method_25426();
        }).method_46434(leftBtnX, y, 90, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Armor Scale +"), b -> {
            PDConfig c = PDConfig.get();
            c.armorScale = Math.min(1.0f, c.armorScale + 0.05f);
            c.save();
            this.method_25426();
        }).method_46434(rightBtnX, y, 90, 20).method_46431());
        y += 24;

        // Hotbar Scale sliders (pair on same row)
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Hotbar Scale -"), b -> {
            PDConfig c = PDConfig.get();
            // Clamped to 0.5..1.5 to match the HUD. From the default 0.75, five presses reach 0.5
            // and fifteen reach 1.5.
            c.hotbarScale = Math.max(0.5f, c.hotbarScale - 0.05f);
            c.save();
            this.method_25426();
        }).method_46434(leftBtnX, y, 90, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Hotbar Scale +"), b -> {
            PDConfig c = PDConfig.get();
            c.hotbarScale = Math.min(1.5f, c.hotbarScale + 0.05f);
            c.save();
            this.method_25426();
        }).method_46434(rightBtnX, y, 90, 20).method_46431());
        y += 24;

        // Highlight selected
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Highlight Selected: " + onOff(cfg.highlightSelected)), b -> {
            PDConfig c = PDConfig.get();
            c.highlightSelected = !c.highlightSelected;
            c.save();
            this.method_25426();
        }).method_46434(x, y, 200, 20).method_46431());
        y += 24;

        // Blink armor icon toggle
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Blink (armor icon): " + onOff(cfg.blinkHotbar)), b -> {
            cfg.blinkHotbar = !cfg.blinkHotbar;
            cfg.save();
            this.method_25426();
        }).method_46434(x, y, 200, 20).method_46431());
        // 28 instead of 24 leaves an extra 4-pixel gap above Done.
        y += 28;

        // Done
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> {
            // No save is needed here, because every other button has already saved its own change.
            this.field_22787.method_1507(parent);
        }).method_46434(x, y, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Semi-transparent background fill
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);

        super.method_25394(context, mouseX, mouseY, delta);

        // Centered title with shadow
        int w = this.field_22793.method_27525(this.field_22785);
        // Both value lines below reuse this x, so they line up with the title's left edge instead
        // of each being centred.
        int x = (this.field_22789 - w) / 2;
        context.method_27535(this.field_22793, this.field_22785, x, 15, 0xFFFFFFFF);

        // Show current values under the title
        String armorTxt = String.format("Armor Scale: %.2f", PDConfig.get().armorScale);
        String hotbarTxt = String.format("Hotbar Scale: %.2f", PDConfig.get().hotbarScale);
        context.method_27535(this.field_22793, class_2561.method_43470(armorTxt), x, 30, 0xFFFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43470(hotbarTxt), x, 44, 0xFFFFFFFF);
    }
}
