/*
 * A title label over a scrollable text area, whose whole text or selection becomes a parser
 * source. The listener sets the changed flag on inserts and removals only while the panel is
 * showing, so text filled in before display does not count. The code shown here never clears the
 * flag.
 */
package Dp4.ide;

import Dp4.Source;
import Dp4.StringStream;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A titled text area. Only changes made while it is on the screen count as changes.
 */
public class TextDisplayElement extends JPanel implements DocumentListener {

  private static final long serialVersionUID = 1L;

  public JTextArea ta = new JTextArea();
  protected boolean changed = false;

  public TextDisplayElement(int no, String title) {
    setLayout(new BorderLayout());
    add("North", new JLabel(title)); add("Center", new JScrollPane(ta));
    ta.getDocument().addDocumentListener(this);
  }

  public Source getSrc(boolean selectionOnly) {
    // With selectionOnly set and nothing selected, getSelectedText returns null, and that null
    // goes on to StringStream.IString.
    return StringStream.IString(selectionOnly ? ta.getSelectedText() : ta.getText());
  }

  public boolean isChanged() { return changed; }

  public void insertUpdate(DocumentEvent e) { changed |= isShowing(); }
  public void removeUpdate(DocumentEvent e) { changed |= isShowing(); }
  public void changedUpdate(DocumentEvent e) { }
} // /class TextDisplayElement
