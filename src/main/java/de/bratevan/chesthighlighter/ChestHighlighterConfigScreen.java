package de.bratevan.chesthighlighter;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Small in-game settings screen reachable via Mod Menu or the default O key:
 * one button cycles the highlight color, another shows the bound toggle key.
 */
final class ChestHighlighterConfigScreen extends Screen {

    private final Screen parent;

    /**
     * The parent is null when the screen is opened with the key, so closing returns straight to
     * the game.
     */
    ChestHighlighterConfigScreen(Screen parent) {
        super(Component.translatable("screen.chesthighlighter.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int top = this.height / 2 - 34;

        this.addRenderableWidget(Button.builder(colorButtonText(), button -> {
                    ChestHighlighterConfig.cycleColor();
                    // The label is built from the current color, so it has to be rebuilt after
                    // every cycle.
                    button.setMessage(colorButtonText());
                })
                .bounds(centerX - 100, top, 200, 20)
                .build());

        Button keyInfo = Button.builder(
                        Component.translatable("screen.chesthighlighter.toggle_key",
                                ChestHighlighterClient.getToggleKey().getTranslatedKeyMessage()),
                        button -> {
                        })
                .bounds(centerX - 100, top + 28, 200, 20)
                .build();
        // This button is display-only and shows the current toggle binding. Its click handler does
        // nothing.
        keyInfo.active = false;
        this.addRenderableWidget(keyInfo);

        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> this.onClose())
                .bounds(centerX - 100, this.height / 2 + 38, 200, 20)
                .build());
    }

    private static Component colorButtonText() {
        ChestHighlighterConfig.HighlightColor color = ChestHighlighterConfig.getColor();
        // The %06X format pads to six uppercase hex digits, so 0x0DFFA6 prints as "#0DFFA6" with
        // its leading zero.
        return Component.translatable("screen.chesthighlighter.color",
                Component.translatable(color.translationKey()),
                String.format("#%06X", color.rgb()));
    }

    @Override
    public void onClose() {
        this.minecraft.setScreenAndShow(this.parent);
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while this screen is open.
        return false;
    }
}
