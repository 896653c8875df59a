/*
 * Spreads each row of MatrStemsRelevance into Stems_Per_Author rows of author number, column name
 * and frequency, keeping only positive cells. getSteams counts the rows, fetches each one by
 * offset and passes it to getSteamses, which calls insereSteam for each cell through the shared
 * database client. The client's connection is closed at the end. The output table is not
 * recreated, so new rows are added to what it already holds.
 */
package dao.steams;

import com.fentetia.database.client.DatabaseClient;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import model.steams.SteamsModelInterface;

public class SteamsDAO implements SteamsModelInterface {
	private DatabaseClient databaseClient;
	
	public SteamsDAO(DatabaseClient databaseClient) {
		this.databaseClient = databaseClient;
	}
	
	public void getSteamses(ResultSet resultSetSteams) {
		try {
			ResultSetMetaData resultSetMetaData = resultSetSteams.getMetaData();
			int columnsCount = resultSetMetaData.getColumnCount();
			
			while (resultSetSteams.next()) {				
				for (int i = 2; i <= columnsCount; i++) {
					if (resultSetSteams.getDouble(i) > 0) {
						// Column 1 must hold an integer author number, or parseInt throws
						// NumberFormatException, which this catch does not handle. For example,
						// ("12", 3.0) gives (12, name of column 2, 3.0).
						insereSteam(Integer.parseInt(resultSetSteams.getString(1)), resultSetMetaData.getColumnName(i), resultSetSteams.getDouble(i));
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void insereSteam(int idAutor, String palavra, double relevancia) {
		String campos[] = { "Matr_Autor", "Steam", "Freq" };
		// Only the column name is quoted, with its single quotes doubled; the author number and
		// frequency are inserted as bare numbers.
		String valores[] = { new Integer(idAutor).toString(), new StringBuilder("'").append(palavra == null ? null : palavra.replace("'", "''")).append("'").toString(), new Double(relevancia).toString() };
		databaseClient.getClientDatabaseConnection().insertQuery("Stems_Per_Author", campos, valores);
	}

	@Override
	public void getSteams() {
		Statement st = null;
		ResultSet rs = null;
		
		try {
			st = databaseClient.getClientDatabaseConnection().getDatabaseConnection().createStatement();
			
			int rowCount = -1;
			ResultSet rsCount = st.executeQuery("SELECT COUNT(Matr_Autor) FROM MatrStemsRelevance");
			
			while (rsCount.next()) {
				rowCount = rsCount.getInt(1);
			}
			
			for (int i = 0; i < rowCount; i++) {
				// Offset i selects row i alone, counting from 0.
				rs = st.executeQuery(new StringBuilder().append("SELECT * FROM MatrStemsRelevance LIMIT ").append(i).append(",1").toString());
				getSteamses(rs);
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
