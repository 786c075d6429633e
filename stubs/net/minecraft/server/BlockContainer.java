/* Stand-in for the Minecraft 1.2.5 server's BlockContainer: a block that has a tile entity. */
package net.minecraft.server;

public abstract class BlockContainer extends Block {
	public BlockContainer(int id) {
		super(id);
	}

	/** The tile entity for a block of this metadata, created when the block is placed. */
	public abstract TileEntity getBlockEntity(int meta);
}
