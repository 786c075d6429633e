/*
 * Stand-in for the Minecraft 1.2.5 server and its start. It does the host's part only: it creates
 * the server with world 0, loads mod_norreRix as ModLoader does, runs one game tick through the
 * in-game hooks and logs one player in through the connection handlers. Not the real server.
 */
package net.minecraft.server;

import forge.IConnectionHandler;
import forge.MessageManager;
import forge.MinecraftForge;

import java.util.Arrays;
import java.util.Map;

import norreRix.api.sensorCardData;
import norreRix.shared.SensorCardMgr;

public class MinecraftServer {
	public final ServerConfigurationManager serverConfigurationManager = new ServerConfigurationManager();
	private final World world0 = new World();

	public MinecraftServer() {
		ModLoader.server = this;
	}

	/** Only world 0 exists. */
	public World getWorldServer(int dimension) {
		return dimension == 0 ? world0 : null;
	}

	public void tick() {
		for (BaseMod mod : ModLoader.inGameHooks) mod.onTickInGame(this);
	}

	/** A player joins: it gets a connection and a handler, enters the player list and world 0. */
	public EntityPlayer login(String name) {
		EntityPlayer player = new EntityPlayer(world0, name);
		NetworkManager network = new NetworkManager();
		new NetServerHandler(this, network, player);
		serverConfigurationManager.players.add(player);
		world0.addEntity(player);
		for (IConnectionHandler handler : MinecraftForge.connectionHandlers) handler.onConnect(network);
		for (IConnectionHandler handler : MinecraftForge.connectionHandlers) handler.onLogin(network, new Packet1Login());
		return player;
	}

	/** Creates the server, loads the mod and runs the first tick. */
	public static MinecraftServer start() throws ReflectiveOperationException {
		MinecraftServer server = new MinecraftServer();
		ModLoader.loadMod("net.minecraft.server.mod_norreRix");
		server.tick();
		return server;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		MinecraftServer server = start();
		EntityPlayer player = server.login("Player");
		System.out.println("Names:");
		for (Map.Entry<String, String> name : ModLoader.localizations.entrySet()) {
			System.out.println("  " + name.getKey() + " = " + name.getValue());
		}
		System.out.println("Recipes: " + ModLoader.recipes.size());
		System.out.println("Sensor cards:");
		for (sensorCardData card : SensorCardMgr.sensorCardTypes) {
			if (card != null) System.out.println("  type " + card.getSensorCardType() + ": " + card.getSensorCardTypeName()
					+ (card.isDisabled() ? " (disabled)" : ""));
		}
		System.out.println("Channels of " + player.name + "'s login: "
				+ Arrays.toString(MessageManager.getInstance().getRegisteredChannels(player.netServerHandler.networkManager)));
	}
}
