/*
 * Holds the client display settings as public fields, cached in one static instance that is loaded
 * lazily from a pretty-printed JSON file in the config folder. Callers change fields on the object
 * from get() and then call save, which writes every field back and ignores any exception.
 */
package name.modid.percentage_display.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class PDConfig {
    // Toggles
    public boolean enableHud = true;
    public boolean showHotbar = true;
    public boolean showArmor = true;
    public boolean showElytra = true;
    public boolean showOffhand = true;
    public boolean showTooltips = true;
    public boolean blinkHotbar = true; // blink armor panel icons at <=20%

    // Armor panel scale (0.4..1.0)
    public float armorScale = 0.6f;
    // Hotbar text scale
    public float hotbarScale = 0.75f;
    // Highlight selected slot percentage in white
    public boolean highlightSelected = false;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static PDConfig INSTANCE;

    public static PDConfig get() {
        // Only the first call reads the disk, so every caller shares one object and sees each
        // other's edits at once.
        if (INSTANCE == null) INSTANCE = load();
        return INSTANCE;
    }

    public static File getFile() {
        File gameDir = class_310.method_1551().field_1697;
        File cfgDir = new File(gameDir, "config");
        // Creates the config folder if it is missing; load and save both come through here.
        cfgDir.mkdirs();
        return new File(cfgDir, "percentage_display.json");
    }

    public static PDConfig load() {
        try {
            File f = getFile();
            if (f.exists()) {
                try (FileReader r = new FileReader(f)) {
                    PDConfig cfg = GSON.fromJson(r, PDConfig.class);
                    // Gson yields null for an empty file, so that case, like a missing or
                    // unparsable file, gets the defaults below.
                    if (cfg != null) return cfg;
                }
            }
        } catch (Exception ignored) {}
        return new PDConfig();
    }

    public void save() {
        try {
            File f = getFile();
            try (FileWriter w = new FileWriter(f)) {
                GSON.toJson(this, w);
            }
        } catch (Exception ignored) {}
    }
}
