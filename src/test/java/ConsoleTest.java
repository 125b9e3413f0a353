import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Before;
import org.junit.Test;

/**
 * Teste la Console dans sa fenêtre réelle (sous Xvfb) : affichage, saisie au
 * clavier et menu Fichier.
 **/

public class ConsoleTest {

	/**
	 * chaque test commence sur une console vide, qui lit le clavier.
	 **/

	@Before
	public void consoleVide() {
		// the console is static and shared, so each test clears what earlier ones left.
		Console.fc.effacer();
		Console.setKeyListeners();
	}

	/**
	 * les lignes de la console.
	 **/

	static String[] lignes() {
		return Console.fc.cc.lignes.toArray(new String[0]);
	}

	/**
	 * tape les caractères de s dans la fenêtre de la console, comme AWT les
	 * livre au ConsoleReader.
	 **/

	static void taper(String s) throws Exception {
		// invokeAndWait queues every key on the event thread before returning, so the whole input
		// is buffered before the reading methods run.
		for (char c : s.toCharArray())
			EventQueue.invokeAndWait(() -> Console.fc.dispatchEvent(new KeyEvent(Console.fc,
					KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c)));
	}

	@Test
	public void affichage() {
		Console.afficher("a", 1);
		Console.afficherln(" b");
		Console.sautDeLigne();
		Console.out.print("x\ny");
		Console.out.println(2.5);
		Console.out.format("%d-%s", 3, "z");
		// afficher joins its arguments, "x\ny" splits into two lines, and println(2.5) continues
		// "y".
		assertArrayEquals(new String[] { "a1 b", "", "x", "y2.5", "3-z" }, lignes());
	}

	@Test
	public void saisie() throws Exception {
		// a backspace on an empty line removes nothing, and "ab\bc" leaves "ac".
		taper("12\n3.5\n\bab\bc\n\nx");
		Console.afficher("n = ");
		assertEquals(12, Console.saisirInt());
		assertEquals(3.5, Console.saisirDouble(), 0);
		assertEquals("ac", Console.saisirString());
		assertEquals('\n', Console.saisirChar());// entrée sur une ligne vide
		assertEquals('x', Console.attendreCaractere());
		assertArrayEquals(new String[] { "n = 12", "3.5", "ac", "", "x", "" }, lignes());
	}

	@Test
	public void saisieNonNumerique() throws Exception {
		taper("douze\n");
		assertThrows(NumberFormatException.class, Console::saisirInt);
	}

	@Test
	public void sauver() {
		Console.afficher("un\ndeux");
		StringWriter sw = new StringWriter();
		Console.fc.cc.sauve(new PrintWriter(sw, true));
		// sauve ends every line, the last included, with the platform separator.
		assertEquals("un\ndeux\n", sw.toString().replace(System.lineSeparator(), "\n"));
	}

	/**
	 * Fichier > Effacer vide la console, revient en haut et n'y laisse que le
	 * curseur.
	 **/

	@Test
	public void effacer() throws Exception {
		for (int i = 0; i < 25; i++)
			Console.afficherln("ligne ", i);
		Robot robot = new Robot();
		robot.delay(500);
		MenuItem effacer = Console.fc.getMenuBar().getMenu(0).getItem(1);
		EventQueue.invokeAndWait(() -> effacer.dispatchEvent(new ActionEvent(effacer,
				ActionEvent.ACTION_PERFORMED, effacer.getLabel())));
		robot.delay(500);
		assertArrayEquals(new String[] { "" }, lignes());
		assertEquals(0, Console.fc.sp.getScrollPosition().y);
		Rectangle r = Console.fc.sp.getBounds();
		r.setLocation(Console.fc.sp.getLocationOnScreen());
		BufferedImage image = robot.createScreenCapture(r);
		int sombres = 0;
		// the right and bottom 20-pixel strips and the top-left 20×20 square holding the cursor
		// are skipped; dark means a lowest byte under 0x80.
		for (int x = 0; x < image.getWidth() - 20; x++)
			for (int y = 0; y < image.getHeight() - 20; y++)
				if ((x > 20 || y > 20) && (image.getRGB(x, y) & 0xff) < 0x80)// hors du curseur
					sombres++;
		assertEquals(0, sombres);
		Console.afficher("suite");
		assertArrayEquals(new String[] { "suite" }, lignes());
	}

	/**
	 * avec la mise en page initiale (A4, marges de 1 cm), 43 lignes tiennent
	 * sur une page : les 44 lignes en demandent deux.
	 **/

	@Test
	public void imprimer() {
		// 43 lines plus the empty line after them make 44, so pages 0 and 1 exist and page 2 does
		// not.
		for (int i = 0; i < 43; i++)
			Console.afficherln("ligne ", i);
		Console.fc.miseEnPageInitiale();
		BufferedImage page = new BufferedImage(600, 850, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, Console.fc.cc.print(page.getGraphics(), Console.fc.pf, 0));
		assertEquals(Printable.PAGE_EXISTS, Console.fc.cc.print(page.getGraphics(), Console.fc.pf, 1));
		assertEquals(Printable.NO_SUCH_PAGE, Console.fc.cc.print(page.getGraphics(), Console.fc.pf, 2));
	}
}
