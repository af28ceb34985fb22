// Stand-in for the GIS host's drivers: PostgreSQL, named after its JDBC driver class.
package com.vallavan.cit.gvsig.fmap.drivers;

public class PostgreSQLDriver implements VectorialJDBCDriver {

	public String getName() {
		return "org.postgresql.Driver";
	}

	public String getConnectionStringBeginning() {
		return "jdbc:postgresql:";
	}

	public int getDefaultPort() {
		return 5432;
	}

}
