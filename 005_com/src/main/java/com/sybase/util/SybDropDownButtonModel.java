/*
 * Adapts a Swing ButtonModel for a button that has a separate drop-down part. Every standard
 * ButtonModel call is forwarded unchanged to the wrapped model. This class holds the item list,
 * optional icons and its own set of drop-down ActionListeners. A caller reports the drop-down
 * part's state through setDropDownPressed, and only a change from pressed to released disarms the
 * wrapped model and notifies the drop-down listeners.
 */
package com.sybase.util;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/*
 * Model class for drop down buttons. Wraps another ButtonModel and has
 * a list of items (with optional icons) and a list of drop-down
 * ActionListeners. Whenever the drop-down part is released, all
 * of these listeners are notified.
 */
class SybDropDownButtonModel implements ButtonModel
{
    /**
     * Sent as the modifiers of every drop-down ActionEvent, which lets a listener tell these
     * events apart by testing this bit.
     */
    static final int DROP_DOWN_MASK = 0x0100;  

    private ButtonModel _model;
    /**
     * Tracks the drop-down part apart from the wrapped model's pressed state; only its changes
     * matter, see setDropDownPressed.
     */
    private boolean _dropDownPressed = false;
    /**
     * Kept apart from the wrapped model's action listeners, so these listeners hear only drop-down
     * releases, not ordinary clicks.
     */
    private EventListenerList _dropDownListenerList = new EventListenerList();
    /**
     * A private copy of the caller's array, or null when no items were given.
     */
    private Object[] _items = null;
    /**
     * Held by reference, not copied, and not checked against the item count; may be null.
     */
    private Icon[] _icons = null;  

    SybDropDownButtonModel(ButtonModel rm,
                           Object[] items)
    {
        this(rm, items, null);
    }

    SybDropDownButtonModel(ButtonModel rm,
                           Object[] items,
                           Icon[] icons)
    {
        _model = rm;  

        // With null items the list stays null and any icons passed in are dropped.
        if (items != null)
        {
            setListData(items, icons);
        }
    }  

    void setListData(Object[] items)
    {
        setListData(items, null);
    }

    
    void setListData(Object[] items, Icon[] icons)
    {
        if (items != null)
        {
            // Copying the array means later changes to the caller's array leave the list alone,
            // though the item objects themselves are shared.
            _items = new Object[items.length];
            System.arraycopy(items, 0, _items, 0, items.length);
        }
        else
        {
            _items = null;
        }
        _icons = icons;  

    }  

    /**
     * Returns the internal copy itself, so changes a caller makes to the returned array show up in
     * the list.
     */
    Object[] getListData()
    {
        return _items;
    }  

    Icon[] getIcons()
    {
        return _icons;
    }  

    void addDropDownListener(ActionListener l)
    {
        _dropDownListenerList.add(ActionListener.class, l);
    }  

    void removeDropDownListener(ActionListener l)
    {
        _dropDownListenerList.remove(ActionListener.class, l);
    }  

    void fireDropDownEvent()
    {
        ActionEvent e = null;

        
        Object[] listeners = _dropDownListenerList.getListenerList();
        // EventListenerList stores (class, listener) pairs, so index i holds the class and i + 1
        // the listener; walking from the end notifies the most recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (e == null)
            {
                // Built once, and only when at least one listener exists; every listener receives
                // the same instance, with the wrapped model's command and the time of the event
                // now being dispatched.
                e = new ActionEvent(this,
                                    ActionEvent.ACTION_PERFORMED,
                                    _model.getActionCommand(),
                                    EventQueue.getMostRecentEventTime(),
                                    DROP_DOWN_MASK);
            }
            ((ActionListener)listeners[i + 1]).actionPerformed(e);
        }
    }  

    
    void setDropDownPressed(boolean b)
    {
        // Repeated calls with the same value do nothing, so one press produces at most one event.
        // Pressing only records the state; on release the wrapped model is disarmed before the
        // listeners run.
        if (b != _dropDownPressed)
        {
            _dropDownPressed = b;
            if (!b)
            {
                setArmed(false);
                fireDropDownEvent();
            }
        }
    }  

    /**
     * From here on each ButtonModel method delegates to the wrapped model, so ordinary listeners
     * and state live there.
     */
    public void addActionListener(ActionListener l)
    {
        _model.addActionListener(l);
    }
    public void addChangeListener(ChangeListener l)
    {
        _model.addChangeListener(l);
    }
    public void addItemListener(ItemListener l)
    {
        _model.addItemListener(l);
    }
    public String getActionCommand()
    {
        return _model.getActionCommand();
    }
    public int getMnemonic()
    {
        return _model.getMnemonic();
    }
    public boolean isArmed()
    {
        return _model.isArmed();
    }
    public boolean isEnabled()
    {
        return _model.isEnabled();
    }
    public boolean isPressed()
    {
        return _model.isPressed();
    }
    public boolean isRollover()
    {
        return _model.isRollover();
    }
    public boolean isSelected()
    {
        return _model.isSelected();
    }
    public void removeActionListener(ActionListener l)
    {
        _model.removeActionListener(l);
    }
    public void removeChangeListener(ChangeListener l)
    {
        _model.removeChangeListener(l);
    }
    public void removeItemListener(ItemListener l)
    {
        _model.removeItemListener(l);
    }
    public void setActionCommand(String cmd)
    {
        _model.setActionCommand(cmd);
    }
    public void setArmed(boolean b)
    {
        _model.setArmed(b);
    }
    public void setEnabled(boolean b)
    {
        _model.setEnabled(b);
    }
    public void setGroup(ButtonGroup group)
    {
        _model.setGroup(group);
    }
    public void setMnemonic(int key)
    {
        _model.setMnemonic(key);
    }
    public void setPressed(boolean b)
    {
        _model.setPressed(b);
    }
    public void setRollover(boolean b)
    {
        _model.setRollover(b);
    }
    public void setSelected(boolean b)
    {
        _model.setSelected(b);
    }
    public Object[] getSelectedObjects()
    {
        return _model.getSelectedObjects();
    }
}
