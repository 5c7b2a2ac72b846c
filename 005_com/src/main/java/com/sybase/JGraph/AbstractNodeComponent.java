package com.sybase.JGraph;

import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.EventListenerList;

/**
 * AbstractNodeComponent provides an easy-to-use foundation for all <code>NodeComponent</code>
 * implementations.
 *
 */
public abstract class AbstractNodeComponent extends JPanel implements NodeComponent
{
	/* has this node been destroyed? */
   protected boolean isDestroyed;
   
   /**
    * Minimum size of a node component
    */
   protected static final int MIN_WIDTH  = 10;
   protected static final int MIN_HEIGHT = 10;

   /**
    * Creates a node component for a graph.
    * 
    * @param associatedNode - the graphical user object to be represented
    * visually in the graph.
    * 
    */
   public AbstractNodeComponent(
      Node associatedNode)
   {
      _associatedNode = associatedNode;
      // The size JPanel computes now is kept as a fixed value; getPreferredSize returns it
      // unchanged until a subclass replaces it.
      _preferredSize = super.getPreferredSize();

      // The node holds this component as a listener until destroy removes it.
      if (_associatedNode != null)
         _associatedNode.addNodeListener(this);

      setOpaque(true);
      // The listener fields declared below are instance initialisers, so they are already set when
      // this constructor body runs.
      addComponentListener(_componentListener);
      // _focusListener is an AWT FocusListener, so this resolves to Component.addFocusListener,
      // not the NodeComponentListener overload below.
      addFocusListener( _focusListener );

      setBackground( GraphProperties.getColor( GraphProperties.ColorName.NODE_BG ) );
      setForeground( GraphProperties.getColor( GraphProperties.ColorName.NODE_TEXT ) );

      setBorder( BorderFactory.createLineBorder(
         GraphProperties.getColor( GraphProperties.ColorName.LINE ) ) );
      GraphProperties.addPropertyListener( _propertyListener );
   }

   public boolean isFocusable()
   {
      // Nodes always accept keyboard focus, whatever JPanel's default.
      return true;
   }
   
   /**
    * Returns the <code>Node</code> which has been assigned to the given  
    * <code>Graph</code> node component.
    * 
    * @return the <code>Node</code> which has been assigned to the
    * <code>Graph</code> node component.
    */
   public Node getAssociatedNode()
   {
      return _associatedNode;
   }

   public Dimension getPreferredSize()
   {
      // This guy wants to stay a certain size.
      return _preferredSize;
   }

   public Dimension getMinSize()
   {
      // This guy wants to stay a certain size.
      return _minSize;
   }

   /**
    * Indicates that this <code>NodeComponent</code> has been selected within
    * its graph.
    * 
    * @param selected - true when the <code>NodeComponent</code> is to be
    * highlighted, otherwise false.
    */
   public void setSelected(boolean selected)
   {
      // After destroy the call is ignored and the colours stay as they were.
      if ( ! isDestroyed )
      {
         _selected = selected;
   
         if (selected)
         {
            setBackground( GraphProperties.getColor( GraphProperties.ColorName.SELECTED_BG ) );
            setForeground( GraphProperties.getColor( GraphProperties.ColorName.SELECTED_TEXT ) );
         }
         else
         {
            setBackground( GraphProperties.getColor( GraphProperties.ColorName.NODE_BG ) );
            setForeground( GraphProperties.getColor( GraphProperties.ColorName.NODE_TEXT ) );
         }
      }
   }

   /**
    * The default open action on any given node is "do nothing".  Subclasses
    * may override this method.
    */
   public void open()
   {
   }

   /**
    * Sets node's the popup for the graph.
    */
   public void setPopup(JPopupMenu popup)
   {
      _popupMenu = popup;
   }

   /**
    * Raises the popup for the graph.
    */
   public void showPopup(final Component src, final int x, final int y)
   {
      // src must be a JComponent or the cast fails. The popup opens 15 pixels right of and below
      // the point: a click at (40,10) shows it at (55,25).
      UIUtils.showJPopupMenu( _popupMenu, (JComponent) src,
                              new Point( x + 15, y + 15 ) ) ;
   }

   /**
    * Disables all mouse listeners for this <code>Node</code>.
    */
   public void disableMouseListeners()
   {
      // Listeners are appended, so repeated calls before reenableMouseListeners keep the earlier
      // ones; removing one no longer registered has no effect.
      _mouseListeners.addAll(Arrays.asList(getMouseListeners()));
      _mouseMotionListeners.addAll(Arrays.asList(getMouseMotionListeners()));

      for (int i = 0; i < _mouseListeners.size(); i++)
         this.removeMouseListener((MouseListener) _mouseListeners.get(i));

      for (int i = 0; i < _mouseMotionListeners.size(); i++)
         this.removeMouseMotionListener(
            (MouseMotionListener) _mouseMotionListeners.get(i));
   }

