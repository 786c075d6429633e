/* Stand-in for Forge's ITextureProvider (Minecraft 1.2.5): names an item's texture sheet, which only the client draws. */
package forge;

public interface ITextureProvider {
	String getTextureFile();
}
