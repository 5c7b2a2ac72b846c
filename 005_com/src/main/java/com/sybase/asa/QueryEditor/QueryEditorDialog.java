/*
 * Hosts a QueryEditor panel in a dialog with OK, Cancel, Customize and optional Help buttons.
 * Every constructor runs init, which builds the editor (optionally a subclass created by
 * reflection), lays out the buttons, installs a query model and places the dialog. init restores
 * saved bounds only for non-derived dialogs. open shows the dialog and returns the code set by the
 * action that hid it: 0 for OK, 1 for Cancel or Escape. hideDialog and componentResized persist
 * geometry for non-derived dialogs. getColumnStrings turns the model's columns into quoted names.
 */
package com.sybase.asa.QueryEditor;

import com.welredex.errorreporting.ExceptionHandler;
import com.sybase.customization.CustomizeDialog;
import com.sybase.treeTable.TreeTableModel;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A Dialog for editing table relations and alias's for query composition.
 */
public class QueryEditorDialog extends SybModalDialog implements WindowListener, ActionListener, ComponentListener {

    /**
     * Help-file constructors are never derived and pass an empty title, so setTitle chooses the
     * plain subquery title and init configures the help folder.
     */
    public QueryEditorDialog( Dialog parent, Connection con, String helpFile, String startPage, String assistPage ) {
        super( parent );
        init( parent, con, false, "", helpFile, startPage, assistPage, null );
    }

    /**
     * These constructors pass null help arguments, so init skips setHelpFolder; title must not be
     * null because setTitle calls length on it.
     */
    public QueryEditorDialog( Dialog parent, Connection con, boolean derived, String title ) {
        super( parent );
        init( parent, con, derived, title, null, null, null, null );
    }

    public QueryEditorDialog( Frame parent, Connection con, String helpFile, String startPage, String assistPage ) {
        super( parent );
        init( parent, con, false, "", helpFile, startPage, assistPage, null );
    }

    public QueryEditorDialog( Frame parent, Connection con, boolean derived, String title ) {
        super( parent );
        init( parent, con, derived, title, null, null, null, null );
    }

    /* The following constructors take a QueryEditor subclass to instantiate
     * in place of QueryEditor.
     */
    public QueryEditorDialog( Dialog parent, Connection con, String helpFile, String startPage, String assistPage, Class editor ) {
        super( parent );
        init( parent, con, false, "", helpFile, startPage, assistPage, editor );
    }

    public QueryEditorDialog( Dialog parent, Connection con, boolean derived, String title, Class editor ) {
        super( parent );
        init( parent, con, derived, title, null, null, null, editor );
    }

    public QueryEditorDialog( Frame parent, Connection con, String helpFile, String startPage, String assistPage, Class editor ) {
        super( parent );
        init( parent, con, false, "", helpFile, startPage, assistPage, editor );
    }

    public QueryEditorDialog( Frame parent, Connection con, boolean derived, String title, Class editor ) {
        super( parent );
        init( parent, con, derived, title, null, null, null, editor );
    }

