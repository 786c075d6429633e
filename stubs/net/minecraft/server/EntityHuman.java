/* Stand-in for the Minecraft 1.2.5 server's EntityHuman: a named player with an inventory and an open container. */
package net.minecraft.server;

import forge.MinecraftForge;

public class EntityHuman extends EntityLiving {
	public final String name;
	public int expLevel;
	public PlayerInventory inventory = new PlayerInventory(this);
	public Container activeContainer;

	public EntityHuman(World world, String name) {
		super(world);
		this.name = name;
	}

	/** Opens a mod's GUI: its registered IGuiHandler builds the container, which becomes the open one. */
	public void openGui(BaseMod mod, int id, World world, int x, int y, int z) {
		Object element = MinecraftForge.getGuiHandler(mod).getGuiElement(id, this, world, x, y, z);
		if (element instanceof Container) activeContainer = (Container) element;
	}
}
