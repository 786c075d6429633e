/* Stand-in for the Minecraft 1.2.5 server's NetworkManager: one player's connection; it keeps the packets queued to it. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
	NetServerHandler netHandler;
	public final List<Object> sent = new ArrayList<Object>();

	public NetServerHandler getNetHandler() {
		return netHandler;
	}

	public void queue(Object packet) {
		sent.add(packet);
	}
}