    private void init(Window parent, Connection con, boolean derived, String title, String helpFile, String startPage,
    		String assistPage, Class editorClass) {
        setTitle( derived, title );
        _derived = derived;

        // Escape mirrors Cancel: it sets code 1 and hides the dialog.
        AbstractAction cancelAction = new AbstractAction() {
		public void actionPerformed( ActionEvent e ) {
			_whichButtonClicked = 1;
			hideDialog();
		}
	};

	KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

	// With no editor class, a plain QueryEditor is built. Otherwise the class must declare a
	// public (Dialog, Connection) constructor, because getConstructor finds only public ones.
	// Reflection failures, including exceptions thrown by that constructor (wrapped in
	// InvocationTargetException), are passed to handleException instead of propagating.
	if( editorClass == null ) {
	    _qe = new QueryEditor( this, con );
	} else {
	    Constructor ctor = null;
	    try {
		ctor = editorClass.getConstructor( new Class[] {Dialog.class, Connection.class} );
	    } catch ( NoSuchMethodException e ) {
		ExceptionHandler.handleException( e );
	    } catch ( SecurityException e ) {
		ExceptionHandler.handleException( e );
	    }
	    try {
		// The dialog itself is passed as the editor's owning Dialog.
		_qe = (QueryEditor)ctor.newInstance( new Object[] {this, con} );
	    } catch ( InstantiationException e ) {
		ExceptionHandler.handleException( e );
	    } catch ( IllegalAccessException e ) {
		ExceptionHandler.handleException( e );
	    } catch ( IllegalArgumentException e ) {
		ExceptionHandler.handleException( e );
	    } catch ( InvocationTargetException e ) {
		ExceptionHandler.handleException( e );
	    }
	}

        Container cp = getContentPane();
        cp.setLayout( new BorderLayout() );

        GridBagLayout gbl = new GridBagLayout();
        JPanel pnlButtons = new JPanel();
        pnlButtons.setLayout( gbl );
        cp.add( pnlButtons, BorderLayout.SOUTH );

        pnlButtons.add( _okButton );
        pnlButtons.add( _cancelButton );
        pnlButtons.add( _customizeButton );
	if( _qe.isShowingHelp() ) {
	    pnlButtons.add( _helpButton );
	}

        // The filler sits in column 0 with weightx 1, so it absorbs spare width and pushes the
        // buttons to the right edge.
        SybLabel lblFiller = new SybLabel( " " );
        pnlButtons.add( lblFiller );

        _okButton.setText(QueryEditor.getI18NMessage( "queryeditordialog.ok" ));
        _okButton.addActionListener(this);
        _cancelButton.setText(QueryEditor.getI18NMessage( "queryeditordialog.cancel" ));
        _cancelButton.addActionListener(this);
	// WHEN_IN_FOCUSED_WINDOW lets Escape fire cancelAction whichever component in the dialog has
	// focus.
	InputMap map = _cancelButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
	ActionMap actionMap = _cancelButton.getActionMap();
	if (map != null && actionMap != null) {
		map.put(cancelKeyStroke, "cancel");
		actionMap.put("cancel", cancelAction);
	}
	if( Platform.isMacOS() ) {
	    _customizeButton.setText( QueryEditor.getI18NMessage( "queryeditordialog.customize_Mac" ) );
	} else {
	    _customizeButton.setText( QueryEditor.getI18NMessage( "queryeditordialog.customize" ) );
	}
        _customizeButton.addActionListener( this );
        _helpButton.setText(QueryEditor.getI18NMessage( "queryeditordialog.help" ));
        _helpButton.addActionListener( this );

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.EAST;
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.insets = QueryEditor._insets_5_5_5_5;
	// OK gets 30 pixels of internal horizontal padding, the other buttons 10, placing OK, Cancel,
	// Customize and Help in columns 1 to 4.
	gbc.ipadx = 30;
        gbl.setConstraints( _okButton, gbc );
        gbc.gridx = 2;
	gbc.ipadx = 10;
        gbl.setConstraints( _cancelButton, gbc );
        gbc.gridx = 3;
	gbc.ipadx = 10;
        gbl.setConstraints( _customizeButton, gbc );
        gbc.gridx = 4;
	gbc.ipadx = 10;
        gbl.setConstraints( _helpButton, gbc );
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 0;
        gbc.weightx = 1;
        gbl.setConstraints( lblFiller, gbc );

	if (helpFile != null) {
	    // Called on the class, so the help folder is set for QueryEditor as a whole, not just this
	    // editor.
	    QueryEditor.setHelpFolder( helpFile, startPage, assistPage );
	}

    _qe.setInitialTableType("TABLE");

	cp.add( _qe, BorderLayout.CENTER );

        // Creates a fresh model from the editor when none was supplied. setModel repeats these
        // same three steps when the model is replaced later.
        if( _qm == null ) {
            _qm = _qe.newQueryModel();
        }
        _qe.setModel( _qm );
        // The join page's tree table is given the model's join model and then rebuilds its
        // columns; both must follow setModel.
        _qe._joinPage._treeTable.setTreeTableModel((TreeTableModel)_qm.getJoinModel() );
	_qe._joinPage.setupColumns();
	addWindowListener( this );
        // Packing first gives the dialog a real size, so centering on the parent and the -1
        // fallbacks below use the packed bounds.
        pack();
        setLocationRelativeTo( parent );
        // Derived dialogs sit 20 pixels right of and below the centered position, and they never
        // restore or save geometry.
        if( _derived ) {
            // Cascade the dialog.
            Point ptFrameLocation = getLocation();
            ptFrameLocation.x += 20;
            ptFrameLocation.y += 20;
            setLocation(ptFrameLocation);
        } else {
            // Properties must be loaded before the saved frame values are read below.
            _qe.loadProperties();
            // Set up the frame so that it is the same size and position as last time the QE was popped up.
            int iFrameLeft = _qe.getFrameX();
            int iFrameTop = _qe.getFrameY();
            int iFrameWidth = _qe.getFrameWidth();
            int iFrameHeight = _qe.getFrameHeight();
            Rectangle rectFrame = getBounds();
            Dimension dimScreen = getToolkit().getScreenSize();
            // If any of these prefs are unset (-1), grab the values from the packed dialog.
            if( iFrameLeft == -1 ) {
                iFrameLeft = rectFrame.x;
            }
            if( iFrameTop == -1 ) {
                iFrameTop = rectFrame.y;
            }
            if( iFrameWidth == -1 ) {
                iFrameWidth = rectFrame.width;
            }
            if( iFrameHeight == -1 ) {
                iFrameHeight = rectFrame.height;
            }
            // A left edge within 60 pixels of the screen's right side is pulled back. Example:
            // screen width 1280, saved left 1250, width 800; 1250 + 60 > 1280, so left becomes
            // 1280 - 400 = 880. The top edge is treated the same way against the screen height.
            if( iFrameLeft + 60 > dimScreen.width ) {
                iFrameLeft = dimScreen.width - iFrameWidth/2;
            }
            if( iFrameTop + 60 > dimScreen.height ) {
                iFrameTop = dimScreen.height - iFrameHeight/2;
            }
            setBounds( iFrameLeft, iFrameTop, iFrameWidth, iFrameHeight );
	}
	// The divider is restored after the final bounds are set.
	_qe._splitPane.setDividerLocation( _qe.getDividerLocation() );
	addComponentListener( this );
    }

