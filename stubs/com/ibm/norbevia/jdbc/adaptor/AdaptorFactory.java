// Stand-in for the adaptor framework.
package com.ibm.norbevia.jdbc.adaptor;

import java.sql.Connection;

public abstract class AdaptorFactory {

	private IWrapper connectionWrapper;

	public AdaptorFactory() {
		registerWrappers();
	}

	protected abstract void registerWrappers();

	protected void setConnectionWrapper(IWrapper wrapper) {
		connectionWrapper = wrapper;
	}

	public AbstractAdaptor wrapConnection(Connection connection) {
		return connectionWrapper.wrap(connection, this);
	}
}
