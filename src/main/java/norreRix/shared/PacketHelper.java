/*
 * Receives mod packets and routes tile entity packets to their tile. Each packet starts with an
 * int type. For type 1, three ints x, y, z follow; the tile at that position in the stored world
 * is fetched, and if it implements INetworkedTileEnt, the rest of the stream goes to its
 * handlePacket. Packets of any other type are dropped. The world is static, so all instances use
 * the world from the most recent constructor call, and the send methods only forward their
 * arguments to mod_norreRix.
 */
package norreRix.shared;

import forge.IPacketHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.ModLoader;
import net.minecraft.server.NetworkManager;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;
import net.minecraft.server.mod_norreRix;

public class PacketHelper implements IPacketHandler
{
	public static final int INVALID = -1;
	public static final int TILEENTITY = 1;
	public static World world;

	public PacketHelper(World _world)
	{
		world = _world;
	}

	public void onPacketData(NetworkManager network, String channel, byte[] data)
	{
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		// If the type can't be read it stays INVALID, which no case matches, so the packet is
		// ignored.
		int packetType = INVALID;

		// Read the packet type
		try
		{
			packetType = dis.readInt();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		switch (packetType)
		{
		case TILEENTITY:
		{
			/* Read coordinates for tile entity */
			int[] coords = new int[3];

			try
			{
				// A read failure leaves the remaining coordinates at 0, and the tile lookup still
				// runs with them.
				for (int ii = 0; ii < coords.length; ii++)
				{
					coords[ii] = dis.readInt();
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}

			/* Get entity and pass the rest of the stream to it */
			TileEntity tileEntity = world.getTileEntity(coords[0], coords[1], coords[2]);

			/* If tile entity is the correct instance, pass the rest of the byte[] */
			if (tileEntity instanceof INetworkedTileEnt)
			{
				INetworkedTileEnt networked = (INetworkedTileEnt) tileEntity;
				// The four leading ints (16 bytes) have already been read, so the tile's reading
				// starts at its own payload.
				networked.handlePacket(dis);
				ModLoader.getLogger().info(
						"Packet received for Tile Entity at x: " + coords[0] + " y: " + coords[1] + " z: " + coords[2]
								+ ". Passed to Tile Entity.");
			} else
			{
				ModLoader.getLogger().info(
						"Packet received for Tile Entity that is not of type INetworkedTileEnt at x: " + coords[0]
								+ " y: " + coords[1] + " z: " + coords[2] + ". Ignoring.");
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * y travels as a short in all three send methods, while x and z are ints.
	 */
	public void sendTileEntityPacketToAllPlayers(int x, short y, int z, byte action, int data1, int data2, int data3)
	{
		mod_norreRix.sendTileEntityPacketToAllPlayers(x, y, z, action, data1, data2, data3);
	}

	public void sendTileEntityPacketToClient(EntityHuman user, int x, short y, int z, byte action, int data1,
			int data2, int data3)
	{
		mod_norreRix.sendTileEntityPacketToClient(user, x, y, z, action, data1, data2, data3);
	}

	public void sendTileEntityPacketToServer(int x, short y, int z, byte action, int data1, int data2, int data3)
	{
		mod_norreRix.sendTileEntityPacketToServer(x, y, z, action, data1, data2, data3);
	}
}
