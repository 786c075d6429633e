package norreRix.shared.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.World;

/**
 * The wifi net of one world: its public and private channels, each a list of members.
 */
public class WiFiSensorNet
{
	public final World world;
	public final List[] publicChannels;
	public final List[] privateChannels;

	public WiFiSensorNet(World world, int publicCount, int privateCount)
	{
		this.world = world;
		publicChannels = new List[publicCount];
		privateChannels = new List[privateCount];
		for (int i = 0; i < publicCount; i++) publicChannels[i] = new ArrayList();
		for (int i = 0; i < privateCount; i++) privateChannels[i] = new ArrayList();
	}
}
