/* Stand-in for the Minecraft 1.2.5 server's ItemInWorldManager with Forge's hook: a player right-clicks a block holding a stack. */
package net.minecraft.server;

import forge.IUseItemFirst;

public class ItemInWorldManager {
	/** An IUseItemFirst item is used first and ends the click when it answers true; then the block, then an ItemBlock places. */
	public boolean interact(EntityHuman player, World world, ItemStack stack, int x, int y, int z, int face) {
		Item item = stack == null ? null : stack.getItem();
		if (item instanceof IUseItemFirst && ((IUseItemFirst) item).onItemUseFirst(stack, player, world, x, y, z, face)) return true;
		Block block = Block.byId[world.getTypeId(x, y, z)];
		if (block != null && block.interact(world, x, y, z, player)) return true;
		return item instanceof ItemBlock && ((ItemBlock) item).interactWith(stack, player, world, x, y, z, face);
	}
}
