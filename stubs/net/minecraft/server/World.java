/* Stand-in for the Minecraft 1.2.5 server's World: blocks, tile entities and entities by position. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
	public boolean isStatic;
	private final Map<String, int[]> blocks = new HashMap<String, int[]>();
	private final Map<String, TileEntity> tiles = new HashMap<String, TileEntity>();
	public final List<Entity> entities = new ArrayList<Entity>();

	private static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	/** Places a block; a BlockContainer gets its tile entity, any other block leaves none. */
	public void setTypeIdAndData(int x, int y, int z, int id, int meta) {
		blocks.put(key(x, y, z), new int[] { id, meta });
		tiles.remove(key(x, y, z));
		if (Block.byId[id] instanceof BlockContainer) {
			setTileEntity(x, y, z, ((BlockContainer) Block.byId[id]).getBlockEntity(meta));
		}
	}

	public int getTypeId(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[0];
	}

	public int getData(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[1];
	}

	public void setTileEntity(int x, int y, int z, TileEntity tile) {
		tile.world = this;
		tile.x = x;
		tile.y = y;
		tile.z = z;
		tiles.put(key(x, y, z), tile);
	}

	public TileEntity getTileEntity(int x, int y, int z) {
		return tiles.get(key(x, y, z));
	}

	public void addEntity(Entity entity) {
		entity.world = this;
		entities.add(entity);
	}

	/** The entities of the class inside the box. */
	public List a(Class type, AxisAlignedBB box) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && box.contains(entity.locX, entity.locY, entity.locZ)) found.add(entity);
		}
		return found;
	}

	/** The player of that name, or null. */
	public EntityHuman a(String name) {
		for (Entity entity : entities) {
			if (entity instanceof EntityHuman && ((EntityHuman) entity).name.equals(name)) return (EntityHuman) entity;
		}
		return null;
	}
}
