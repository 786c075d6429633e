/* Stand-in for Forge's MinecraftForge (Minecraft 1.2.5): connection and GUI handlers, and tile entity packets. */
package forge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.BaseMod;
import net.minecraft.server.NetworkManager;

public class MinecraftForge {
	public static final List<IConnectionHandler> connectionHandlers = new ArrayList<IConnectionHandler>();
	private static final Map<BaseMod, IGuiHandler> guiHandlers = new HashMap<BaseMod, IGuiHandler>();

	public static void registerConnectionHandler(IConnectionHandler handler) {
		connectionHandlers.add(handler);
	}

	public static void setGuiHandler(BaseMod mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	public static IGuiHandler getGuiHandler(BaseMod mod) {
		return guiHandlers.get(mod);
	}

	/** Queues a tile entity packet, { x, y, z, action, data1, data2, data3 }, on the connection. */
	public static void sendTileEntityPacket(NetworkManager network, int x, short y, int z, byte action, int data1, int data2, int data3) {
		network.queue(new int[] { x, y, z, action, data1, data2, data3 });
	}
}
