package de.bratevan.chesthighlighter;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu integration: supplies the settings screen.
 */
public final class ChestHighlighterModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu passes its own screen as the parent, so pressing Done returns there.
        return ChestHighlighterConfigScreen::new;
    }
}
