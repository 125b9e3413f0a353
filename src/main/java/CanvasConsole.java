import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.ScrollPane;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * La classe CanvasConsole dessine la fenêtre de la Console.
 **/

public class CanvasConsole extends Canvas implements Printable {

    public static boolean open = false;

    /**
     * lignes est un vector de toutes les lignes du CanvasConsole
     **/

    public Vector<String> lignes;

    /**
     * maxl est le maximum de lignes affichées.
     **/

    public int maxl;

    /**
     * lc est l'indice de la ligne courante dans le CanvasConsole.
     **/

    public int lc;

    /**
     * ccc est l'instance de CurseurCanvasConsole (thread pour le curseur).
     **/

    private CurseurCanvasConsole ccc;

    /**
     * curseur indique si le curseur est affiché
     **/

    public boolean curseur = true;

    /**
     * fc est l'instance de FrameConsole où le Canvas est dessiné.
     **/

    private FrameConsole fc;

    /**
     * top indique si le défilement doit être ajusté au prochain dessin.
     **/

    private boolean top = true;

    /**
     * size est la taille du texte affiché.
     **/

    private int size;

    /**
     * font indique la font actuel
     **/

    private Font font;

    /**
     * width est le nombre théorique de colonnes à imprimer par page
     **/

    private int width;

    /**
     * height est le nombre théorique de lignes qui peuvent être imprimées
     * sur une page
     **/

    private int height;

    /**
     * par défaut
     **/

    private String defaultFont = "Courier new";
    private int defaultSize = 18;
    private int defaultStyle = Font.BOLD;

    private boolean curseurDessine = false;
    /*
     * curseurDessine indique si le curseur est actuellement dessiné aux coordonnées
     * cpxi, cpxf et cpy
     */
    private int cpxi;
    /*
     * cpxi est la coordonnée x de la gauche du curseur
     */
    private int cpxf;
    /*
     * cpxf est la coordonnée x de la droite du curseur
     */
    private int cpy;
    /*
     * cpy est la coordonnée y du curseur
     */

    private int oldDeb = 0;

    /**
     * Constructeur
     **/

    public CanvasConsole(FrameConsole fc, int maxl) {
        super();
        lignes = new Vector<String>();
        this.maxl = maxl;
        this.fc = fc;
        size = defaultSize;
        font = new Font(defaultFont, defaultStyle, defaultSize);
        this.lc = 0;
        // lignes always holds at least one entry, so lignes.elementAt(lc) is valid while lc is 0.
        lignes.add("");
        // The thread flips curseur every 700 ms and asks for a repaint, which makes the cursor
        // blink.
        ccc = new CurseurCanvasConsole(this, 700);// 700 ms
        ccc.start();
    }

    /**
     * fonction pour effacer en utilisant le menu
     **/

    public void effacer() {
        this.lc = 0;
        lignes = new Vector<String>();
        lignes.add("");
        fc.sp.setScrollPosition(0, 0);
        // A computed deb is never negative, so -1 forces paint to refill the background in white.
        oldDeb = -1;// le fond est effacé en redessinant
        paint(getGraphics());
    }

    /**
     * fonction pour sauver l'image du CanvasConsole
     **/

    public void sauve(PrintWriter pw) {
        // lc is the index of the last line, so the unfinished current line is saved too.
        for (int i = 0; i <= lc; i++) {
            pw.println(lignes.elementAt(i));
        }
    }

    /**
     * Pour imprimer le texte vers le CanvasConsole. top est mis à true pour
     * que le défilement soit ajusté au prochain dessin.
     **/

    public void print(String s) {
        // Returning the delimiters makes each '\n' its own token. For example, "a\n\nb" appends
        // "a" to the current line, opens two new lines, and starts the last one with "b".
        StringTokenizer st = new StringTokenizer(s, "\n", true);
        while (st.hasMoreTokens()) {// on lit s ligne par ligne
            String element = st.nextToken();
            if (element.length() == 1 && element.charAt(0) == '\n') {
                lignes.add("");// une nouvelle ligne vide est créée
                lc++;
            } else {
                // Text without a newline is appended to the current line, so several print calls
                // can build one line.
                String b = format(lignes.elementAt(lc));
                // élément est concaténé à b
                b = b.concat(element);
                lignes.setElementAt(b, lc);
            }
        }
        top = true;
        repaint();
    }

    /**
     * renvoie tout simplement la chaîne s.
     **/

    public String format(String s) {
        return s;
    }

    /**
     * redessine sans effacer le fond.
     **/

    public void update(Graphics g) {
        // Canvas.update would clear the canvas before painting. Skipping that clear avoids
        // flicker, so paint must erase stale pixels itself with white fills.
        paint(g);
    }

