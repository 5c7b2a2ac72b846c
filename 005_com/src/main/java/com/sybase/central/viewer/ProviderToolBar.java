package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCToolBarButton;
import com.sybase.util.UIUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.border.Border;

/**
 *  ProviderToolBar is a class used for creating/updating/removing buttons in 
 *  the toolbar of the Viewer. 
 *  It listens for actions on the provider tool bar buttons and forwards them
 *  to the ViewerManager as menu item selections.
 */ 
class ProviderToolBar 
    extends 
        JPanel 
    implements 
        IConstants,
        ActionListener
{

    private ViewerManager _viewerManager = null;

    private ScjSession _session = null;

    /**
     *	 A JToolBar Instance 
     */
    private JToolBar _toolBar = null;	
    /**
     *	  An array of JComponents that has the provider level tool bar components
     */
    private JComponent[] _providerToolBarJComponents = null;		
    /**
     * 	 An array that has the provider level create tool bar buttons
     */
    private SCToolBarButton[] _providerCreationToolBarButtons = null;	
    /**
     *   An array that has the provider level tool bar buttons
     */
    private SCToolBarButton[] _providerToolBarButtons = null;	
 

    /**
     *  Constructor 
     */
    ProviderToolBar(ScjSession session, ViewerManager viewerManager)	/*  constructor */
    {
        /*  initialize variables */
        GridBagLayout gridBagLayout = new GridBagLayout();
        // One constraints object serves both children. GridBagLayout.setConstraints stores a copy,
        // so later changing gridy and insets for the separator does not move the tool bar. Fill,
        // gridx, gridwidth and weightx carry over to the separator unchanged.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        JSeparator jSeparator = null;

        _session = session;					
        _viewerManager = viewerManager;	

        /*  create JPanel */
        setBorder(null);							// no border	
        setLayout(gridBagLayout);					// use GridBagLayout


        _toolBar = new JToolBar();	
        _toolBar.setFloatable(false);					
        _toolBar.setBorder(null);						// no border : the JToolBar will determine border
        // Adding before setting constraints works because GridBagLayout looks up each component's
        // constraints only when it lays the panel out.
        add(_toolBar);						// it's first in the panel

        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridx = 0;				// col 0
        gridBagConstraints.gridy = 0;				// row 0
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;		// it's the last component in the row
        gridBagConstraints.weightx = 1.0;			// use weight to determine width

        if (UIUtils.isXPLookAndFeelActive())		// add a little space on left & right sides
            gridBagConstraints.insets = new Insets(1, 2, 1, 2);		
        else
            gridBagConstraints.insets = new Insets(1, 0, 1, 0);			// one pixel above & below but none on left and right
        gridBagLayout.setConstraints(_toolBar, gridBagConstraints);

        /*  to draw a separator line at the bottom of the toolbar to demarcate it from 
         *  the content pane */
        jSeparator = new JSeparator();
        add(jSeparator);

        // Row 1 puts the separator directly under the tool bar, spanning the full width with the
        // inherited horizontal fill.
        gridBagConstraints.gridy = 1;					// row 1

        if (UIUtils.isXPLookAndFeelActive())		// add a little space on left & right sides
            gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        else
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagLayout.setConstraints(jSeparator, gridBagConstraints);

    } /*  default constructor */


    /**
     *  updates the tool bar with tool bars of the current selected provider or all providers
     */
	
    void updateProviderToolBar(
        ProviderEntry provEntry,				// the Provider whose ToolBar should be added to the ToolBar
        boolean forSelectedProvider )			// it's true if this is the selected provider
    {
        SCToolBarButton[] newProviderCreationToolBarButtons = null;
        SCToolBarButton[] newProviderToolBarButtons = null;

        /*  reset (minimum) height, or toolbar disappears entirely */
        int minimumHeight = _viewerManager.getMainPanel().getToolBar().getJToolBar().getHeight();
        // A height of 0 or less means the main tool bar has not been laid out yet. A fixed
        // fallback is used instead: 29 pixels under the XP look and feel, otherwise 25.
        if( minimumHeight <= 0 )	/*  it has not been "painted" yet */
        {
            if( UIUtils.isXPLookAndFeelActive() )
                minimumHeight = 29;
            else
                minimumHeight = 25;
        }

        /*  for empty table */
        if( ( provEntry == null )  )
        {					
            /*  tool bar remove */
            _toolBar.removeAll();
            _toolBar.add( Box.createVerticalStrut( minimumHeight ) );	/*  for empty JToolBar, need to add some padding : it disappears otherwise */
            _providerToolBarJComponents = null;								/*  we don't need any components for JToolBar */
            // Listeners are detached before the arrays are dropped, so the old buttons no longer
            // call back into this tool bar. Null arrays, null entries and null buttons are all
            // skipped.
            if( _providerToolBarButtons != null )
            {
                for( int cnt = 0; cnt < _providerToolBarButtons.length; cnt ++ )
                {
                    if( _providerToolBarButtons[ cnt ] != null )
                    {
                        AbstractButton button = _providerToolBarButtons[ cnt ].getButton();
                        if( button != null )
                            button.removeActionListener( this );
                    }
                }
            }
            _providerToolBarButtons = null;			

            if( _providerCreationToolBarButtons != null )
            {
                for( int cnt = 0; cnt < _providerCreationToolBarButtons.length; cnt ++ )
                {
                    if( _providerCreationToolBarButtons[ cnt ] != null )
                    {
                        AbstractButton button = _providerCreationToolBarButtons[ cnt ].getButton();
                        if( button != null )
                            button.removeActionListener( this );
                    }
                }
            }
            _providerCreationToolBarButtons = null;
            return;
        }

        /*  get provider tool bars */
        if( !forSelectedProvider || ( forSelectedProvider && provEntry == (_viewerManager.getProviderEntryForSelectedTreeItem() ) ) )
        {
			
            /* ----------------------------------------------------------------------*/
            /*   Provider tool bar		 */
            /* ----------------------------------------------------------------------*/
            /*  get provider tool bar components */
            JComponent[] newProviderToolBarJComponents = provEntry.getToolBarJComponents();

            /*  check for an active SCDetailsContainer */
            SCDetailsContainer scDetailsContainer = _viewerManager.getContentPane().getDetailsContainerForActiveDetailsPanel();

            /*  if we are working with a SCDetailsContainer,
             *  then get the buttons from it */
            if( scDetailsContainer != null )
            {
                /* ----------------------------------------------------------------------*/
                /*   SCDetailsContainer options : create & extra buttons  */
                /* ----------------------------------------------------------------------*/
				
                newProviderCreationToolBarButtons = scDetailsContainer.getCreationToolBarButtons();
                // A details container takes precedence over the tree container. If neither
                // supplies buttons, both new arrays stay null and only the provider's own
                // components are shown.
                newProviderToolBarButtons = scDetailsContainer.getContextToolBarButtons();
            }
            else
            {
                /*  otherwise use the tree container, if it is a SCContainer3 */
                SCContainer scTreeContainer = _viewerManager.getContentPane().getTreeContainerForActiveDetailsPanel();		
                // instanceof is false for null, so a missing tree container also leaves both
                // arrays null.
                if( scTreeContainer instanceof SCContainer3 )
                {
				
                    /* ----------------------------------------------------------------------*/
                    /*   SCContainer3 options : create & extra buttons  */
                    /* ----------------------------------------------------------------------*/
				
                    newProviderCreationToolBarButtons = ((SCContainer3)scTreeContainer).getCreationToolBarButtons();
                    newProviderToolBarButtons = ((SCContainer3)scTreeContainer).getContextToolBarButtons();
                }
            }

            /*  remove listeners we may have added to tool bar buttons */
            if( _providerCreationToolBarButtons != null )
            {
                // Old listeners are removed first. Any button reused in the new arrays is
                // registered again in the loops below, so no button keeps two registrations.
                for( int cnt = 0; cnt < _providerCreationToolBarButtons.length; cnt ++ )
                {
                    if( _providerCreationToolBarButtons[ cnt ] != null )
                    {
                        AbstractButton button = _providerCreationToolBarButtons[ cnt ].getButton();
                        if( button != null )
                            button.removeActionListener( this );
                    }
                } 
            }

            if( _providerToolBarButtons != null )
            {
                for( int cnt = 0; cnt < _providerToolBarButtons.length; cnt ++ )
                {
                    if( _providerToolBarButtons[ cnt ] != null )
                    {
                        AbstractButton button = _providerToolBarButtons[ cnt ].getButton();
                        if( button != null )
                            button.removeActionListener( this );
                    }
                }
            }

            /*  remove main tool bar : if we previously had components selected */
            _toolBar.removeAll();

            /*  Save selected provider info */
            _providerToolBarJComponents = newProviderToolBarJComponents;
            // From here on these fields describe what is shown. actionPerformed and
            // enableProviderToolBarButtonsByCommandIdList both read them.
            _providerCreationToolBarButtons = newProviderCreationToolBarButtons;
            _providerToolBarButtons = newProviderToolBarButtons;		

            /*  now add provider tool bars */
			
            /*  ----  Start Tool Bar  --- */
            if( _providerToolBarJComponents != null )
            {
                // Components come first, in array order. Each null element becomes a separator.
                for( int cnt = 0; cnt < _providerToolBarJComponents.length; cnt ++ )
                {
                    /*  null value is separator, existing components are added to tool bar */
                    if( _providerToolBarJComponents[ cnt ] == null )
                    {
                        _toolBar.addSeparator();
                    }
                    else
                    {
                        // The border is read before adding and restored after, because adding a
                        // component to a JToolBar can let the look and feel replace its border.
                        Border componentNonSelectedBorder = _providerToolBarJComponents[ cnt ].getBorder();

                        /*  add component */
                        _toolBar.add( _providerToolBarJComponents[ cnt ] );

                        /*  ensure the components maintains it's border (if it has one) */
                        _providerToolBarJComponents[ cnt ].setBorder( componentNonSelectedBorder );
		              
                    }
                }
            }

            /*  ----  Add Create Tool Bar Items  --- */
            if( _providerCreationToolBarButtons != null )
            {
                /* add separator */
                _toolBar.addSeparator();

                // Each button group starts with a separator whenever its array is non-null, even
                // if the array is empty. A null element inside the array adds a further separator.
                for( int cnt = 0; cnt < _providerCreationToolBarButtons.length; cnt ++ )
                {
                    /*  a tool bar separator or AbstractButton */
                    if( _providerCreationToolBarButtons[ cnt ] == null )
                    {
                        _toolBar.addSeparator();
                    }
                    else
                    {
                        AbstractButton button = _providerCreationToolBarButtons[ cnt ].getButton();

                        /* due to reusing buttons, ensure that only a single listener added at a time */
                        button.removeActionListener( this );
                        // removeActionListener does nothing for a listener that is not registered.
                        // Removing and then adding therefore leaves exactly one registration,
                        // whether or not the reused button was still attached.
                        button.addActionListener( this );

                        /*  ensure the components maintains it's border */
                        Border componentNonSelectedBorder = button.getBorder();
                        _toolBar.add( button );
                        button.setBorder( componentNonSelectedBorder );
                    }
                }
            }


            /*  ----  Context Tool Bar --*/

            /*  add context items */
            /*  ensure that only enable items that are selected */
            if( _providerToolBarButtons != null )
            {
                /* add separator */
                _toolBar.addSeparator();

                for( int cnt = 0; cnt < _providerToolBarButtons.length; cnt ++ )
                {
                    /*  a tool bar separator or AbstractButton */
                    if( _providerToolBarButtons[ cnt ] == null )
                    {
                        _toolBar.addSeparator();
                    }
                    else
                    {
                        AbstractButton button = _providerToolBarButtons[ cnt ].getButton();

                        /* due to reusing buttons, ensure that only a single listener added at a time */
                        button.removeActionListener( this );
                        button.addActionListener( this );

                        /*  ensure the components maintains it's border */
                        Border componentNonSelectedBorder = button.getBorder();
                        _toolBar.add( button );
                        button.setBorder( componentNonSelectedBorder );

                        /* disable all, then clear those that we want enabled */
                        button.setEnabled( false );
                    }
                }
            }
        }	/*  forSelectedProviderOnly */

        // This is also reached when the rebuild was skipped. A tool bar with no children would
        // collapse to zero height, so the strut holds it at minimumHeight.
        if( _toolBar.getComponentCount() == 0 )		/*  toobar is empty */
        {
            _toolBar.add( Box.createVerticalStrut( minimumHeight ) );	/*  for empty JToolBar, need to add some padding : it disappears otherwise */
        }
    } /*  updateProviderToolBar() */

    /**
     * Enables each context button whose command id occurs in commandIdList and disables every
     * other one. A null list disables them all. Creation buttons are never touched. Each button
     * scans the whole list, so the cost is buttons times ids.
     */
    void enableProviderToolBarButtonsByCommandIdList( int[] commandIdList )
    {
        if( _providerToolBarButtons != null )
        {
            for( int cnt = 0; cnt < _providerToolBarButtons.length; cnt ++ )
            {
                if( _providerToolBarButtons[ cnt ] != null )
                {
                    AbstractButton button = _providerToolBarButtons[ cnt ].getButton();
					
                    if( commandIdList != null )
                    {
                        boolean enable = false;				
                        for( int cnt2 = 0; cnt2 < commandIdList.length; cnt2 ++ )
                        {
                            if( _providerToolBarButtons[ cnt ].getCommandId() == commandIdList[ cnt2 ] )
                            {
                                enable = true;
                                break;
                            }
                        }
                        button.setEnabled( enable );
                    }
                    else
                    {						/*  disable all buttons */
                        button.setEnabled( false );
                    }
                }
            }
        }
    }

    /**
     * Detaches this listener from every button and drops all references. Afterwards _toolBar and
     * _viewerManager are null, so updateProviderToolBar must not be called again.
     */
    void releaseResources()
    {
        _viewerManager = null;
        _session = null;

        _providerToolBarJComponents = null;

        if( _providerCreationToolBarButtons != null )
        {
            for( int cnt = 0; cnt < _providerCreationToolBarButtons.length; cnt ++ )
            {
                if( _providerCreationToolBarButtons[ cnt ] != null )
                {
                    AbstractButton button = _providerCreationToolBarButtons[ cnt ].getButton();
                    if( button != null )
                        button.removeActionListener( this );
                }
            }
        }
        _providerCreationToolBarButtons = null;

        if( _providerToolBarButtons != null )
        {
            for( int cnt = 0; cnt < _providerToolBarButtons.length; cnt ++ )
            {
                if( _providerToolBarButtons[ cnt ] != null )
                {
                    AbstractButton button = _providerToolBarButtons[ cnt ].getButton();
                    if( button != null )
                        button.removeActionListener( this );
                }
            }
        }
        _providerToolBarButtons = null;

        /*  remove main tool bar : if we previously had components selected */
        _toolBar.removeAll();
        _toolBar = null;
    }

    /*  respond to tool bar buttons */

    public void actionPerformed( ActionEvent e )
    {
        /* ----------------------------------------------------------------------*/
        /*   SCDetailsContainer options --> create & extra buttons  */
        /* ----------------------------------------------------------------------*/

        /*  create tool bar buttons */
        if( _providerCreationToolBarButtons != null )
        {
            for( int cnt = 0; cnt < _providerCreationToolBarButtons.length; cnt ++ )
            {
                if( _providerCreationToolBarButtons[ cnt ] != null )
                {
                    AbstractButton button = _providerCreationToolBarButtons[ cnt ].getButton();

                    // Buttons are matched by identity with the event source. Creation ids are
                    // shifted by 1700 - 3000 = -1300, so command id 3005 is sent as menu item
                    // 1705. The break ends only this loop; the context loop below still runs.
                    if( e.getSource() == button )
                    {
                        /*  map the creation command id into the menu item id range */
                        _viewerManager.menuItemSelected( _providerCreationToolBarButtons[ cnt ].getCommandId() - 
                            3000 +
                            1700 );

                        break;
                    }
                }
            }	/*  for providerCreationToolbarIdArray */
        }

        /*  context tool bar buttons */
        if( _providerToolBarButtons != null )
        {
            for( int cnt = 0; cnt < _providerToolBarButtons.length; cnt ++ )
            {
                if( _providerToolBarButtons[ cnt ] != null )
                {
                    AbstractButton button = _providerToolBarButtons[ cnt ].getButton();

                    if( e.getSource() == button )
                    {
                        // Context command ids are passed to the viewer manager unchanged.
                        _viewerManager.menuItemSelected( _providerToolBarButtons[ cnt ].getCommandId() );

                        /*  our work is done */
                        return;
                    }
                }
            }
        }

    }
}
