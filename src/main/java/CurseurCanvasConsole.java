/**
 * utilisée pour afficher ou effacer le curseur du CanvasConsole
 **/

public class CurseurCanvasConsole extends Thread {

	/**
	 * actif indique si le curseur clignote encore
	 **/

	public boolean actif = false;

	/**
	 * tempo est le temps entre chaque affichage/effacement du curseur
	 **/

	public int tempo;

	/**
	 * cc est l'instance de CanvasConsole dont le curseur va être géré.
	 **/

	public CanvasConsole cc;

	/**
	 * Constructeur : tempo est le temps qui sépare la lumière allumée
	 * de celle éteinte.
	 * en ms
	 */
	public CurseurCanvasConsole(CanvasConsole cc, int tempo) {
		this.cc = cc;
		this.tempo = tempo;
	}

	/**
	 * Affiche la lumière du curseur allumée et éteinte.
	 * On exécute sleep, puis on inverse la lumière,
	 * puis on fait appel à la fonction repaint.
	 **/

	public void run() {
		// The loop runs until arret sets actif to false, and at most one more toggle follows the
		// current sleep.
		actif = true;
		while (actif) {
			try {
				// An interruption is ignored, so only arret ends the loop.
				sleep(tempo);
			} catch (Exception e) {
			}
			// paint draws the cursor in black or white depending on curseur.
			cc.curseur = !cc.curseur;
			cc.repaint();

		}
	}

	/**
	 * stopper le thread qui s'exécute cette fonction.
	 * quand nous arrêtons le thread avec cette fonction,
	 * la lumière ne s'allume/s'éteint plus!
	 */
	public void arret() {// kill du thread
		actif = false;
	}
}
