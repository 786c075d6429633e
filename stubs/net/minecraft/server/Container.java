/* Stand-in for the Minecraft 1.2.5 server's Container: the slots of an open GUI. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
	public List<Slot> e = new ArrayList<Slot>();

	protected Slot a(Slot slot) {
		e.add(slot);
		return slot;
	}

	public abstract boolean b(EntityHuman player);
}
