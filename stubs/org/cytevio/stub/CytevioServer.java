// Stand-in for a Cytevio server, over H2; its main plays the adaptor framework's part.
package org.cytevio.stub;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.cytevio.norbevia.adaptor.CytevioConnectionAdaptor;
import org.cytevio.norbevia.adaptor.DriverCytevioAdaptorFactory;

public class CytevioServer {

	public static Connection connect() throws SQLException {
		Connection h2 = DriverManager.getConnection("jdbc:h2:mem:");
		// Every Connection method, not only createStatement, gets a new H2-backed Statement as its
		// answer. Unlike JDBC, methods that return another type, such as getAutoCommit, fail with
		// ClassCastException.
		return (Connection) Proxy.newProxyInstance(CytevioServer.class.getClassLoader(),
			new Class<?>[] { Connection.class }, (proxy, method, args) -> statement(h2.createStatement()));
	}

	// Reports H2's plan of "EXPLAIN VERBOSE <query>" as the statement's warning.
	private static Statement statement(Statement h2) {
		SQLWarning[] warning = new SQLWarning[1];
		return (Statement) Proxy.newProxyInstance(CytevioServer.class.getClassLoader(),
			new Class<?>[] { Statement.class }, (proxy, method, args) -> {
				if (method.getName().equals("execute")) {
					ResultSet plan = h2.executeQuery(((String) args[0]).replaceFirst("^EXPLAIN VERBOSE ", "EXPLAIN "));
					plan.next();
					warning[0] = new SQLWarning(plan.getString(1));
					return true;
				}
				if (method.getName().equals("close")) {
					h2.close();
				}
				return warning[0];
			});
	}

	public static void main(String[] args) throws SQLException {
		CytevioConnectionAdaptor adaptor = (CytevioConnectionAdaptor) new DriverCytevioAdaptorFactory().wrapConnection(connect());
		for (String query : args) {
			System.out.println(adaptor.getQueryPlan(query));
		}
	}
}
