/* Stand-in for the Minecraft 1.2.5 server's NBTTagCompound: named values of a saved object. */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
	private final Map<String, Object> values = new HashMap<String, Object>();

	public void setString(String key, String value) {
		values.put(key, value);
	}

	public String getString(String key) {
		Object value = values.get(key);
		// A key holding a value of another type gives "" in this stub, while the real server's
		// cast would throw.
		return value instanceof String ? (String) value : "";
	}

	public void setInt(String key, int value) {
		values.put(key, value);
	}

	public int getInt(String key) {
		Object value = values.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public void set(String key, NBTTagList list) {
		values.put(key, list);
	}

	public NBTTagList getList(String key) {
		Object value = values.get(key);
		return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
	}
}
