/*
 * Sets up a module with only TargetInfo: no filter, so it lists every tile entity within two
 * blocks, except at the sensor's own position.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

/**
 * Reports the tile entities around the sensor.
 */
public class WorldSensor extends BaseSensor implements ISensorCardModule {
	public WorldSensor() {
		super();
		this.name="World SensorModule";
		this.shortName="World";
		this.names=new String[]{"TargetInfo"};
		this.targetFilterMap=new String[]{""};
		this.fieldMap = new String[]{""};
		this.sensorRange=2;

		this.initTargetFilters();
	}
}
