/* Stand-in for the Minecraft 1.2.5 server's Packet1Login: the login packet handed to connection handlers. */
package net.minecraft.server;

public class Packet1Login {
}
