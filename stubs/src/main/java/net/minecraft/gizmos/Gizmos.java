// Stand-in for Minecraft's Gizmos: outlines go to the open frame, if any.
package net.minecraft.gizmos;

import java.util.List;
import net.minecraft.core.BlockPos;

public final class Gizmos {
    public static List<String> collector;

    public static void cuboid(BlockPos pos, GizmoStyle style) {
        if (collector != null) {
            collector.add(String.format("outline %d %d %d to %d %d %d #%08X", pos.getX(), pos.getY(), pos.getZ(),
                    pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1, style.strokeColor()));
        }
    }

    public interface TemporaryCollection extends AutoCloseable {
        void close();
    }
}
