/*
 * Contract for running the stem-per-author copy.
 */
package model.steams;

public interface SteamsModelInterface {
	void getSteams();
}
