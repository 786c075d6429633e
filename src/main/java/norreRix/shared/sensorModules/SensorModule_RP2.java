/*
 * Sets up a sensor module whose names, targetFilterMap and fieldMap entries line up by index. Each
 * reading name maps to the accepted target class names and to a comma-separated field list.
 * getCustomValue uses reflection to compute the fields written with a leading ':' in fieldMap.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SensorModule_RP2 extends BaseSensor implements ISensorCardModule {
	// constructor
	public SensorModule_RP2() {
		super();		
		this.name="RedPower2 SensorModule";
		this.shortName="RP2";
		this.names=new String[]{"TargetInfo","BatteryBox","Furnace","DiskDrive","Monitor", "CPU", "IOX", "FrameMotor"};
								
		// One entry can list several class names separated by commas. The furnace reading, for
		// example, accepts three classes.
		this.targetFilterMap=new String[]{"","eloraam.machine.TileBatteryBox","eloraam.machine.TileBlueAlloyFurnace,eloraam.machine.TileBlueFurnace,eloraam.base.TileAlloyFurnace","eloraam.control.TileDiskDrive","eloraam.control.TileDisplay", "eloraam.control.TileCPU", "eloraam.control.TileIOExpander", "eloraam.machine.TileMotor"};
		this.fieldMap = new String[]{"","Charge,Storage,ConMask,Powered","cooktime,Active,burntime,totalburn","hasDisk,Active,accessTime,sector", "cursX,cursY,cursMode,kbpos", ":isRunning,sliceCycles,:totalMemory", "WBuf,RBuf", "MoveDir,MovePos,Powered,Active,Charged,LinkSize"};		
		this.sensorRange=2;	
		
		this.initTargetFilters();		
	}
	
	/**
	 * Returns a one-pair list [name, value], or an empty list for a name it does not handle. The
	 * isRunning pair is added only when the method can be found. totalMemory starts at 8192 and
	 * adds 8192 for each non-null element of the backplane array, so two filled slots give 24576.
	 * NonZeroBytesInternalRAM counts the non-zero bytes in the memory field. Reflection failures
	 * are printed and whatever was already collected is returned.
	 */
	@Override
	protected ArrayList getCustomValue(String fieldname,Object s) {
		Method method;
		ArrayList th = new ArrayList();
		
		Object r = null; 
		
		try {
			// Drops the first character, so ":totalMemory" is matched as "totalMemory".
			String sfieldname = fieldname.substring(1);
			if ( "isRunning".equalsIgnoreCase(sfieldname) ) 
			{
				if ( (method = getTargetMethod("eloraam.control.TileCPU","isRunning") ) != null) {
					th.add(sfieldname);
					r = method.invoke(s);				
					th.add(this.value(r));
				}
			} else if ("totalMemory".equalsIgnoreCase(sfieldname)) {
				th.add(sfieldname);
				r = 8192;
				
				Field field_RAM = getTargetField("eloraam.control.TileCPU","backplane");
				if ( field_RAM != null )
				{
					Object[] lvalue = ((Object[])field_RAM.get(s));
					if ( lvalue != null ) {
						for (int i = 0; i < lvalue.length; i++) {
							if ( lvalue[i] != null) r = (Integer) r + 8192;							
						}
					}	
				}
				th.add(r);
			} else if ("NonZeroBytesInternalRAM".equalsIgnoreCase(sfieldname)) {
				th.add(sfieldname);
				r = 0;
				
				Field field_RAM = getTargetField("eloraam.control.TileCPU","memory");
				if ( field_RAM != null )
				{
					byte[] lvalue = ((byte[])field_RAM.get(s));
					if ( lvalue != null ) {
						for (byte b : lvalue)  {
							if ( b != 0)  r = (Integer) r + 1;							
						}
					}	
				}
				th.add(r);
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}	
		
		return th;
	}	
	
	
}
