/*
 * Command-line entry point that reads the input table, output table and five connection settings
 * from the arguments, then runs the word copy through LattesModel.
 */
package pivot;

import model.lattes.LattesModel;
import model.lattes.LattesModelInterface;

public class Pivot {
	public static void main(String[] args) {
		// With fewer than seven arguments only the usage text is printed; arguments after the
		// seventh are ignored.
		if (args.length < 7) {
			System.out.println("Usage: java -jar Pivot.jar tabelaEntrada tabelaSaida ip porta banco usuario senha");
		} else {
			String inputTableName = args[0];
			String outputTableName = args[1];
			String server = args[2];
			String port = args[3];
			String schema = args[4];
			String user = args[5];
			String pass = args[6];
			
			LattesModelInterface lattesModel = new LattesModel(server, port, schema, user, pass);
			lattesModel.getWords(inputTableName, outputTableName);
		}
	}
}
