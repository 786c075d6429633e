/*
 * Sets up a module whose crucible and infuser readings read fields from matching tiles within two
 * blocks.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

/**
 * Reads Thaumcraft machines, identified by class name through reflection.
 */
public class SensorModule_Thaumcraft extends BaseSensor implements ISensorCardModule {
	public SensorModule_Thaumcraft() {
		super();
		this.name="Thaumcraft SensorModule";
		this.shortName="Thaumcraft";
		this.names=new String[]{"TargetInfo","Crucible","Infuser"};
		this.targetFilterMap=new String[]{"","thaumcraft.common.tiles.TileCrucible","thaumcraft.common.tiles.TileInfuser"};
		// Index 1, Crucible, yields three name and value pairs per tile: vis, taint and heat.
		this.fieldMap = new String[]{"","vis,taint,heat","infuserCookTime,boost"};
		this.sensorRange=2;

		this.initTargetFilters();
	}
}
