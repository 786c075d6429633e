/*
 * Registers the sensor mod with the server's mod loader. The constructor reads the block and item
 * ids from Config, and load() then creates the chip, transmitter, sensor block and sensor card
 * items with their names and crafting recipes, and fills the SensorCardMgr with one card per
 * sensor module. Static fields hold these objects, the config, the card manager and the network
 * grids, so other classes reach them through this class. The first game tick fetches world 0 and
 * builds the wifi sensor net; onLogin later passes that world to each connection's packet channel.
 */
package net.minecraft.server;

import norreRix.api.ISensorCardModule;
import norreRix.api.sensorCardData;
import norreRix.shared.BlockSensor;
import norreRix.shared.Config;
import norreRix.shared.ContainerComputerSensor;
import norreRix.shared.ContainerSensorController;
import norreRix.shared.ItemChip;
import norreRix.shared.ItemComputerSensorBlock;
import norreRix.shared.ItemComputerSensorCard;
import norreRix.shared.ItemWiFiTransmitter;
import norreRix.shared.PacketHelper;
import norreRix.shared.SensorCardMgr;
import norreRix.shared.TileEntityComputerSensor;
import norreRix.shared.TileEntitySensorController;
import norreRix.shared.Util;
import norreRix.shared.Utils;
import norreRix.shared.network.GlobalNetworkGrid;
import norreRix.shared.network.WiFiSensorNet;
import norreRix.shared.sensorModules.SensorModule_APS;
import norreRix.shared.sensorModules.SensorModule_BC;
import norreRix.shared.sensorModules.SensorModule_EE;
import norreRix.shared.sensorModules.SensorModule_Forestry;
import norreRix.shared.sensorModules.SensorModule_IC2;
import norreRix.shared.sensorModules.SensorModule_INV;
import norreRix.shared.sensorModules.SensorModule_Proximity;
import norreRix.shared.sensorModules.SensorModule_RP2;
import norreRix.shared.sensorModules.SensorModule_Reflect;
import norreRix.shared.sensorModules.SensorModule_Thaumcraft;
import norreRix.shared.sensorModules.WorldSensor;

import forge.IConnectionHandler;
import forge.IGuiHandler;
import forge.MessageManager;
import forge.MinecraftForge;
import forge.NetworkMod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own GUI handler and connection handler; load() registers this instance for both
 * with MinecraftForge.
 */
public class mod_norreRix extends NetworkMod implements IGuiHandler, IConnectionHandler {

	/**
	 * Network ids for the controller and sensor; the constructor gives the instance GUI id fields
	 * the same values, 160 and 161.
	 */
	public static int netid_controller = 160;
	public static int netid_sensor = 161;
	int guid_controller, guid_sensor;
	/**
	 * Assigned in load(), so it is null until the loader has called load().
	 */
	public static BaseMod instance;
	public static MinecraftServer mc;
	/**
	 * Null until the first onTickInGame call; onLogin hands it to PacketHelper, so a login before
	 * that tick would pass null.
	 */
	public static World world;

	/**
	 * Builds a semicolon-separated list of "after:" entries, one for each optional mod that isMod
	 * finds loaded.
	 */
	public String getPriorities() {
		String result = "";
		if (isMod("mod_ComputerCraft")) result = "after:mod_ComputerCraft";
		if (isMod("mod_BuildCraftFactory")) result += ";after:mod_BuildCraftFactory";
		if (isMod("mod_IC2")) result += ";after:mod_IC2";
		if (isMod("mod_RedPowerMachine")) result += ";after:mod_RedPowerMachine";
		if (isMod("mod_BuildcraftAPS")) result += ";after:mod_BuildcraftAPS";
		// Only the first check starts without a separator, so if that mod is absent the string
		// begins with ';'. For example, with only the third and fourth mods present the result is
		// ";after:mod_IC2;after:mod_RedPowerMachine", and this trims it to
		// "after:mod_IC2;after:mod_RedPowerMachine".
		if (result.startsWith(";")) result = result.substring(1);
		return result;
	}
	