   /**
    *  Re-adds the mouse listeners removed by disableMouseListeners.
    */
   public void reenableMouseListeners()
   {
      // I need to re-add any mousemotionlisteners.      
      for (int i = 0; i < _mouseListeners.size(); i++)
         this.addMouseListener((MouseListener)_mouseListeners.get(i));
         
      for (int i = 0; i < _mouseMotionListeners.size(); i++)
         this.addMouseMotionListener((MouseMotionListener)_mouseMotionListeners.get(i));
      
      // Free the references to the listeners
      _mouseListeners.clear();
      _mouseMotionListeners.clear();
   }
   
   /**
    * Add a node bound listener here.
    * @param ll - the node component listener to be added here.
    */
   public void addBoundListener(NodeComponentListener ll)
   {
      _listenerList.add(NodeComponentListener.class, ll);
   }

   /**
    * Removes the node component listener from the list of Bound listeners
    * @param ll - - the node component listener to be removed.
    */
   public void removeBoundListener(NodeComponentListener ll)
   {
      // The null check lets removal run after destroy has dropped the list.
      if (_listenerList != null)
         _listenerList.remove(NodeComponentListener.class, ll);
   }

   /**
    * Add a node focus listener here.
    * @param ll - the node component listener to be added here.
    */
   public void addFocusListener(NodeComponentListener ll)
   {
      // Separate from Component.addFocusListener; these listeners are told through fireFocusGained
      // and fireFocusLost.
      _focusListenerList.add(NodeComponentListener.class, ll);
   }

   /**
    * Removes the node component listener from the list of focuse listeners
    * @param ll - - the node component listener to be removed.
    */
   public void removeFocusListener(NodeComponentListener ll)
   {
      if (_focusListenerList != null)
         _focusListenerList.remove(NodeComponentListener.class, ll);
   }

   /**
    * Of no real use except to convert in a strongly-typed fashion.
    */
   public JComponent getJComponent()
   {
      return this;
   }

   /**
    *  General stuff to clean up references.
    */
   public void destroy()
   {
      // A second destroy does nothing.
      if ( ! isDestroyed )
      {
         isDestroyed = true;
         
         // Clean the listener refs
         Object[] listeners = _listenerList.getListenerList();
         // The list holds pairs of class and listener, so each listener sits at an odd index;
         // walking from the end steps over whole pairs.
         for (int i = listeners.length -2; i>=0; i -= 2)
            removeBoundListener( (NodeComponentListener)listeners[i+1] );
         listeners = _focusListenerList.getListenerList();
         for (int i = listeners.length -2; i>=0; i -= 2)
            removeFocusListener( (NodeComponentListener)listeners[i+1] );
         
         // Stop listening to the node; it might live on...
         if (_associatedNode != null)
         {
            _associatedNode.removeNodeListener(AbstractNodeComponent.this);
         }
            
         // These removals must come before the fields are nulled below, since they pass those same
         // references.
         GraphProperties.removePropertyListener( _propertyListener );
   
         // Clean the listeners
         removeComponentListener(_componentListener);
         // The AWT overload, undoing the registration made in the constructor.
         removeFocusListener( _focusListener );
   
         // Clear out any mouse listeners
         _mouseMotionListeners.clear();

         // Clear out any mouse listeners
         _mouseListeners.clear();

         // Free the references to avoid any memory leaks
         _listenerList      = null;
         _focusListenerList = null;
         _mouseMotionListeners = null;
         _mouseListeners 		 = null;
         _propertyListener		 = null;
         _componentListener	 = null;
         _focusListener	 	 = null;
         _associatedNode 		 = null;
         _popupMenu           = null;
         _minSize 				 = null;
         _preferredSize       = null;
      }
   }
   
   /**
    * Receive the modelEvent whenever the underlying user object 
    * has been modified in some meaningful way.
    */
   public void nodeChanged( ModelEvent e )
   {
      // The event source must be the Node.
      Node node = (Node) e.getSource();
      userObjectUpdated( node.getUserObject() );
      repaint();
   }

   /**
    * Triggers the layout behavior when the bounds change on the associated
    * node component.  This is invoked after the new bounds are in place,
    * but before listeners are notified.
    */
   protected void boundsChanged()
   {
      // validateTree lays out the children synchronously; it runs only on resize, not on a move.
      // It must be called holding the tree lock.
      synchronized (getTreeLock())
      {
         validateTree();
      }
   }

