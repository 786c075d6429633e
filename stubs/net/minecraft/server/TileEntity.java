/* Stand-in for the Minecraft 1.2.5 server's TileEntity: the data of a block at a position, saved by its registered name. */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class TileEntity {
	private static final Map<String, Class<?>> byName = new HashMap<String, Class<?>>();
	private static final Map<Class<?>, String> names = new HashMap<Class<?>, String>();
	public World world;
	public int x, y, z;

	public static void a(Class<?> type, String name) {
		byName.put(name, type);
		names.put(type, name);
	}

	/** Loads the tile entity's state. */
	public void a(NBTTagCompound nbt) {
		x = nbt.getInt("x");
		y = nbt.getInt("y");
		z = nbt.getInt("z");
	}

	/** Saves the tile entity's state under its registered name. */
	public void b(NBTTagCompound nbt) {
		if (names.get(getClass()) == null) throw new RuntimeException(getClass() + " is missing a mapping");
		nbt.setString("id", names.get(getClass()));
		nbt.setInt("x", x);
		nbt.setInt("y", y);
		nbt.setInt("z", z);
	}

	/** Creates the registered tile entity that nbt names and loads it; null for an unknown name. */
	public static TileEntity c(NBTTagCompound nbt) {
		Class<?> type = byName.get(nbt.getString("id"));
		if (type == null) return null;
		try {
			TileEntity tile = (TileEntity) type.getDeclaredConstructor().newInstance();
			tile.a(nbt);
			return tile;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
