/*
 * Contract for things a sensor reads: probe names, plus readings by side alone or by world
 * position with extra arguments.
 */
package norreRix.api;

import net.minecraft.server.World;

public interface ISensorable {
	public String getProbeName();

	public String[] getAvailableProbes();

	public Object[] getReading(int side);

	public Object[] getReading(World world, int x, int y, int z, int side,
			Object[] extra);
}
