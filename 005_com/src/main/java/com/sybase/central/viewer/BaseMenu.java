/*
 * Keeps a Swing JMenu and a parallel array of its BaseMenuItem wrappers in step, so command ids
 * can be looked up across nested menus. Each item goes into the JMenu and the array at the same
 * position, and lookup walks the array depth-first into submenus.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;

import javax.swing.Icon;
import javax.swing.JMenu;

class BaseMenu extends BaseMenuItem implements SCMenu
{
	private JMenu _jMenu;
	/**
	 * Null until the first insert; it grows by one slot per insert.
	 */
	private BaseMenuItem _items[];
	BaseMenu( JMenu jitem, String name )
	{
        super( jitem, name );
		_jMenu = jitem;
	}	
	
	BaseMenu( JMenu jitem, String name, Icon icon )
	{
		this( jitem, name );
		jitem.setIcon( icon );		
	}
	void addMenuItem( BaseMenuItem item )
	{
		// Appending is an insert at the current length, which is 0 when the menu is empty.
		int pos = _items == null ? 0 : _items.length; 
		insertMenuItem( item, pos );
	}
	void insertMenuItem( BaseMenuItem item, int pos )
	{
        int i;
        int sz;
        
        BaseMenuItem z[] = _items;
		if( item.isSeparator() )
			_jMenu.insertSeparator(pos);
		else
			_jMenu.insert(item.getJMenuItem(), pos );
		if( _items == null )
			sz = 0;
		else
			sz = _items.length;
		// Copies into a new array one slot longer and shifts the items at pos and after up by one:
		// [A,B] with C inserted at 1 gives [A,C,B]. pos must lie from 0 to the old length.
		_items = new BaseMenuItem[ sz + 1 ];
		for( i = 0; i < pos; i++ )
			_items[ i ] = z[ i ];
		_items[ pos ] = item;
		for( i = pos; i < sz; i++ )
			_items[ i + 1 ] = z[ i ];
	}
	BaseMenuItem getBaseMenuItemByCommandId( int commandId )
	{
		// An empty menu is logged and yields null.
		if( _items == null )
        {
			DbgScj.printlnEx( "Null MenuItems" );
			return null;
		}
		return getBaseMenuItemByCommandId( this, commandId );
	}

	private BaseMenuItem getBaseMenuItemByCommandId( BaseMenu baseMenu, int commandId )
	{
		SCMenuItem[] z = baseMenu.getMenuItems();
		int i;
		for( i = 0; i < z.length; i++ )
        {
			// Submenus are searched recursively and are never matched by their own command id.
			if( z[ i ] instanceof BaseMenu )
			{
				BaseMenuItem bmi = getBaseMenuItemByCommandId( (BaseMenu) z[ i ], commandId );
                if( bmi != null )
                    return bmi;
			}
			else 
			{
				if( commandId == z[ i ].getCommandId() )
					return (BaseMenuItem) z[ i ];
			}
		}
		return null;
	}
	public JMenu getJMenu()
	{
		return _jMenu;
	}
	public SCMenuItem[] getMenuItems()
	{
		return _items;
	}
}
