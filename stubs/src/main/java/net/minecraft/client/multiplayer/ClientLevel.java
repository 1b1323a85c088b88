// Stand-in for Minecraft's ClientLevel: its loaded chunks.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ClientLevel {
    private final Map<List<Integer>, LevelChunk> chunks = new HashMap<>();

    public ClientChunkCache getChunkSource() { return (x, z, status, load) -> chunks.get(List.of(x, z)); }

    public BlockState getBlockState(BlockPos pos) { return chunks.get(List.of(pos.getX() >> 4, pos.getZ() >> 4)).blocks.get(pos); }

    /** Places a block with a block entity, loading its chunk. */
    public void setBlock(BlockPos pos, BlockState state) {
        chunks.computeIfAbsent(List.of(pos.getX() >> 4, pos.getZ() >> 4), key -> new LevelChunk()).blocks.put(pos, state);
    }

    /** Stand-in for Minecraft's ClientChunkCache; the client loads no chunk on request. */
    public interface ClientChunkCache {
        LevelChunk getChunk(int x, int z, ChunkStatus status, boolean load);
    }
}
