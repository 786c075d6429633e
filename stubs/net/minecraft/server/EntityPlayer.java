/* Stand-in for the Minecraft 1.2.5 server's EntityPlayer: a player on the server, reached through its connection's handler. */
package net.minecraft.server;

public class EntityPlayer extends EntityHuman {
	public NetServerHandler netServerHandler;

	public EntityPlayer(World world, String name) {
		super(world, name);
	}
}
