package norreRix.shared;

/**
 * The Remote Sensor's tile entity: slot 0 holds the sensor card, slot 1 the transmitter card.
 * Saving, loading and packets work as in the controller.
 */
public class TileEntityComputerSensor extends TileEntitySensorController
{
	public TileEntityComputerSensor()
	{
		super(2, 1);
	}
}
