/*
 * Base of the window's tabbed panels. Each panel is a Runnable that the Run menu starts on a new
 * thread, and updateData and updateMenu copy the four run flags between the panel and the Run
 * menu's first four check boxes, so each tab keeps its own settings.
 */
package Dp4.ide;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A panel of the main window; its run flags mirror the Run menu's check boxes.
 */
public abstract class AbstractApplicationPanel extends JPanel implements Runnable {

  private static final long serialVersionUID = 1L;

  protected boolean isUseWin;
  protected String tip;
  protected TextDisplayElement src, optionalSecondTextDisplay;
  protected boolean isCheck, isTrace, isCase, isSelectionOnly;

  protected abstract String getInstanceName();

  public abstract AbstractApplicationPanel New(JFrame F);

  public abstract boolean isChanged();

  /**
   * Reads the boxes in menu order: Case sensitive, Selected text only, Check, Trace. MainData must
   * have built menuItems before this is called.
   */
  void updateData() {
    isCase = MainData.menuItems[3][0].isSelected(); isSelectionOnly = MainData.menuItems[3][1].isSelected();
    isCheck = MainData.menuItems[3][2].isSelected(); isTrace = MainData.menuItems[3][3].isSelected();
  }

  void updateMenu() {
    MainData.menuItems[3][0].setSelected(isCase); MainData.menuItems[3][1].setSelected(isSelectionOnly);
    MainData.menuItems[3][2].setSelected(isCheck); MainData.menuItems[3][3].setSelected(isTrace);
  }
} // /class AbstractApplicationPanel
