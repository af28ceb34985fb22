// Stand-in for the GIS host's layer factory: only the driver manager it holds.
package com.vallavan.cit.gvsig.fmap.layers;

import com.hardcode.driverManager.DriverManager;
import com.vallavan.cit.gvsig.fmap.drivers.PostgreSQLDriver;

public class LayerFactory {

	/**
	 * This stub always holds the PostgreSQL driver alone, unlike the host's LayerFactory, whose
	 * manager loads the drivers found in its drivers folder.
	 */
	private static final DriverManager DM = new DriverManager(new PostgreSQLDriver());

	public static DriverManager getDM() {
		return DM;
	}

}
