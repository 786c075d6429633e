/* Stand-in for the Minecraft 1.2.5 server's ItemStack: an item id, count, damage and tag. */
package net.minecraft.server;

public class ItemStack {
	public int id, count;
	private int damage;
	private NBTTagCompound tag;

	public ItemStack(int id, int count, int damage) {
		this.id = id;
		this.count = count;
		this.damage = damage;
	}

	public ItemStack(Item item, int count, int damage) {
		this(item.id, count, damage);
	}

	public ItemStack(Item item, int count) {
		this(item.id, count, 0);
	}

	public ItemStack(Block block, int count, int damage) {
		this(block.id, count, damage);
	}

	public Item getItem() {
		return Item.byId[id];
	}

	public int getData() {
		return damage;
	}

	public void setData(int damage) {
		this.damage = damage;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}

	/**
	 * Writes three ints and drops the tag; the real server writes shorts, a byte Count and the
	 * tag.
	 */
	public NBTTagCompound save(NBTTagCompound nbt) {
		nbt.setInt("id", id);
		nbt.setInt("Count", count);
		nbt.setInt("Damage", damage);
		return nbt;
	}

	/** A stack read back from what save wrote. */
	public static ItemStack a(NBTTagCompound nbt) {
		return new ItemStack(nbt.getInt("id"), nbt.getInt("Count"), nbt.getInt("Damage"));
	}
}
