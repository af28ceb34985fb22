// Stand-in for the GIS host's driver manager: a driver that can't be had.
package com.hardcode.driverManager;

public class DriverLoadException extends RuntimeException {

	public DriverLoadException(String message) {
		super(message);
	}

}
