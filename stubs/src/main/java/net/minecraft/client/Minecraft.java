// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;

public class Minecraft {
    public ClientLevel level;
    public LocalPlayer player;
    public final Gui gui = new Gui();
    public final LevelRenderer levelRenderer = new LevelRenderer();

    public void setScreenAndShow(Screen screen) {
        gui.setScreen(screen);
        if (screen != null) {
            // Fixed size here; Minecraft sizes screens from its scaled window.
            screen.init(this, 854, 480);
        }
    }
}
