/* Stand-in for Forge's Property (Minecraft 1.2.5): one key and its value in a Configuration. */
package forge;

public class Property {
	public String name;
	public String value;
}
