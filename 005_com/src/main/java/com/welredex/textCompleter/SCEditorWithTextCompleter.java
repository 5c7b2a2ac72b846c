package com.welredex.textCompleter;

import com.sybase.central.editor.SCEditor;

/**
 * An SCEditor that completes names of database objects while the user
 * types, once it has a TextCompleterClient.
 */
public class SCEditorWithTextCompleter extends SCEditor
{
	private TextCompleter _textCompleter = null;

	public SCEditorWithTextCompleter()
	{
		super();
	}

	/**
	 * Completes names with the objects the client finds; null turns
	 * completion off.
	 */
	public void setTextCompleterClient( TextCompleterClient client )
	{
		if( _textCompleter != null ) {
			_textCompleter.destroy();
			_textCompleter = null;
		}
		if( client != null ) {
			_textCompleter = new TextCompleter( this, client );
		}
	}

	public void destroy()
	{
		setTextCompleterClient( null );
		super.destroy();
	}
}
