/* Stand-in for the Minecraft 1.2.5 server's TileEntityChest: a chest of 27 slots. */
package net.minecraft.server;

public class TileEntityChest extends TileEntity implements IInventory {
	private final ItemStack[] items = new ItemStack[27];

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}
}