	public String getVersion() { return "MC1.2.5 Build017pr2"; }
	
	public static final int def_ComputerSensorBlockID = 182;
	public static final int def_ComputerSensorCardID = 1236;
	public static final int def_ComputerTransmitterCardID = 1237;
	public static final int def_ComputerChipID = 1238;
	/**
	 * Resolved in the constructor, before load() uses them to create the block and items.
	 */
	public static int sensorBlockId, sensorCardId, transmitterCardId, computerChipId;
	public static Block ComputerSensorBlock;
	public static ItemComputerSensorBlock itemComputerSensor;
	public static Item ComputerSensorCard;
	public static Item ComputerTransmitterCard; // WiFi Transmitter
	public static Item ComputerChip;
	public static Config cfg;
	public static SensorCardMgr cardMgr;
	public static GlobalNetworkGrid worldNet;
	public static WiFiSensorNet sensorNet;
	public static int myBlockRender;
	public static int myCustomTex;
	
	/**
	 * Runs before load(): it prepares the config and the global grid and resolves every id that
	 * load() later needs.
	 */
	public mod_norreRix() {
		cfg = new Config();
		worldNet = new GlobalNetworkGrid(); // Currently only Overworld supported.
		mc = ModLoader.getMinecraftServerInstance();
		myBlockRender = ModLoader.getUniqueBlockModelID(this, true);
		// Each id is looked up in Config under its key, with the matching def_ constant passed as
		// the default.
		sensorBlockId = Config.getOrSetBlockId("ComputerSensorBlock.id", def_ComputerSensorBlockID);
		sensorCardId = Config.getOrSetItemId("ComputerSensorCard.id", def_ComputerSensorCardID);
		transmitterCardId = Config.getOrSetItemId("ComputerTransmitterCard.id", def_ComputerTransmitterCardID);
		computerChipId = Config.getOrSetItemId("ComputerChip.id", def_ComputerChipID);
		guid_controller = 160;
		guid_sensor = 161;
		// Cleared so that the first tick of this instance sets up the sensor net.
		firstTick = false;
	}
	
	public static boolean firstTick;
	@Override
	public boolean onTickInGame(MinecraftServer minecraftServer) {
		// Set up the wifi sensor grid once, on the first tick
		if (!firstTick) {
			// The world is only fetched here, not in the constructor, because the constructor runs
			// before any tick.
			world = mc.getWorldServer(0); // Current only Overworld/0 is supported.
			// Channel counts for the public and private channels come from Config constants.
			sensorNet = GlobalNetworkGrid.getWifiSensorGrid(world, Config.MAX_PUBLIC_CHANNELS, Config.MAX_PRIVATE_CHANNELS);
			firstTick = true;
		}
		return false;
	}
	
	public static Config getConf() {
		return cfg;
	}
	
	/**
	 * Names the card for this damage value and records that value as its type. When a recipe is
	 * given, it also adds a 3x3 recipe with the blank card (damage 0) fixed in the centre and the
	 * recipe objects placed around it.
	 */
	public static int addSensorCard(sensorCardData card, Object[] recipe, int damage) {
		ModLoader.addName(new ItemStack(ComputerSensorCard, 1, damage), card.getSensorCardTypeName());
		card.setSensorCardType(damage);
		ArrayList parts = new ArrayList();
		parts.add("123");
		parts.add("456");
		parts.add("789");
		// Key '5' always maps to the blank card, so the centre cell of the "123/456/789" grid is
		// never taken by a recipe entry.
		parts.add(Character.valueOf('5'));
		parts.add(new ItemStack(ComputerSensorCard, 1, 0));
		
		int cur = 0;
		int slot = 1;
		if (recipe != null) {
			for (Object obj : recipe) {
				// Slot 5 is the blank card in the centre
				if (slot == 5) slot++;
				// The index into recipe advances by one each pass, while slot skips 5. For eight
				// entries, indices 0-3 go to slots 1-4 and indices 4-7 go to slots 6-9. Null
				// entries add no key for their slot.
				if (recipe[cur] != null) {
					parts.add(Util.getChar(slot));
					parts.add(recipe[cur]);
				}
				cur++;
				slot++;
			}
			// With a null recipe the card is only named and typed; no crafting recipe is
			// registered.
			ModLoader.addRecipe(new ItemStack(ComputerSensorCard, 1, damage), parts.toArray(new Object[parts.size()]) );
		}
		
		return damage;
	}