   /**
    * Handles when the user object of the node component changes.
    */
    protected abstract void userObjectUpdated(Object newObject);

   /**
    *  This method fires an event which tells interested parties that the
    *  bounds have changed.
    */
   private void fireBoundsChanged()
   {
      Object[] listeners = _listenerList.getListenerList();
      EventObject evt = null;
      // Listeners are notified from last added to first, all sharing one event that is created
      // only if a listener exists.
      for (int i = listeners.length -2; i>=0; i -= 2)
      {
         if (listeners[i] == NodeComponentListener.class)
         {
            // Initialize the event if not there
            if (evt == null)
            {
               evt = new EventObject ( this );
            }
            ((NodeComponentListener)listeners[i+1]).boundsChanged(evt);
         }
      }
   }

   /**
    *  This method fires an event which tells interested parties that the
    *  focus has been gained.
    */
   private void fireFocusGained()
   {
      Object[] listeners = _focusListenerList.getListenerList();
      EventObject evt = null;
      for (int i = listeners.length -2; i>=0; i -= 2)
      {
         if (listeners[i] == NodeComponentListener.class)
         {
            // Initialize the event if not there
            if (evt == null)
            {
               evt = new EventObject ( this );
            }
            ((NodeComponentListener)listeners[i+1]).focusGained(evt);
         }
      }
   }

   /**
    *  This method fires an event which tells interested parties that the
    *  focus has been lost.
    */
   private void fireFocusLost()
   {
      Object[] listeners = _focusListenerList.getListenerList();
      EventObject evt = null;
      for (int i = listeners.length -2; i>=0; i -= 2)
      {
         if (listeners[i] == NodeComponentListener.class)
         {
            // Initialize the event if not there
            if (evt == null)
            {
               evt = new EventObject ( this );
            }
            ((NodeComponentListener)listeners[i+1]).focusLost(evt);
         }
      }
   }

   /**
    * Mouse listeners held while they are disabled on this <code>NodeComponent</code>
    */
   private ArrayList<MouseListener> _mouseListeners = new ArrayList<MouseListener>(2);
   private ArrayList<MouseMotionListener> _mouseMotionListeners = new ArrayList<MouseMotionListener>(2);

   /*
    * Raised Listeners.
    */
   private EventListenerList _listenerList = new EventListenerList();
   private EventListenerList _focusListenerList = new EventListenerList();

   protected Node _associatedNode;
   protected Dimension _preferredSize;
   protected Dimension _minSize;
   
   protected boolean _selected;
   protected JPopupMenu _popupMenu;

   //
   // Keeps the node colours in step with changes to GraphProperties.
   //
   private PropertyListener _propertyListener = new PropertyListener()
      {
         public void propertyChanged( String propName )
         {
            // A colour change applies only when it matches the current selection state; an ignored
            // one is picked up by the next setSelected, which reads the colours afresh. The line
            // colour always updates the border.
            if ( propName.equals( GraphProperties.ColorName.NODE_BG + "" )
                 && ! _selected )
               setBackground( GraphProperties.getColor( GraphProperties.ColorName.NODE_BG ) );
           else if ( propName.equals( GraphProperties.ColorName.SELECTED_BG + "" ) 
                     && _selected )
              setBackground( GraphProperties.getColor( GraphProperties.ColorName.SELECTED_BG ) );
           else if ( propName.equals( GraphProperties.ColorName.NODE_TEXT + "" ) 
                     && ! _selected )
              setForeground( GraphProperties.getColor( GraphProperties.ColorName.NODE_TEXT ) );
           else if ( propName.equals( GraphProperties.ColorName.SELECTED_TEXT + "" ) 
                     && _selected )
              setForeground( GraphProperties.getColor( GraphProperties.ColorName.SELECTED_TEXT ) );
           else if ( propName.equals( GraphProperties.ColorName.LINE + "" ) )
              setBorder( BorderFactory.createLineBorder(
                 GraphProperties.getColor( GraphProperties.ColorName.LINE ) ) );
         }
   };

   /*
    * Notifies the bound listeners when this component is moved or resized.
    */
   private ComponentListener _componentListener = new ComponentAdapter()
   {
      public void componentMoved( ComponentEvent ce )
      {
         fireBoundsChanged();
      }

      public void componentResized( ComponentEvent ce )
      {
         boundsChanged();
         fireBoundsChanged();
      }
   };

   // When we get the focus, say so
   private FocusListener _focusListener = new FocusAdapter()
   {
      public void focusGained( FocusEvent fe )
      {
         fireFocusGained();
      }

      public void focusLost( FocusEvent fe )
      {
         fireFocusLost();
      }
   };

}
