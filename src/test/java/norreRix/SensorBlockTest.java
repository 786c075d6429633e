/*
 * Runs one server with three public channels in the config, two logged-in players and stone under
 * x 0 and x 5. Drives the block through play: placing and opening both kinds, saving a sensor's
 * items, mode and owner packets, tile packet broadcasts and the world's wifi net. Tests use
 * separate x positions, so their tiles stay apart in any run order.
 */
package norreRix;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import net.minecraft.server.Block;
import net.minecraft.server.Container;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.ItemInWorldManager;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.TileEntity;
import net.minecraft.server.mod_norreRix;
import norreRix.shared.Config;
import norreRix.shared.ContainerComputerSensor;
import norreRix.shared.ContainerSensorController;
import norreRix.shared.ItemWiFiTransmitter;
import norreRix.shared.TileEntityComputerSensor;
import norreRix.shared.TileEntitySensorController;
import norreRix.shared.network.GlobalNetworkGrid;
import forge.MessageManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class SensorBlockTest {
	static EntityPlayer alex, steve;

	@BeforeClass
	public static void start() throws Exception {
		TestServer.start("general {\n   maxPublicChannels=3\n}\n");
		alex = TestServer.server.login("Alex");
		steve = TestServer.server.login("Steve");
		// Gives place() something to click: each block lands on top of the stone, at y 64.
		TestServer.world.setTypeIdAndData(0, 63, 0, Block.STONE.id, 0);
		TestServer.world.setTypeIdAndData(5, 63, 0, Block.STONE.id, 0);
	}

	/**
	 * Clicks the top face of the stone with the block item of that metadata, then uses the new
	 * block at y 64 empty-handed to open its screen, read back from the player.
	 */
	private static Container place(int x, int meta) {
		ItemInWorldManager manager = new ItemInWorldManager();
		manager.interact(alex, TestServer.world, new ItemStack(mod_norreRix.ComputerSensorBlock, 1, meta), x, 63, 0, 1);
		manager.interact(alex, TestServer.world, null, x, 64, 0, 1);
		return alex.activeContainer;
	}

	/**
	 * A leading int, the tile position, then the private mode and owner in the order handlePacket
	 * reads them, arriving as if from the first player's connection.
	 */
	private static void send(int x, int y, int z, boolean mode, String owner) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(1);
		out.writeInt(x);
		out.writeInt(y);
		out.writeInt(z);
		out.writeBoolean(mode);
		out.writeUTF(owner);
		MessageManager.getInstance().dispatchIncomingMessage(alex.netServerHandler.networkManager, "mod_norreRix", bytes.toByteArray());
	}

	@Test
	public void placedBlocksGetTheirTilesAndOpenTheirContainers() {
		Container sensor = place(0, 0);
		assertTrue(TestServer.world.getTileEntity(0, 64, 0) instanceof TileEntityComputerSensor);
		assertTrue(sensor instanceof ContainerComputerSensor);
		// The two tile slots plus nine more; the controller's screen has one tile slot plus nine,
		// hence 10.
		assertEquals(11, sensor.e.size());
		ItemStack card = new ItemStack(mod_norreRix.ComputerSensorCard, 1, 2);
		ItemStack transmitter = new ItemStack(mod_norreRix.ComputerTransmitterCard, 1, 1);
		assertTrue(sensor.e.get(0).isAllowed(card));
		assertFalse(sensor.e.get(0).isAllowed(transmitter));
		assertFalse(sensor.e.get(1).isAllowed(card));
		// At z 3 the player is about 2.6 blocks from the block's centre, in reach; at z 20 about
		// 19.5, out of reach.
		alex.setPosition(0, 65, 3);
		assertTrue(sensor.b(alex));
		alex.setPosition(0, 65, 20);
		assertFalse(sensor.b(alex));

		Container controller = place(5, 1);
		assertEquals(TestServer.world.getTileEntity(5, 64, 0).getClass(), TileEntitySensorController.class);
		assertTrue(controller instanceof ContainerSensorController);
		assertEquals(10, controller.e.size());
		assertTrue(controller.e.get(0).isAllowed(transmitter));
		alex.setPosition(5, 65, 3);
		assertTrue(controller.b(alex));
		// With the block removed, the tile check fails even though the player is still in reach.
		TestServer.world.setTypeIdAndData(5, 64, 0, 0, 0);
		assertFalse(controller.b(alex));
	}

	@Test
	public void itemsComeBackAfterTheTileIsSavedAndLoaded() {
		TileEntityComputerSensor tile = new TileEntityComputerSensor();
		tile.setItem(1, new ItemStack(mod_norreRix.ComputerTransmitterCard, 1, 3));
		NBTTagCompound nbt = new NBTTagCompound();
		tile.b(nbt);
		TileEntityComputerSensor loaded = (TileEntityComputerSensor) TileEntity.c(nbt);
		assertNull(loaded.getItem(0));
		assertEquals(mod_norreRix.ComputerTransmitterCard.id, loaded.getItem(1).id);
		assertEquals(3, loaded.getItem(1).getData());
	}

	@Test
	public void aPacketMakesTheTransmitterCardPrivateAndOwned() throws Exception {
		TestServer.world.setTileEntity(20, 64, 0, new TileEntityComputerSensor());
		TileEntityComputerSensor tile = (TileEntityComputerSensor) TestServer.world.getTileEntity(20, 64, 0);
		ItemStack card = new ItemStack(mod_norreRix.ComputerTransmitterCard, 1, 1);
		// The packet changes this same stack in slot 1, so the test checks it directly.
		tile.setItem(1, card);
		send(20, 64, 0, true, "Alex");
		ItemWiFiTransmitter item = (ItemWiFiTransmitter) card.getItem();
		// Damage 1 gives the red card's name; after the private packet the first tooltip line
		// shows the mode.
		assertEquals("txcard_Red", item.a(card));
		ArrayList tooltip = new ArrayList();
		item.addInformation(card, tooltip);
		assertEquals("Mode:Private", tooltip.get(0));
		assertEquals("Alex", item.getOwner(card));

		assertEquals("None", item.getOwner(new ItemStack(mod_norreRix.ComputerTransmitterCard, 1, 2)));

		// A public packet must leave damage at 1 and still replace the owner.
		send(20, 64, 0, false, "Steve");
		assertEquals(1, card.getData());
		assertEquals("Steve", item.getOwner(card));

		// A damage 0 card must take the private mode and, after a public packet, be back at damage
		// 0.
		ItemStack blank = new ItemStack(mod_norreRix.ComputerTransmitterCard, 1, 0);
		tile.setItem(1, blank);
		send(20, 64, 0, true, "Alex");
		assertTrue(item.isPrivate(blank));
		send(20, 64, 0, false, "Alex");
		assertEquals(0, blank.getData());
	}

	@Test
	public void aPacketWithNoNetworkedTileIsIgnored() throws Exception {
		// Nothing was placed at x 40, so the handler finds no networked tile and only logs.
		send(40, 64, 0, true, "Alex");
		assertTrue(TestServer.logged("not of type INetworkedTileEnt at x: 40 y: 64 z: 0. Ignoring."));
	}

	@Test
	public void tilePacketsReachEveryPlayerAndNotTheServer() {
		int alexSent = alex.netServerHandler.networkManager.sent.size();
		int steveSent = steve.netServerHandler.networkManager.sent.size();
		// The first player's newest message must hold all seven values as ints, short and byte
		// included, and the second player must get one too.
		mod_norreRix.sendTileEntityPacketToAllPlayers(1, (short) 2, 3, (byte) 4, 5, 6, 7);
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7 }, (int[]) alex.netServerHandler.networkManager.sent.get(alexSent));
		assertEquals(steveSent + 1, steve.netServerHandler.networkManager.sent.size());

		// On the server, sending to the server only logs; the first player's count still shows
		// just the broadcast.
		mod_norreRix.sendTileEntityPacketToServer(1, (short) 2, 3, (byte) 4, 5, 6, 7);
		assertTrue(TestServer.logged("send tile entity packet to the server from the server. Ignored."));
		assertEquals(alexSent + 1, alex.netServerHandler.networkManager.sent.size());
	}

	@Test
	public void theFirstTickBuiltWorldZerosNet() {
		// Asked with 5 and 5, the grid returns the net built earlier, as counts apply only on
		// creation; its three public channels come from the config.
		assertSame(mod_norreRix.sensorNet, GlobalNetworkGrid.getWifiSensorGrid(TestServer.world, 5, 5));
		assertSame(TestServer.world, mod_norreRix.sensorNet.world);
		assertEquals(3, mod_norreRix.sensorNet.publicChannels.length);
		assertEquals(Config.MAX_PRIVATE_CHANNELS, mod_norreRix.sensorNet.privateChannels.length);
	}
}
