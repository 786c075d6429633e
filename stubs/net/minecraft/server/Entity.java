/* Stand-in for the Minecraft 1.2.5 server's Entity: an id and a position in a world. */
package net.minecraft.server;

public class Entity {
	private static int nextId;
	public final int id = ++nextId;
	public World world;
	public double locX, locY, locZ;

	public Entity(World world) {
		this.world = world;
	}

	public void setPosition(double x, double y, double z) {
		locX = x; locY = y; locZ = z;
	}

	/** Distance to a point. */
	public double f(double x, double y, double z) {
		return Math.sqrt((locX - x) * (locX - x) + (locY - y) * (locY - y) + (locZ - z) * (locZ - z));
	}
}
