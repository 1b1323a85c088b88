// Stand-in for Minecraft's Blocks: those the stand-in game places.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block CHEST = new ChestBlock();
    public static final Block TRAPPED_CHEST = new ChestBlock() { };
    public static final Block ENDER_CHEST = new Block();
    public static final Block BARREL = new Block();
}
