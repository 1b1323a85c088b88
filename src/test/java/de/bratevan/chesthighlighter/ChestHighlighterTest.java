package de.bratevan.chesthighlighter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class ChestHighlighterTest {
    static final Path CONFIG = Path.of("config/chesthighlighter.properties");

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        Main.start();
    }

    @BeforeEach
    void freshWorld() throws Exception {
        // Leaving drops the level, so the join builds an empty one; the tick in between lets the
        // mod see no world and switch off.
        play("esc", "leave", "tick 1", "join 8 64 8");
    }

    static String play(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            for (String line : lines) {
                Main.handle(line);
            }
        } finally {
            // Restored in finally so a failing line does not leave later output captured.
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    void startRegistersBothKeysInTheModsCategory() {
        assertEquals(2, KeyMapping.ALL.size());
        assertEquals("Chest Highlighter", KeyMapping.ALL.get(1).getCategory().label().getString());
    }

    @Test
    void commandTogglesWithTheChestCountAndNeedsAWorld() throws Exception {
        assertEquals("[CHAT] Chest highlighting on: 1 chests found.\n[CHAT] Chest highlighting off.\n[ERROR] No world is loaded.\n",
                play("place chest 1 64 1", "/chesthighlighter", "/chesthighlighter", "leave", "/chesthighlighter"));
        assertEquals(0, Main.DISPATCHER.execute("chesthighlighter", Main.SOURCE));
    }

    @Test
    void toggleKeyCountsOnceATickAndNotWhileAScreenIsOpen() throws Exception {
        // Two presses before one tick give a single message; the H pressed with the settings
        // screen open gives none, even after esc and another tick.
        assertEquals("[CHAT] Chest highlighting on: 0 chests found.\n",
                play("key H", "key H", "tick 1", "key O", "tick 1", "key H", "tick 1", "esc", "tick 1"));
    }

    @Test
    void settingsKeyOpensTheScreenAndDoneReturnsToTheGame() throws Exception {
        // click 2 does nothing because the toggle key button is inactive; Done closes the screen.
        assertEquals("Chest Highlighter\n1 Color: Turquoise #0DFFA6\n2 Toggle key: H (inactive)\n3 Done\nno screen\n",
                play("key O", "tick 1", "screen", "click 2", "click 3", "screen"));
    }

    @Test
    void rescanEvery40TicksFindsChestsOfLoadedChunksWithin32Chunks() throws Exception {
        // From the player's chunk 0, x 527 lies in chunk 32 and 528 in chunk 33; the ender chest's
        // z of -500 lies in chunk -32.
        play("place trapped_chest 527 64 8", "place ender_chest -3 64 -500", "place barrel 2 64 2", "place chest 528 64 8",
                "/chesthighlighter", "place chest 1 64 1", "tick 39");
        assertEquals(2, ChestHighlighterClient.getHighlightedChests().size());
        play("tick 1");
        // After the 39th tick the set still holds 2; one more tick makes it 3.
        assertEquals(3, ChestHighlighterClient.getHighlightedChests().size());
    }

    @Test
    void leavingTheWorldSwitchesOffAndDropsThePositions() throws Exception {
        play("place chest 1 64 1", "/chesthighlighter", "leave", "tick 1");
        assertEquals("[]", play("join 8 64 8", "render") + ChestHighlighterClient.getHighlightedChests());
    }

    @Test
    void renderOutlinesEachChestInTheColorWhileOn() throws Exception {
        // The first render, while off, prints nothing; the alpha byte FF is set on 0DFFA6.
        assertTrue(play("place chest 1 64 1", "render", "/chesthighlighter", "render").endsWith("found.\noutline 1 64 1 to 2 65 2 #FF0DFFA6\n"));
    }

    @Test
    void colorButtonCyclesAllColorsWrapsAndSavesEachChange() throws Exception {
        String labels = play("key O", "tick 1");
        for (int i = 0; i < 8; i++) {
            // The listing's second line is the colour button; substring(9) drops its "1 Color: "
            // prefix.
            labels += play("click 1", "screen").split("\n")[1].substring(9) + ", ";
        }
        assertEquals("Red #FF4040, Orange #FF9F1C, Yellow #FFEA00, Green #41E05B, Blue #398BFF, Purple #B66DFF, White #FFFFFF, "
                + "Turquoise #0DFFA6, " + "color=TURQUOISE", labels + Files.readAllLines(CONFIG).get(2));
    }

    @Test
    void unknownOrLowerCaseColorInTheFileFallsBackToTurquoise() throws Exception {
        Files.writeString(CONFIG, "color=PURPLE");
        ChestHighlighterConfig.load();
        String loaded = ChestHighlighterConfig.getColor().name();
        Files.writeString(CONFIG, "color=purple");
        ChestHighlighterConfig.load();
        assertEquals("PURPLE TURQUOISE", loaded + " " + ChestHighlighterConfig.getColor());
    }

    @Test
    void modMenuOpensTheSettingsAndDoneReturnsToModMenu() throws Exception {
        assertTrue(play("modmenu", "screen", "click 3", "screen").matches("Chest Highlighter\n(.*\n){3}Mods\n"));
    }
}
