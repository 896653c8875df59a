/*
 * Builds a MySQL client from the given connection settings and passes every getWords call to a
 * LattesDAO that shares that client, so callers need only the five settings.
 */
package model.lattes;

import com.fentetia.database.client.DatabaseClient;
import com.fentetia.database.client.MySQLClient;

import dao.database.DatabaseParamsImpl;
import dao.lattes.LattesDAO;

public class LattesModel implements LattesModelInterface {
	/**
	 * Declared as the interface, so the model and its DAO keep the same getWords contract.
	 */
	private LattesModelInterface lattesDAO;
	protected DatabaseClient databaseClient;
	
	public LattesModel(String server, String port, String schema, String user, String pass) {
		this.databaseClient = new MySQLClient(new DatabaseParamsImpl(server, port, schema, user, pass));
		this.lattesDAO = new LattesDAO(this.databaseClient);
	}
	
	@Override
	public void getWords(String inputTableName, String outputTableName) {
		this.lattesDAO.getWords(inputTableName, outputTableName);
	}
}
