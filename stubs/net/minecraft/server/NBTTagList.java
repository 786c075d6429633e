/* Stand-in for the Minecraft 1.2.5 server's NBTTagList: a list of compounds. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList {
	private final List<NBTTagCompound> list = new ArrayList<NBTTagCompound>();

	public void add(NBTTagCompound nbt) {
		list.add(nbt);
	}

	public NBTTagCompound get(int i) {
		return list.get(i);
	}

	public int size() {
		return list.size();
	}
}
