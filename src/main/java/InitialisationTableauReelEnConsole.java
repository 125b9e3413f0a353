/**
 * Fills double arrays in three ways: all zeros, independent random values in [0, 1), and a
 * non-decreasing random sequence. main prints each array to the console, one value per line, with
 * a blank line between arrays.
 */
public class InitialisationTableauReelEnConsole {

	static void initialisation(double[] t) {
		int i;
		for (i = 0; i < t.length; i++) {
			t[i] = 0;
		}

	}

	static void initRand(double[] tableau) {
		int i;
		for (i = 0; i < tableau.length; i++) {
			tableau[i] = Math.random();
		}
	}

	static double[] initRandCroissant(int n) {
		double[] tableau = new double[n];
		int incr = 1;
		// With n = 0 this store throws ArrayIndexOutOfBoundsException. Each later element adds a
		// random step in [0, 1) to the one before, e.g. 0.3 then 0.3 + 0.5 = 0.8.
		tableau[0] = Math.random();
		while (incr < tableau.length) {
			tableau[incr] = tableau[incr - 1] + Math.random();
			incr += 1;
		}
		return tableau;
	}

	public static void main(String[] args) {

		Console.setTitle("InitialisationTableauReel");

		double[] tabla = { 0, 1, 0, 1, 0, 1, 0 };
		// llamando al metodo para initialisar los valores en 0
		initialisation(tabla);
		int w;
		for (w = 0; w < tabla.length; w++) {
			Console.afficherln(tabla[w], " ");
		}
		Console.sautDeLigne();
		double[] tbl = new double[8];

		initRand(tbl);

		for (w = 0; w < tbl.length; w++) {
			Console.afficherln(tbl[w], " ");
		}

		Console.sautDeLigne();

		double[] tc = initRandCroissant(10);

		for (w = 0; w < tc.length; w++) {
			Console.afficherln(tc[w], " ");
		}
	}
}
