/*
 * Keeps one shared instance, built on the first getIt, that owns the menu bar, the tabbed panels
 * and the root names. Building it installs IdeTools as the tools factory and has each translator
 * created afterwards read dp4.cfg with the root Dp4RdConfg. The menu items sit in a static table
 * by menu and position, which panels read for their run flags and the log options map to levels.
 * main sends System.out into a message area and builds the window on the Swing event thread.
 */
package Dp4.ide;

import Dp4.Files;
import Dp4.ListNT;
import Dp4.Tools;
import Dp4.Translator;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultEditorKit;

/**
 * The data shared by all panels of the window: root names, menus and the log options; main starts the window.
 */
public class MainData {

  private static MainData it;

  /** The log levels behind the Log menu's check boxes. */
  static final int[] logLevels = {7, 9, 10, 13};

  public Vector<String> rootList = new Vector<>(java.util.List.of("nanoPascal2C", "Ml4jT", "Ml4jTrans", "Dp4RdConfg"));
  public boolean isStandalone = false;
  public JMenuBar menubar = new JMenuBar();
  /**
   * Indexed as [menu][item] for File, Edit, Log and Run. The Log row lines up with logLevels, and
   * Run items 0 to 3 are the panels' run flags. It stays null until the constructor runs.
   */
  public static JMenuItem[][] menuItems;

  protected JFrame frame;
  protected JTabbedPane tabs = new JTabbedPane();

  /**
   * Synchronized so that concurrent first calls create only one instance, and the constructor
   * registers its factory and listener only once.
   */
  public static synchronized MainData getIt() { if (it == null) it = new MainData(); return it; }

  private MainData() {
    Tools.setToolsFactory(IdeTools::new);
    Translator.addTranslatorCreationListener(t -> Tools.translate(t, Files.IFile("dp4.cfg"), "Dp4RdConfg"));
    menuItems = new JMenuItem[][] {
      {item("New Use window", e -> addPanel(front().New(frame))), item("Exit", e -> exit())},
      {item(new DefaultEditorKit.CutAction(), "Cut"), item(new DefaultEditorKit.CopyAction(), "Copy"), item(new DefaultEditorKit.PasteAction(), "Paste")},
      {new JCheckBoxMenuItem("Run time (7)"), new JCheckBoxMenuItem("javac -verbose (9)"), new JCheckBoxMenuItem("System messages (10)"), new JCheckBoxMenuItem("Stack traces (13)")},
      {new JCheckBoxMenuItem("Case sensitive", true), new JCheckBoxMenuItem("Selected text only"), new JCheckBoxMenuItem("Check"), new JCheckBoxMenuItem("Trace"),
       item("List nonterminals", e -> ListNT.list(((UsePanel)front()).getTranslator())), item("Run", e -> new Thread(front()).start())}};
    // Ctrl+R triggers Run, which starts the front panel on a new thread, so the translation does
    // not block the event thread.
    menuItems[3][5].setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK));
    String[] names = {"File", "Edit", "Log", "Run"};
    for (int i = 0; i < names.length; i++) {
      JMenu m = new JMenu(names[i]);
      for (JMenuItem mi : menuItems[i]) m.add(mi);
      menubar.add(m);
    }
  }

  static JMenuItem item(String name, ActionListener a) { JMenuItem mi = new JMenuItem(name); mi.addActionListener(a); return mi; }

  static JMenuItem item(Action a, String name) { JMenuItem mi = new JMenuItem(a); mi.setText(name); return mi; }

  AbstractApplicationPanel front() { return (AbstractApplicationPanel)tabs.getSelectedComponent(); }

  void addPanel(AbstractApplicationPanel p) { tabs.addTab(p.getInstanceName(), null, p, p.tip); tabs.setSelectedComponent(p); }

  /**
   * Asks once, at the first changed panel found, whether to drop the changes. Answering no returns
   * without exiting; with no changed panel the program exits at once.
   */
  void exit() {
    for (int i = 0; i < tabs.getTabCount(); i++)
      if (((AbstractApplicationPanel)tabs.getComponentAt(i)).isChanged()) {
        if (JOptionPane.showConfirmDialog(frame, "Drop the changed texts?", "Exit", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return;
        break;
      }
    System.exit(0);
  }

  /** Log menu's check boxes into the options. */
  public void storeLogOptions(BitSet options) {
    // Sets or clears each level from its box. For example, with only "System messages" ticked,
    // level 10 is set and levels 7, 9 and 13 are cleared.
    for (int i = 0; i < logLevels.length; i++) options.set(logLevels[i], menuItems[2][i].isSelected());
  }

  /** Options back into the Log menu's check boxes. */
  public void setLogOptions(BitSet options) {
    for (int i = 0; i < logLevels.length; i++) menuItems[2][i].setSelected(options.get(logLevels[i]));
  }

  public static void main(String[] args) {
    JTextArea messages = new JTextArea(6, 80);
    ((DefaultCaret)messages.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
    // Messages written to System.out appear in the window's lower part.
    System.setOut(new PrintStream(new OutputStream() {
      public void write(int b) { write(new byte[] {(byte)b}, 0, 1); }
      // Each write decodes its bytes with the default charset and appends them to the message
      // area. The ALWAYS_UPDATE caret policy keeps the view on the newest text.
      public void write(byte[] b, int off, int len) { messages.append(new String(b, off, len)); }
    }, true));
    SwingUtilities.invokeLater(() -> {
      MainData d = getIt();
      d.frame = new JFrame("Dp4");
      d.frame.setJMenuBar(d.menubar);
      d.addPanel(new UsePanel());
      // The tabs take 80 percent of any extra height on resize. The divider is placed at three
      // quarters after the frame is visible.
      JSplitPane sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT, d.tabs, new JScrollPane(messages)); sp.setResizeWeight(0.8);
      d.frame.getContentPane().add(sp, BorderLayout.CENTER);
      // Passes the close button to exit, so the user is asked about changed texts first.
      d.frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      d.frame.addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e) { d.exit(); } });
      d.frame.setSize(1000, 700); d.frame.setVisible(true); sp.setDividerLocation(0.75);
    });
  }
} // /class MainData
