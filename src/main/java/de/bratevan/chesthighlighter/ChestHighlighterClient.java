package de.bratevan.chesthighlighter;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side entry point: registers the key bindings, the /chesthighlighter
 * client command, a periodic chest rescan, and the world renderer.
 */
public final class ChestHighlighterClient implements ClientModInitializer {

    /**
     * The scan covers a square of chunks around the player's chunk: (2 * 32 + 1) = 65 per side, so
     * 4225 lookups per rescan. Only chunks that are already loaded are read.
     */
    private static final int SCAN_RADIUS_CHUNKS = 32;
    /**
     * At the standard 20 ticks per second, 40 ticks means one rescan every two seconds while
     * highlighting is on.
     */
    private static final int RESCAN_INTERVAL_TICKS = 40;

    /**
     * These fields are written on the client tick and read through the static getters. They are
     * volatile so that any reading thread sees the last write.
     */
    private static volatile boolean enabled;
    /**
     * This list is always replaced by a new unmodifiable list and is never mutated. A reader can
     * keep iterating its copy while a rescan builds the next one.
     */
    private static volatile List<BlockPos> highlightedChests = List.of();
    /**
     * This counter is only decremented while highlighting is enabled, and every refresh resets it.
     */
    private static int ticksUntilRescan;

    private static KeyMapping toggleKey;
    private static KeyMapping settingsKey;

    @Override
    public void onInitializeClient() {
        ChestHighlighterConfig.load();

        // Keybinds land in their own category in the Controls menu.
        final KeyMapping.Category keyCategory = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath("chesthighlighter", "main"));

        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.chesthighlighter.toggle",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_H,
                keyCategory));

        settingsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.chesthighlighter.open_settings",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_O,
                keyCategory));

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommands.literal("chesthighlighter")
                        .executes(context -> toggle(context.getSource()))));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drain click counts unconditionally: a keypress spent on an open
            // screen must not queue up and fire the moment the screen closes.
            boolean togglePressed = consumeAll(toggleKey);
            boolean settingsPressed = consumeAll(settingsKey);

            // Leaving a world switches highlighting off and drops the stored positions. The next
            // world therefore starts disabled, with no coordinates carried over from the previous
            // one.
            if (client.level == null || client.player == null) {
                if (enabled) {
                    enabled = false;
                    highlightedChests = List.of();
                }
                return;
            }

            if (client.gui.screen() == null && togglePressed) {
                toggle(client);
            }

            if (client.gui.screen() == null && settingsPressed) {
                client.setScreenAndShow(new ChestHighlighterConfigScreen(null));
            }

            // The decrement happens first, so the refresh runs on the 40th tick after the previous
            // one. The decrement is skipped entirely while highlighting is disabled.
            if (enabled && --ticksUntilRescan <= 0) {
                refreshChestList(client);
            }
        });

        ChestHighlighterRenderer.register();
    }

    /**
     * Several clicks queued in one tick collapse into a single true, so pressing twice quickly
     * toggles only once.
     */
    private static boolean consumeAll(KeyMapping key) {
        boolean pressed = false;
        while (key.consumeClick()) {
            pressed = true;
        }
        return pressed;
    }

    /**
     * The command takes no arguments. It returns 0 and sends an error when no world is loaded, and
     * returns 1 after toggling.
     */
    private static int toggle(FabricClientCommandSource source) {
        Minecraft client = source.getClient();
        if (client.level == null || client.player == null) {
            source.sendError(Component.translatable("message.chesthighlighter.no_world"));
            return 0;
        }
        toggle(client);
        return 1;
    }

    private static void toggle(Minecraft client) {
        enabled = !enabled;
        if (enabled) {
            // Scanning immediately means the chat message reports a real count instead of waiting
            // for the next rescan.
            refreshChestList(client);
            client.player.sendSystemMessage(
                    Component.translatable("message.chesthighlighter.enabled", highlightedChests.size()));
        } else {
            highlightedChests = List.of();
            client.player.sendSystemMessage(Component.translatable("message.chesthighlighter.disabled"));
        }
    }

    private static void refreshChestList(Minecraft client) {
        if (client.level == null || client.player == null) {
            highlightedChests = List.of();
            return;
        }

        // The arithmetic shift floors negative values, so block -1 maps to chunk -1, not chunk 0.
        int centerX = client.player.blockPosition().getX() >> 4;
        int centerZ = client.player.blockPosition().getZ() >> 4;
        Set<BlockPos> found = new HashSet<>();

        for (int cx = centerX - SCAN_RADIUS_CHUNKS; cx <= centerX + SCAN_RADIUS_CHUNKS; cx++) {
            for (int cz = centerZ - SCAN_RADIUS_CHUNKS; cz <= centerZ + SCAN_RADIUS_CHUNKS; cz++) {
                // Passing false means the chunk is never loaded or generated here. Chunks that are
                // not fully present return null and are skipped.
                LevelChunk chunk = client.level.getChunkSource().getChunk(cx, cz, ChunkStatus.FULL, false);
                if (chunk == null) {
                    continue;
                }
                // Only block entity positions are checked, not every block, which keeps each chunk
                // cheap to scan. The instanceof check also matches subclasses of ChestBlock.
                for (BlockPos pos : chunk.getBlockEntitiesPos()) {
                    Block block = client.level.getBlockState(pos).getBlock();
                    if (block instanceof ChestBlock || block == Blocks.ENDER_CHEST) {
                        found.add(pos.immutable());
                    }
                }
            }
        }

        // The set removes duplicate positions. The published list has no defined order.
        highlightedChests = List.copyOf(found);
        ticksUntilRescan = RESCAN_INTERVAL_TICKS;
    }

    static boolean isEnabled() {
        return enabled;
    }

    static List<BlockPos> getHighlightedChests() {
        return highlightedChests;
    }

    static KeyMapping getToggleKey() {
        return toggleKey;
    }
}
