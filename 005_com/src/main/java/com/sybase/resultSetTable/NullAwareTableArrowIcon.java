package com.sybase.resultSetTable;

import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.Icon;

/**
 * The sorting arrow shown in the headers of a NullAwareTable.
 */
public class NullAwareTableArrowIcon implements Icon
{
  /**
   * Instances of ascending/descending arrows
   */
  static public final NullAwareTableArrowIcon ICON_ASCENDING  = new NullAwareTableArrowIcon(true);
  static public final NullAwareTableArrowIcon ICON_DESCENDING = new NullAwareTableArrowIcon(false);

  /**
   * Whether the arrow is drawn solid rather than as an outline.
   */
  static private final boolean SOLID_ARROW = UIUtils.shouldDrawSolidSortArrow();

  /**
   * 3 points necessary for the polygon
   */
  static private final int POINTS = 3;

  //
  // Instance Variables
  //

  private boolean _ascending;
  /**
   * Ten pixels is used only until the first paint; after that the size follows the font.
   */
  private int _widthAndHeight = 10;

  //
  // Public Methods
  //

  NullAwareTableArrowIcon(boolean ascending)
  {
    _ascending = ascending;
  }

  /** Number of pixels in the icon's X axis */
  public int getIconWidth()
  {
    return _widthAndHeight;
  }

  /** Number of pixels in the icon's Y axis */
  public int getIconHeight()
  {
    return _widthAndHeight;
  }

  /** Implementation of Icon paint method */
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    int xPoints[] = new int[POINTS];
    int yPoints[] = new int[POINTS];
    int fontHeight = g.getFontMetrics().getAscent();
    // Resized on every paint to the font ascent minus 2, e.g. ascent 12 gives 10 by 10 pixels.
    _widthAndHeight = fontHeight - 2;

    if (_ascending)
    {
      // Apex at the top middle, base along the bottom. With size 10 at (0,0): (5,0), (0,10),
      // (10,10).
      xPoints[0]= x + _widthAndHeight / 2 ;
      yPoints[0]= y;
      xPoints[1]= x;
      yPoints[1]= y + _widthAndHeight;
      xPoints[2]= x + _widthAndHeight;
      yPoints[2]= y + _widthAndHeight;
 
      if (SOLID_ARROW)
      {
        g.setColor(SystemColor.controlShadow);
        g.fillPolygon(xPoints, yPoints, POINTS);
      }
      else
      {
        // Outline arrows use dark and light edges to give a bevelled look, not a single colour.
        g.setColor(SystemColor.controlDkShadow);
        g.drawLine(xPoints[0],yPoints[0],xPoints[1],yPoints[1]);
        g.setColor(SystemColor.controlLtHighlight);
        g.drawLine(xPoints[1],yPoints[1],xPoints[2],yPoints[2]);
        g.drawLine(xPoints[2],yPoints[2],xPoints[0],yPoints[0]);
      }
    }
    else
    {
      // Apex at the bottom, base one pixel below the top. With size 10 at (0,0): (5,10), (10,1),
      // (1,1).
      xPoints[0]= x  + 1 + (_widthAndHeight - 1) / 2;
      yPoints[0]= y + _widthAndHeight;
      xPoints[1]= x + _widthAndHeight;
      yPoints[1]= y + 1;
      xPoints[2]= x + 1;
      yPoints[2]= y + 1;
      
      if (SOLID_ARROW)
      {
        g.setColor(SystemColor.controlShadow);
        g.fillPolygon(xPoints, yPoints, POINTS);
      }
      else
      {
        g.setColor(SystemColor.controlLtHighlight);
        g.drawLine(xPoints[0],yPoints[0],xPoints[1],yPoints[1]);
        g.setColor(SystemColor.controlDkShadow);
        g.drawLine(xPoints[1],yPoints[1],xPoints[2],yPoints[2]);
        g.drawLine(xPoints[2],yPoints[2],xPoints[0],yPoints[0]);
      }
    }
  }
}