    void setTitle(boolean derived, String title) {
        // Four titles: derived or subquery, each with the titled message plus the title when the
        // title is non-empty. For example, derived with "T" gives the "derived_table:" message
        // followed by "T".
        if (derived) {
            if (title.length() > 0) {
                setTitle(QueryEditor.getI18NMessage("queryeditordialog.derived_table:") + title);
            } else {
                setTitle(QueryEditor.getI18NMessage("queryeditordialog.derived_table"));
            }
        } else {
            if (title.length() > 0) {
                setTitle(QueryEditor.getI18NMessage("queryeditordialog.subquery:") + title);
            } else {
                setTitle(QueryEditor.getI18NMessage("queryeditordialog.subquery"));
            }
        }
    }

    public int open() {
        // The matching-table list is refreshed for the currently selected table type before
        // showing; this is skipped when there is no table page or no selection.
        if (_qe._tablePage != null && _qe._tablePage._tableType.getSelectedItem() != null ) {
            _qe.updateMatchingTables( _qe._tablePage._tableType.getSelectedItem().toString() );
        }
        UIUtils.ensureWindowIsVisible( this );
        setVisible( true );
        // Read after setVisible(true) returns, so it holds the code set by whichever action hid
        // the dialog; closing from the title bar leaves it unchanged.
        return _whichButtonClicked;
    }

    public Vector<String> getColumnStrings() {
        Vector<String> result = new Vector<String>();
        List columns = getModel().getColumns();
        int columnCount = columns.size();
        for( int i = 0; i < columnCount; i++ ) {
            ColumnModel col = (ColumnModel)columns.get( i );
            String name = col.getAlias();
            // An empty alias falls back to the column name.
            if( name.length() == 0 ) {
                name = col.getName();
            }

            // Expand the select * case into the table's columns.
            if( name.equals( "*" ) ) {
                // The first element of each row from getColumns is taken as the column name.
                List columnInfo = _qe.getColumns(
                        col.getTableModel().getDatabase(),
                        col.getTableModel().getOwner(),
                        col.getTableModel().getName() );
                int numColumns = columnInfo.size();
                for( int j = 0; j < numColumns; j++ ) {
                    Object[] row = (Object[])columnInfo.get( j );
                    name = (String)row[0];
                    // A name is quoted only when it neither starts nor ends with a quote. For
                    // example, Price becomes "Price", "Price" is left as is, and a name with a
                    // quote at one end only is also left as is.
                    if( !name.startsWith( "\"" ) && !name.endsWith( "\"" ) ) {
                        // Quote the name.
                        name = '"' + name + '"';
                    }
                    result.add( name );
                }
            } else {
                if( !name.startsWith( "\"" ) && !name.endsWith( "\"" ) ) {
                    // Quote the name.
                    name = '"' + name + '"';
                }
                result.add( name );
            }
        }
        return result;
    }

    // WindowListener interface
    public void windowClosed( WindowEvent e ) {
    }
    public void windowOpened( WindowEvent e ) {
    }
    public void windowClosing( WindowEvent e ) {
        // Closing from the title bar goes through hideDialog, so the statement is closed and
        // geometry saved, just as with the buttons.
        hideDialog();
    }
    public void windowIconified( WindowEvent e ) {
    }
    public void windowActivated( WindowEvent e ) {
    }
    public void windowDeiconified( WindowEvent e ) {
    }
    public void windowDeactivated( WindowEvent e ) {
    }

