/*
 * Adaptor factory that holds a shared property loader and registers the Cytevio connection
 * wrapper.
 */
package org.cytevio.norbevia.adaptor;

import com.ibm.norbevia.jdbc.adaptor.AbstractPropertyLoader;
import com.ibm.norbevia.jdbc.adaptor.AdaptorFactory;

public class DriverCytevioAdaptorFactory extends AdaptorFactory {

	/**
	 * Static, so a loader set through any instance replaces it for all instances; volatile makes
	 * the newest value visible across threads.
	 */
	private static volatile AbstractPropertyLoader propertyLoader;
	
	public DriverCytevioAdaptorFactory() {
		super();
	}

	protected void setPropertyLoader(AbstractPropertyLoader propLoader) {
		DriverCytevioAdaptorFactory.propertyLoader = propLoader;
	}

	public AbstractPropertyLoader getPropertyLoader() {
		// Null until setPropertyLoader has been called.
		return DriverCytevioAdaptorFactory.propertyLoader;
	}

	protected void registerWrappers() {
		// Every connection this factory wraps becomes a CytevioConnectionAdaptor.
		setConnectionWrapper(new CytevioConnectionAdaptor.Wrapper());
	}
}
