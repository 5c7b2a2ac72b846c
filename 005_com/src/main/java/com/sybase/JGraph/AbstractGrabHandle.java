package com.sybase.JGraph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;

/**
 * An AbstractGrabHandle is a small square which is used to indicate where
 * a selected or referenced <code>Line</code> or <code>Anchor</code>
 * is in the underlying <code>Graph</code>.
 * <p>
 * Instances of AbstractGrabHandle can be dragged by the user, or moved with
 * the keyboard, to reposition the referenced <code>Line</code> or
 * <code>Anchor</code> in the underlying <code>Graph</code>.
 * <p>
 * An AbstractGrabHandle has three key functions:
 * <p>
 * <ol>
 *    <li>It provides area on which the the user click the mouse in order to
 *        initiate dragging.  This area is slightly larger than the visible
 *        portion of the squared icon.
 *    <li>It fills its whole area while the mouse is over it and draws
 *        only the smaller square otherwise.
 *    <li>It places the underlying <code>Line</code> or <code>Anchor</code>'s
 *        new position in the correct place.
 * </ol>
 * <p>
 */
abstract class AbstractGrabHandle extends JComponent
{
   /** The ConnectionComponent that this class is working with
    */
   protected ConnectionComponent _connectionComp;

   /** The point at which the mouse was pressed to start a drag.
    * It is used to determine where the underlying <code>Line</code>
    * or <code>Anchor</code> is moved to while being dragged.
    */
   private Point _initialPosition;

   /** The parent panel containing this handle.
    */
   private InnerPanel _parent;

   /** Indicates that the mouse is over this handle.
    */
   private boolean _mouseOver;

   /** Which connectoncomponent am I moving WITH THE KEYBOARD?
    */
   private ConnectionComponent _movingConnectionComponent;
   
   /** Store the original point so that if we use the keyboard and
    *  abandon the movement, we can put the GrabHandle back where it was.
    */
   private Point _originalPoint;

   /** The colour used to paint the handle.
    */
   private Color _lineColor;
   
