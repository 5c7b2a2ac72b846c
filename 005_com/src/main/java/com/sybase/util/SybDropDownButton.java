package com.sybase.util;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.ButtonUI;

/**
 * A button control with an attached drop down list of items.
 */
public class SybDropDownButton
    extends SybButton
{
    private EventListenerList _dropDownButtonListeners = new EventListenerList();
    
    /************************************************************************/
    /**************************  Constructors  ******************************/
    /************************************************************************/
    public SybDropDownButton(Icon icon, Object[] dropDownListData) {
        this(icon, dropDownListData, null);
    }
	
    public SybDropDownButton(Icon icon, Object[] dropDownListData,
                             Icon[] dropDownListIcons)
    {
        super(icon);
        init(dropDownListData, dropDownListIcons);
    }
	
    public SybDropDownButton(String text, Object[] dropDownListData) {
        this(text, dropDownListData, null);
    }
	
    public SybDropDownButton(String text, Object[] dropDownListData,
                             Icon[] dropDownListIcons)
    {
        super(text);
        init(dropDownListData, dropDownListIcons);
    }
	
    public SybDropDownButton(String text, Icon icon, Object[] dropDownListData) {
        this(text, icon, dropDownListData, null);
    }
	
    public SybDropDownButton(String text, Icon icon,
                             Object[] dropDownListData,
                             Icon[] dropDownListIcons)
    {
        super(text, icon);
        init(dropDownListData, dropDownListIcons);
    }
	
    /**
     * Wraps the model and UI that the superclass constructor installed, so it must run after
     * super(...). The casts below rely on the model staying a SybDropDownButtonModel.
     */
    private void init(Object[] listData, Icon[] listIcons)
    {
        ButtonModel model = getModel();
        super.setModel(new SybDropDownButtonModel(model, listData, listIcons));

        ButtonUI ui = getUI();
        super.setUI(new DDBUI(ui, this));
    }
	
    /**
     * Sets the list of drop down items that should be made available to the
     * user.
     *
     * @param data the list of items to be added to the button's drop down menu
     */
    public void setListData(Object[] data) {
        this.setListData(data, null);
    }

    /**
     * Sets the list of drop down items that should be made available to the
     * user.
     *
     * @param data  the list of strings to be added to the button's drop down menu
     * @param icons the list of icons to be added with the items in |data| 
     */
    public void setListData(Object[] data, Icon[] icons)
    {
        // Any model other than the one installed by init makes this cast throw ClassCastException.
        SybDropDownButtonModel model = (SybDropDownButtonModel)getModel();
        model.setListData(data, icons);
    }
	
    /**
     * Gets the text (or icon) associated with the given drop down item.
     *
     * @param index the index of the drop down item to get a string for
     * @return the string at the given index from the model
     */
    public Object getItem(int index)
    {
        SybDropDownButtonModel model = (SybDropDownButtonModel)getModel();
        Object[] listData = model.getListData();

        // Valid indexes run from 0 to length-1. For example, with 3 items, index 3 throws, and the
        // message reads (0,3).
        if ((index >= 0) && (index < listData.length)) {
            return listData[index];
            
        } else {
            throw new IllegalArgumentException("index " + index
                    + " is not in range (0," + listData.length + ")");
        }
    }
    
    /************************************************************************/
    /**********************  Drop Down Button Listeners  ********************/
    /************************************************************************/	
    /**
     * @param listener the listener to add to the button
     */
    public void addDropDownButtonListener(DropDownButtonListener listener)
    {
        // The instanceof test is false only for null, so null listeners are silently ignored.
        if (listener instanceof DropDownButtonListener)
            _dropDownButtonListeners.add(DropDownButtonListener.class,
                                         listener);
    }
	
    /**
     * @param listener the listener to remove from the button
     */
    public void removeDropDownButtonListener(DropDownButtonListener listener)
    {
        // The instanceof test is false only for null, so removing null does nothing.
        if (listener instanceof DropDownButtonListener)
            _dropDownButtonListeners.remove(DropDownButtonListener.class,
                                            listener);
    }
	
    /**
     * Force the button to display its drop-down menu
     */
    public void showDropDown()
    {
        SybDropDownButtonModel model = (SybDropDownButtonModel)getModel();
        // The model fires its drop-down event to open the menu.
        model.fireDropDownEvent();
    }
	
    /**
     * Notifies all listeners that a drop down item was clicked.
     *
     * @param itemIndex the index of the clicked item
     */
    void fireDropDownItemClickedEvent(int itemIndex)
    {
        DropDownButtonEvent event = null;
        Object[] listeners = _dropDownButtonListeners.getListenerList();
        // EventListenerList holds (class, listener) pairs, so listeners sit at odd indexes.
        // Walking from the end notifies the most recently added listener first. The event is built
        // only when a listener exists, and all listeners share it.
        for (int i = listeners.length - 2 ; i >= 0 ; i -= 2) {
            if (event == null)
                event = new DropDownButtonEvent(this, itemIndex);

            ((DropDownButtonListener)listeners[i + 1])
                .dropDownItemClicked(event);
        }
    }
	
    /**
     * Fires an event to all listeners to notify them that the drop down
     * menu is opening.
     */
    void fireDropDownOpeningEvent()
    {
        DropDownButtonEvent event = null;
        Object[] listeners = _dropDownButtonListeners.getListenerList();
        // Same pair walk as above, newest listener first, with one shared event.
        for (int i = listeners.length - 2 ; i >= 0 ; i -= 2) {
            if (event == null)
                event = new DropDownButtonEvent(this);

            ((DropDownButtonListener)listeners[i + 1])
                .dropDownOpening(event);
        }
    }
	
    /************************************************************************/
    /*********************  EMPTY BORDER WORKAROUND  ************************/
    /************************************************************************/
    /**
     * Ignores any CompoundBorder whose inside border is an EmptyBorder;
     * all other borders are set as usual.
     *
     * @param border the new border for the button
     */
    public void setBorder(Border border)
    {
        // A CompoundBorder with an EmptyBorder inside is dropped entirely, and the previous border
        // stays. Any other border, including null, goes to the superclass.
        if (border instanceof CompoundBorder) {
            CompoundBorder cb = (CompoundBorder)border;

            if (cb.getInsideBorder() instanceof EmptyBorder) {
                return;
            }
        }
        super.setBorder(border);
    }
	
    /************************************************************************/
}
