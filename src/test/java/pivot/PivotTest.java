/*
 * Integration tests that run Pivot.main against a local MariaDB schema and check the output table
 * over plain JDBC. connect opens the fixed test connection, and rows flattens a result into
 * space-joined strings so whole results compare with assertEquals. args builds the seven arguments
 * Pivot.main takes: input table, output table, then host, port, schema, user and password.
 */
package pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// Needs the database and user that .ci/run creates.
public class PivotTest {
	static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/pivot_test", "pivot", "pivot");
	}
	
	// Each row as its columns joined by spaces
	static List<String> rows(Statement st, String sql) throws SQLException {
		List<String> rows = new ArrayList<>();
		try (ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder(rs.getString(1));
				// The column count is read from the result's metadata, so the same loop serves any
				// SELECT width; for three columns it appends columns 2 and 3.
				for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
					row.append(" ").append(rs.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}
	
	private static String[] args(String inputTableName, String outputTableName) {
		return new String[] { inputTableName, outputTableName, "127.0.0.1", "3306", "pivot_test", "pivot", "pivot" };
	}
	
	@Test
	public void writesEachPositiveValueOnceOnEveryRun() throws Exception {
		try (Connection c = connect(); Statement st = c.createStatement()) {
			st.execute("DROP TABLE IF EXISTS entrada");
			st.execute("CREATE TABLE entrada (id_pesquisador VARCHAR(100), redes DOUBLE, grafos DOUBLE)");
			// The doubled quote stores O'Neil, so the apostrophe has to survive Pivot's own SQL,
			// while 0 and -1 are the values that must not appear in the output.
			st.execute("INSERT INTO entrada VALUES ('O''Neil', 2.5, 0), ('p2', -1, 3)");
			List<String> expected = Arrays.asList("O'Neil redes 2.5000", "p2 grafos 3.0000");
			
			Pivot.main(args("entrada", "saida"));
			assertEquals(expected, rows(st, "SELECT id, words, value FROM saida ORDER BY id"));
			// The second run must leave the same two rows, so a rerun does not duplicate output.
			Pivot.main(args("entrada", "saida"));
			assertEquals(expected, rows(st, "SELECT id, words, value FROM saida ORDER BY id"));
		}
	}
	
	@Test
	public void fewerThanSevenArgumentsOnlyPrintUsage() throws Exception {
		try (Connection c = connect(); Statement st = c.createStatement()) {
			st.execute("DROP TABLE IF EXISTS saida_uso");
			PrintStream out = System.out;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			// System.out is swapped for a buffer so the usage line can be checked, and the finally
			// block restores it even if main throws.
			System.setOut(new PrintStream(printed));
			try {
				// Truncating to six drops the password, one short of the seven required.
				Pivot.main(Arrays.copyOf(args("entrada", "saida_uso"), 6));
			} finally {
				System.setOut(out);
			}
			assertTrue(printed.toString().startsWith("Usage: java -jar Pivot.jar"));
			// information_schema shows whether the output table was ever created.
			assertEquals(Arrays.asList("0"), rows(st, "SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = 'pivot_test' AND table_name = 'saida_uso'"));
		}
	}
	
	@Test
	public void missingInputTableFailsAndLeavesOutputTableEmpty() throws Exception {
		try (Connection c = connect(); Statement st = c.createStatement()) {
			st.execute("DROP TABLE IF EXISTS ausente");
			try {
				Pivot.main(args("ausente", "saida_vazia"));
				fail("no failure signalled");
			} catch (RuntimeException e) {
				// Pivot.main must wrap the SQLException in a RuntimeException.
				assertTrue(e.getCause() instanceof SQLException);
			}
			// This query must succeed and return no rows, so the output table exists yet holds
			// nothing after the failure.
			assertEquals(Arrays.asList(), rows(st, "SELECT * FROM saida_vazia"));
		}
	}
}
