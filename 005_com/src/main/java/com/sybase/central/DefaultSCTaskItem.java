package com.sybase.central;

import javax.swing.Icon;

/**
 * This is the default implementation of SCTaskItem.
 */
public class DefaultSCTaskItem implements SCTaskItem {
    private int _commandId;
    private String _text = null;
    private Icon _image = null;
    private String _toolTip = null;

    /**
     * Constructor
     *   @return DefaultSCTaskItem
     */
    public DefaultSCTaskItem(int commandId, String text, Icon image, String toolTip) {
	// All fields are set once here; with no setters, a task item does not change after
	// construction.
	_commandId = commandId;
	_text = text;
	_image = image;
	_toolTip = toolTip;
    }


    /**
     *  get text for this task
     *   @return String
     */
    public String getText () {
	return _text;
    }


    /**
     *  get image for this task
     *   @return Icon
     */
    public Icon getImage () {
	return _image;
    }


    /**
     *  get the tool tip for this task item
     *   @return String
     */
    public String getToolTip() {
	return _toolTip;
    }


    /**
     *  get the command ID for this task
     *   @return int
     */
    public int getCommandId () {
	return _commandId;
    }
}
