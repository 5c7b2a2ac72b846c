package com.sybase.JGraph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Abstract node component that links the Node objects in the graph to swing 
 * JTables. 
 * 
 * Extend this class and set up the JTable held in the table field, 
 * then call setInitialJTableColumnWidths after initialising the JTable
 * 
 */
public abstract class AbstractJTableNodeComponent extends AbstractNodeComponent {

    // Set up the minimum and maximum size of the table component
    public static int MIN_WIDTH  = 100;
    /**
     * These public static values hide the protected MIN_WIDTH and MIN_HEIGHT of
     * AbstractNodeComponent; code here and in subclasses sees 100 and 20.
     */
    public static int MIN_HEIGHT = 20;
    public static int MAX_WIDTH  = 300;
    public static int MAX_HEIGHT = 150;

    // Declare scrollPane
    public JScrollPane scrollPane;
    public JTable table;
    public JLabel label;
    
    public static Set<KeyStroke> FORWARD_TRAVERSAL_KEYSTROKES = new HashSet<KeyStroke>();
    static {
        // With only Tab and Shift+Tab as traversal keys, Tab leaves the table instead of moving
        // between its cells.
        FORWARD_TRAVERSAL_KEYSTROKES.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0 ));
    }
    public static Set<KeyStroke> BACKWARD_TRAVERSAL_KEYSTROKES = new HashSet<KeyStroke>();
    static {
        BACKWARD_TRAVERSAL_KEYSTROKES.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK ));
    }
    
    public AbstractJTableNodeComponent(Node associatedNode)
    {
        super(associatedNode);
        label = new JLabel();
        label.setHorizontalAlignment(SwingConstants.CENTER);
        // The title font is used only when the look and feel supplies a Font under that key.
        Object headerFont = UIManager.getDefaults().get("InternalFrame.titleFont");
        if( headerFont instanceof Font ) {
            label.setFont((Font) headerFont);
        }
        table = new JTable();
        table.setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, FORWARD_TRAVERSAL_KEYSTROKES );
        table.setFocusTraversalKeys( KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, BACKWARD_TRAVERSAL_KEYSTROKES );
        // No column header; the label added to the north serves as the title.
        table.setTableHeader(null);
        table.setShowGrid(true);
        
        // Create in the scroll pane
        scrollPane = new JScrollPane( table );
        
        setLayout(new BorderLayout());
        add(label, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);

        // Get colours from properties
        setForeground( GraphProperties.getColor( GraphProperties.ColorName.NODE_TEXT ) );
        setBackground( GraphProperties.getColor( GraphProperties.ColorName.NODE_BG ) );
     } // end constructor
    
    
    /**
     * This code sets the column width initally according to the data in the table,
     * looking at the rows that fit in the viewport, but at least 10 rows when
     * the table has that many
     * 
     * Call it after constructing the JTable object, unless you have a better way of sizing
     * columns
     *
     * will set the _preferredSize variable
     * 
     */
    public void setInitialJTableColumnWidths() {

      Dimension view = table.getPreferredSize();
      
      Dimension label_view = label.getPreferredSize();
      
      // Provisional size, recomputed at the end once column widths are set. Width pads by 20,
      // height adds the label plus 10, each capped: a 250×80 table with a 16-pixel label gives
      // 270×106.
      _preferredSize = new Dimension(  Math.min( view.width+20, MAX_WIDTH ), 
                                  Math.min( view.height+label_view.height+10, MAX_HEIGHT ) );
      
      // getMinSize returns null until this runs.
      _minSize = new Dimension( MIN_WIDTH, MIN_HEIGHT );
      
      // Loop thru columns
      TableColumnModel columnModel = table.getColumnModel();
        int numberOfColumns = table.getModel().getColumnCount();
        // Rows are sampled up to what the viewport shows, e.g. a 400-pixel height with 16-pixel
        // rows gives 25. With 30 rows and only 6 visible, 10 are sampled; with 8 rows, all 8.
        int numberOfRowsInViewport = table.getPreferredScrollableViewportSize().height
                / table.getRowHeight();
        int maxRowSizeForColumnWidths = Math.min( table.getRowCount(), numberOfRowsInViewport );
        if ( maxRowSizeForColumnWidths < 10 && table.getRowCount() >= 10 ) {
            maxRowSizeForColumnWidths = 10;
        }

       for( int j = 0; j < numberOfColumns; j++ )
       {
          TableColumn column = columnModel.getColumn( j );
          table.getCellRenderer( 0, j );
          
          int colMaxWidth = 0;
          
          // Calc column width according to the cells of the sampled rows
          for( int i = 0; i < maxRowSizeForColumnWidths; i++ ) {
              
              TableCellRenderer cr2 = table.getCellRenderer( i, j );
              Object cellObject = table.getModel().getValueAt( i, j );
              
              // A null cell caps sampling at the first 10 rows for this and every later column,
              // since the count is not reset per column. A null cell inside that range is still
              // rendered.
              if( cellObject == null ) {
                  // Empty cell: limit the sampled rows to at most 10
                  maxRowSizeForColumnWidths = Math.min( table.getRowCount(), 10 );
                  if( i >= maxRowSizeForColumnWidths ) {
                      break;
                  }
              }
              
              Component comp2 = cr2.getTableCellRendererComponent( table, cellObject,
                      false, false, i, j );
              int cellWideness = comp2.getPreferredSize().width;
              colMaxWidth = Math.max( colMaxWidth, cellWideness );
          }
          
          // Two pixels of padding; a column with no sampled rows ends up 2 pixels wide.
          colMaxWidth+=2;
          
          column.setPreferredWidth( colMaxWidth );
    
       }// End for(j = 0; j < numColumns; j++)
       
       // With auto-resize off the table keeps these preferred widths and scrolls horizontally
       // rather than squeezing columns into the viewport.
       table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       
       // Same padding and caps as above, now reflecting the new column widths.
       _preferredSize = new Dimension( Math.min(table.getPreferredSize().width+20, MAX_WIDTH),
               Math.min( table.getPreferredSize().height+label_view.height+10, MAX_HEIGHT ) );
       
    }
    
    
    
   // Color overrides from AbstractNodeComponent so we can reach the label
   // for coloring as well.
    @Override
   public void setForeground( Color c )
   {
      super.setForeground( c );
      // label is still null while the superclass constructor sets the colours, so the check is
      // needed.
      if ( label != null )
         label.setForeground( c );
   }

   public void setBackground( Color c )
   {
      super.setBackground( c );
      if ( label != null )
         label.setBackground( c );
   }
   
   //
   // Must null out my table and column details
   // in order to avoid a memory leak
   public void destroy()
   {
       super.destroy();
       scrollPane = null;
       if ( table != null && table.getColumnModel().getColumnCount() > 0 )
       {
           // Only the renderer of column 0 is cleared.
           table.getColumnModel().getColumn( 0 ).setCellRenderer( null );
       }
       table = null;
       label = null;
   }
   
    @Override
    protected void userObjectUpdated( Object newObject ) {
        // Nothing to update by default
    }
    
} // End abstract class
