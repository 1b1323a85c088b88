package de.bratevan.chesthighlighter;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.GizmoStyle;
import net.minecraft.gizmos.Gizmos;

/**
 * World renderer: outlines every highlighted chest as a one-block box in the configured color.
 */
final class ChestHighlighterRenderer {

    private ChestHighlighterRenderer() {
    }

    static void register() {
        LevelRenderEvents.BEFORE_GIZMOS.register(context -> {
            if (!ChestHighlighterClient.isEnabled()) {
                return;
            }
            // The configured color has no alpha channel: draw it opaque.
            GizmoStyle style = GizmoStyle.stroke(0xFF000000 | ChestHighlighterConfig.getColor().rgb());
            try (Gizmos.TemporaryCollection frame = context.levelRenderer().collectPerFrameGizmos()) {
                for (BlockPos pos : ChestHighlighterClient.getHighlightedChests()) {
                    Gizmos.cuboid(pos, style);
                }
            }
        });
    }
}
