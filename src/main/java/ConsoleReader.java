import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * La classe ConsoleReader est l'instance du clavier actif de la fenêtre de la console où l'utilisateur va taper les informations.
 **/

public class ConsoleReader implements KeyListener {

	/**
	 * La variable <code>fc</code> est l'instance de FrameConsole.
	 **/
	
	public FrameConsole fc;

	/**
	 * La variable <code>buffer</code> est un tableau de caractères tapés jusqu'à la prochaine lecture. Ce tableau est utilisé par les fonctions du clavier.
	 **/
	
	private static char buffer[] = new char[1000];

	/**
	 * La variable <code>sp</code> est l'indice de prochain caractère à mettre dans le buffer.
	 **/
	
	public int sp = 0;

	
	/**
	 * L'instance de FrameConsole est utilisée comme argument.
	 **/
	
	public ConsoleReader(FrameConsole fc) {
		this.fc = fc;
		if (!FrameConsole.open)
			fc.ouvre();
		// When built from Console's static fields, Console.in is not assigned yet, so this call
		// attaches nothing.
		Console.setKeyListeners();
	}

	/**
	 * Lire depuis le clavier un string et l'écrit visuellement sur la console.
	 * 
	 **/
	
	public String readLine() {
		Console.setKeyListeners(); // rendre active la console pour les
									// lectures des touches du clavier
		Console.line = "";

		String s = "";
		boolean end = false;

		while (!end) {
			try {
				Thread.sleep(30);// 30 ms
				if (sp != 0) {
					int k;

					// One buffered character is consumed per 30 ms tick, always the oldest one, in
					// buffer[0].
					switch (buffer[0]) {
					case '\n':
						// Enter ends the input and is not added to s.
						end = true; // caractère final : saut d'une ligne (appuyer sur enter)
						break;
					case '\b':// efface le dernier caractère de s si on peut (touche retour arrière) et rend
							// l'affichage 'en ligne'
						if (s.length() > 0) {
							s = s.substring(0, s.length() - 1);
							Console.line = s;
							Console.fc.cc.repaint();
						}
						break;

					default:// ajoute les caractères 1 à 1 à s et rend
							// l'affichage 'en ligne'
						s = s + buffer[0];
						Console.line = s;
						Console.fc.cc.repaint();
					}
					// Shifting left keeps the next character in buffer[0].
					for (k = 0; k < sp - 1; k++)
						buffer[k] = buffer[k + 1];
					sp--;
				}
			} catch (InterruptedException e) {
			}
		}
		// The echo is cleared before printing, so paint does not draw the line twice.
		Console.line = "";
		// imprimer la ligne saisie vers le CanvasConsole
		Console.fc.cc.print(s + "\n");
		return s;
	}

	/**
	 * Lire un caractère depuis le clavier et l'écrit visuellement sur la console.
	 * 
	 **/
	
	public char read() {
		Console.setKeyListeners();

		// Only the first buffered character is returned; the others are dropped by setting sp to
		// 0. With nothing buffered the result is 0.
		if (sp != 0) {
			Console.line = "";
			Console.fc.cc.print(buffer[0] + "\n");
			sp = 0;
			return buffer[0];
		}
		return 0;
	}

	public void keyPressed(KeyEvent e) { 
		if (!e.isConsumed())
			e.consume();
	}

	public void keyReleased(KeyEvent e) {
		if (!e.isConsumed())
			e.consume();
	}

	/**
	 * Ajouter les caractères tapés à buffer[] et augmenter son indice sp.
	 **/
	public void keyTyped(KeyEvent e) {
		if (!e.isConsumed()) {
			e.consume();
			char c = e.getKeyChar();
			// Printable characters (32 and up), Enter and Backspace are kept; other control
			// characters are dropped.
			if ((c >= 32) || (c == '\n') || (c == '\b')) {
				buffer[sp] = c;
				sp++;
			}
		}
	}
}
