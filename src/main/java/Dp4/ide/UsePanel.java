/*
 * Swing panel that runs a translator over the text in a source display and appends the generated
 * text to a target display. The constructor builds an editable root combo box over the shared root
 * list and a horizontal split of the source and target displays; outside standalone mode it
 * preloads a demo program. run() calls updateData to disable menus, creates one translator per
 * panel on first use, attaches Check or Trace monitors as the flags request, copies the panel's
 * log bits into Base.LogLevel, translates, prints the status and calls updateMenu to re-enable the
 * menus.
 */
package Dp4.ide;

import Dp4.Base;
import Dp4.NTprocMonT;
import Dp4.OP;
import Dp4.StrBuf;
import Dp4.Tools;
import Dp4.Translator;
import Dp4.trgts;

import Dp4x.Check;
import Dp4x.Trace;
import Dp4x.indStreamTrg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.BitSet;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class UsePanel extends AbstractApplicationPanel implements ActionListener, FocusListener {

  private static final long serialVersionUID = 8076333761869007513L;

  /**
   * Shared by all instances so that each window gets a distinct name from getInstanceName.
   */
  private static int count = 0;

  protected JComboBox tf = new JComboBox<>(MainData.getIt().rootList); // root name
  protected JPanel cbp = new JPanel(); // checkboxs panel

  protected JPanel subpanf1 = new JPanel();   protected JPanel subpanf = new JPanel();
  protected JSplitPane tap = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT); // the panel itself

  /**
   * Bits 0 to 29 are copied into Base.LogLevel before each run, and bit 7 also turns on the timing
   * line; the set is exchanged with MainData in updateData and updateMenu.
   */
  protected BitSet logOptions = new BitSet(30);
  /**
   * Created on first use by getTranslator and reused by every later run of this panel.
   */
  protected Translator translator;

  public UsePanel() { super(); // panel for use
    isUseWin= true; tip= "Apply a translator";
    useWin();

    if (!MainData.getIt().isStandalone) {
      demo();
      tf.setSelectedItem("nanoPascal2C");
    }
  }

  public UsePanel New(JFrame F) { return new UsePanel(); }

  void useWin() {
    cbp.setLayout(new GridLayout(3, 1));
    subpanf1.add(new JLabel(" Root: "));

    tf.setPreferredSize(new Dimension(400, tf.getPreferredSize().height));
    tf.setEditable(true); tf.addActionListener(this); tf.addFocusListener(this);
    tf.setToolTipText("The root production's name; if explicitly placed there, then with full package qualification.");
    subpanf1.add(tf); subpanf.setLayout(new FlowLayout(FlowLayout.LEFT)); subpanf.add(subpanf1);

    setLayout(new BorderLayout()); add("North", subpanf);

    src = new TextDisplayElement(0, "  Source: "); tap.add(src);
    optionalSecondTextDisplay = new TextDisplayElement(1, "   Target: "); tap.add(optionalSecondTextDisplay);
    add("Center", tap);
    // Puts the divider at half of the screen width less a margin, e.g. a 1920-pixel screen gives
    // (1920-40)/2 = 940.
    tap.setDividerLocation((Toolkit.getDefaultToolkit().getScreenSize().width-40)/2);
  }

  /**
   * Example: the first call sees count 0 and returns "Use"; the second sees 1, leaves count at 2
   * and returns "Use 2".
   */
  @Override // Instance name for this window
  protected String getInstanceName() { return (count++!=0) ? new StringBuffer("Use ").append(count).toString() : "Use"; }

  @Override // Request text focus with panel
  public void setVisible(boolean b) { super.setVisible(b); if (b) tf.requestFocus(); }

  public void run() {
    updateData();
    // The early return still calls updateMenu so the menus disabled by updateData are enabled
    // again.
    if (((String)tf.getSelectedItem()).length() == 0) { OP.WrStr("*** No root specified ***\n"); updateMenu(); return; }

    getTranslator();
    if (isCheck) NTprocMonT.set(translator, new Check());
    if (isTrace) NTprocMonT.set(translator, new Trace());
    NTprocMonT.All(translator);
    // Each of the 30 bits is either set or cleared, so no level left over from an earlier run
    // survives.
    for (int i=0; i<30; i++) {
      if (logOptions.get(i)) Base.LogLevel.set(i);
      else Base.LogLevel.clear(i);
    }
    long t1 = System.currentTimeMillis();
    translator.setCap(isCase);
    trgts tt = Tools.translate(translator, src.getSrc(isSelectionOnly), (String)tf.getSelectedItem());
    if (translator.isOk()) OP.WrStr(" OK");
    else OP.WrStr(" ERROR(S)");
    OP.WrLn();
    // Output is appended rather than replacing the target text, so successive runs accumulate
    // there.
    if (translator.isOk()) {
      StrBuf strbuf = new StrBuf();
      indStreamTrg.Tar2Strm(tt.trg1, strbuf);
      optionalSecondTextDisplay.ta.append(strbuf.toString());
    }
    NTprocMonT.No(translator); NTprocMonT.set(translator, null);
    t1= System.currentTimeMillis()-t1;
    // Example: t1 = 83456 ms gives 83456/60000 = 1, 83 % 60 = 23, then digits 4, 5, 6, printed as
    // "1:23.456 min".
    if (logOptions.get(7)) OP.WrStr(new StringBuffer("  ").append(t1/60000).append(":").append(t1/1000 % 60).append(".").append(t1%1000 / 100).append(t1%100 / 10).append(t1%10).append(" min\n").toString());
    updateMenu();
  }

  public Translator getTranslator() {
    if (translator == null) {
      // The name uses getInstanceName, which also advances the shared counter.
      translator = Translator.createTranslator(new StringBuffer("Translator of ").append(getInstanceName()).toString());
      IdeTools.addUnloadListener(translator);
      indStreamTrg.install(translator);
    }
    return translator;
  }

  public void demo() {
    src.ta.setText("VAR i, j, k;\nBEGIN\n  READ i;\n  j:= 2*i+1;\n  IF j<>i+2 THEN k:=(i+j)DIV 12 ELSE k:= 72;\n  WRITE j;\n  WRITE j-2\nEND.");
    tf.setSelectedItem("nanoPascal2C");
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == tf) { // root text field
      String s = (String)tf.getSelectedItem();
      // A root typed in that is not yet in the shared list is put at its front.
      if (!MainData.getIt().rootList.contains(s)) MainData.getIt().rootList.add(0, s);
    }
  }

  @Override
  void updateMenu() { super.updateMenu();
    MainData.getIt().menubar.getMenu(3).setEnabled(true);
    MainData.getIt().menubar.getMenu(2).setEnabled(true);
    MainData.menuItems[3][5].setEnabled(true);
    MainData.getIt().setLogOptions(logOptions);
  }

  @Override
  void updateData() { super.updateData();
    MainData.getIt().menubar.getMenu(3).setEnabled(false);
    MainData.getIt().menubar.getMenu(2).setEnabled(false);
    MainData.menuItems[3][5].setEnabled(false);
    MainData.getIt().storeLogOptions(logOptions);
  }

  /** FocusListener interface */
  public void focusGained(FocusEvent e) { tf.getEditor().selectAll(); }
  public void focusLost(FocusEvent e) { }

  public boolean isChanged() {
    return src.isChanged() || optionalSecondTextDisplay.isChanged();
  }
} // /class UsePanel
