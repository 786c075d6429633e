package norreRix.shared;

import net.minecraft.server.ModLoader;

/**
 * Logging through the mod's logger. Debug lines are printed only while the config's loglevel is
 * above 0.
 */
public class Utils
{
	public static void logInfo(String msg)
	{
		ModLoader.getLogger().info(msg);
	}

	public static void logDebug(String msg)
	{
		if (Config.loglevel > 0) ModLoader.getLogger().info("[DEBUG] " + msg);
	}

	public static void logError(String msg)
	{
		ModLoader.getLogger().severe(msg);
	}
}
