/* Stand-in for Forge's NetworkMod (Minecraft 1.2.5): a mod that says which sides it needs. */
package forge;

import net.minecraft.server.BaseMod;

public abstract class NetworkMod extends BaseMod {
	public abstract boolean clientSideRequired();

	public abstract boolean serverSideRequired();
}
