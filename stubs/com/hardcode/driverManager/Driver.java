// Stand-in for the GIS host's driver manager: a driver known by its name.
package com.hardcode.driverManager;

public interface Driver {

	String getName();

}
