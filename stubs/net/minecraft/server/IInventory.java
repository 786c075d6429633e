/* Stand-in for the Minecraft 1.2.5 server's IInventory. */
package net.minecraft.server;

public interface IInventory {
	int getSize();

	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack stack);
}
