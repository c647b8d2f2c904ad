package name.modid.percentage_display.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Mod Menu's config button opens the settings screen over the screen it was pressed on.
 */
@Environment(EnvType.CLIENT)
public class PDModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return PDSettingsScreen::new;
    }
}
