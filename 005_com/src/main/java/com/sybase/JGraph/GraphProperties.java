/*
 * Hands out the colours of every graph from one map built on first use, taking each from the
 * current Swing look and feel through UIManager and falling back to a system colour when the look
 * and feel has no value for the key. Property listeners go into one static list shared by all
 * callers.
 */
package com.sybase.JGraph;

import java.awt.Color;
import java.awt.SystemColor;
import java.util.EnumMap;

import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

/**
 * The colours all graphs are drawn in.
 */
public class GraphProperties {
    /** The colours of a graph. */
    public enum ColorName {
	/** background of the graph and of connection labels */
	BG,
	/** text of connection labels */
	TEXT,
	/** lines, arrows and node borders */
	LINE,
	/**
	 * Fill and text of nodes, and fill and text of a selected item, all read from the table
	 * colours of the look and feel.
	 */
	NODE_BG,
	NODE_TEXT,
	SELECTED_BG,
	SELECTED_TEXT
    }

    private GraphProperties() {
    }

    /**
     * Returns the colour of the given name.
     */
    public static synchronized Color getColor(ColorName name) {
	// Built once on the first call and guarded by synchronized so two threads cannot both build
	// it; colours read then stay as they are for the run, even if the look and feel changes later.
	if (_colors == null) {
	    _colors = new EnumMap<ColorName, Color>(ColorName.class);
	    _colors.put(ColorName.BG, _uiColor("Panel.background", SystemColor.window));
	    _colors.put(ColorName.TEXT, _uiColor("Label.foreground", SystemColor.windowText));
	    // LINE reads the same key as TEXT, so lines and label text come out in the same colour.
	    _colors.put(ColorName.LINE, _uiColor("Label.foreground", SystemColor.windowText));
	    _colors.put(ColorName.NODE_BG, _uiColor("Table.background", SystemColor.window));
	    _colors.put(ColorName.NODE_TEXT, _uiColor("Table.foreground", SystemColor.windowText));
	    _colors.put(ColorName.SELECTED_BG, _uiColor("Table.selectionBackground", SystemColor.textHighlight));
	    _colors.put(ColorName.SELECTED_TEXT, _uiColor("Table.selectionForeground", SystemColor.textHighlightText));
	}
	return _colors.get(name);
    }

    private static Color _uiColor(String key, Color fallback) {
	Color c = UIManager.getColor(key);
	return c != null ? c : fallback;
    }

    public static void addPropertyListener(PropertyListener listener) {
	_listenerList.add(PropertyListener.class, listener);
    }

    public static void removePropertyListener(PropertyListener listener) {
	_listenerList.remove(PropertyListener.class, listener);
    }

    private static EnumMap<ColorName, Color> _colors = null;

    private static EventListenerList _listenerList = new EventListenerList();
}
