// Stand-in for the adaptor framework.
package com.ibm.norbevia.jdbc.adaptor;

public interface IWrapper {
	AbstractAdaptor wrap(Object instanceToWrap, AdaptorFactory adaptorFactory);
}
