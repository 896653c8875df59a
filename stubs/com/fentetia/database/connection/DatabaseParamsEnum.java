// Stand-in for the maker's com.fentetia.database library, written from its callers in this project.
package com.fentetia.database.connection;

public enum DatabaseParamsEnum {
	HOST, PORT, NAME, USER, PASS
}
