package com.sybase.sqlanywhere.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A label that shows that a long operation is working: a row of blocks in
 * which one lit block moves on each time nextImage() is called, usually
 * from a timer. clear() puts all blocks out.
 */
public class SQLAnyPulseLabel extends JLabel {

  /** The number of blocks. */
  private static final int BLOCKS = 10;
  private static final int BLOCK_WIDTH = 8;
  private static final int BLOCK_HEIGHT = 10;
  private static final int GAP = 2;

  /** The lit block, or -1 when none is. */
  private int _current = -1;

  public SQLAnyPulseLabel() {
    super();
    setIcon(new PulseIcon());
  }

  /**
   * Lights the next block.
   */
  public void nextImage() {
    _current = (_current + 1) % BLOCKS;
    repaint();
  }

  /**
   * Puts all blocks out.
   */
  public void clear() {
    _current = -1;
    repaint();
  }

  private class PulseIcon implements Icon {

    public int getIconWidth() {
      return BLOCKS * (BLOCK_WIDTH + GAP) - GAP;
    }

    public int getIconHeight() {
      return BLOCK_HEIGHT;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
      Color lit = UIManager.getColor("ProgressBar.foreground");
      if (lit == null) {
        lit = Color.BLUE;
      }
      Color dark = c.getBackground().darker();
      for (int i = 0; i < BLOCKS; i++) {
        int bx = x + i * (BLOCK_WIDTH + GAP);
        // the lit block leaves a fading trail behind it
        int age = _current < 0 ? BLOCKS : (_current - i + BLOCKS) % BLOCKS;
        g.setColor(age == 0 ? lit : age == 1 ? lit.brighter() : dark);
        g.fillRect(bx, y, BLOCK_WIDTH, BLOCK_HEIGHT);
      }
    }
  }
}
