/*
 * Runs the program's main on a cleared console, then checks its title and its lines by index:
 * seven "0.0 " lines, a blank, eight values in [0, 1), a blank, then ten strictly increasing
 * values.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Le programme affiche ses trois tableaux dans la console.
 **/

public class InitialisationTableauReelEnConsoleTest {

	@Test
	public void afficheLesTroisTableaux() {
		// Clearing first makes the program's output start at index 0.
		Console.fc.effacer();
		InitialisationTableauReelEnConsole.main(new String[0]);
		assertEquals("InitialisationTableauReel", Console.fc.getTitle());
		Vector<String> l = Console.fc.cc.lignes;
		for (int i = 0; i < 7; i++)
			assertEquals("0.0 ", l.get(i));
		assertEquals("", l.get(7));
		for (int i = 8; i < 16; i++) {
			double v = Double.parseDouble(l.get(i));
			assertTrue(v >= 0 && v < 1);
		}
		assertEquals("", l.get(16));
		for (int i = 18; i < 27; i++)
			assertTrue(Double.parseDouble(l.get(i - 1)) < Double.parseDouble(l.get(i)));
		assertEquals(28, l.size());
	}
}
