/*
 * Wraps a Swing menu item with a name, hint text and command id, and relays its events to an
 * IMenuListener. Hovering reports the hint text, while leaving the item or releasing the mouse
 * clears it. Choosing the item reports its command id, together with the item index when one was
 * set. A wrapper without a Swing item counts as a separator.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

class BaseMenuItem implements SCMenuItem, MouseListener, ActionListener 
{
	private com.sybase.central.viewer.IMenuListener _listener;
	private String _name = null;
	private String _hintText = null;
	private int _commandId = 0;
    /**
     * -1 means no index, and actionPerformed then uses the one-argument callback.
     */
    private int _menuItemIndex = -1;
    protected JMenuItem _jItem = null;
    /**
     * Leaves _jItem null, which marks a separator.
     */
    BaseMenuItem()
	{
	}

    /**
     * Used for submenus: no listeners are attached and the command id stays 0; only the first
     * character of mnemonic is used.
     */
    BaseMenuItem( JMenu jitem, String mnemonic )
    {
        this._name = jitem.getText();
        this._jItem = jitem;
        if( mnemonic != null )
            jitem.setMnemonic( mnemonic.charAt( 0 ) );

    }

	BaseMenuItem( JMenuItem jitem, String mnemonic, 
					String hintText, int commandId, IMenuListener listener )
	{
		initialize( jitem, mnemonic, hintText, commandId, listener );
	}
    BaseMenuItem( JMenuItem jitem, char mnemonic, 
        String hintText, int commandId, IMenuListener listener, int menuItemIndex )
    {
        // The char is turned into a one-character string for initialize.
        if( mnemonic >= 0 )
            initialize( jitem, String.valueOf( mnemonic ), hintText, commandId, listener );
        else
            initialize( jitem, null, hintText, commandId, listener );
        this._menuItemIndex = menuItemIndex;
    }
    private void initialize( JMenuItem jitem, String mnemonic,
                    String hintText, int commandId, IMenuListener listener )                    
    {
        this._name = jitem.getText();
        this._hintText = hintText;
        this._commandId = commandId;
        this._listener = listener;
        this._jItem = jitem;
        if( mnemonic != null )
            jitem.setMnemonic( mnemonic.charAt( 0 ) );
        // Both listeners are this object, so every action and mouse event lands in the methods
        // below.
        _jItem.addActionListener( this );
        _jItem.addMouseListener( this );        
    }
    boolean isSeparator()
	{
		return _jItem == null;
	}
    int getMenuItemIndex()
    {
        return this._menuItemIndex;
    }
    public String getName() {	return _name;	}

	public JMenuItem getJMenuItem() {	return _jItem; }

	public String getHintText() {	return _hintText; }

	public int getCommandId()	{ return _commandId; }

	public void mouseEntered( MouseEvent e )
	{
		if( _listener != null )
			_listener.mouseEnteredMenu( _hintText );
	}

	public void mouseExited( MouseEvent e )
	{
		if( _listener != null )
			_listener.mouseExitedMenu(); 
	}

	/**
	 * Releasing the mouse also reports an exit, so the hint is cleared when an item is clicked.
	 */
	public void mouseReleased( MouseEvent e )
	{
		if( _listener != null )
			_listener.mouseExitedMenu();
	}

	public void mousePressed( MouseEvent e ){}

	public void mouseClicked( MouseEvent e ){}


	public void actionPerformed( ActionEvent ae )
	{
		// With no listener, choosing the item does nothing.
		if( _listener != null )
            if( this._menuItemIndex >= 0 )
                _listener.menuItemSelected( _commandId, this._menuItemIndex );
            else
                _listener.menuItemSelected( _commandId );
	}
}
