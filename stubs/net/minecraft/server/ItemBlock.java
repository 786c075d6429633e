/* Stand-in for the Minecraft 1.2.5 server's ItemBlock: the item that places a block of the same id. */
package net.minecraft.server;

public class ItemBlock extends Item {
	private static final int[] DX = { 0, 0, 0, 0, -1, 1 }, DY = { -1, 1, 0, 0, 0, 0 }, DZ = { 0, 0, -1, 1, 0, 0 };
	private final int blockId;

	public ItemBlock(int i) {
		super(i);
		blockId = i + 256;
	}

	@Override
	public String a(ItemStack stack) {
		return Block.byId[blockId].q();
	}

	/** Places the block against the clicked face, with the metadata filterData gives for the stack. */
	public boolean interactWith(ItemStack stack, EntityHuman player, World world, int x, int y, int z, int face) {
		if (stack.count == 0) return false;
		world.setTypeIdAndData(x + DX[face], y + DY[face], z + DZ[face], blockId, filterData(stack.getData()));
		stack.count--;
		return true;
	}
}
