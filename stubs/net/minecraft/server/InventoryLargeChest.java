/* Stand-in for the Minecraft 1.2.5 server's InventoryLargeChest: two chests read as one. */
package net.minecraft.server;

public class InventoryLargeChest implements IInventory {
	public final String name;
	private final IInventory first, second;

	public InventoryLargeChest(String name, IInventory first, IInventory second) {
		this.name = name;
		this.first = first;
		this.second = second;
	}

	public int getSize() {
		return first.getSize() + second.getSize();
	}

	public ItemStack getItem(int slot) {
		return slot < first.getSize() ? first.getItem(slot) : second.getItem(slot - first.getSize());
	}

	public void setItem(int slot, ItemStack stack) {
		if (slot < first.getSize()) first.setItem(slot, stack);
		else second.setItem(slot - first.getSize(), stack);
	}
}
