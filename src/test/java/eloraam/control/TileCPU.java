package eloraam.control;

import net.minecraft.server.TileEntity;

/** A machine of the class the RedPower2 card reads, as that mod would declare it. */
public class TileCPU extends TileEntity {
	int sliceCycles = 42;
	Object[] backplane = { new Object(), null };

	boolean isRunning() {
		return true;
	}
}
