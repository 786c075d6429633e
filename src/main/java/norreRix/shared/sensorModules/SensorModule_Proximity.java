/*
 * Reports on living entities and players near a given position. getReading takes the configured
 * target if one is set. Otherwise it calls getAvailableTargets with the Integer mode or the string
 * name from args[0], and falls back to "TargetInfo". The methodid then decides which name/value
 * pairs go into one flat list per call, and an empty list becomes a single "no results" entry.
 * onUse runs a reading with the clicked side as the methodid and throws the result away.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;
import norreRix.shared.Utils;

import java.util.ArrayList;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.EntityLiving;
import net.minecraft.server.EntityTypes;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;

public class SensorModule_Proximity extends BaseSensor implements ISensorCardModule {
	
	/** Constructor.
	 * 
	 */
	public SensorModule_Proximity() {
		super();		
		this.name="Proximity SensorModule";
		this.shortName="Prox";
		// names, targetFilterMap and fieldMap line up by index. Index 1 selects players and lists
		// the fields that mode reports.
		this.names=new String[]{"TargetInfo","Players"};
		this.targetFilterMap=new String[]{"", "net.minecraft.server.EntityPlayer"};
		this.fieldMap = new String[]{"", "type,name,level,health,maxhealth,distance,id"};
		this.initTargetFilters();		
		this.sensorRange=10;
		this.targetMode=1;
	}
	
	@Override
	public boolean isUsable() { return true; }
	
	/**
	 * The clicked side is passed as the methodid, so side 2 runs the player report. The readings
	 * are discarded, and the method always returns false.
	 */
	@Override
	public boolean onUse(ItemStack itemstack,EntityHuman player,World worldInstance,int posX, int posY,int posZ,int side) {		
		this.getReading(worldInstance,posX,posY,posZ,side,null);
		return false;
	}	

	@Override
	public Object[] getReading(World worldInstance, int posX,int posY,int posZ,int methodid, Object[] args) {	    
		ArrayList outputlist = new ArrayList();

		SensorTarget[] targets = null;
		// An Integer in args[0] picks the mode overload of getAvailableTargets, and any other
		// non-null value is used as a name. For example, {1} asks for mode 1, while {"Players"}
		// asks by name.
		if ( this.getTarget() != null )
			targets = new SensorTarget[] { this.getTarget() };
		else if ( args != null && args.length > 0 && args[0] != null ) 
			if ( args[0] instanceof Integer )
				targets = this.getAvailableTargets(worldInstance,posX,posY,posZ,this.sensorRange,Integer.valueOf(args[0].toString()));
			else
				targets = this.getAvailableTargets(worldInstance,posX,posY,posZ,this.sensorRange,args[0].toString());
		else
			targets = this.getAvailableTargets(worldInstance,posX,posY,posZ,this.sensorRange,"TargetInfo");
		
		if ( targets == null ) { return new Object[] { "No Available Targets." }; }
		
		switch (methodid) {
		case 0:
			if ( targets.length > 0 ) {
				outputlist.addAll(targets[0].toList());
			}
			break;

		// Targets are cast to Entity, and those that are not EntityLiving add nothing. Players
		// also get a level pair, so one record has 14 values for a player and 12 for any other
		// living entity.
		case 1: // List all the entity's around the computercube
			for (SensorTarget target : targets) {
					Entity entity = (Entity)target.getTargetObj();
					
					Utils.logDebug("target:"+target.name +" / "+target.type);
					Utils.logDebug("target:"+entity.getClass().getName());
					
					
					if (entity instanceof EntityLiving){
						EntityLiving elent = (EntityLiving)entity;
						
						elent.aC();
						
						if (entity instanceof EntityHuman) {
							outputlist.add("name");
							outputlist.add(((EntityHuman) entity).name);
							
							outputlist.add("level");
							outputlist.add(Integer.valueOf(((EntityHuman) entity).expLevel));
						} else {
							outputlist.add("name");
							outputlist.add(EntityTypes.b(entity));
						}
						
						outputlist.add("type");
						outputlist.add(entity.getClass().getSimpleName());
						
						outputlist.add("health");
						outputlist.add(Integer.valueOf(elent.getHealth()));

						outputlist.add("maxhealth");
						outputlist.add(Integer.valueOf(elent.getMaxHealth()));

						outputlist.add("distance");
						// The value comes from entity.f on the sensor position and is rounded to a
						// long with Math.round, so 3.6 becomes 4 and 3.5 becomes 4.
						outputlist.add(Long.valueOf(Math.round(entity.f(posX, posY, posZ))));
						
						outputlist.add("id");
						outputlist.add(Integer.valueOf(entity.id));
					}	    			
				}
			break;
		// Each player is read inside its own try block. An exception is logged and the loop goes
		// on to the next target, but any pairs added before the failure stay in the list.
		case 2: // some playerinformation
			for (SensorTarget target : targets) {
				try {
					EntityHuman entity = (EntityHuman)target.getTargetObj();
					// When the target object is null, the player is looked up in the world by the
					// target's stored name.
					if (  entity == null ) entity = worldInstance.a(target.name);
					
					Utils.logDebug("start target:"+target.name);
					
					Utils.logDebug("target:"+target.name +" / "+target.getTargetType());
					Utils.logDebug("target:"+entity.getClass().getName());										
					
					
					outputlist.add("name");
					outputlist.add(entity.name);
					
					outputlist.add("level");
					outputlist.add(Integer.valueOf(entity.expLevel));
					
					outputlist.add("type");
					outputlist.add("Player");
					
					outputlist.add("health");
					outputlist.add(Integer.valueOf(entity.getHealth()));
	
					outputlist.add("maxhealth");
					outputlist.add(Integer.valueOf(entity.getMaxHealth()));
					
					outputlist.add("distance");
					outputlist.add(Long.valueOf(Math.round(entity.f(posX, posY, posZ))));
					
					outputlist.add("id");
					outputlist.add(Integer.valueOf(entity.id));
					
					outputlist.add("ArmorValue");
					outputlist.add(Integer.valueOf(entity.inventory.j()));

					
					// An empty hand adds no heldItem pair.
					if (entity.inventory.getItem(entity.inventory.itemInHandIndex) != null) {
						outputlist.add("heldItem");
						outputlist.add(entity.inventory.getItem(entity.inventory.itemInHandIndex).getItem().getName());
					}
					
					Utils.logDebug("finish target:"+target.name+" r:"+outputlist.size());
				   	
				} catch (Exception e) {
					Utils.logDebug(e.getLocalizedMessage());
					e.printStackTrace();
				}
			}

			break;			
		
		case 3:
			for (SensorTarget target : targets) {
				try {
					Utils.logDebug("Target:"+target.getTargetType());
					
					outputlist.add("type");
					outputlist.add("bla");
									   	
				} catch (Exception e) {
					Utils.logDebug(e.getLocalizedMessage());
					e.printStackTrace();
				}
			}
			break;
		}

		Utils.logDebug("[SENSORS] DEBUG Proximity readings:"+outputlist.size());
		// This also covers a methodid with no matching case and an empty target array, because
		// both leave the list empty.
		if ( outputlist.size() == 0 ) {
			return new Object[] { "no results" };
		} 

		return  outputlist.toArray(new Object[outputlist.size()]);
	}	

}
