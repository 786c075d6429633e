/* Stand-in for the Minecraft 1.2.5 server's EntityZombie. */
package net.minecraft.server;

public class EntityZombie extends EntityLiving {
	public EntityZombie(World world) {
		super(world);
	}
}
