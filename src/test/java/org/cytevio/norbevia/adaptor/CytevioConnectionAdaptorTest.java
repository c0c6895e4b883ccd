/*
 * Checks the Cytevio adaptor that DriverCytevioAdaptorFactory builds over the stub server. A
 * query's plan must come back inside a CDATA block that names the quoted table, and an unknown
 * table must raise SQLException. A property loader set on one factory must also be seen by another
 * factory.
 */
package org.cytevio.norbevia.adaptor;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.norbevia.jdbc.adaptor.AbstractPropertyLoader;

import java.sql.SQLException;

import org.cytevio.stub.CytevioServer;
import org.junit.Test;

public class CytevioConnectionAdaptorTest {

	@Test
	public void queryPlan() throws SQLException {
		CytevioConnectionAdaptor adaptor = (CytevioConnectionAdaptor) new DriverCytevioAdaptorFactory().wrapConnection(CytevioServer.connect());
		String plan = adaptor.getQueryPlan("SELECT * FROM INFORMATION_SCHEMA.TABLES");
		assertTrue(plan, plan.startsWith("<![CDATA[\n") && plan.endsWith("\n]]>") && plan.contains("\"INFORMATION_SCHEMA\".\"TABLES\""));
		assertThrows(SQLException.class, () -> adaptor.getQueryPlan("SELECT * FROM MISSING"));
	}

	@Test
	public void propertyLoaderIsShared() {
		AbstractPropertyLoader loader = new AbstractPropertyLoader() {};
		new DriverCytevioAdaptorFactory().setPropertyLoader(loader);
		// A second factory must return the loader set on the first, so the loader cannot be kept
		// in per-instance state.
		assertSame(loader, new DriverCytevioAdaptorFactory().getPropertyLoader());
	}
}
