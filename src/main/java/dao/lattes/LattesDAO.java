/*
 * Turns a wide table into a long one: each positive numeric cell of the input becomes a row of id,
 * column name and value in the output table. The public getWords recreates the output table,
 * counts the input rows, then fetches each row by offset and passes it to the private getWords,
 * which calls insereWord for each cell. The shared database client supplies the connection and is
 * asked to run the inserts, and its connection is closed when the run ends.
 */
package dao.lattes;

import com.fentetia.database.client.DatabaseClient;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import model.lattes.LattesModelInterface;

public class LattesDAO implements LattesModelInterface {
	private DatabaseClient databaseClient;
	
	public LattesDAO(DatabaseClient databaseClient) {
		this.databaseClient = databaseClient;
	}

	// Stores every positive column value of the row as (id, column name, value)
	private void getWords(ResultSet resultSet, String outputTableName) {
		try {
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
			int columnsCount = resultSetMetaData.getColumnCount();
			
			while (resultSet.next()) {
				// Column 1 holds the row id, so the scan starts at column 2; for example, the row
				// ("7", 0, 2.5) yields one insert of ("7", name of column 3, 2.5).
				for (int i = 2; i <= columnsCount; i++) {
					if (resultSet.getDouble(i) > 0) {
						insereWord(resultSet.getString(1), resultSetMetaData.getColumnName(i), resultSet.getDouble(i), outputTableName);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void insereWord(String id, String palavra, double relevancia, String outputTableName) {
		String campos[] = { "id", "words", "value" };
		// Single quotes are doubled and the text is wrapped in quotes, so O'Hara becomes
		// 'O''Hara'. A null id or word becomes the text 'null'.
		String valores[] = { new StringBuilder("'").append(id == null ? null : id.replace("'", "''")).append("'").toString(), new StringBuilder("'").append(palavra == null ? null : palavra.replace("'", "''")).append("'").toString(), new Double(relevancia).toString() };
		databaseClient.getClientDatabaseConnection().insertQuery(outputTableName, campos, valores);
	}
	
	@Override
	public void getWords(String inputTableName, String outputTableName) {
		Statement st = null;
		ResultSet rs = null;
		
		try {
			st = databaseClient.getClientDatabaseConnection().getDatabaseConnection().createStatement();
			// Dropping the table first means each run starts with an empty output table, and
			// results from earlier runs are lost.
			st.execute(new StringBuilder().append("DROP TABLE IF EXISTS ").append(outputTableName).toString());
			st.execute(new StringBuilder().append("CREATE TABLE ").append(outputTableName).append(" (id varchar(100), words VARCHAR(255), value DECIMAL(10,4))").toString());
			
			// If the count query returns no row, the value stays -1 and no input row is read.
			int rowCount = -1;
			ResultSet rsCount = st.executeQuery(new StringBuilder().append("SELECT COUNT(id_pesquisador) FROM ").append(inputTableName).toString());
			while (rsCount.next()) {
				rowCount = rsCount.getInt(1);
			}
			
			// Reads the input table one row at a time
			for (int i = 0; i < rowCount; i++) {
				// LIMIT i,1 fetches only the row at offset i, and i=0 is the first row.
				rs = st.executeQuery(new StringBuilder().append("SELECT * FROM ").append(inputTableName).append(" LIMIT ").append(i).append(",1").toString());
				getWords(rs, outputTableName);
			}
		} catch (SQLException e) {
			// Passed on so the job fails instead of ending as if it had succeeded.
			throw new RuntimeException(e);
		} finally {
			try {
				databaseClient.getClientDatabaseConnection().closeDatabaseConnection();
				if (st != null) {
					st.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
