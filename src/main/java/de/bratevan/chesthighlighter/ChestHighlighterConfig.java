package de.bratevan.chesthighlighter;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Persisted user settings for the highlight outline. The color is stored as an
 * enum constant name.
 */
final class ChestHighlighterConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger("Chest Highlighter");
    private static final Path CONFIG_FILE =
            FabricLoader.getInstance().getConfigDir().resolve("chesthighlighter.properties");

    /**
     * TURQUOISE is used when the file is missing or unreadable, or when it names an unknown color.
     */
    private static HighlightColor color = HighlightColor.TURQUOISE;

    private ChestHighlighterConfig() {
    }

    static void load() {
        // A missing file keeps the defaults and nothing is written here. The file is only created
        // by the first cycleColor call.
        if (!Files.exists(CONFIG_FILE)) {
            return;
        }
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            properties.load(reader);
            // A missing key falls back to TURQUOISE. valueOf is case-sensitive, so "red" counts as
            // unknown.
            String configuredColor = properties.getProperty("color", HighlightColor.TURQUOISE.name());
            try {
                color = HighlightColor.valueOf(configuredColor);
            } catch (IllegalArgumentException exception) {
                LOGGER.warn("Unknown highlight color '{}' in {}; using the default.", configuredColor, CONFIG_FILE);
                color = HighlightColor.TURQUOISE;
            }
        } catch (IOException exception) {
            // On a read error the current color is left unchanged.
            LOGGER.error("Could not read configuration file {}.", CONFIG_FILE, exception);
        }
    }

    static HighlightColor getColor() {
        return color;
    }

    static void cycleColor() {
        HighlightColor[] values = HighlightColor.values();
        // The cycle wraps after the last constant: WHITE has ordinal 7, and (7 + 1) % 8 = 0 gives
        // TURQUOISE. The order of the constants is the cycle order.
        color = values[(color.ordinal() + 1) % values.length];
        save();
    }

    /**
     * Each save rewrites the whole file with just the color key. On failure the new color stays in
     * memory only.
     */
    private static void save() {
        Properties properties = new Properties();
        properties.setProperty("color", color.name());
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                properties.store(writer, "Chest Highlighter settings");
            }
        } catch (IOException exception) {
            LOGGER.error("Could not save configuration file {}.", CONFIG_FILE, exception);
        }
    }

    /**
     * Colors are saved by name(), so renaming a constant makes saved files fall back to the
     * default. Translation keys also derive from the name.
     */
    enum HighlightColor {
        TURQUOISE(0x0DFFA6),
        RED(0xFF4040),
        ORANGE(0xFF9F1C),
        YELLOW(0xFFEA00),
        GREEN(0x41E05B),
        BLUE(0x398BFF),
        PURPLE(0xB66DFF),
        WHITE(0xFFFFFF);

        private final int rgb;

        HighlightColor(int rgb) {
            this.rgb = rgb;
        }

        int rgb() {
            return rgb;
        }

        String translationKey() {
            return "color.chesthighlighter." + name().toLowerCase(Locale.ROOT);
        }
    }
}
