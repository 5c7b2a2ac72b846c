/*
 * Event that carries a byte type code and a Color from its source to
 * MLEventEditorColorListener.colorChanged.
 */
package com.sybase.mobilink.plugin;

import java.awt.Color;
import java.util.EventObject;

public class MLEventEditorColorEvent extends EventObject {

	//********************* Data *********************

	private byte _type;

	private Color _color;

	/**
	 * The type byte and the color are stored as given; neither is checked.
	 */
	public MLEventEditorColorEvent(Object source, byte type, Color color) {

		super(source);

		_type = type;

		_color = color;

	} // MLEventEditorColorEvent()

	public byte getType() {

		return _type;

	} // getType()

	public Color getColor() {

		return _color;

	} // getColor()

} // MLEventEditorColorEvent
