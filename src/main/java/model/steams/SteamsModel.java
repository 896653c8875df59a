/*
 * Builds a MySQL client from the five connection settings and passes getSteams directly to a
 * SteamsDAO that uses that client.
 */
package model.steams;

import com.fentetia.database.client.DatabaseClient;
import com.fentetia.database.client.MySQLClient;

import dao.database.DatabaseParamsImpl;
import dao.steams.SteamsDAO;

public class SteamsModel implements SteamsModelInterface {
	private SteamsModelInterface steamsDAO;
	protected DatabaseClient databaseClient;
	
	public SteamsModel(String server, String port, String schema, String user, String pass) {
		this.databaseClient = new MySQLClient(new DatabaseParamsImpl(server, port, schema, user, pass));
		this.steamsDAO = new SteamsDAO(this.databaseClient);
	}

	@Override
	public void getSteams() {
		this.steamsDAO.getSteams();
	}
}
