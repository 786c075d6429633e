package norreRix.shared;

import java.io.DataInputStream;

/**
 * A tile entity that takes the rest of a TILEENTITY packet sent to its position.
 */
public interface INetworkedTileEnt
{
	public void handlePacket(DataInputStream data);
}
