package com.sybase.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;

/**
 * A row header showing line numbers to the left of a JTextComponent.
 *
 * <pre>
 * The text component needs to be added to a scroll pane before the line
 * header is created. The line header needs to be added to the row header
 * of the scroll pane:
 *
 * jScrollPane.setViewportView(textArea);
 * lineHeader = new com.sybase.util.SybLineHeader(textArea);
 * jScrollPane.setRowHeaderView(lineHeader);
 * </pre>
 *
 * Clicking or dragging in the line header selects entire lines of the text
 * component; holding SHIFT extends the current selection.
 */
public class SybLineHeader extends JTable 
implements PropertyChangeListener, ChangeListener, MouseListener, MouseMotionListener
{
    private static final Color HEADER_FOREGROUND_COLOR = UIManager.getColor("TableHeader.foreground");
    private static final Color HEADER_BACKGROUND_COLOR = UIManager.getColor("TableHeader.background");
    private static final Border EMPTY_BORDER = new EmptyBorder(0, 0, 0, 0);
    
    private final static int MIN_SCROLLABLE_VIEWPORT_WIDTH = 28;

    protected JTextComponent _textComponent;
    protected JScrollPane _scrollPane;
    protected JViewport _rowHeaderViewport;
    protected SybLineHeaderTableModel _model;
    protected int _scrollableViewportWidth = MIN_SCROLLABLE_VIEWPORT_WIDTH;
    protected int _fontHeight;
    protected int _pressedMarkLine = -1;
    protected int _draggedDotLine = -1;

    /**
     * Creates a line header component for the given JTextComponent.
     *
     * <pre>
     * Note: the text component should already be a descendant of a
     *       JScrollPane so that the row header viewport can be tracked.
     * </pre>
     * 
     * @param textComponent
     * the JTextComponent the line numbers apply to
     */
    public SybLineHeader( JTextComponent textComponent )
    {
        // Basic initialization
        // Must be done before calling setModel
        _textComponent = textComponent;
        // The scroll pane is found by walking up from the text component, so the component must
        // already be inside a scroll pane. Otherwise _scrollPane and _rowHeaderViewport stay null
        // and the header never syncs scrolling.
        _scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, _textComponent);
        // This is normally still null here, because the header only becomes the row header view
        // after construction. The "rowHeader" property change then installs the viewport listener.
        _rowHeaderViewport = _scrollPane != null ? _scrollPane.getRowHeader() : null;
        _model = new SybLineHeaderTableModel(this, textComponent);

        // setModel fires a structure change into tableChanged, which calls setViewportWidth and,
        // through the model, getLineCount. Both read _textComponent.
        setModel(_model);

        // Remove any border of the text component so that the row header is
        // aligned with the text.
         _textComponent.setBorder(EMPTY_BORDER);
        
        // Must set JTable properties here as this will override what is set
        // automatically after setModel.
        setDefaultRenderer(Integer.class, new SybLineHeaderTableCellRenderer());
        setForeground(HEADER_FOREGROUND_COLOR);
        setBackground(HEADER_BACKGROUND_COLOR);
        // With no row margin, every row is exactly one font height tall, so row n stays level with
        // visual text line n.
        setRowMargin(0);
        setShowGrid(false);
        // This copies the text component's state now; propertyChange keeps the two in step
        // afterwards.
        setEnabled(textComponent.isEnabled());
        
        // Set the font and row height
        _setFontAndRowHeight();
        
        // Setup listeners & handlers
        textComponent.addPropertyChangeListener(this);
        if (_scrollPane != null)
        {
            // Listen for changes to the JScrollPanes's rowHeader property
            _scrollPane.addPropertyChangeListener(this);
        }

        if (_rowHeaderViewport != null)
        {
            // A null old viewport means the listener is only added.
            _installRowHeaderViewportChangeListener(null, _rowHeaderViewport);
        }
        
        // Setup mouse listeners for selecting lines
        addMouseListener(this);
        addMouseMotionListener(this);
    }
    
    /**
     * Detaches every listener this header and its model added, then drops the references. Most
     * methods dereference _textComponent without a null check, so the header must not be used
     * after this.
     */
    public void destroy()
    {
        // Remove listeners
        if (_textComponent != null)
        {
            _textComponent.removePropertyChangeListener(this);
        }
        if (_scrollPane != null)
        {
            _scrollPane.removePropertyChangeListener(this);
        }
        if (_rowHeaderViewport != null)
        {
            // A null new viewport removes the listener and also clears _rowHeaderViewport.
            _installRowHeaderViewportChangeListener(_rowHeaderViewport, null);
        }
        removeMouseListener(this);
        removeMouseMotionListener(this);

        // Remove listeners this object installed into the model
        if (_model != null)
        {
            _model.destroy();
        }
        
        // Help GC
        _textComponent = null;
        _scrollPane = null;
        _rowHeaderViewport = null;
        _model = null;
    }

    /**
     * Get the JTextComponent associated with this line header.
     * 
     * @return
     * the JTextComponent associated with this line header
     */
    public JTextComponent getTextComponent()
    {
        return _textComponent;
    }
    
    /**
     * Given a zero-based offset returns the zero-based visual line number,
     * computed from the y position of the offset divided by the font height.
     *
     * @param offset
     * the zero-based offset to return the line number for
     *
     * @return
     * the zero-based line number of the given offset.
     * A value < 0 will be returned if the given offset is invalid
     * or the text component has not been laid out yet.
     */
    public int getLineAtOffset( int offset )
    {
        int result = -1;
        Rectangle rect;
        
        // Until the component is displayable and a font height is known, no line can be computed.
        // Checking _fontHeight also keeps the division below from dividing by zero.
        if (_textComponent.isDisplayable() && _fontHeight != 0)
        {
            try
            {
                if ((rect = _textComponent.modelToView(offset)) != null)
                {
                    // The line is found from pixels. With a 16-pixel font height, an offset drawn
                    // at y = 48 is line 3, the fourth line. Wrapped lines count separately. This
                    // only holds with no top inset, which is why the constructor removes the text
                    // component's border.
                    result = rect.y / _fontHeight;
                }
            }
            catch (BadLocationException e) 
            {
                // The offset was bad; result is already set to -1
            }
        }

        return result;
    }
    
    /**
     * Get the zero-based offset of the first character of the given
     * zero-based line number.
     *
     * This implementation assumes this JTable's rows match the rows
     * being displayed in the text control. 
     *
     * @param line
     * the zero-based line number to return the offset for.
     * 
     * Returns -1 if the text component is not displayable.
     */
    public int getOffsetAtLine( int line )
    {
        int result;

        if (!_textComponent.isDisplayable())
        {
            result = -1;
        }
        else 
        {
            // Calculate the offset for the first character
            // in this line
            Rectangle rect = getCellRect(line, 0, true);
            Point p = new Point(rect.x, rect.y);
            
            result = _textComponent.viewToModel(p);
        }

        return result;
    }

    /**
     * Return the value of the widest cell of this table.
     * For this class, this will be the line count of the text model. 
     */
    public Object getWidestCellValue()
    {
        return getLineCount();
    }
        
    /**
     * Get the number of lines the text component has.
     *
     * @return
     * the number of lines the text component has
     */
    public int getLineCount()
    {
        int result;
        if (_textComponent instanceof JTextArea)
        {
            result = ((JTextArea) _textComponent).getLineCount();
        }
        else
        {
            // Line count = line of last character + 1
            result = getLineAtOffset(_textComponent.getDocument().getLength()) + 1;
        }
        return result;
    }   

    /**
     * Calculate and update preferred width based on the widest cell value.
     */
    public void setViewportWidth()
    {
        if (getRowCount() == 0 || getColumnCount() == 0)
        {
            return;
        }
        
        Object widest = getWidestCellValue();
        
        // Set viewport width to the preferred size of the row header            
        Component comp =
        getDefaultRenderer(getColumnClass(0)).getTableCellRendererComponent(this, widest, false, false, 0, 0);
        
        // Never shrink below the current width.
        int preferredWidth = comp.getPreferredSize().width + getIntercellSpacing().width;
        // The width only ever grows, so deleting lines never narrows the header.
        preferredWidth = Math.max(preferredWidth, _scrollableViewportWidth);
        
        if (_scrollableViewportWidth != preferredWidth)
        {
            _scrollableViewportWidth = preferredWidth;
            
            JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass( JScrollPane.class, _textComponent );
            if (scrollPane != null)
            {
                // Revalidating makes the scroll pane lay out again and pick up the new width from
                // getPreferredScrollableViewportSize.
                scrollPane.revalidate();
            }
        }
    }
    
    public boolean isFocusable()
    {
        // The header never takes keyboard focus; mousePressed passes focus to the text component
        // instead.
        return false;
    }

    public Dimension getPreferredScrollableViewportSize()
    {
        return new Dimension(_scrollableViewportWidth, getPreferredSize().height);
    }

    public void tableChanged(TableModelEvent e) 
    {
        // The width is recomputed from the new line count before JTable handles the change.
        setViewportWidth();
        super.tableChanged(e);
    }

    // PropertyChangeListener methods
    
    /**
     * A property change listener method for the text component and the scroll pane.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        Object source = event.getSource();

        if (source == _textComponent)
        {
            String propertyName;

            if ((propertyName = event.getPropertyName()) == null)
            {
                return;
            }
            
            if (propertyName.equals("enabled"))
            {
                setEnabled(_textComponent.isEnabled());
            }
            else if (propertyName.equals("font"))
            {
                _setFontAndRowHeight();
            }
        }
        else if (source == _scrollPane)
        {
            String propertyName;

            if ((propertyName = event.getPropertyName()) == null)
            {
                return;
            }

            if (propertyName.equals("rowHeader"))
            {
                // The old viewport loses this listener and the new one gains it, so replacing the
                // row header view keeps scrolling in sync.
                _installRowHeaderViewportChangeListener( event.getOldValue(), event.getNewValue() );
            }
        }
    }
    
    public void stateChanged(ChangeEvent e)
    {
        // When the row header viewport scrolls on its own, for example by the mouse wheel over the
        // header, its y position is pushed to the main viewport.
        if (e.getSource() == _rowHeaderViewport)
        {
            JViewport jScrollPaneViewPort;
            if (_scrollPane == null || (jScrollPaneViewPort = _scrollPane.getViewport()) == null)
            {
                return;
            }
            
            Point scrollPanePoint = jScrollPaneViewPort.getViewPosition();
            Point rowHeaderPoint = _rowHeaderViewport.getViewPosition();
            
            // Set y position
            // Preserve x position of scroll pane
            if (scrollPanePoint.y != rowHeaderPoint.y)
            {
                jScrollPaneViewPort.setViewPosition(new Point(scrollPanePoint.x, rowHeaderPoint.y));
            }
        }
    }
    
    // Selecting entire lines

    /**
     * Set selected text based on the mouse being pressed in the line header.
     */
    public void mousePressed( MouseEvent mouseEvent )
    {
        int endOffset;
        int startOffset;
        int dotLine;
        int markLine;
        int rowAtPoint;
        Caret caret;
        int modifiers;
        boolean isMarkAtLineStart;
        
        if (_textComponent == null || !_textComponent.isEnabled())
        {
            return;
        }

        modifiers = mouseEvent.getModifiersEx();

        // Only handle Button1
        if ( (modifiers & InputEvent.BUTTON1_DOWN_MASK) == InputEvent.BUTTON1_DOWN_MASK )
        {
            if ((rowAtPoint = rowAtPoint(mouseEvent.getPoint())) == -1)
            {
                return;
            }

            caret = _textComponent.getCaret();

            // If the SHIFT key is down then extend the current
            // selection.
            if ((modifiers & InputEvent.SHIFT_DOWN_MASK) == InputEvent.SHIFT_DOWN_MASK )
            {
                // For now startOffset and endOffset hold the dot and the mark; they are replaced
                // before use.
                startOffset = caret.getDot();
                endOffset = caret.getMark();
                dotLine = getLineAtOffset(startOffset);
                markLine = getLineAtOffset(endOffset);
                
                // A mark that is at the beginning of a line belongs to the
                // mark line. A mark that is not at the beginning of its line
                // means the original selection ends with the next line.
                isMarkAtLineStart = (endOffset == getOffsetAtLine(markLine));
                
                if (dotLine < 0 || markLine < 0)
                {
                    // No valid previous selection; do nothing
                    return;
                }
                
                // Dot at or after the mark means the existing selection runs forward, so the mark
                // line stays the anchor.
                if (dotLine >= markLine)
                {
                    if (rowAtPoint >= markLine)
                    {
                        // Select from the beginning of the mark line to the
                        // end of the clicked line
                        startOffset = getOffsetAtLine(markLine);
                        // rowAtPoint + 1 resolves to the start of the next line, so the clicked
                        // line is selected along with its line end.
                        endOffset = getOffsetAtLine(rowAtPoint + 1);
                    }
                    else
                    {
                        // Select from the end of the original selection
                        // back to the beginning of the clicked line
                        startOffset = getOffsetAtLine(isMarkAtLineStart ? markLine : markLine + 1);
                        endOffset = getOffsetAtLine(rowAtPoint);
                    }
                }
                else
                {
                    if (rowAtPoint < markLine)
                    {
                        // Select from the end of the original selection
                        // back to the beginning of the clicked line
                        startOffset = getOffsetAtLine(isMarkAtLineStart ? markLine : markLine + 1);
                        endOffset = getOffsetAtLine(rowAtPoint);
                    }
                    else
                    {
                        // Select from the beginning of the mark line to the
                        // end of the clicked line
                        startOffset = getOffsetAtLine(markLine);
                        endOffset = getOffsetAtLine(rowAtPoint + 1);
                    }
                }
            }
            else
            {
                // A plain click selects exactly the clicked line.
                startOffset = getOffsetAtLine(rowAtPoint);
                endOffset = getOffsetAtLine(rowAtPoint + 1);
            }
            
            // setDot places the mark at startOffset and moveDot extends to endOffset. In backward
            // selections startOffset lies after endOffset, so the mark stays at the far end.
            caret.setDot(startOffset);
            caret.moveDot(endOffset);
            
            // This records the anchor line for mouseDragged; it stays -1 if the press was not
            // button 1.
            _pressedMarkLine = getLineAtOffset(startOffset);
        }

        // Focus goes to the text component even for other buttons, so the selection is shown and
        // typing continues there.
        _textComponent.requestFocusInWindow();
    }
    
    /**
     * Released the mouse. Reset marker line members
     */
    public void mouseReleased(MouseEvent mouseEvent)
    {
        _pressedMarkLine = -1;
        _draggedDotLine = -1;
    }
    
    /**
     * Empty implementation to fulfill contract.
     */
    public void mouseClicked(MouseEvent mouseEvent)
    {
    }
    
    /**
     * Empty implementation to fulfill contract.
     */
    public void mouseEntered(MouseEvent mouseEvent)
    {
    }
    
    /**
     * Empty implementation to fulfill contract.
     */
    public void mouseExited(MouseEvent mouseEvent)
    {
    }
    
    /**
     * Update the selection based on the mouse being dragged over the row header.
     */
    public void mouseDragged(MouseEvent mouseEvent)
    {
        int rowAtPoint;
        int startOffset;
        int endOffset;
        Caret caret;

        // A drag only acts after a button-1 press set _pressedMarkLine. It skips the row it
        // already applied, and it ignores motion that stays on the pressed line before the first
        // move, so the press selection is kept.
        if ( _pressedMarkLine != -1
             && (rowAtPoint = rowAtPoint(mouseEvent.getPoint())) != -1
             && rowAtPoint != _draggedDotLine 
             && (_draggedDotLine != -1 || rowAtPoint != _pressedMarkLine) )
        {
            caret = _textComponent.getCaret();
            
            if ( rowAtPoint >= _pressedMarkLine )
            {
                // Select from the beginning of the pressed line to the
                // end of the line under the mouse
                startOffset = getOffsetAtLine(_pressedMarkLine);
                endOffset = getOffsetAtLine(rowAtPoint + 1);
            }
            else
            {
                // Select from the end of the pressed line back to the
                // beginning of the line under the mouse
                startOffset = getOffsetAtLine(_pressedMarkLine + 1);
                endOffset = getOffsetAtLine(rowAtPoint);
            }

            caret.setDot(startOffset);
            caret.moveDot(endOffset);
            _draggedDotLine = rowAtPoint;
        }
    }
    
    /**
     * Empty implementation to fulfill contract.
     */
    public void mouseMoved(MouseEvent mouseEvent)
    {
    }
    
    // Helper methods
    
    /**
     * Uninstall and install this lineHeader as a change listener to the row
     * header viewport.
     *
     * @param oldViewport the old rowHeader viewport.
     * @param newViewport the new rowHeader viewport.
     */
    private void _installRowHeaderViewportChangeListener(Object oldViewport, Object newViewport)
    {
        if (oldViewport != null && oldViewport instanceof JViewport)
        {
            ((JViewport) oldViewport).removeChangeListener(this);
        }
        
        if (newViewport != null && newViewport instanceof JViewport)
        {
            ((JViewport) newViewport).addChangeListener(this);
        }

        // This keeps the source check in stateChanged matched to the viewport now being listened
        // to.
        _rowHeaderViewport = (JViewport) newViewport;
    }

    /**
     * Update the font and row height. This should be called every time the text 
     * component's font changes.
     */
    private void _setFontAndRowHeight()
    {
        Font font = _textComponent.getFont();
        FontMetrics metrics = _textComponent.getFontMetrics(font);
        int fontHeight = metrics.getHeight();

        setFont(font);
        setRowHeight(fontHeight);
        // The row height and _fontHeight must stay equal; getLineAtOffset and getOffsetAtLine both
        // assume one table row per text line.
        _fontHeight = fontHeight;
        
        // Ensure row header is wide enough
        setViewportWidth();
    }
}
