/* Stand-in for ModLoader's BaseMod: the base class of a mod that ModLoader creates and loads. */
package net.minecraft.server;

public abstract class BaseMod {
	public abstract String getVersion();

	public abstract void load();

	public String getName() {
		return getClass().getSimpleName();
	}

	public boolean onTickInGame(MinecraftServer server) {
		return false;
	}
}
