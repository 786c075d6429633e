/*
 * Reads the inventories around a sensor position and returns the readings as flat lists.
 * getReading chooses its targets: the one configured target, or else every inventory that
 * getAvailableTargets finds in a cube of sensorRange blocks around the sensor. The mode then
 * decides the output: target info, slot and item counts per inventory (getInventoryInfo built on
 * getInventoryCounts), or item info per slot, optionally filtered by names from args. The scans
 * pair a chest with a neighbouring chest into one InventoryLargeChest and record the neighbour's
 * offset, so the second half is not listed again. getAdjacentInventories repeats that scan but
 * returns bare inventories without positions.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;
import norreRix.shared.TileEntityComputerSensor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.server.AxisAlignedBB;
import net.minecraft.server.Block;
import net.minecraft.server.IInventory;
import net.minecraft.server.InventoryLargeChest;
import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntity;
import net.minecraft.server.TileEntityChest;
import net.minecraft.server.World;

public class SensorModule_INV extends BaseSensor implements ISensorCardModule {
	/**
	 * Half-width of the scanned cube. At 2 the loops visit 5 x 5 x 5 = 125 offsets, and skipping
	 * the centre leaves 124 positions to check.
	 */
	public int  sensorRange = 2;

	protected LinkedList adjacentInv = null;

	/** Constructor.
	 * 
	 */
	public SensorModule_INV() {

		super();
		this.name = "Inventory SensorModule";
		this.shortName = "INV";
		// Entries in names and targetFilterMap line up by index with the mode numbers 0, 1 and 2,
		// and every mode accepts any IInventory.
		this.names = new String[] { "TargetInfo","InventoryInfo","InventoryContent" };
		this.targetFilterMap = new String[] { "net.minecraft.server.IInventory","net.minecraft.server.IInventory","net.minecraft.server.IInventory" };
		this.sensorRange = 2;

		this.initTargetFilters();
	}

	/**
	 * Builds alternating name/value pairs for one inventory from a single counting pass. Names
	 * match without regard to case. A null or empty field list gives all four defaults. Example:
	 * 27 slots with stacks of 64 and 10 gives EmptySlots 25, UsedSlots 2, Size 27, TotalItems 74.
	 * "Items" is answered with an empty string.
	 */
	public ArrayList getInventoryInfo(IInventory inv,ArrayList fields)
	{
		ArrayList th = new ArrayList();

		// Indices are 0 empty slots, 1 used slots and 2 total item count, as returned by
		// getInventoryCounts.
		int counts[] = this.getInventoryCounts(inv);

		String fieldnames[] = null;

		if ( fields == null || fields.size() == 0 )	{ 
			fieldnames = new String[] { "EmptySlots", "UsedSlots", "Size", "TotalItems" };
		} else {
			fieldnames = (String[]) fields.toArray(new String[fields.size()]);
		}

		for(String field : fieldnames) {
			th.add(field);

			if ( field.equalsIgnoreCase("emptyslots") ) {
				th.add(counts[0]);
			} else if ( field.equalsIgnoreCase("UsedSlots") ) {
				th.add(counts[1]);
			} else if ( field.equalsIgnoreCase("Size") ) {
				th.add(inv.getSize());
			} else if ( field.equalsIgnoreCase("TotalItems") ) {
				th.add(counts[2]);
			} else if ( field.equalsIgnoreCase("Items") ) {
				th.add("");
			}
		}

		return th;
	}

	/**
	 * The mode picks target info (0), counts per inventory (1) or contents per slot (2). Mode 1
	 * concatenates the pairs of every target under the same filter. Mode 2 adds the slot index and
	 * then getItemInfo for each non-empty slot. When a filter is given, a slot is kept only if
	 * stack.getItem().a(stack) is one of the filter strings.
	 */
	@Override
	public Object[] getReading(World world,int x,int y,int z, int mode, Object[] args) {

		SensorTarget[] targets = null;
		if ( this.getTarget() != null )
			targets = new SensorTarget[] { this.getTarget() };
		else
			targets = this.getAvailableTargets(world,x,y,z,this.sensorRange,0);


		ArrayList filter = null;

		// args[0] is not read here. The filter needs at least two arguments, and each argument
		// from index 1 on is turned into a string, so {x, "EmptySlots", "Size"} limits mode 1 to
		// those two fields.
		if ( args != null && args.length > 1 ) { 
			filter = new ArrayList(); 		  
			for (int i = 1; i < args.length; i++)
				filter.add(args[i].toString());	
		}

		ArrayList readlist = new ArrayList();

		// getAvailableTargets returns an array even when it finds nothing, so an empty scan passes
		// this check and mode 0 or 1 returns an empty array.
		if ( targets == null ) { return new Object[] { "No Available Targets." }; }

		switch (mode) {
		case 0:
			if ( targets.length > 0 ) {
				readlist.addAll(targets[0].toList());
			}
			break;

		case 1:
			for (SensorTarget target1 : targets) {
				readlist.addAll(this.getInventoryInfo((IInventory)target1.getTargetObj(),filter));
			}
			break;
		case 2:
			for (SensorTarget target1 : targets) {
				boolean needheader = false;

				IInventory inv = (IInventory)target1.getTargetObj();

				for (int i = 0; i < inv.getSize(); i++)  {
					ItemStack stack = null;

					if ((stack = inv.getItem(i)) != null) {
						if ( filter == null )
						{
							readlist.add(i);
							readlist.add(getItemInfo(stack));
						} else {
							if ( filter != null) {
								if ( filter.contains(stack.getItem().a(stack))) { 
									readlist.add(i); 
									readlist.add(getItemInfo(stack));
								}

							} 
						}							
					}
				}
			}

			return readlist.toArray(new Object[readlist.size()]);
		default:
			readlist.add(new Object[] { "Undefined method:"+mode });
			break;		    				
		}

		return readlist.toArray(new Object[readlist.size()]);	    
	}

	private int getInventoryEmptySlots(IInventory inv)
	{
		int total = 0;
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) == null) total++; 
		}

		return total;
	}

	public int getInventoryUsedSlots(IInventory inv) {
		int total = 0;
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) != null) total++; 
		}

		return total;				
	}

	public int getInventoryTotalItems(IInventory inv) {
		int total = 0;
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) != null) total+=inv.getItem(i).count; 
		}
		return total;				
	}

	/**
	 * Does one pass over the slots, and each slot counts as either empty or used. This makes
	 * counts[0] + counts[1] equal to getSize(). Example: 9 slots with stacks of 3 and 5 give {7,
	 * 2, 8}.
	 */
	public int[] getInventoryCounts(IInventory inv)
	{
		int totalempty=0;
		int totalitems=0;
		int totalused=0;
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) == null) {
				totalempty++; 
			} else if (inv.getItem(i) != null) {
				totalused++; 
				totalitems+=inv.getItem(i).count; 
			}
		}
		return new int[] {totalempty, totalused, totalitems};
	}

	/**
	 * Scans the cube around the sensor and returns IInventory objects without positions. Sensor
	 * tile entities are left out, and a chest with a neighbouring chest comes back as one combined
	 * inventory.
	 */
	public LinkedList getAdjacentInventories(World worldInstance,int x, int y,int z)
	{
		int dx=0,dy=0,dz=0;
		LinkedList validinv = new LinkedList();
		ArrayList partners = new ArrayList();

		// offsets are relative to the sensor; skips the sensor itself and the partners of the double chests found
		for (int cy = 0 - this.sensorRange; cy <= this.sensorRange; cy++) {
			for (int cx = 0 - this.sensorRange; cx <= this.sensorRange; cx++) {
				for (int cz = 0 - this.sensorRange; cz <= this.sensorRange; cz++) {

					// partners holds the offsets of every double chest's second half found so far.
					if ((cx != 0 || cy != 0 || cz != 0) && !partners.contains(cx + "," + cy + "," + cz)) {
						// The loop values are offsets, so the world position is the sensor
						// position plus the offset.
						TileEntity tileentity = worldInstance.getTileEntity(x + cx, y + cy, z + cz);
						if ( tileentity != null && tileentity instanceof IInventory && !(tileentity instanceof TileEntityComputerSensor))
						{
							IInventory tinv2 = (IInventory)tileentity;

							// The partner is looked for at +x, then -x, then +z, then -z, and the
							// first chest found is used. The y axis is never checked.
							if (tileentity instanceof TileEntityChest) {
								IInventory tinv = null;

								//checks if we have another chest nearby. - facing east and west
								dx=0; dy=0; dz=0;
								TileEntity tileentity2 = worldInstance.getTileEntity(x + cx + 1, y + cy, z + cz);
								if (tileentity2 instanceof TileEntityChest){
									tinv = (IInventory)tileentity2;
									dx = cx+1; 
									dy = cy; 
									dz = cz;
								}

								//checks if we have another chest nearby. - facing east and west
								if (tinv==null){
									tileentity2 = worldInstance.getTileEntity(x + cx - 1, y + cy, z + cz);

									if (tileentity2 instanceof TileEntityChest) {
										tinv = (IInventory)tileentity2;
										dx = cx-1; dy = cy; dz = cz;
									}
								}

								//checks if we have another chest nearby. - facing south and north
								if (tinv==null){
									tileentity2 = worldInstance.getTileEntity(x + cx, y + cy, z + cz + 1);

									if (tileentity2 instanceof TileEntityChest) {
										tinv = (IInventory)tileentity2;
										dx=cx; dy=cy; dz=cz+1;
									}
								}

								//checks if we have another chest nearby. - facing south and north
								if (tinv==null){
									tileentity2 = worldInstance.getTileEntity(x + cx, y + cy, z + cz - 1);

									if (tileentity2 instanceof TileEntityChest) {
										tinv = (IInventory)tileentity2;
										dx=cx; dy=cy; dz=cz-1;
									}
								}

								//if found a tinv (defined) then create a doublechest...hack
								if ( tinv != null ) 
								{
									// The chest being scanned is the first half of the combined
									// inventory, and the neighbour it found is the second half.
									InventoryLargeChest largechest = new InventoryLargeChest("LargeChest"+x+dx+","+y+dy+","+z+dz,tinv2,tinv);
									// The key uses the same "cx,cy,cz" form as the partners check,
									// so the neighbour is skipped when the loop reaches it.
									// Example: a chest at offset 0,0,-1 finds its partner at
									// 1,0,-1 through the +x check, stores "1,0,-1", and that later
									// position is passed over.
									partners.add(dx + "," + dy + "," + dz);
									tinv2 = largechest;
								} 								
							}						

							// Adds either the plain inventory or the combined chest that replaced
							// it.
							validinv.add(tinv2);
						}						
					}
				}
			}
		}

		return validinv;
	}

	/**
	 * Uses the same cube scan but returns the raw tile entities. It does no chest pairing and does
	 * not leave out sensors, so both halves of a double chest show up here as separate entries.
	 */
	public LinkedList getAdjacentTiles(World worldInstance,int x, int y,int z)
	{
		LinkedList validinv = new LinkedList();

		for (int cy = 0 - this.sensorRange; cy <= this.sensorRange; cy++) {
			for (int cx = 0 - this.sensorRange; cx <= this.sensorRange; cx++) {
				for (int cz = 0 - this.sensorRange; cz <= this.sensorRange; cz++) {

					if ((cx != 0 || cy != 0 || cz != 0) ) {
						TileEntity tileentity = worldInstance.getTileEntity(x + cx, y + cy, z + cz);
						if ( tileentity != null && tileentity instanceof IInventory )
						{
							validinv.add(tileentity);
						}						
					}
				}
			}
		}

		return validinv;
	}

	public void getAdjacentEntitiesByType(World worldInstance,Block block,int x, int y,int z)
	{
		AxisAlignedBB bb = AxisAlignedBB.b(x - this.sensorRange, y - this.sensorRange, z - this.sensorRange, x + this.sensorRange, y + this.sensorRange, z + this.sensorRange);				

		List entities = worldInstance.a(IInventory.class, bb);
		if ( !entities.isEmpty() )
		{
			for (int i = 0; i < entities.size(); i++) {
				IInventory entity = (IInventory)entities.get(i);
			}	    			
		}
	}

	/**
	 * Returns one SensorTarget per inventory found. The loop bounds come from the sensorRange
	 * field. The chest pairing and the partner skipping work as in getAdjacentInventories.
	 */
	@Override
	public SensorTarget[] getAvailableTargets(World world,int x,int y,int z,int range,int mode) {

		ArrayList validinv = new ArrayList();

		int dx=0,dy=0,dz=0;
		ArrayList partners = new ArrayList();

		// offsets are relative to the sensor; skips the sensor itself and the partners of the double chests found
		for (int cy = 0 - this.sensorRange; cy <= this.sensorRange; cy++) {
			for (int cx = 0 - this.sensorRange; cx <= this.sensorRange; cx++) {
				for (int cz = 0 - this.sensorRange; cz <= this.sensorRange; cz++) {

					if ((cx != 0 || cy != 0 || cz != 0) && !partners.contains(cx + "," + cy + "," + cz)) {
						TileEntity tileentity = world.getTileEntity(x + cx, y + cy, z + cz);
						if ( tileentity != null && !(tileentity instanceof TileEntityComputerSensor)  )
						{
							if ( tileentity instanceof IInventory ) { 
								IInventory tinv2 = (IInventory)tileentity;

								if (tileentity instanceof TileEntityChest) {
									IInventory tinv = null;

									//checks if we have another chest nearby. - facing east and west
									dx=0; dy=0; dz=0;
									TileEntity tileentity2 = world.getTileEntity(x + cx + 1, y + cy, z + cz);
									if (tileentity2 instanceof TileEntityChest){
										tinv = (IInventory)tileentity2;
										dx = cx+1; 
										dy = cy; 
										dz = cz;
									}

									//checks if we have another chest nearby. - facing east and west
									if (tinv==null){
										tileentity2 = world.getTileEntity(x + cx - 1, y + cy, z + cz);

										if (tileentity2 instanceof TileEntityChest) {
											tinv = (IInventory)tileentity2;
											dx = cx-1; dy = cy; dz = cz;
										}
									}

									//checks if we have another chest nearby. - facing south and north
									if (tinv==null){
										tileentity2 = world.getTileEntity(x + cx, y + cy, z + cz + 1);

										if (tileentity2 instanceof TileEntityChest) {
											tinv = (IInventory)tileentity2;
											dx=cx; dy=cy; dz=cz+1;
										}
									}

									//checks if we have another chest nearby. - facing south and north
									if (tinv==null){
										tileentity2 = world.getTileEntity(x + cx, y + cy, z + cz - 1);

										if (tileentity2 instanceof TileEntityChest) {
											tinv = (IInventory)tileentity2;
											dx=cx; dy=cy; dz=cz-1;
										}
									}

									//if found a tinv (defined) then create a doublechest...hack
									if ( tinv != null ) 
									{
										InventoryLargeChest largechest = new InventoryLargeChest("LargeChest"+x+dx+","+y+dy+","+z+dz,tinv2,tinv);
										partners.add(dx + "," + dy + "," + dz);
										tinv2 = largechest;
									} 							
								}						

								// For a paired chest, the target records the position of the half
								// that was scanned first, not the position of its partner.
								validinv.add(new SensorTarget(world,tinv2,x+cx,y+cy,z+cz));
							}
						}						
					}
				}
			}
		}

		return (SensorTarget[]) validinv.toArray(new SensorTarget[validinv.size()]);

	}
}