	public void load() {
		// Enables onTickInGame, which builds the sensor net on the first tick.
		ModLoader.setInGameHook(this, true, false);
		instance = this;
		MinecraftForge.registerConnectionHandler(this);
		MinecraftForge.setGuiHandler(this, this);

		ComputerChip = (new ItemChip(computerChipId)).a("redstoneChip");

		// Each chip uses the same stick frame. The first one uses plain redstone on the sides; the
		// higher chips put chip damage 0 or 1 there in place of redstone, so the tiers have to be
		// crafted in order.
		addComputerChipRecipe("Computer Redstone Chip", ComputerChip, 0, 1, Item.REDSTONE, null);
		addComputerChipRecipe("Computer Stone Chip", ComputerChip, 5, 1, Block.STONE, new ItemStack(ComputerChip, 1, 0));
		addComputerChipRecipe("Computer Glass Chip", ComputerChip, 4, 1, Block.GLASS, new ItemStack(ComputerChip, 1, 0));
		addComputerChipRecipe("Computer Iron Chip", ComputerChip, 1, 1, Item.IRON_INGOT, new ItemStack(ComputerChip, 1, 0));
		addComputerChipRecipe("Computer Gold Chip", ComputerChip, 2, 1, Item.GOLD_INGOT, new ItemStack(ComputerChip, 1, 1));
		addComputerChipRecipe("Computer Obsidian Chip", ComputerChip, 6, 1, Block.OBSIDIAN, new ItemStack(ComputerChip, 1, 1));
		addComputerChipRecipe("Computer Diamond Chip", ComputerChip, 3, 1, Item.DIAMOND, new ItemStack(ComputerChip, 1, 1));
		
		wifiTransmitter = new ItemWiFiTransmitter(transmitterCardId);
		ComputerTransmitterCard = wifiTransmitter.a(3, 1).a("ComputerTransmitterCard");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 0), "Blank Transmitter Card");
		// One craft yields four blank transmitter cards, damage 0.
		ModLoader.addRecipe(new ItemStack(ComputerTransmitterCard, 4, 0), new Object[] { "A A", "BCB", "BBB",
		'A', Block.REDSTONE_TORCH_ON,
		'C', new ItemStack(ComputerChip, 1, 0),
		'B', Block.COBBLESTONE });
		
		// Damage values 1 to 10 name the coloured transmitter variants; damage 0 is the blank
		// card.
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 1), "Transmitter Card [Red]");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 2), "Transmitter Card [Purple]");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 3), "Transmitter Card [Blue]");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 4), "Transmitter Card [Cyan]");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 5), "Transmitter Card [Green]");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 6), "Transmitter Card [Yellow]");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 7), "Transmitter Card [White]");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 8), "Transmitter Card [Orange]");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 9), "Transmitter Card [Black]");
		ModLoader.addName(new ItemStack(ComputerTransmitterCard, 1, 10), "Transmitter Card [Pink]");
		
		// Adds a smelting recipe for the transmitter card with metadata 1 that yields one blank
		// card.
		FurnaceRecipes.getInstance().addSmelting(ComputerTransmitterCard.id, 1, new ItemStack(ComputerTransmitterCard.id, 1, 0));
		// Puts the transmitter object into the item lookup array at its id.
		Item.byId[ComputerTransmitterCard.id] = wifiTransmitter.a("ComputerTransmitterCard");
		
	
		ComputerSensorBlock = (new BlockSensor(sensorBlockId)).a("computersensor"); // Blockname "tile.computersensor"
		// The item is built with the block id minus 256 and is then stored in Item.byId at the
		// block's own id, so placing or holding the block resolves to this item.
		itemComputerSensor = new ItemComputerSensorBlock(ComputerSensorBlock.id - 256);

		
		ModLoader.registerBlock(ComputerSensorBlock);
		Item.byId[ComputerSensorBlock.id] = itemComputerSensor;
		
		ModLoader.addName(new ItemStack(ComputerSensorBlock, 1, 0), "Sensor");
		ModLoader.addName(new ItemStack(ComputerSensorBlock, 1, 1), "Sensor Controller");
		ModLoader.addLocalization("tile.computersensor.sensor.name", "Remote Sensor");
		ModLoader.addLocalization("tile.computersensor.controller.name", "Sensor Controller");
		// Both tile entity classes are registered under string keys, and getGuiElement later reads
		// these classes back from the world.
		ModLoader.registerTileEntity(TileEntitySensorController.class, "sensorcontroller");
		ModLoader.registerTileEntity(TileEntityComputerSensor.class, "computersensor");
		
		ModLoader.addRecipe(new ItemStack(ComputerSensorBlock, 1, 0), new Object[] { " T ", " C ", " S ", 
		'T', Block.COBBLESTONE, 'C', new ItemStack(ComputerChip, 1, 0), 'S', Item.STICK });

		ModLoader.addRecipe(new ItemStack(ComputerSensorBlock, 1, 1), new Object[] { "CMC", "MTM", "CMC", 
		'T', new ItemStack(ComputerTransmitterCard, 1, 0), 'M', new ItemStack(ComputerChip, 1, 1), 'C', Block.COBBLESTONE });

		// Registers a furnace recipe keyed by the sensor block id, giving four iron ingots.
		FurnaceRecipes.getInstance().registerRecipe(ComputerSensorBlock.id, new ItemStack(Item.IRON_INGOT, 4));

		/* Sensor Cards */
		cardMgr = new SensorCardMgr();
		// The card item receives the manager, and the manager's sensorCardTypes array holds one
		// entry per damage value.
		ComputerSensorCard = (new ItemComputerSensorCard(sensorCardId, cardMgr)).a("ComputerSensorCard");
		// Damage 0 is the blank card, used as the centre ingredient of every module card recipe.
		cardMgr.sensorCardTypes[0] = new sensorCardData(0);
		ModLoader.addName(new ItemStack(ComputerSensorCard, 1, 0), "Blank Sensor Card");
		ModLoader.addRecipe(new ItemStack(ComputerSensorCard, 2, 0), new Object[] {
		"BBB", "BCB", "BBB",
		'C', new ItemStack(ComputerChip, 1, 0), 'B', Item.PAPER });
		
		// Each eight-entry array fills the eight cells around the blank card, in reading order.
		cardMgr.addSensorCard(new sensorCardData("World SensorModule", new WorldSensor()),
		new Object[] { Block.DIRT, Block.COBBLESTONE, Block.DIRT, Block.COBBLESTONE, Block.COBBLESTONE, Block.DIRT, Block.COBBLESTONE, Block.DIRT });

		cardMgr.addSensorCard(new sensorCardData("Inventory SensorModule", new SensorModule_INV()),
		new Object[] { Block.WOOD, Block.WOOD, Block.WOOD, Block.WOOD, Block.WOOD, Block.WOOD, Block.WOOD, Block.WOOD});

		// Modules tied to another mod are routed through addSensorModule, which registers them
		// even when that mod is missing.
		addSensorModule("mod_BuildCraftEnergy", "Buildcraft", new SensorModule_BC(),
		new Object[] { Block.WOOD, Block.WOOD, Block.WOOD, Block.GLASS, Block.GLASS, Block.COBBLESTONE, Item.REDSTONE, Block.COBBLESTONE });
		
		addSensorModule("mod_IC2", "IndustrialCraft2", new SensorModule_IC2(),
		new Object[] { Item.IRON_INGOT, Block.GLASS, Item.IRON_INGOT, Block.GLASS, Block.GLASS, Item.IRON_INGOT, Block.GLASS, Item.IRON_INGOT });
		
		addSensorModule("mod_Forestry", "Forestry", new SensorModule_Forestry(),
		new Object[] { Block.SAPLING, Block.GLASS, Block.SAPLING, Block.GLASS, Block.GLASS, Block.SAPLING, Block.GLASS, Block.SAPLING });
		
		addSensorModule("mod_RedPowerMachine", "RedPower2", new SensorModule_RP2(),
		new Object[] { Item.REDSTONE, Block.GLASS, Item.REDSTONE, Block.GLASS, Block.GLASS, Item.REDSTONE, Block.GLASS, Item.REDSTONE });
		
		addSensorModule("mod_EE", "EquivalentExchange", new SensorModule_EE(),
		new Object[] { Item.REDSTONE, Block.GLASS, Item.IRON_INGOT, Block.GLASS, Block.GLASS, Item.IRON_INGOT, Block.GLASS, Item.REDSTONE });
		
		addSensorModule("mod_BuildcraftAPS", "APS", new SensorModule_APS(),
		new Object[] { Block.STONE, Block.GLASS, Block.STONE, Block.GLASS, Block.GLASS, Block.STONE, Block.GLASS, Block.STONE });
		
		addSensorModule("mod_ThaumCraft", "Thaumcraft", new SensorModule_Thaumcraft(),
			new Object[] { Block.OBSIDIAN, Block.GLASS, Block.OBSIDIAN, Block.GLASS, Block.GLASS, Block.OBSIDIAN, Block.GLASS, Block.OBSIDIAN });
		
		// Proximity is insta-buildable, as it has no associated mod.
		cardMgr.addSensorCard(new sensorCardData("Proximity SensorModule", new SensorModule_Proximity()),
		new Object[] { Block.DIRT, Block.DIRT, Block.DIRT, Block.COBBLESTONE, Block.COBBLESTONE, Block.DIRT, Block.DIRT, Block.DIRT });
		
		// Added only when the "reflect" config flag is true (default false), and with no recipe.
		if (cfg.getConfigAsBool("reflect", false)) {
			ModLoader.getLogger().info("Reflect SensorModule loaded.");
			cardMgr.addSensorCard(new sensorCardData("Magic SensorModule", new SensorModule_Reflect()), null);
		}
	}
	
	protected void addComputerChipRecipe(String name, Item item, int index, int outputAmount, Object mainReg, Object RedReg) {
		ModLoader.addName(new ItemStack(item, 1, index), name);
		ModLoader.addRecipe(new ItemStack(item, outputAmount, index), new Object[] {
			"SSS",
			"RIR",
			"SSS",
			'I',  mainReg,
			'R',  (RedReg != null) ? RedReg : Item.REDSTONE,
			'S',  Item.STICK
		});
	}

	/**
	 * Compares the name against each loaded mod's getName() ignoring case, and stops at the first
	 * match.
	 */
	public boolean isMod(String modname) {
		for (Object val : ModLoader.getLoadedMods()) {
			if (modname.equalsIgnoreCase(((BaseMod)val).getName())) return true;
		}
		return false;
	}
	
	/**
	 * In both branches the card is registered with the same recipe; the only difference is that,
	 * when the mod is missing, the card is marked disabled before it is added.
	 */
	public void addSensorModule(String modname, String displayModName, ISensorCardModule mod, Object[] recipe) {
		Utils.logInfo("Loading SensorModule: " + displayModName);
		sensorCardData card = new sensorCardData(displayModName + " SensorModule", mod);
		if (isMod(modname)) cardMgr.addSensorCard(card, recipe);
		else {
			card.setDisabled();
			Utils.logInfo(modname + " not found - SensorModule is disabled.");
			cardMgr.addSensorCard(card, recipe);
		}
	}

	private static ItemWiFiTransmitter wifiTransmitter;
	@Override
	public Object getGuiElement(int ID, EntityHuman player, World world, int x, int y, int z) {
		// Id 1254 opens the sensor container and 1255 the controller container, each bound to the
		// player's inventory.
		switch (ID) {
		case 1254: {
			TileEntityComputerSensor te = (TileEntityComputerSensor)world.getTileEntity(x, y, z);
			if (te != null) {
				return new ContainerComputerSensor(te, player.inventory);
			}
			break;
		}	
		case 1255: { 
			TileEntitySensorController te = (TileEntitySensorController)world.getTileEntity(x, y, z);
			if (te != null) {
				return new ContainerSensorController(te, player.inventory);
			}
			break;
		}
		default: break;
		}
		// Returned for an unknown id, or when the block position has no tile entity.
		return null;
	}
	
	@Override
	public boolean clientSideRequired() {
		// This mod requires the client side, but not the server side.
		return true;
	}

	@Override
	public boolean serverSideRequired() {
		return false;
	}

	public static File getMCdataDir() {
		// Resolves against the process's working directory.
		return new File( "." );
	}

	@Override
	public void onConnect(NetworkManager networkManager) {
	}

	@Override
	public void onLogin(NetworkManager network, Packet1Login login) {
		// A channel named "mod_norreRix" is registered per login, with a PacketHelper built on
		// the world set by the first tick.
		MessageManager.getInstance().registerChannel(network, 
				new PacketHelper(world), "mod_norreRix");
	}

	@Override
	public void onDisconnect(NetworkManager network, String message, Object[] args) {
	}
	
	public static boolean isServer() {
		// Fixed answers on this server side: isServer is true and isClient is false.
		return true;
	}

	public static boolean isClient() {
		return false;
	}
	
    // Server to all clients
	public static void sendTileEntityPacketToAllPlayers(int entityId, short slot,
			int windowId, byte itemid, int itemStack, int duration, int extraData) {
		// Sends the same packet to every player in the server's player list, in list order.
		List plist = ModLoader.getMinecraftServerInstance().serverConfigurationManager.players;
		for (int index = 0; index < plist.size(); index++) {
			EntityPlayer entityplayer = (EntityPlayer)plist.get(index);
			MinecraftForge.sendTileEntityPacket(entityplayer.netServerHandler.networkManager, entityId, slot, windowId, itemid, itemStack, duration, extraData);
		}
	}

    // Server to server
    public static void sendTileEntityPacketToServer(int entityId, short slot,
    		int windowId, byte itemid, int itemStack, int duration, int extraData) {
		// On the server there is no other server to send to, so the request is only logged.
		ModLoader.getLogger().info("Request received to send tile entity packet to the server from the server. Ignored.");
    }

    // Server to specified client
    public static void sendTileEntityPacketToClient(EntityHuman entityplayer , int entityId,
    		short slot, int windowId, byte itemid, int itemStack, int duration, int extraData) {
    	// The EntityHuman is cast to EntityPlayer to reach its netServerHandler and the connection
    	// behind it.
    	EntityPlayer entity = (EntityPlayer)entityplayer;
    	MinecraftForge.sendTileEntityPacket(entity.netServerHandler.networkManager, entityId, slot, windowId, itemid, itemStack, duration, extraData);
    }

	/**
	 * @return Player reference
	 */
	public static EntityHuman getPlayerFromNet(NetworkManager network) {
		// Works only for connections whose handler is a NetServerHandler, since the cast assumes
		// it.
		return ((NetServerHandler)network.getNetHandler()).getPlayerEntity();
	}
}
