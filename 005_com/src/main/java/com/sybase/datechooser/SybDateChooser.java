package com.sybase.datechooser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

/**
 * A general-purpose lightweight implementation of a Date Chooser
 */
public class SybDateChooser extends JDialog
    implements
        DateChangeListener,
        WindowFocusListener,
        ComponentListener
{
    /*------------------------------------------------------------------------------*\
    *                                 Public Methods
    \*------------------------------------------------------------------------------*/

    /**
     * Constructor
     *
     * @param parent  The parent window, if specified
     * @param title   The title, if specified
     * @param owner   The popup base component (if any), for positioning rule.
     */
    public SybDateChooser(Dialog parent, String title)
    {
        // Every constructor makes the dialog non-modal. The chooser closes itself on Escape,
        // Enter, a mouse pick or focus loss instead of blocking its parent.
        super(parent, title, false);

        init(parent, null);
    }

    /** @see SybDateChooser#SybDateChooser */
    public SybDateChooser(Dialog parent, String title, Component owner)
    {
        super(parent, title, false);

        init(parent, owner);
    }

    /** @see SybDateChooser#SybDateChooser */
    public SybDateChooser(Dialog parent)
    {
        super(parent, false);

        // setUndecorated must come before init, because init calls pack(), which makes the dialog
        // displayable, and Swing rejects a decoration change after that.
        setUndecorated(true);

        init(parent, null);
    }

    /** @see SybDateChooser#SybDateChooser */
    public SybDateChooser(Dialog parent, Component owner)
    {
        super(parent, false);

        setUndecorated(true);

        init(parent, owner);
    }

    /** @see SybDateChooser#SybDateChooser */
    public SybDateChooser(Frame parent, String title, Component owner)
    {
        super(parent, title, false);

        init(parent, owner);
    }

    /** @see SybDateChooser#SybDateChooser */
    public SybDateChooser(Frame parent, String title)
    {
        super(parent, title, false);

        init(parent, null);
    }

    /** @see SybDateChooser#SybDateChooser */
    public SybDateChooser(Frame parent, Component owner)
    {
        super(parent, false);

        setUndecorated(true);

        init(parent, owner);
    }

    /** @see SybDateChooser#SybDateChooser */
    public SybDateChooser(Frame parent)
    {
        super(parent, false);

        setUndecorated(true);

        init(parent, null);
    }

    /** Static method to create an instance of SybDateChooser
      * @param owner component the chooser is positioned at
      * @param title title of dateChooser
      * @param selectedDate selected date to be set
      * @return the chooser, or null if the owner has no Frame or Dialog ancestor
      */
    public static SybDateChooser getDialog(Component owner, String title, Date selectedDate)
    {
        // A window ancestor that is neither a Frame nor a Dialog, or no ancestor at all, leaves
        // chooser null, so the caller gets null.
        Window window = SwingUtilities.getWindowAncestor(owner);
        SybDateChooser chooser;

        chooser = null;

        if (window instanceof Frame)
        {
            // A non-null title gives a decorated, titled dialog. A null title gives an undecorated
            // popup placed at the owner.
            if (title != null)
            {
                chooser = new SybDateChooser((Frame)window, title, owner);
            }
            else
            {
                // As the dialog is an undecorated child of the frame, we pass the owner
                // for positioning the dialog correctly above/below the owner
                chooser = new SybDateChooser((Frame)window, owner);
            }
        }
        else if (window instanceof Dialog)
        {
            if (title != null)
            {
                chooser = new SybDateChooser((Dialog)window, title, owner);
            }
            else
            {
                // As the dialog is an undecorated child of the dialog, we pass the owner
                // for positioning the dialog correctly above/below the owner
                chooser = new SybDateChooser((Dialog)window, owner);
            }
        }

        if (chooser == null)
        {
            return null;
        }

        // Today's date is fixed when the chooser is created.
        chooser.setTodaysDate(new Date());
        chooser.setSelectedDate(selectedDate);

        return(chooser);
    }

    /**
     * Set today's date
     */
    public void setTodaysDate(Date today)
    {
        _dateChooserPanel.setTodaysDate(today);
    }

    /** Private helper, do not use publicly !  */
    private void init(Window parent, Component owner)
    {
        // This listener lets windowLostFocus close the chooser when the user clicks outside it.
        addWindowFocusListener(this);

        // Add Escape Key Handler
        AbstractAction escape =
                    new AbstractAction()
                    {
                        public void actionPerformed(ActionEvent ev)
                        {
                            setVisible(false);
                        }
                    };

        KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Root-pane bindings with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT fire whichever child of the
        // dialog holds focus.
        InputMap imap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap amap = getRootPane().getActionMap();

        if (imap != null && amap != null)
        {
            imap.put(escKey, "cancel");
            amap.put("cancel", escape);
        }

        // Add Enter Key Handler
        AbstractAction enter =
                    new AbstractAction()
                    {
                        public void actionPerformed(ActionEvent ev)
                        {
                            // Enter notifies listeners while the dialog is still showing. Escape
                            // hides it without notifying anyone.
                            fireDateChanged(getSelectedDate());
                            setVisible(false);
                        }
                    };

        KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

        if (imap != null && amap != null)
        {
            imap.put(enterKey, "selectDay");
            amap.put("selectDay", enter);
        }

        // Add Panel
        _dateChooserPanel = new SybDateChooserPanel();

        // The chooser listens to its own panel, and dateChanged decides which panel changes close
        // it.
        _dateChooserPanel.addDateChangeListener(this);

        Container cp = getContentPane();

        cp.add("Center", _dateChooserPanel);
        cp.setBackground(SystemColor.text);

        // pack() must run before placement, because getWidth() and getHeight() give the real size
        // only after it.
        pack();
        setResizable(false);

        if (owner != null)
        {
            Rectangle bounds = owner.getBounds();
            Point loc = owner.getLocationOnScreen();

            Dimension screenSize = getToolkit().getScreenSize();

            // place dialog centered below owner when possible, else place it above the owner
            int left = (int)(loc.getX() + (bounds.getWidth()/2.0) - (int)(getWidth()/2));

            // These two clamps keep the dialog inside the screen horizontally.
            if (left < 0)
            {
                left = 0;
            }

            if (left + getWidth() > screenSize.width)
            {
                left = screenSize.width - getWidth();
            }

            int top = (int)loc.getY();

            // The dialog goes below the owner only if it fits with a 1-pixel gap and a 30-pixel
            // bottom margin. Example: screen height 1080, owner y=900, height 20, dialog height
            // 200 gives 900 + 20 + 1 + 200 + 30 = 1151, which does not fit, so top = 900 - 201 =
            // 699.
            if (top + bounds.height + 1 + getHeight() + 30 < screenSize.height)
            {
                top += bounds.height + 1;
            }
            else
            {
                top -= getHeight() + 1;
            }

            setBounds(new Rectangle(left, top, getWidth(), getHeight()));
        }
        else
        {
            // Without an owner, the dialog is centred on the parent window.
            setLocationRelativeTo(parent);
        }

        // From here on, hiding the chooser by any route ends in destroy via componentHidden. After
        // that it no longer reacts to panel picks or focus loss.
        addComponentListener(this);

        _dateChooserPanel.requestFocus();
    }

    /**
     * Show the Calendar Panel for the current month.
     *
     * @see  #setSelectedDate
     */
    public void goToToday()
    {
        _dateChooserPanel.goToToday();
    }

    /**
     * Display the current day as the selected entry.
     */
    public void setSelectedDate()
    {
        _dateChooserPanel.setSelectedDate();
    }

    /** @see #setSelectedDate() */
    public void setSelectedDate(Date date)
    {
        _dateChooserPanel.setSelectedDate(date);
    }

    /**
     * Get the currently selected date.
     *
     * @return  Date  the currently selected date
     */
    public Date getSelectedDate()
    {
        return _dateChooserPanel.getSelectedDate();
    }

    /**
     * Useful when modification has been made and you want to clean
     * up any listeners and to make the objects available for
     * garbage collection.
     */
    public void destroy()
    {
        _dateChooserPanel.removeDateChangeListener(this);

        _dateChooserPanel.destroy();

        removeWindowFocusListener(this);
        removeComponentListener(this);
    }

    /**
     * The user has changed the date. Either the user has navigate to the
     * next month or previous months or the user has selected a date.
     */
    public void dateChanged(DateChangeEvent ev)
    {
        // Only if a mouse event
        if (ev.getBaseEvent() instanceof MouseEvent)
        {
            fireDateChanged(getSelectedDate());
            setVisible(false);
        }
    }

    /*------------------------------------------------------------------------------*\
    *                                 WindowFocusListener
    \*------------------------------------------------------------------------------*/

    /**
     * Invoked when the Window is set to be the focused Window, which means that
     * the Window, or one of its subcomponents, will receive keyboard events.
     */
    public void windowGainedFocus(WindowEvent e)
    {
    }

    /**
     * Invoked when the Window is no longer the focused Window, which means that
     * keyboard events will no longer be delivered to the Window or any of its
     * subcomponents.
     */
    public void windowLostFocus(WindowEvent e)
    {
        // Losing focus acts as a cancel: the chooser hides without firing a date change.
        setVisible(false);
    }

    /*------------------------------------------------------------------------------*\
    *                                 ComponentListener
    \*------------------------------------------------------------------------------*/

    /** Invoked when the component's size changes. */
    public void componentResized(ComponentEvent e) {}

    /** Invoked when the component's position changes. */
    public void componentMoved(ComponentEvent e) {}

    /** Invoked when the component has been made visible. */
    public void componentShown(ComponentEvent e) {}

    /** Invoked when the component has been hidden; releases the chooser. */
    public void componentHidden(ComponentEvent e)
    {
        // destroy runs as a later event on the dispatch thread, after the current handler has
        // returned.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                destroy();
            }
        });
    }

    /*------------------------------------------------------------------------------*\
    *                              DateChangeListener
    \*------------------------------------------------------------------------------*/

    /**
     * Add a Date listener.
     *
     * To remove this listener, call removeDateChangeListener.
     *
     * @param  l  the date listener to add.
     *
     * @see  #removeDateChangeListener
     */
    public void addDateChangeListener(DateChangeListener l)
    {
        // EventListenerList does not reject duplicates, so a listener added twice is notified
        // twice.
        _listenerList.add(DateChangeListener.class, l);
    }

    /**
     * Remove a Date Listener.
     *
     * @param  l  the date listener to remove.
     *
     * @see  #addDateChangeListener
     */
    public void removeDateChangeListener(DateChangeListener l)
    {
        _listenerList.remove(DateChangeListener.class, l);
    }

    /**
     * Fire a Date Event to all registered date listeners.
     *
     * @param  date  the current date in use.
     */
    void fireDateChanged(Date date)
    {
        Object [] values;
        int       index;
        DateChangeEvent ev;

        values = _listenerList.getListenerList();
        ev = null;

        // The list holds class/listener pairs. Walking from the end notifies the most recently
        // added listener first, and all listeners share one event, which is created only if at
        // least one listener exists.
        for (index = values.length - 2;index >= 0;index -= 2)
        {
            if (values[index] == DateChangeListener.class)
            {
                if (ev == null)
                {
                    ev = new DateChangeEvent(this, date, null);
                }

                ((DateChangeListener)values[index + 1]).dateChanged(ev);
            }
        }
    }

    /*------------------------------------------------------------------------------*\
    *                                  Members
    \*------------------------------------------------------------------------------*/
    private SybDateChooserPanel _dateChooserPanel;
    private EventListenerList   _listenerList = new EventListenerList();
}
