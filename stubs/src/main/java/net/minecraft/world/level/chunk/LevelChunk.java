// Stand-in for Minecraft's LevelChunk: its blocks with a block entity.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Set<BlockPos> getBlockEntitiesPos() { return blocks.keySet(); }
}
