// Stand-in for the GIS host's drivers: a driver for a database reached through JDBC.
package com.vallavan.cit.gvsig.fmap.drivers;

import com.hardcode.driverManager.Driver;

public interface VectorialJDBCDriver extends Driver {

	String getConnectionStringBeginning();

	int getDefaultPort();

}
