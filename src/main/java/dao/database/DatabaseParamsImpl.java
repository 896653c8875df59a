/*
 * Keeps the five connection settings given to the constructor in a map keyed by the parameter
 * enum, so a database client built from it can read host, port, schema name, user and password.
 */
package dao.database;

import com.fentetia.database.connection.DatabaseParams;
import com.fentetia.database.connection.DatabaseParamsEnum;

import java.util.HashMap;
import java.util.Map;

public class DatabaseParamsImpl implements DatabaseParams {
	/**
	 * getDatabaseParams returns this same map rather than a copy, so a caller's changes show up
	 * here.
	 */
	private Map<DatabaseParamsEnum, String> databaseParams = new HashMap<>();
	
	public DatabaseParamsImpl(String server, String port, String schema, String user, String pass) {
		databaseParams.put(DatabaseParamsEnum.HOST, server);
		databaseParams.put(DatabaseParamsEnum.PORT, port);
		databaseParams.put(DatabaseParamsEnum.NAME, schema);
		databaseParams.put(DatabaseParamsEnum.USER, user);
		databaseParams.put(DatabaseParamsEnum.PASS, pass);
	}

	@Override
	public Map<DatabaseParamsEnum, String> getDatabaseParams() {
		return this.databaseParams;
	}
}
