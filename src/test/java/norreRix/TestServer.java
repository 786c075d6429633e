/*
 * Clears the config file before each start, so the mod begins from its defaults unless config text
 * is given, then keeps world 0 of the started server for the tests; logged reports whether any
 * kept message contains the text.
 */
package norreRix;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ModLoader;
import net.minecraft.server.World;

/** Starts the stand-in server with the mod, as its start does, on a fresh config; keeps the log. */
public class TestServer {
	public static MinecraftServer server;
	public static World world;
	public static final List<String> log = new ArrayList<String>();

	public static void start(String config) throws Exception {
		File file = new File("config/norreRix.config");
		file.delete();
		if (config != null) {
			// Without the parent directory, PrintWriter could not create the file.
			file.getParentFile().mkdirs();
			try (PrintWriter out = new PrintWriter(file)) {
				out.print(config);
			}
		}
		// A new handler is added on every call and log is never cleared, so messages pile up
		// across tests and logged searches all of them.
		ModLoader.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		server = MinecraftServer.start();
		world = server.getWorldServer(0);
	}

	public static boolean logged(String part) {
		for (String line : log) {
			if (line.contains(part)) return true;
		}
		return false;
	}
}
