// Stand-in for the maker's com.fentetia.database library, written from its callers in this project.
package com.fentetia.database.client;

import com.fentetia.database.connection.DatabaseConnection;
import com.fentetia.database.connection.DatabaseParams;
import com.fentetia.database.connection.DatabaseParamsEnum;

import java.util.Map;

/**
 * Keeps one connection object for its whole life, to jdbc:mariadb://HOST:PORT/NAME.
 */
public class MySQLClient implements DatabaseClient {
	private DatabaseConnection databaseConnection;
	
	public MySQLClient(DatabaseParams databaseParams) {
		Map<DatabaseParamsEnum, String> params = databaseParams.getDatabaseParams();
		String url = new StringBuilder("jdbc:mariadb://").append(params.get(DatabaseParamsEnum.HOST)).append(":").append(params.get(DatabaseParamsEnum.PORT)).append("/").append(params.get(DatabaseParamsEnum.NAME)).toString();
		this.databaseConnection = new DatabaseConnection(url, params.get(DatabaseParamsEnum.USER), params.get(DatabaseParamsEnum.PASS));
	}
	
	@Override
	public DatabaseConnection getClientDatabaseConnection() {
		return this.databaseConnection;
	}
}
