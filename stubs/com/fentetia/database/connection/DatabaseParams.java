// Stand-in for the maker's com.fentetia.database library, written from its callers in this project.
package com.fentetia.database.connection;

import java.util.Map;

public interface DatabaseParams {
	Map<DatabaseParamsEnum, String> getDatabaseParams();
}
