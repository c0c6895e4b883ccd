// Stand-in for the adaptor framework.
package com.ibm.norbevia.jdbc.adaptor;

public @interface AdaptorMethodOverride {
	boolean checkForSqlOverride();
}
