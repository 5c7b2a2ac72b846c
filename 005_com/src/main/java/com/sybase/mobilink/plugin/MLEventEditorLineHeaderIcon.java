/*
 * Draws one row's piece of a vertical bracket in the event editor's line header. BEGIN draws a top
 * cap and sides from mid-row down, MIDDLE draws two full-height sides, and END draws sides down to
 * a closing line at mid-row. Stacking BEGIN, any MIDDLE rows and END on consecutive rows forms one
 * filled bar outlined in black. The size follows the line header's row height, and the fill color
 * can be changed after construction.
 */
package com.sybase.mobilink.plugin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.Icon;

class MLEventEditorLineHeaderIcon
implements Icon {

	//********************* Constants *********************

	static final byte BEGIN =
		(byte)0;

	static final byte MIDDLE =
		(byte)1;

	static final byte END =
		(byte)2;

	//********************* Data *********************

	private MLEventEditorLineHeader _lineHeader;

	private byte _type;

	private Color _fillColor;

	//********************* Constructors *********************

	MLEventEditorLineHeaderIcon(MLEventEditorLineHeader lineHeader,
		byte type, Color fillColor) {

		_lineHeader = lineHeader;

		_type = type;

		_fillColor = fillColor;

	} // MLEventEditorLineHeaderIcon()

	//********************* Public Methods *********************

	void destroy() {

		_lineHeader = null;
		_fillColor = null;

	} // destroy()

	public Color getFillColor() {

		return _fillColor;

	} // getFillColor()

	public void setFillColor(Color fillColor) {

		_fillColor = fillColor;

	} // setFillColor()

	//********************* Icon Methods *********************

	public int getIconWidth() {

		// Integer division: a row height of 15 gives a width of 7.
		return (_lineHeader.getRowHeight() / 2);

	} // getIconWidth()

	public int getIconHeight() {

		return _lineHeader.getRowHeight();

	} // getIconHeight()

	public void paintIcon(Component c,
		Graphics g, int x, int y) {

		int width = (_lineHeader.getRowHeight() / 2);
		int height = _lineHeader.getRowHeight();

		// Example with row height 16: width 8, sides at x1 2 and x2 6, and mid-row y1 8.
		int x1 = width / 4;
		int x2 = width * 3 / 4;
		int y1 = height / 2;

		// A _type other than the three constants draws nothing.
		switch (_type) {

			case BEGIN: {

				g.setColor(_fillColor);
				// The fill runs from mid-row down, with height y1 plus 1 so it reaches the bottom
				// edge at y plus height.
				g.fillRect(x + x1, y + y1, x2 - x1, y1 + 1);

				g.setColor(SystemColor.BLACK);
				g.drawLine(x + x1, y + y1, x + x2, y + y1);
				g.drawLine(x + x1, y + y1, x + x1, y + height);
				g.drawLine(x + x2, y + y1, x + x2, y + height);
				break;

			}

			case MIDDLE: {

				g.setColor(_fillColor);
				g.fillRect(x + x1, y, x2 - x1, height);

				g.setColor(SystemColor.BLACK);
				g.drawLine(x + x1, y, x + x1, y + height);
				g.drawLine(x + x2, y, x + x2, y + height);
				break;

			}

			case END: {

				g.setColor(_fillColor);
				g.fillRect(x + x1, y, x2 - x1, y1);

				g.setColor(SystemColor.BLACK);
				g.drawLine(x + x1, y + y1, x + x2, y + y1);
				g.drawLine(x + x1, y, x + x1, y + y1);
				g.drawLine(x + x2, y, x + x2, y + y1);
				break;

			}

		}

	} // paintIcon()

} // MLEventEditorLineHeaderIcon
