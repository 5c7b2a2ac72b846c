package com.sybase.util;

import java.awt.Component;
import java.awt.Graphics;

class CollapsedTreeIcon extends ExpandedTreeIcon
{

   /**
    * Constructor.
    * 
    * Creates a CollapsedTreeIcon instance
    *  
    */
   CollapsedTreeIcon() 
   {
      super();
   }

   /**
    * Paint this icon. 
    * 
    * @param c  the component that will display icon
    * @param g  the graphics that will display icon
    * @param x  the x position of icon
    * @param y  the y position of icon
    */
   public void paintIcon(Component c, Graphics g, int x, int y) 
   {
      super.paintIcon(c,g,x,y);
      // Adds a vertical stroke at column x+4, from y+2 to y+6, over the superclass icon. It must
      // follow super so it draws on top.
      g.drawLine(x+4,y+2,x+4,y+6);
   }
}
