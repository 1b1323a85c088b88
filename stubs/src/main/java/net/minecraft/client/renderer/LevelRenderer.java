// Stand-in for Minecraft's LevelRenderer: the outlines of the current frame.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.gizmos.Gizmos;

public class LevelRenderer {
    public final List<String> frame = new ArrayList<>();

    public Gizmos.TemporaryCollection collectPerFrameGizmos() {
        Gizmos.collector = frame;
        return () -> Gizmos.collector = null;
    }
}
