import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * La classe FrameConsole est le cadre contenant l'image affichée du CanvasConsole
 **/

public class FrameConsole extends Frame implements WindowListener,
        ActionListener, KeyListener {

	/**
	 * open indique si la FrameConsole est déjà apparue sur l'écran
	 **/

	public static boolean open = false;

	/**
	 * cc est l'instance de CanvasConsole qui trace les éléments.
	 **/

	public CanvasConsole cc;

	/**
	 * sp est pour scroller la zone du CanvasConsole au cas où il ne rentre pas tout entièrement sur l'écran.
	 **/

	public ScrollPane sp;

	/*
	 * les menu bar, menu et menu items
	 */
	private MenuBar mb = new MenuBar();
	private Menu m1 = new Menu("Fichier");
	private MenuItem mfs = new MenuItem("Sauver");
	private MenuItem mfe = new MenuItem("Effacer");
	private MenuItem mfmp = new MenuItem("Mise en page");
	private MenuItem mfi = new MenuItem("Imprimer");
	private MenuItem mff = new MenuItem("Fermer");

	private Menu m2 = new Menu("Propriétés");
	private MenuItem mpp = new MenuItem("Police");
	private MenuItem mpcf = new MenuItem("Configuration");
	private MenuItem mpc = new MenuItem("Couleur");

	/**
	 * pf indique la configuration de la page selon le menu Fichier-[MISE EN PAGE]
	 **/

	public PageFormat pf = null;

	/**
	 * taille de la fenêtre de la console à l'écran en largeur et hauteur.
	 **/

	private int defaultTx = 640;
	private int defaultTy = 480;

	/**
	 * Nombre de lignes maximum pour le ScrollPane
	 **/

	private int defaultLines = 100;

	/**
	 * ouvre la fenêtre et construit ses menus.
	 **/

	public void ouvre() {
		// The scroll bars are always shown. CanvasConsole.paint sizes the canvas for defaultLines
		// lines.
		sp = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
		// cc exists only after ouvre, which every other method relies on.
		sp.add(cc = new CanvasConsole(this, this.defaultLines));
		this.add(sp);
		// open is static, so ConsolePrinter and ConsoleReader will not open a second window.
		open = true;

		// ajouter les menu bar, menu et menu items
		this.setMenuBar(mb); // menu champ du frame
		mb.add(m1);// menu fichier
		m1.add(mfs);// sauver
		m1.add(mfe);// effacer
		m1.addSeparator();
		m1.add(mfmp);// Mise en page
		m1.add(mfi);// Imprimer
		m1.addSeparator();
		m1.add(mff);// Fermer
		mb.add(m2);// menu Proprietes
		m2.add(mpp);// police
		m2.add(mpcf);// configuration
		m2.add(mpc);// couleur
		// ajouter Listener pour les menus
		mfmp.addActionListener(this);
		mfi.addActionListener(this);
		mfs.addActionListener(this);
		mfe.addActionListener(this);
		mff.addActionListener(this);
		mpp.addActionListener(this);
		mpcf.addActionListener(this);
		mpc.addActionListener(this);

		this.addWindowListener(this);
		this.setTitle("Console");
		this.setSize(defaultTx, defaultTy);
		this.setVisible(true);
	}

	/**
	 * Static flag: listeners are added once per process. Calls made before Console.in is set do
	 * nothing and are retried on later calls.
	 */
	private static boolean skl = false;

	public void setKeyListeners() {
		if (!skl && Console.in != null) {
			skl = true;
			// Keys go to whichever of the frame, scroll pane or canvas has focus, so all three get
			// the listener.
			addKeyListener(Console.in);
			sp.addKeyListener(Console.in);
			cc.addKeyListener(Console.in);
		}
	}

	/**
	 * Fonction pour imprimer un String vers le CanvasConsole
	 **/

	public void print(String s) {
		cc.print(s);
	}

	/**
	 * Fonction pour sauver l'image du CanvasConsole dans un fichier fourni par l'utilisateur.
	 **/

	public void sauver() {
		FileDialog p = new FileDialog(this, "Sauver", FileDialog.SAVE);
		p.setVisible(true);
		String dir = p.getDirectory();
		String file = p.getFile();
		// A cancelled dialog gives a null directory and nothing is written.
		if (dir != null) {
			try {
				File f = new File(dir + file);
				FileOutputStream fos = new FileOutputStream(f);
				PrintWriter pw = new PrintWriter(new OutputStreamWriter(fos));
				cc.sauve(pw);
				// Write errors are ignored and no message is shown.
				pw.close();
			} catch (IOException ioe) {
			}
		}
	}

	/**
	 * Fonction pour imprimer l'image du CanvasConsole après le dialogue d'impression.
	 **/

	public void imprimer() {
		PrinterJob pj = PrinterJob.getPrinterJob();
		// The A4 default applies until the user sets a layout through miseEnPage.
		if (pf == null) {
			miseEnPageInitiale();
		}
		// The job calls cc.print once per page until it returns NO_SUCH_PAGE.
		pj.setPrintable(cc, pf);
		// printDialog returns false when the user cancels, and nothing is printed.
		if (pj.printDialog()) {
			try {
				pj.print();
			} catch (PrinterException pe) {
				System.out.println("Erreur d'impression");
			}
		}
	}

	/**
	 * Mise en page par défaut : feuille A4 avec une marge de 1 cm.
	 **/

	public void miseEnPageInitiale() {
		pf = new PageFormat();
		Paper p = new Paper();
		// A4 is 210 x 297 mm. 210 / 25.4 * 72 = 595.28 and 297 / 25.4 * 72 = 841.89 points.
		double w = 595.2755905511812;// largeur en 1/72 inch
		double h = 841.8897637795276;// longueur en 1/72 inch
		p.setSize(w, h);
		// 72 / 2.54 = 28.346 points. Removing 2 cm from each dimension leaves a 1 cm margin on
		// every side.
		double mg = 28.346;// 1 cm
		double mg2 = 56.693;// 2 cm
		p.setImageableArea(mg, mg, w - mg2, h - mg2);
		pf.setPaper(p);
	}

	/**
	 * Fonction pour laisser l'utilisateur changer les préférences de la page (la taille du papier, les marges, . . .).
	 **/

	public void miseEnPage() {
		PrinterJob pj = PrinterJob.getPrinterJob();
		if (pf == null) {
			miseEnPageInitiale();
		}
		// If the user cancels, pageDialog returns the original pf unchanged.
		pf = pj.pageDialog(pf);
	}

	/**
	 * Fonction pour effacer en utilisant le menu
	 **/

	public void effacer() {
		cc.effacer();
	}

	/**
	 * fires up when closing
	 **/

	public void windowClosed(WindowEvent e) {
	}

	/**
	 * ferme la fenêtre et quitte le programme
	 **/

	public void windowClosing(WindowEvent e) {
		dispose();
		// Closing the window ends the JVM, including any readLine loop and the cursor thread.
		System.exit(0);
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	/**
	 * Gérer des fonctions du menu du Frame.
	 **/

	public void actionPerformed(ActionEvent ae) {// ActionListener
		if (ae.getSource() == mff) {
			// Fermer exits without calling dispose first.
			System.exit(0);
		}
		if (ae.getSource() == mfmp) {// Mise en page
			miseEnPage();
		}
		if (ae.getSource() == mfi) {// Imprimer
			imprimer();
		}
		if (ae.getSource() == mfs) {// Sauver
			sauver();
		}
		if (ae.getSource() == mfe) {// Effacer
			effacer();
		}

	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
