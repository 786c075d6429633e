/* Stand-in for Forge's IPacketHandler (Minecraft 1.2.5): receives the bytes of a packet on its channel. */
package forge;

import net.minecraft.server.NetworkManager;

public interface IPacketHandler {
	void onPacketData(NetworkManager network, String channel, byte[] data);
}
