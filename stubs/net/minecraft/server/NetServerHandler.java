/* Stand-in for the Minecraft 1.2.5 server's NetServerHandler: joins a logged-in player to its connection. */
package net.minecraft.server;

public class NetServerHandler {
	public final NetworkManager networkManager;
	private final EntityPlayer player;

	public NetServerHandler(MinecraftServer server, NetworkManager networkManager, EntityPlayer player) {
		this.networkManager = networkManager;
		this.player = player;
		networkManager.netHandler = this;
		player.netServerHandler = this;
	}

	public EntityPlayer getPlayerEntity() {
		return player;
	}
}
