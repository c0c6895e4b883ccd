// Stand-in for the adaptor framework.
package com.ibm.norbevia.jdbc.adaptor;

import java.sql.Connection;

public class BaseConnectionAdaptor extends AbstractAdaptor {

	private final Connection connection;

	public BaseConnectionAdaptor(Connection connection, AdaptorFactory adaptorFactory) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}
}