   /** Constructor */
   public AbstractGrabHandle( final ConnectionComponent connComponent,
                      final InnerPanel parent )
   {
      _connectionComp = connComponent;
      _parent         = parent;
      
      // Position the handle using bounds.
      setBounds( bounds( getPosition() ) );
      
      // By this point the constructor has placed the handle with bounds(), a square twice
      // SELECTION_GRAB_HANDLE_WIDTH on a side centred on getPosition(); the drag and key handlers
      // rely on that offset.
      addMouseListener( new MouseAdapter()
         {
            public void mouseEntered( MouseEvent evt )
            {
               _mouseOver=true;
               repaint();
            }
            
            public void mouseExited( MouseEvent evt )
            {
               _mouseOver=false;
               repaint();
            }
            
            public void mousePressed( MouseEvent evt )
            {
               // Only the primary button starts a drag; with any other button _initialPosition
               // stays null and mouseDragged does nothing.
               if ( evt.getButton()== MouseEvent.BUTTON1 )
               {
                  _initialPosition = evt.getPoint();
               }
            }

            public void mouseReleased( MouseEvent evt )
            {
               // Clears the moving cursor set during a drag so the handle falls back to the cursor
               // it inherits.
               setCursor( null );
               if ( evt.getButton() == MouseEvent.BUTTON1 )
               {
                  _initialPosition = null;
               }
               else if ( evt.isPopupTrigger() )
               {
                  // The popup is only reached on non-primary releases, because a primary release
                  // always takes the branch above.
                  _connectionComp.showPopup( evt.getComponent(),
                                             evt.getX(), evt.getY() );
               }
            }
         } );

      addMouseMotionListener( new MouseMotionAdapter()
         {
            public void mouseDragged( MouseEvent evt )
            {
               if ( _initialPosition != null )
               {   
                  Component srcComp = (Component) evt.getSource();
                  AbstractGrabHandle.this.setCursor( _parent._movingCursor );
                  
                  int width = InnerPanel.SELECTION_GRAB_HANDLE_WIDTH;

                  int offX = width;
                  int offY = width;

                  // srcComp is this handle, whose top-left sits SELECTION_GRAB_HANDLE_WIDTH above
                  // and left of the referenced point, so adding the width back recovers that
                  // point.
                  Point loc =  srcComp.getLocation();
                  int locX = (int) loc.getX() + offX;
                  int locY = (int) loc.getY() + offY;
                  Point scrLoc = new Point ( locX, locY );
                  
                  // The new position is the handle's current location
                  // plus the difference between the original click
                  // point ( held in _initialPosition ) and the current one.
                  Point pt = new Point( (int) scrLoc.getX() + evt.getX() -
                                        (int) _initialPosition.getX(),
                                        (int) scrLoc.getY() + evt.getY() -
                                        (int) _initialPosition.getY() );  
                  // With a width of 6, a handle at (94,44) refers to (100,50); pressed at (5,5)
                  // and dragged to (9,7), the new point is (104,52). Event coordinates are
                  // relative to the handle, which moves on each step, so the pointer keeps its
                  // original offset within it.
                  changePosition( pt );                  
               }
            } // end mouseDragged
         } );    
         
      /**
       *  We need to support the kestroke actions so that this
       *  guy can dealt with the keyboard alone
       */
      addKeyListener( new KeyAdapter()
      {
         public void keyPressed( KeyEvent evt )
         {
            /**
             * Only react while moving with the keyboard.
             */
            if ( null != _movingConnectionComponent )
            {
               // Steps start from the referenced position, not the handle's location; Shift gives
               // a one-pixel step, otherwise InnerPanel.MOVE_INCREMENT.
               Point pt = getPosition();
               int x = (int) pt.getX();
               int y = (int) pt.getY();
               Point goHere = null;
               switch( evt.getKeyCode() )
               {
                  // Enter keeps the current position. stopKeybMoving removes the focus listener
                  // before focus goes back to the parent, so that focus loss does not end the move
                  // a second time.
                  case KeyEvent.VK_ENTER:
                     stopKeybMoving();
                     _parent.requestFocus();
                     break;
                           
                  // Escape returns to the point saved in startKeybMoving.
                  case KeyEvent.VK_ESCAPE:
                    cancelKeybMoving();                       
                    _parent.requestFocus();
                    break;
                     
                  case KeyEvent.VK_LEFT:
                     goHere = new Point( x - 
                                         ( evt.isShiftDown() ?
                                            1 :
                                            InnerPanel.MOVE_INCREMENT ),
                                         y );
                     break;            
                 case KeyEvent.VK_UP:
                     goHere = new Point( x,
                                         y -
                                         ( evt.isShiftDown() ?
                                            1 : 
                                            InnerPanel.MOVE_INCREMENT ) );
                     break;
                  case KeyEvent.VK_RIGHT:
                     goHere = new Point( x + 
                                         ( evt.isShiftDown() ?
                                            1 :
                                            InnerPanel.MOVE_INCREMENT ),
                                         y );
                     break;
                  case KeyEvent.VK_DOWN:
                     goHere = new Point( x,
                                         y +
                                         ( evt.isShiftDown() ?
                                            1 : 
                                            InnerPanel.MOVE_INCREMENT ) );
                     break;
               } // end switch
               // Only arrow keys consume the event; Enter, Escape and other keys reach the
               // function key handler added below unconsumed.
               if ( null != goHere )
               {
                  changePosition( goHere );
                  evt.consume();
               }
            }
         }
      } );// end keyListener

      /**
       * Let the parent panel's function key handler see our key events too.
       */
      addKeyListener( _parent._functionKeyHandler );
      _lineColor = GraphProperties.getColor( GraphProperties.ColorName.LINE );
      GraphProperties.addPropertyListener( _propertyListener );
   }
   
   /**
    * Call this when the handle is discarded; GraphProperties keeps the property listener
    * registered until it is removed here.
    */
   public void destroy()
   {
      GraphProperties.removePropertyListener( _propertyListener );
   }
   
   /** When we pick up the connection line from, or at, the keyboard
    *  we turn over control to this handle.  This method 
    *  notifies the parent and starts the movement.
    */
   public void startKeybMoving( ConnectionComponent connComp )
   {
      _movingConnectionComponent = connComp;
      // A null argument only clears the field; no position is saved and the parent is not told.
      if ( null != _movingConnectionComponent )
      {
         _originalPoint = getPosition();
         requestFocus();
         _parent.startAnchorMoving();
         // From here, losing focus ends the move and keeps the position reached so far, the same
         // as Enter.
         addFocusListener( _movingFocusListener );
      }
   }

   /** When we finish the movement, notify the parent and tell
    *  complete the move.
    */
   private void stopKeybMoving()
   {
      // The focus listener is registered only while moving, so it is removed only then; the parent
      // is notified either way.
      if ( null != _movingConnectionComponent )
      {
         removeFocusListener( _movingFocusListener );
      }
      _movingConnectionComponent = null;
      _originalPoint = null;
      _parent.stopAnchorMoving();
   }

