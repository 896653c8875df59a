// Stand-in for the maker's com.fentetia.database library, written from its callers in this project.
package com.fentetia.database.client;

import com.fentetia.database.connection.DatabaseConnection;

public interface DatabaseClient {
	DatabaseConnection getClientDatabaseConnection();
}
