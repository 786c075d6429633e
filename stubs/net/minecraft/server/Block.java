/* Stand-in for the Minecraft 1.2.5 server's Block: the byId table and the vanilla blocks the mod uses. */
package net.minecraft.server;

public class Block {
	public static final Block[] byId = new Block[4096];
	public static final Block STONE = new Block(1).a("stone");
	public static final Block DIRT = new Block(3).a("dirt");
	public static final Block COBBLESTONE = new Block(4).a("stonebrick");
	public static final Block WOOD = new Block(5).a("wood");
	public static final Block SAPLING = new Block(6).a("sapling");
	public static final Block GLASS = new Block(20).a("glass");
	public static final Block OBSIDIAN = new Block(49).a("obsidian");
	public static final Block REDSTONE_TORCH_ON = new Block(76).a("notGate");

	public final int id;
	private String name;

	public Block(int id) {
		this.id = id;
		byId[id] = this;
	}

	public Block a(String name) {
		this.name = "tile." + name;
		return this;
	}

	/** The block's name, e.g. "tile.stone". */
	public String q() {
		return name;
	}

	/** A player right-clicks the block; true when the block handled it. */
	public boolean interact(World world, int x, int y, int z, EntityHuman player) {
		return false;
	}

	/** The damage of the item the block drops, from its metadata. */
	protected int getDropData(int meta) {
		return 0;
	}
}
