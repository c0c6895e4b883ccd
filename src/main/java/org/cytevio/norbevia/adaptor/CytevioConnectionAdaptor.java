/*
 * Wraps a JDBC connection for the norbevia adaptor framework and adds a query-plan lookup. The
 * nested Wrapper lets a factory build this adaptor around a raw Connection. getQueryPlan runs an
 * EXPLAIN through that connection and returns plan text taken from the statement's warnings.
 */
package org.cytevio.norbevia.adaptor;

import com.ibm.norbevia.jdbc.adaptor.AbstractAdaptor;
import com.ibm.norbevia.jdbc.adaptor.AdaptorFactory;
import com.ibm.norbevia.jdbc.adaptor.AdaptorMethodOverride;
import com.ibm.norbevia.jdbc.adaptor.BaseConnectionAdaptor;
import com.ibm.norbevia.jdbc.adaptor.IWrapper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class CytevioConnectionAdaptor extends BaseConnectionAdaptor 
{
	public static class Wrapper implements IWrapper 
	{
		public AbstractAdaptor wrap(Object instanceToWrap, AdaptorFactory adaptorFactory) {
			// Throws ClassCastException if the wrapped instance is not a Connection.
			return new CytevioConnectionAdaptor((Connection) instanceToWrap, adaptorFactory);
		}
	}

	public CytevioConnectionAdaptor(Connection connection, AdaptorFactory adaptorFactory) {
		super(connection, adaptorFactory);
	}

	/**
	 * Executes "EXPLAIN VERBOSE <query>" and returns the plan reported
	 * in the statement's warnings, wrapped in a CDATA section.
	 * 
	 * Returns null if the statement produced no warning.
	 */
	@AdaptorMethodOverride(checkForSqlOverride = false)
	public String getQueryPlan(String query) throws SQLException 
	{
		Statement stmt = null;
		String plan = null;
		try 
		{
			stmt = getConnection().createStatement();
			// The query is appended after a single space, so it must be complete statement text on
			// its own.
			stmt.execute("EXPLAIN VERBOSE " + query);
			// Only the first warning's message is used; any warnings chained after it are ignored.
			SQLWarning warning = stmt.getWarnings();
			if (warning != null) 
			{
				StringBuilder builder = new StringBuilder();
				builder.append("<![CDATA[\n");
				builder.append(warning.getLocalizedMessage());
				builder.append("\n]]>");
				plan = builder.toString();
			}
		} 
		finally
		{
			// Runs even when execute throws, so the statement is closed and the SQLException still
			// propagates.
			if (stmt != null) stmt.close();
		}
		return plan;
	}
}
