/* Stand-in for the Minecraft 1.2.5 server's EntityLiving: an entity with health. */
package net.minecraft.server;

public class EntityLiving extends Entity {
	public int health = getMaxHealth();

	public EntityLiving(World world) {
		super(world);
	}

	public int getHealth() {
		return health;
	}

	public int getMaxHealth() {
		return 20;
	}

	/** Per-tick upkeep of the living entity; the stand-in has nothing to update. */
	public void aC() {
	}
}
