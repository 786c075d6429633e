/* Stand-in for the Minecraft 1.2.5 server's Item: the byId table and the vanilla items the mod uses. Item(i) takes id 256 + i. */
package net.minecraft.server;

public class Item {
	public static final Item[] byId = new Item[32000];
	public static final Item DIAMOND = new Item(8).a("diamond");
	public static final Item IRON_INGOT = new Item(9).a("ingotIron");
	public static final Item GOLD_INGOT = new Item(10).a("ingotGold");
	public static final Item STICK = new Item(24).a("stick");
	public static final Item REDSTONE = new Item(75).a("redstone");
	public static final Item PAPER = new Item(83).a("paper");

	static {
		for (Block block : Block.byId) {
			if (block != null && byId[block.id] == null) new ItemBlock(block.id - 256);
		}
	}

	public final int id;
	public int maxStackSize = 64;
	protected boolean hasSubtypes;
	protected int maxDurability, iconIndex;
	private String name;

	public Item(int i) {
		id = 256 + i;
		byId[id] = this;
	}

	public Item a(String name) {
		this.name = "item." + name;
		return this;
	}

	public String getName() {
		return name;
	}

	/** The name of a stack of this item. */
	public String a(ItemStack stack) {
		return getName();
	}

	public Item a(boolean hasSubtypes) {
		this.hasSubtypes = hasSubtypes;
		return this;
	}

	public Item setMaxDurability(int durability) {
		maxDurability = durability;
		return this;
	}

	/** Sets the icon by its index in the texture sheet. */
	public Item e(int index) {
		iconIndex = index;
		return this;
	}

	/** Sets the icon by column and row in the texture sheet. */
	public Item a(int column, int row) {
		return e(column + row * 16);
	}

	/** The metadata a block placed from a stack of this damage gets. */
	public int filterData(int damage) {
		return 0;
	}

	/** A player right-clicks with the stack in the air. */
	public ItemStack a(ItemStack stack, World world, EntityHuman player) {
		return stack;
	}
}
