/* Stand-in for the Minecraft 1.2.5 server's ServerConfigurationManager: the players logged in. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {
	public final List<EntityPlayer> players = new ArrayList<EntityPlayer>();
}
