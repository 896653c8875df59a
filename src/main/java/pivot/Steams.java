/*
 * Command-line entry that passes five positional arguments (host, port, schema, user, password) to
 * a SteamsModel and calls its getSteams; fewer arguments only print usage.
 */
package pivot;

import model.steams.SteamsModel;
import model.steams.SteamsModelInterface;

public class Steams {
	public static void main(String[] args) {
		if (args.length < 5) {
			System.out.println("Usage: java -cp Pivot.jar pivot.Steams ip porta banco usuario senha");
		} else {
			String server = args[0];
			String port = args[1];
			String schema = args[2];
			String user = args[3];
			String pass = args[4];
			
			SteamsModelInterface steamsModel = new SteamsModel(server, port, schema, user, pass);
			steamsModel.getSteams();
		}
	}
}
