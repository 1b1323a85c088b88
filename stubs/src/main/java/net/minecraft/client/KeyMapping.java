// Stand-in for Minecraft's KeyMapping: a key in a category that counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private final Category category;
    private int clickCount;

    /**
     * The name and type are ignored and nothing is added to ALL; Minecraft's constructor records
     * the mapping by name.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.key = key;
        this.category = category;
    }

    public static void click(int key) { ALL.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++); }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public Category getCategory() { return category; }

    /** A letter key's GLFW code is the letter. */
    public Component getTranslatedKeyMessage() { return Component.literal("" + (char) key); }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }

        public Component label() { return Component.translatable("key.category." + id.namespace() + "." + id.path()); }
    }
}
