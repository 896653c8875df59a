/*
 * Integration tests for Steams.main that reuse PivotTest's connection and row helpers. The first
 * builds MatrStemsRelevance with one column per stem, creates Stems_Per_Author from its SQL file,
 * and expects one row per positive frequency. The second drops the input table and expects a
 * RuntimeException.
 */
package pivot;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.Test;

public class SteamsTest {
	@Test
	public void copiesEachPositiveFrequencyIntoStemsPerAuthor() throws Exception {
		try (Connection c = PivotTest.connect(); Statement st = c.createStatement()) {
			st.execute("DROP TABLE IF EXISTS MatrStemsRelevance");
			st.execute("DROP TABLE IF EXISTS Stems_Per_Author");
			st.execute("CREATE TABLE MatrStemsRelevance (Matr_Autor INT, redes DOUBLE, grafos DOUBLE)");
			// The 0 and the -2 are the frequencies that must not be copied.
			st.execute("INSERT INTO MatrStemsRelevance VALUES (7, 0.5, 0), (8, -2, 1.25)");
			st.execute(new String(Files.readAllBytes(Paths.get("sql/Stems_Per_Author.sql")), "UTF-8"));
			
			Steams.main(new String[] { "127.0.0.1", "3306", "pivot_test", "pivot", "pivot" });
			assertEquals(Arrays.asList("7 redes 0.5000", "8 grafos 1.2500"), PivotTest.rows(st, "SELECT Matr_Autor, Steam, Freq FROM Stems_Per_Author ORDER BY Matr_Autor"));
		}
	}
	
	@Test(expected = RuntimeException.class)
	public void missingInputTableFails() throws Exception {
		try (Connection c = PivotTest.connect(); Statement st = c.createStatement()) {
			st.execute("DROP TABLE IF EXISTS MatrStemsRelevance");
		}
		// main runs after the try block, so the test's own connection is already closed.
		Steams.main(new String[] { "127.0.0.1", "3306", "pivot_test", "pivot", "pivot" });
	}
}
