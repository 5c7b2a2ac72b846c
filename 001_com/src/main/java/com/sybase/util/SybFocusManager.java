/*
 * Changes keyboard handling under the Windows look and feel by hooking into the current
 * KeyboardFocusManager, both before key events reach the focused component and after they have
 * been dispatched. install and uninstall manage one shared instance held in static fields.
 * dispatchKeyEvent makes Tab move focus inside tabbed panes, makes Ctrl+Tab and
 * Ctrl+PageUp/PageDown cycle tabs, and opens context menus on Shift+F10 by sending a synthesized
 * popup-trigger mouse release. postProcessKeyEvent then selects all text in a text component on
 * Tab or on Alt-only key events.
 */
package com.sybase.util;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;

/**
 * One object serves as both dispatcher and post processor, and the private constructor means only
 * install creates it.
 */
class SybFocusManager
        implements java.awt.KeyEventDispatcher, java.awt.KeyEventPostProcessor {

    private SybFocusManager() {
    }

    /**
     * Runs only once until uninstall is called. _installed is set before the look-and-feel check,
     * so a call made while another look and feel is active still marks it installed, and later
     * calls then do nothing. Under the Windows look and feel it wraps the existing default
     * traversal policy and registers the same object for both hooks.
     */
    static void install() {
        if (!_installed) {
            _installed = true;
            if (javax.swing.UIManager.getLookAndFeel().getClass().getName()
                    .equals("com.sun.java.swing.plaf.windows.WindowsLookAndFeel")) {
                java.awt.KeyboardFocusManager kfm =
                        java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager();

                // wrap the current default focus traversal policy
                java.awt.FocusTraversalPolicy oldPolicy = kfm.getDefaultFocusTraversalPolicy();
                kfm.setDefaultFocusTraversalPolicy(new SybFocusTraversalPolicy(oldPolicy));

                _keyEventDispatcher = new SybFocusManager();

                kfm.addKeyEventDispatcher(_keyEventDispatcher);
                kfm.addKeyEventPostProcessor((java.awt.KeyEventPostProcessor) _keyEventDispatcher);
            }
        }
    }

    /**
     * Unhooks only when the Windows look and feel is current at this moment, but always clears
     * _installed so that a later install runs again.
     */
    static void uninstall() {
        if (_installed) {
            if (javax.swing.UIManager.getLookAndFeel().getClass().getName()
                    .equals("com.sun.java.swing.plaf.windows.WindowsLookAndFeel")) {
                java.awt.KeyboardFocusManager kfm =
                        java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager();
                kfm.removeKeyEventPostProcessor(
                        (java.awt.KeyEventPostProcessor) _keyEventDispatcher);
                kfm.removeKeyEventDispatcher(_keyEventDispatcher);
                _keyEventDispatcher = null;
            }
            _installed = false;
        }
    }

    /**
     * Implement java.awt.KeyEventDispatcher
     */
    @Override
    @SuppressWarnings("rawtypes")
    public boolean dispatchKeyEvent(java.awt.event.KeyEvent event) {
        java.awt.Component currentFocusOwner = event.getComponent();
        int keyCode = event.getKeyCode();
        // Returning true tells the focus manager that the event is fully dispatched, so the
        // focused component never receives it; returning false lets normal dispatch go on.
        if ((keyCode == KeyEvent.VK_ALT) && event.getID() == 402) { // 402=keyReleased
            // used to prevent the menu from getting focus
            event.consume();
            return true;
        }

        // Matching either the key code or the key char catches pressed and released events as well
        // as typed events, since typed events carry only the char. This block acts only when the
        // focus owner sits inside a JTabbedPane; otherwise the event falls through.
        if (((keyCode == KeyEvent.VK_TAB) || (event.getKeyChar() == KeyEvent.VK_TAB))
                && !(event.isControlDown()) && !event.isAltDown()) {

            // Class objects are resolved once and cached in static fields; classForName turns a
            // missing class into NoClassDefFoundError.
            Class tabbedPaneClass = _tabbedPaneClass;
            if (tabbedPaneClass == null) {
                _tabbedPaneClass = tabbedPaneClass = classForName("javax.swing.JTabbedPane");
            }
            Container tabbedPane =
                    (Container) javax.swing.SwingUtilities
                            .getAncestorOfClass(tabbedPaneClass, currentFocusOwner);
            if (tabbedPane != null) {
                // focus is only transferred on keyPressed; other tab events are just consumed
                if (event.getID() == KeyEvent.KEY_PRESSED) {
                    // a table that is editing handles the tab itself
                    Class tableClass = _tableClass;
                    if (tableClass == null) {
                        _tableClass = tableClass = classForName("javax.swing.JTable");
                    }
                    javax.swing.JTable table =
                            (javax.swing.JTable) javax.swing.SwingUtilities
                                    .getAncestorOfClass(tableClass, currentFocusOwner);
                    if (table != null) {
                        if (table.isEditing()) {
                            return false;
                        }
                    }

                    // a JEditorPane only tabs out when it is inside a dialog
                    if (currentFocusOwner instanceof javax.swing.JEditorPane) {
                        Class dialogClass = _dialogClass;
                        if (dialogClass == null) {
                            _dialogClass = dialogClass = classForName("java.awt.Dialog");
                        }
                        Dialog ancestorDialog =
                                (Dialog) javax.swing.SwingUtilities
                                        .getAncestorOfClass(dialogClass, currentFocusOwner);
                        if (ancestorDialog == null) {
                            return false;
                        }
                    }
                    // Shift reverses the direction, so Shift+Tab moves to the previous component
                    // in traversal order.
                    if (event.isShiftDown()) {
                        currentFocusOwner.transferFocusBackward();
                    } else {
                        currentFocusOwner.transferFocus();
                    }
                }
                event.consume();
                return true;
            }
        }

        // Ctrl+Tab inside a tabbed pane lands here rather than above, because the block above
        // excludes Ctrl. Shift is allowed and picks the direction.
        if ((event.isControlDown())
                && ((keyCode == KeyEvent.VK_TAB) || (event.getKeyChar() == KeyEvent.VK_TAB)
                        || (keyCode == KeyEvent.VK_PAGE_UP) || (keyCode == KeyEvent.VK_PAGE_DOWN))) {

            if (event.getID() != 401) {
                // make sure this is keyPressed
                event.consume(); // don't let other components receive ctrl-tab
                return true;
            }
            javax.swing.JTabbedPane tabbedPane;
            // A focused JTabbedPane is used directly, because getAncestorOfClass starts its search
            // at the parent.
            if (currentFocusOwner instanceof javax.swing.JTabbedPane) {
                tabbedPane = (javax.swing.JTabbedPane) currentFocusOwner;
            } else {
                Class tabbedPaneClass = _tabbedPaneClass;
                if (tabbedPaneClass == null) {
                    _tabbedPaneClass = tabbedPaneClass = classForName("javax.swing.JTabbedPane");
                }
                tabbedPane =
                        (javax.swing.JTabbedPane) javax.swing.SwingUtilities
                                .getAncestorOfClass(tabbedPaneClass, currentFocusOwner);
            }
            //if no tabbedpane ancestor we'll change focus
            if (tabbedPane == null) {
                if (event.isShiftDown()) {
                    currentFocusOwner.transferFocusBackward();
                } else {
                    currentFocusOwner.transferFocus();
                }

                event.consume(); // don't let other components receive ctrl-tab
                return true;
            }

            // Forward unless Shift is held or the key is PageUp, so Ctrl+Shift+PageDown also goes
            // backward.
            boolean isForward = !(event.isShiftDown()) && (keyCode != KeyEvent.VK_PAGE_UP);
            boolean bFound = false;

            // change the selection of the first tabbedPane found among the ancestors' children

            java.awt.Component testComponent = currentFocusOwner;
            // The scan starts at the focus owner's parent and checks every child of each container
            // up the chain, stopping at the first JTabbedPane. That pane may be a sibling of the
            // owner's branch, not necessarily the ancestor found above, which only decides whether
            // the scan runs at all.
            Container parent = testComponent.getParent();
            while (parent != null) {
                int count = parent.getComponentCount();
                for (int i = 0; i < count; i++) {
                    java.awt.Component comp = parent.getComponent(i);
                    if (comp instanceof javax.swing.JTabbedPane) {
                        javax.swing.JTabbedPane pane = (javax.swing.JTabbedPane) comp;
                        int index = pane.getSelectedIndex();
                        int tabCount = pane.getTabCount();

                        int selection = 0;
                        // Selection wraps both ways: with 3 tabs and index 2, forward gives
                        // (2+1)%3 = 0; with index 0, backward gives (0-1)%3 = -1, which becomes
                        // -1+3 = 2.
                        if (isForward) {
                            selection = (index + 1) % tabCount;
                        } else {
                            index = ((index - 1) % tabCount);
                            selection = (index < 0) ? (index + tabCount) : index;
                        }

                        pane.setSelectedIndex(selection);

                        // change focus in invokeLater.

                        final java.awt.Component comp2 = pane.getComponentAt(selection);

                        // Deferring to a later event-thread task lets the current key event and
                        // the selection change finish before a focus target is chosen.
                        javax.swing.SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public final void run() {
                                setFocusToFirstChild(comp2);
                            }
                        });

                        bFound = true;
                        break;
                    }
                }

                if (bFound) {
                    break;
                }
                parent = parent.getParent();
            } // while

            // If the scan finds no JTabbedPane, the event is not consumed and goes on to the
            // Shift+F10 check.
            if (bFound) {
                event.consume();
                return true;
            }
        }

        // Shift+F10 on a showing component other than a root pane is handed to that component's
        // own mouse listeners as a popup-trigger release.
        if (event.isShiftDown() && !event.isControlDown()
                && // ignore Shift+F10 when any other modifiers are down
                !event.isAltDown() && (event.getKeyCode() == 121)) {
            // Shift+F10 shows the context menu
            if (!(currentFocusOwner instanceof javax.swing.JRootPane)) {
                if (currentFocusOwner.isShowing()) {
                    boolean bFound = false;

                    Class mouseListenerClass = _mouseListenerClass;
                    if (mouseListenerClass == null) {
                        _mouseListenerClass = mouseListenerClass = classForName("java.awt.event.MouseListener");
                    }
                    // getListeners returns an empty array when no listeners are registered, so the
                    // loop then simply does not run.
                    MouseListener[] mouseListeners = (MouseListener[])
                            currentFocusOwner.getListeners(mouseListenerClass);

                    if (mouseListeners != null) {
                        MouseEvent synthesizedEvent = null;
                        int count = mouseListeners.length;
                        for (int i = 0; i < count; i++) {
                            // The event is built on the first pass and reused, so every listener
                            // sees the same object and the same consumed flag.
                            if (synthesizedEvent == null) {
                                Point location = getMousePoint(currentFocusOwner);
                                //Event.META_MASK=4
                                synthesizedEvent =
                                        new java.awt.event.MouseEvent(
                                                currentFocusOwner,
                                                java.awt.event.MouseEvent.MOUSE_RELEASED,
                                                event.getWhen(),
                                                4,
                                                location.x,
                                                location.y,
                                                1,
                                                true); //popupTrigger = true

                            }

                            // The first listener that consumes the event ends the loop. Only then
                            // is the key consumed; otherwise Shift+F10 continues to normal
                            // dispatch.
                            mouseListeners[i].mouseReleased(synthesizedEvent);
                            if (synthesizedEvent.isConsumed()) {
                                bFound = true;
                                break;
                            }
                        }
                    }

                    if (bFound) {
                        event.consume();
                        return true;
                    }
                }
            }
        }

        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    final void setFocusToFirstChild(java.awt.Component comp) {
        java.awt.Component child = null;

        Container root = comp.getFocusCycleRootAncestor();
        if (root != null) {
            java.awt.FocusTraversalPolicy ftp = root.getFocusTraversalPolicy();
            java.awt.Component maybeChild = ftp.getComponentAfter(root, comp);

            if (maybeChild != null) {
                java.awt.Component maybeFirst = ftp.getComponentBefore(root, maybeChild);
                child = maybeFirst == comp ? comp : maybeChild;
            }
        }

        if (child != null) {
            child.requestFocus();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Implement java.awt.KeyEventPostProcessor
     */
    @Override
    public boolean postProcessKeyEvent(java.awt.event.KeyEvent event) {
        // Keys from the numeric keypad are passed over before any checks.
        if (event.getKeyLocation() == java.awt.event.KeyEvent.KEY_LOCATION_NUMPAD) {
            return false;
        }

        java.awt.Component focusOwner;
        boolean handled = false;
        int keyCode = event.getKeyCode();
        int modifiers = event.getModifiers();

        // The mask covers Ctrl, Shift, Alt and AltGr; the test below matches when, among these,
        // only the Alt bit is set.
        int SELECT_MODIFIERS = java.awt.event.KeyEvent.CTRL_DOWN_MASK
                | java.awt.event.KeyEvent.SHIFT_DOWN_MASK | java.awt.event.KeyEvent.ALT_DOWN_MASK
                | java.awt.event.KeyEvent.ALT_GRAPH_DOWN_MASK;

        if ((keyCode == java.awt.event.KeyEvent.VK_TAB)
                || ((modifiers & SELECT_MODIFIERS) == java.awt.event.KeyEvent.ALT_DOWN_MASK)) {
            focusOwner = event.getComponent();
            // JEditorPane is excluded; any other text component gets all of its text selected.
            if (!(focusOwner instanceof JEditorPane)
                    && focusOwner instanceof javax.swing.text.JTextComponent) {
                // select the text on TAB out
                ((javax.swing.text.JTextComponent) focusOwner).selectAll();
            }
        }

        // handled is never set, so this post processor always reports the event as not consumed.
        return handled;
    }

    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    private Point getMousePoint(java.awt.Component comp) {
        int x;
        int y;

        if (comp instanceof JTable) {
            int row = ((JTable) comp).getSelectedRow();
            // A missing row or column falls back to 0 on its own: with row 3 selected and no
            // column, the cell used is (3,0).
            if (row == -1) {
                row = 0;
            }

            int col = ((JTable) comp).getSelectedColumn();
            if (col == -1) {
                col = 0;
            }

            java.awt.Rectangle bounds = ((JTable) comp).getCellRect(row, col, true);
            x = bounds.x;
            y = bounds.y;
        } else if (comp instanceof JTree) {
            javax.swing.tree.TreePath selectionPath = ((JTree) comp).getSelectionPath();
            if (selectionPath != null) {
                java.awt.Rectangle bounds = ((JTree) comp).getPathBounds(selectionPath);
                x = bounds.x;
                y = bounds.y;
            } else {
                x = 0;
                y = 0;
            }
        } else if (comp instanceof JList) {
            int row = ((JList) comp).getSelectedIndex();
            if (row != -1) {
                java.awt.Rectangle bounds = ((JList) comp).getCellBounds(row, row);
                x = bounds.x;
                y = bounds.y;
            } else {
                x = 0;
                y = 0;
            }
        } else if (comp instanceof javax.swing.text.JTextComponent) {
            int pos = ((javax.swing.text.JTextComponent) comp).getCaretPosition();
            try {
                java.awt.Rectangle bounds = ((javax.swing.text.JTextComponent) comp).modelToView(pos);
                x = bounds.x;
                y = bounds.y;
            } catch (javax.swing.text.BadLocationException ex) {
                x = 0;
                y = 0;
            }
        } else {
            y = 0;
            x = 0;
        }

        Point mousePos = new Point(x, y);
        return mousePos;
    }


    ///////////////////////////////////////////////////////////////////////////
    private static boolean _installed = false;
    /**
     * Holds the instance registered by install so that uninstall removes the same object.
     */
    private static java.awt.KeyEventDispatcher _keyEventDispatcher = null;

    /**
     * Filled lazily by dispatchKeyEvent and kept for the life of the class.
     */
    private static Class _tabbedPaneClass = null;
    private static Class _tableClass = null;
    private static Class _dialogClass = null;
    private static Class _mouseListenerClass = null;

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so callers need no try
     * block.
     */
    private static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
