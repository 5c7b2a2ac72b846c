/*
 * Paints a fixed 9x9 box filled with the component's background (white if it has none), outlined
 * in the inactive-text colour, with a horizontal bar across its middle.
 */
package com.sybase.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.Icon;

class ExpandedTreeIcon implements Icon {
   protected final static int SIZE = 9; // Size of the icon
   protected final static int HALF_SIZE = SIZE/2;

   public void paintIcon(Component c, Graphics g, int x, int y) {
      c.getBackground();
      Color bg = c.getBackground();
      if(bg != null) {
         g.setColor(bg);
      } else {
         g.setColor(Color.white);
      }

      g.fillRect(x, y, SIZE - 1, SIZE - 1);
      g.setColor(SystemColor.textInactiveText);
      g.drawRect(x, y, SIZE - 1, SIZE - 1);

      g.setColor(SystemColor.windowText);
      // With SIZE 9 and HALF_SIZE 4, the bar runs from x+2 to x+6 at y+4, centred inside the
      // outline spanning x to x+8.
      g.drawLine(x + 2, y + HALF_SIZE, x + SIZE - 3, y + HALF_SIZE);
   }		
  
   public int getIconWidth() { return SIZE; }
   public int getIconHeight() { return SIZE; }
}
