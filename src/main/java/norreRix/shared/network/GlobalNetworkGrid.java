package norreRix.shared.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.World;

/**
 * Keeps one wifi sensor net per world.
 */
public class GlobalNetworkGrid
{
	private static final Map<World, WiFiSensorNet> sensorNets = new HashMap<World, WiFiSensorNet>();

	/**
	 * The world's sensor net, created with the given channel counts the first time it is asked for.
	 */
	public static WiFiSensorNet getWifiSensorGrid(World world, int publicChannels, int privateChannels)
	{
		WiFiSensorNet net = sensorNets.get(world);
		if (net == null)
		{
			net = new WiFiSensorNet(world, publicChannels, privateChannels);
			sensorNets.put(world, net);
		}
		return net;
	}
}
