// Stand-in for the maker's com.fentetia.database library, written from its callers in this project.
package com.fentetia.database.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * One JDBC connection, opened on first use and again after it is closed.
 */
public class DatabaseConnection {
	private String url;
	private String user;
	private String pass;
	private Connection connection;
	
	public DatabaseConnection(String url, String user, String pass) {
		this.url = url;
		this.user = user;
		this.pass = pass;
	}
	
	public Connection getDatabaseConnection() throws SQLException {
		if (connection == null || connection.isClosed()) {
			connection = DriverManager.getConnection(url, user, pass);
		}
		return connection;
	}
	
	// The values come as SQL literals already quoted by the callers, so they are joined as given.
	public void insertQuery(String table, String[] campos, String[] valores) {
		String sql = new StringBuilder("INSERT INTO ").append(table).append(" (").append(String.join(", ", campos)).append(") VALUES (").append(String.join(", ", valores)).append(")").toString();
		try (Statement st = getDatabaseConnection().createStatement()) {
			st.executeUpdate(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void closeDatabaseConnection() throws SQLException {
		if (connection != null) {
			connection.close();
		}
	}
}