    public void paint(Graphics g) {
        ScrollPane sp = fc.sp;
        // The line height uses defaultSize, not size: 18 + 4 = 22 pixels.
        int y = defaultSize + 4;// espace entre les lignes
        // The canvas is tall enough for maxl lines: 22 * 100 + 5 = 2205 pixels with the defaults.
        this.setSize(sp.getViewportSize().width, y * maxl + 5);
        fc.validate();

        final int SPACE = 4;
        Graphics2D g2d = (Graphics2D) g;
        g2d.setFont(font);

        int deb = (lc + 1 > maxl) ? (lc - maxl + 1) : 0;

        // The background is cleared only when the first shown line changes. Otherwise the text is
        // redrawn over identical text.
        if (deb != oldDeb) {
            g2d.setColor(Color.white);
            g2d.fillRect(0, 0, sp.getViewportSize().width, y * maxl + 5);
            oldDeb = deb;
        }

        g2d.setColor(Color.black);

        for (int j = deb; j <= lc; j++) {
            g2d.drawString(format(lignes.elementAt(j)), SPACE, 13 + ((j - deb) * y));
        }

        String b;
        // dernière ligne
        b = format(lignes.elementAt(lc));

        // Console.line holds the typed characters not yet confirmed. Once readLine has run it is
        // "" rather than null, so this branch then runs on every paint.
        if (Console.line != null) {
            // efface la saisie précédente puis dessine la saisie en cours
            g2d.setColor(Color.white);
            // This erases from the end of the last line to the right edge, one line high above the
            // baseline. A backspace makes the echo shorter, and nothing else clears it.
            g2d.fillRect(
                    SPACE + g.getFontMetrics().stringWidth(b),
                    (13 + (lc - deb) * y) - y, this.getWidth(),
                    y);
            g2d.setColor(Color.black);
            g2d.drawString(Console.line, SPACE
                                         + g.getFontMetrics().stringWidth(b), 13 + (lc - deb) * y);
        }

        // m is the x just past the printed text and the pending input, where the cursor starts.
        int m = SPACE + g.getFontMetrics().stringWidth(b)
                + (Console.line != null ? g.getFontMetrics().stringWidth(
                Console.line) : 0);

        // dessiner le curseur
        if (this.curseur) {
            // The old cursor is erased first, because the text may have moved since it was drawn.
            if (curseurDessine) {
                g2d.setColor(Color.white);// efface le curseur allumé
                g2d.drawLine(cpxi, cpy, cpxf, cpy);
            }
            g2d.setColor(Color.black);// dessine le curseur
            curseurDessine = true;
            cpxi = m;
            cpy = (13 + (lc - deb) * y);
            // The cursor is size / 2 + 1 pixels wide: 10 with size 18.
            cpxf = m + ((size / 2) + 1);
            g2d.drawLine(cpxi, cpy, cpxf, cpy);
        } else {// même procédé que le if mais en inversant couleurs
            if (curseurDessine) {
                g2d.setColor(Color.white);
                g2d.drawLine(cpxi, cpy, cpxf, cpy);
            }
            // This is the hidden phase of the blink: the line is drawn in white.
            g2d.setColor(Color.white);// pas dessiner le curseur
            curseurDessine = false;
            cpxi = m;
            cpy = (13 + (lc - deb) * y);
            cpxf = m + ((size / 2) + 1);
            g2d.drawLine(cpxi, cpy, cpxf, cpy);
        }
        g2d.setColor(Color.black);

        // bouger ou ne pas bouger
        if (top) {// scroll bar move
            // viewport height / y is the number of full lines visible. With 440 px and y = 22, 20
            // lines fit; at lc 30 the offset is (31 - 20) * 22 = 242.
            if (lc < (sp.getViewportSize().height / y) - 1) {
                sp.setScrollPosition(0, 0);
            } else {
                sp.setScrollPosition(0, ((lc + 1) - (sp.getViewportSize().height / y))
                                        * y);
            }
            // Resetting top stops blink repaints from overriding the user's scrolling until the
            // next print.
            top = false;
        }
    }

    /**
     * gérer l'impression du CanvasConsole. On fait appel à cette fonction
     * une fois par page; elle renvoie NO_SUCH_PAGE quand il n'y a plus de page.
     **/

    public int print(Graphics g, PageFormat pageFormat, int pageNumber) {
        Graphics2D g2d = (Graphics2D) g;
        Font f = new Font("Courier", Font.PLAIN, this.size);
        g2d.setFont(f);
        String chaineTest = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
        Rectangle2D r2D = f.getStringBounds(chaineTest, new FontRenderContext(
                g2d.getTransform(), false, false));
        // width is how many characters fit across the page, measured on a 100-character string.
        width = (int) (pageFormat.getImageableWidth() / r2D.getWidth() * 100);
        // Each printed line advances by size points. The default A4 area, 785.2 / 18, gives 43
        // lines.
        height = (int) (pageFormat.getImageableHeight() / this.size);
        // Page n starts at line n * height. Once that is past lc there are no more pages.
        if (pageNumber * height >= lc + 1) {
            return Printable.NO_SUCH_PAGE;
        }
        int x = (int) pageFormat.getImageableX();
        int y = (int) pageFormat.getImageableY();
        int deb = pageNumber * height;
        int fin = (pageNumber + 1) * height - 1;
        if (fin > lc) {
            fin = lc;
        }
        for (int j = deb; j <= fin; j++) {
            // Baselines start one line down, so the first line's ascent stays inside the imageable
            // area.
            g2d.drawString(format(lignes.elementAt(j)), x, y
                                                           + ((j - deb + 1) * this.size));
        }
        return Printable.PAGE_EXISTS;
    }
}
