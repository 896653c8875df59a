/*
 * Contract for copying word values from one table into another.
 */
package model.lattes;

public interface LattesModelInterface {
	void getWords(String inputTableName, String outputTableName);
}
