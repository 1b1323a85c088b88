// Stand-in for Minecraft's Button: a label and a press; the text screen lays nothing out.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public boolean active = true;
    public Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }

    public void setMessage(Component message) { this.message = message; }

    public void onPress() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button build) {
        /**
         * Position and size are ignored, so buttons get no layout.
         */
        public Builder bounds(int x, int y, int width, int height) { return this; }
    }
}
