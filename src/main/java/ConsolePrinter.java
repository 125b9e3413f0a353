/**
 * la classe ConsolePrinter est l'instance de la console où on affiche (mais non
 * pas les messages d'erreurs).
 **/

public class ConsolePrinter {

	/**
	 * La variable <code>fc</code> est l'instance de la FrameConsole.
	 **/

	public FrameConsole fc;

	/**
	 * Constructeur en utilisant l'instance de la Console de la classe Console.
	 **/

	public ConsolePrinter(FrameConsole fc) {
		this.fc = fc;
		// FrameConsole.open is static, so the window is opened once even though ConsolePrinter and
		// ConsoleReader both check it.
		if (!FrameConsole.open)
			fc.ouvre();
	}

	/**
	 * Imprimer un string s sur la console. Utilisé par les fonctions
	 * suivantes.
	 **/

	public void printSurConsole(String s) {
		// Listeners are attached on the first output once Console.in exists; later calls do
		// nothing.
		Console.setKeyListeners();
		fc.print(s);
	}

	/**
	 * Pour imprimer un string sur la console.
	 **/

	public void print(String s) {
		printSurConsole(s);
	}

	/**
	 * Pour imprimer un objet sur la console sans changer de ligne.
	 **/

	public void print(Object object) {
		// A null object throws NullPointerException.
		print(object.toString());
	}

	/**
	 * Imprimer un String sur la console et puis changer de ligne. Si s est
	 * vide, il va envoyer vers la console un char '\n'.
	 **/

	public void println(String s) {
		// The newline travels in the same string, and CanvasConsole.print splits it into a new
		// line.
		print(s + "\n");
	}

	/**
	 * Changer de ligne seulement (juste le char '\n').
	 **/

	public void println() {
		print("\n");
	}

	/**
	 * Imprimer un objet sur la console et changer de ligne.
	 **/

	public void println(Object object) {
		println(object.toString());
	}

	public void print(int i) {
		// Concatenating with "" turns the value into its String form.
		print(i + "");
	}

	public void println(int i) {
		print(i + "\n");
	}

	public void print(short s) {
		print(s + "");
	}

	public void println(short s) {
		print(s + "\n");
	}

	public void print(long l) {
		print(l + "");
	}

	public void println(long l) {
		print(l + "\n");
	}

	public void print(float f) {
		print(f + "");
	}

	public void println(float f) {
		print(f + "\n");
	}

	public void print(double d) {
		print(d + "");
	}

	public void println(double d) {
		print(d + "\n");
	}

	public void print(char c) {
		print(c + "");
	}

	public void println(char c) {
		print(c + "\n");
	}

	public void print(byte b) {
		print(b + "");
	}

	public void println(byte b) {
		print(b + "\n");
	}

	public void print(boolean b) {
		print(b + "");
	}

	public void println(boolean b) {
		print(b + "\n");
	}

	public void format(String format, Object... args) {
		// String.format throws IllegalFormatException when the arguments don't match the format.
		print(String.format(format, args));
	}
}
