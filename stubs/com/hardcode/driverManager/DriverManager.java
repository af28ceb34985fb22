// Stand-in for the GIS host's driver manager: the drivers it holds, by name.
package com.hardcode.driverManager;

import java.util.HashMap;
import java.util.Map;

public class DriverManager {

	private final Map<String, Driver> drivers = new HashMap<String, Driver>();

	/**
	 * In this stub the drivers are passed in and keyed by getName, unlike the host's
	 * DriverManager, which loads them from a folder through loadDrivers.
	 */
	public DriverManager(Driver... drivers) {
		for (Driver driver : drivers) {
			this.drivers.put(driver.getName(), driver);
		}
	}

	public Driver getDriver(String name) {
		Driver driver = drivers.get(name);
		if (driver == null) {
			throw new DriverLoadException("No driver registered as " + name);
		}
		return driver;
	}

}