   /** If the focus leaves this handle, we abandon the move right away.
    */
   private FocusListener _movingFocusListener = new FocusAdapter()
   {
      public void focusLost( FocusEvent fevt )
      {
         // This keeps the current position; only Escape restores _originalPoint.
         stopKeybMoving();
      }
   };

   /** If the user wants to kill connection line movement from the keyboard,
    * return the GrabHandle to where it was before and stop moving.
    */
   private void cancelKeybMoving()
   {
      if ( null != _movingConnectionComponent )
      {
        // Must run before stopKeybMoving, which clears _originalPoint.
        changePosition( _originalPoint );
      }      
      stopKeybMoving();
   }   
   
   protected void paintComponent( Graphics g )
   {
      g.setColor( _lineColor );
      // If the mouse is over the handle,
      // fill the entire area with the line colour.
      if ( _mouseOver )
      {
        // While hovered the whole area, twice the width on each side, is filled, so the clickable
        // margin becomes visible.
        g.fillRect( 0, 0, this.getWidth(), this.getHeight() );
      }
      
      // ... otherwise draw just a square.
      else
      {
         int width = InnerPanel.SELECTION_GRAB_HANDLE_WIDTH;
         // The square is inset by width/2: with a width of 6 it covers (3,3) to (9,9) inside the
         // 12×12 component.
         g.fillRect( width/2, width/2, width, width );
      } 
   }   
         
   /** position is the base point which is being used to indicate
    *  the position of the underlying <code>Node</code>, <code>Line</code>
    *  <code>Anchor</code>.
    */
   protected abstract Point getPosition();
   
   /** Sets the 'actual' position of the object referenced in the 
    *  underlying <code>Graph</code>.  The position for the grab
    *  handle (<code>this.setBounds</code>) is the upper left corner of
    *  the box, not the position which is 'actually' referenced by the
    *  <code>GrabHandle</code>.
    */
    protected abstract void setPosition( final Point position );

   /**
    * Sets the position of the underlying <code>Line</code> or
    * <code>Anchor</code> and moves the grab handle accordingly.
    * 
    * @param newPosition - a new position for the underlying            
    * <code>Line</code> or <code>Anchor</code>
    */
   private void changePosition( final Point newPosition )
   {
      int width = InnerPanel.SELECTION_GRAB_HANDLE_WIDTH;      
      // The location is then taken from getPosition() rather than newPosition, so the handle
      // follows whatever position the subclass actually stored.
      setPosition( newPosition );
      
      /** Put the bounds in the new place for the underlying
       *  line or anchor.  The new bounds must be based ON
       *  (or centered on) the new position.
       */
      Point pt = getPosition();
      int x = (int) pt.getX();
      x -= width;
      int y = (int) pt.getY();
      y -= width;
      // Offsetting by width matches bounds(), whose half-side is also width, so the handle stays
      // centred on the referenced point.
      setLocation( new Point( x, y ) );
      _parent.repaint();
   }
    
   /** Returns the Rectangle which circumscribes the GrabHandle
    *  centered on the given point.
    * 
    * @param base BasePoint for the circumscription i.e. this
    * point is used to compute the center of the handle.
    * 
    */
   private static Rectangle bounds( final Point base )
   {
      // Get the offset between the base point and the
      // point being returned.
      int dim = 2 * InnerPanel.SELECTION_GRAB_HANDLE_WIDTH;

      int x  = (int) base.getX();
      // dim is even and dim/2 is integer division, so the floor changes nothing and the offset is
      // exactly SELECTION_GRAB_HANDLE_WIDTH. For a width of 6 and base (100,50) the result is
      // (94,44,12,12).
      x -= (int) Math.floor( dim/2 ); 
      int y  = (int) base.getY();
      y -= (int) Math.floor( dim/2 ); 
      return ( new Rectangle( x, y, dim, dim ) );
   }
   
   private PropertyListener _propertyListener = new PropertyListener()
   {
      public void propertyChanged( String propName )
      {
         // Property names arrive as strings, so the colour name is compared by its string form.
         if ( propName.equals( GraphProperties.ColorName.LINE + "" ) )
         {
            _lineColor = GraphProperties.getColor( GraphProperties.ColorName.LINE );
            repaint();
         }
      }
   };
}
