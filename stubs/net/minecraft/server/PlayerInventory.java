/* Stand-in for the Minecraft 1.2.5 server's PlayerInventory: 36 item slots, then 4 armour slots, and the held slot. */
package net.minecraft.server;

public class PlayerInventory implements IInventory {
	public final EntityHuman player;
	public ItemStack[] items = new ItemStack[36];
	public ItemStack[] armor = new ItemStack[4];
	public int itemInHandIndex;

	public PlayerInventory(EntityHuman player) {
		this.player = player;
	}

	public int getSize() {
		return items.length + armor.length;
	}

	public ItemStack getItem(int slot) {
		return slot < items.length ? items[slot] : armor[slot - items.length];
	}

	public void setItem(int slot, ItemStack stack) {
		if (slot < items.length) items[slot] = stack;
		else armor[slot - items.length] = stack;
	}

	/** The armour value of what the player wears. */
	public int j() {
		int total = 0;
		for (ItemStack stack : armor) {
			if (stack != null && stack.getItem() instanceof ItemArmor) total += ((ItemArmor) stack.getItem()).b;
		}
		return total;
	}
}
