/* Stand-in for the Minecraft 1.2.5 server's AxisAlignedBB: a box from (a, b, c) to (d, e, f). */
package net.minecraft.server;

public class AxisAlignedBB {
	public double a, b, c, d, e, f;

	public static AxisAlignedBB b(double a, double b, double c, double d, double e, double f) {
		AxisAlignedBB box = new AxisAlignedBB();
		box.a = a; box.b = b; box.c = c; box.d = d; box.e = e; box.f = f;
		return box;
	}

	public boolean contains(double x, double y, double z) {
		return x >= a && x <= d && y >= b && y <= e && z >= c && z <= f;
	}
}