    // ActionListener interface
    public void actionPerformed( ActionEvent e ) {
        Object source = e.getSource();
        // OK and Cancel differ only in the code that open returns: 0 or 1.
        if( source == _okButton ) {
            _whichButtonClicked = 0;
            hideDialog();
        } else if ( source == _cancelButton ) {
            _whichButtonClicked = 1;
            hideDialog();
        } else if( source == _customizeButton ) {
            // The customize dialog opens with this editor's settings selected.
            CustomizeDialog dlg = _qe.getCustomizeDialog( this );
            dlg.selectComponent( _qe );
            UIUtils.ensureWindowIsVisible(dlg);
	    // Detach the editor from its text documents before showing the customize dialog.
	    _qe._sqlPage._resultingSQL.getDocument().removeDocumentListener( _qe );
	    _qe._columnPage._topRows.getDocument().removeDocumentListener( _qe );
	    _qe._columnPage._startAtRow.getDocument().removeDocumentListener( _qe );
	    _qe._wherePage._criteria.getDocument().removeDocumentListener( _qe );
	    _qe._havingPage._criteria.getDocument().removeDocumentListener( _qe );

            dlg.setVisible( true );
        } else if( source == _helpButton ) {
            _qe.showContextHelp();
        }
    }

    // ComponentListener interface
    public void componentHidden( ComponentEvent e ) {
    }
    public void componentMoved( ComponentEvent e ) {
    }
    public void componentResized( ComponentEvent e ) {
	// Clamps the size to the editor's minimum. For example, a minimum of 600x400 and a resize to
	// 500x450 gives setBounds(x, y, 600, 450).
	int width = getWidth();
	int height = getHeight();

	if( width < _qe.getMinimumSize().width ) {
	    width = _qe.getMinimumSize().width;
	}
	if( height < _qe.getMinimumSize().height ) {
	    height = _qe.getMinimumSize().height;
	}
	setBounds( getX(), getY(), width, height );
	if( !_derived ) {
	  // Size is persisted on every resize; position and divider are saved only in hideDialog.
	  _qe.setFrameWidth( width );
	  _qe.setFrameHeight( height );
	  _qe.storeProperties();
	}
	// Keeps the divider within the split pane's current minimum and maximum after the size change.
	if( _qe._splitPane.getDividerLocation() < _qe._splitPane.getMinimumDividerLocation() ) {
	  _qe._splitPane.setDividerLocation( _qe._splitPane.getMinimumDividerLocation() );
	}
	if( _qe._splitPane.getDividerLocation() > _qe._splitPane.getMaximumDividerLocation() ) {
	  _qe._splitPane.setDividerLocation( _qe._splitPane.getMaximumDividerLocation() );
	}
    }
    public void componentShown( ComponentEvent e ) {
    }

    // Private helper functions
    private void hideDialog() {
	// The editor's statement is closed on every hide, derived or not.
	_qe.closeStatement();
	if( !_derived ) {
	    _qe.setDividerLocation( _qe._splitPane.getDividerLocation() );
	    _qe.setFrameX( getX() );
	    _qe.setFrameY( getY() );
	    _qe.storeProperties();
	}
        setVisible( false );
    }

    /**
     * Lets you replace the current model of the editor.
     */
    public void setModel( QueryModel qm ) {
        // The model is kept even when there is no editor yet.
        _qm = qm;
        if( _qe != null ) {
            _qe.setModel( _qm );
            _qe._joinPage._treeTable.setTreeTableModel((TreeTableModel)_qm.getJoinModel() );
            _qe._joinPage.setupColumns();
        }
    }

    /**
     * Gives you the model cooresponding to the current state of the editor.
     */
    public QueryModel getModel() {
        // Returns the editor's current model, which reflects the user's edits, not the _qm field.
        return _qe.getModel();
    }

    public QueryEditor getQueryEditor() {
	return _qe;
    }

    public void setConnection( Connection conn ) {
	// _qe is null after destroy, so the connection is ignored then.
	if( _qe != null) {
	    _qe.setConnection( conn );
	}
    }

    public void destroy() {
	// The editor is destroyed first, while it is still referenced. Afterwards the dialog's
	// listeners are detached and its fields cleared, so methods that use _qe cannot be called
	// again.
	_qe.destroy();

	_okButton.removeActionListener(this);
	_cancelButton.removeActionListener(this);
	_customizeButton.removeActionListener(this);
	_helpButton.removeActionListener(this);
	removeWindowListener(this);
	removeComponentListener(this);

        _okButton = null;
        _cancelButton = null;
	_customizeButton = null;
	_helpButton = null;

        _qe = null;
	_qm = null;

	// Moves keyboard focus off the dialog once its components are released.
	transferFocus();
    }

    // Data members
    private SybButton _okButton = new SybButton();
    private SybButton _cancelButton = new SybButton();
    private SybButton _customizeButton = new SybButton();
    private SybButton    _helpButton   = new SybButton();
    private QueryEditor  _qe;
    private QueryModel   _qm;
    /**
     * Chooses the derived or subquery title, the cascade placement, and whether geometry is
     * persisted.
     */
    private boolean      _derived;
    /**
     * 0 after OK, 1 after Cancel or Escape; starts at 0.
     */
    private int          _whichButtonClicked;
}
