/* Stand-in for Forge's MessageManager (Minecraft 1.2.5): channels per connection, each with its packet handler. */
package forge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.NetworkManager;

public class MessageManager {
	private static final MessageManager instance = new MessageManager();
	private final Map<NetworkManager, Map<String, IPacketHandler>> channels = new HashMap<NetworkManager, Map<String, IPacketHandler>>();

	public static MessageManager getInstance() {
		return instance;
	}

	public void registerChannel(NetworkManager network, IPacketHandler handler, String channel) {
		if (!channels.containsKey(network)) channels.put(network, new LinkedHashMap<String, IPacketHandler>());
		channels.get(network).put(channel, handler);
	}

	public String[] getRegisteredChannels(NetworkManager network) {
		Map<String, IPacketHandler> registered = channels.get(network);
		return registered == null ? new String[0] : registered.keySet().toArray(new String[0]);
	}

	/** Delivers a packet's bytes to the handler of its channel on that connection; false when none is registered. */
	public boolean dispatchIncomingMessage(NetworkManager network, String channel, byte[] data) {
		Map<String, IPacketHandler> registered = channels.get(network);
		if (registered == null || registered.get(channel) == null) return false;
		registered.get(channel).onPacketData(network, channel, data);
		return true;
	}
}
