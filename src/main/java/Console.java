/**
 * Static front end to a single console window: the static initializers build the frame, then a
 * printer and a reader bound to it, so the first use of the class opens the window. Each saisir
 * method reads one typed line and parses it with the wrapper class's parse method, which throws
 * NumberFormatException on text it cannot parse. The afficher methods print each argument's
 * toString. line holds the input being typed, which the canvas draws after the last printed line.
 */
public class Console {

	public static FrameConsole fc = new FrameConsole();
	public static ConsolePrinter out = new ConsolePrinter(fc);
	public static ConsoleReader in = new ConsoleReader(fc);
	public static String line;

	public static void setTitle(String s) {
		fc.setTitle(s);
		fc.setKeyListeners();
	}

	public static void setKeyListeners() {
		fc.setKeyListeners();
	}

	public static byte saisirByte() {
		return Byte.parseByte(in.readLine());
	}

	public static short saisirShort() {
		return Short.parseShort(in.readLine());
	}

	public static int saisirInt() {
		return Integer.parseInt(in.readLine());
	}

	public static long saisirLong() {
		return Long.parseLong(in.readLine());
	}

	public static float saisirFloat() {
		return Float.parseFloat(in.readLine());
	}

	public static double saisirDouble() {
		return Double.parseDouble(in.readLine());
	}

	public static char saisirChar() {
		String s = in.readLine();
		return s.length() > 0 ? s.charAt(0) : '\n';// entrée sur une ligne vide
	}

	public static char attendreCaractere() {
		setKeyListeners();// rendre active la console pour les touches du clavier
		// Polls every 30 ms until at least one key is buffered; read then echoes only the first
		// buffered character and resets the index, so any further buffered keys are dropped.
		while (in.sp == 0)
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
			}
		return in.read();
	}

	public static String saisirString() {
		return in.readLine();
	}

	public static void afficher(Object... object) {
		for (Object o : object)
			out.print(o.toString());
	}

	public static void afficherln(Object... object) {
		for (Object o : object)
			out.print(o.toString());
		out.println();
	}

	public static void sautDeLigne() {
		out.println();
	}
}
