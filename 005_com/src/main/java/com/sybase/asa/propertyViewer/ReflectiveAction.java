/*
 * Adapts a Swing Action to call a named no-argument method on a target object through reflection.
 * The method is resolved once, when the action is constructed, and each actionPerformed call then
 * invokes it. The constructor overloads only differ in which title, icon, mnemonic and tooltip
 * values they put on the action first.
 */
package com.sybase.asa.propertyViewer;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class ReflectiveAction extends AbstractAction {
    ReflectiveAction(Object target, String methodName) {
        initialize(target, methodName);
    }
    ReflectiveAction(Object target, String methodName, String title) {
        super(title);
        initialize(target, methodName);
    }
    ReflectiveAction(Object target, String methodName, String title, Icon icon) {
        super(title, icon);
        initialize(target, methodName);
    }
    ReflectiveAction(Object target, String methodName, String title, Icon icon, Integer key, String hint) {
        super(title, icon);
        putValue(Action.MNEMONIC_KEY, key);
        putValue(Action.SHORT_DESCRIPTION, hint);
        initialize(target, methodName);
    }
    ReflectiveAction(Object target, String methodName, String title, Icon icon, String hint) {
        super(title, icon);
        putValue(Action.SHORT_DESCRIPTION, hint);
        initialize(target, methodName);
    }

    /**
     * Looks first among the methods declared on the target's own class, at any access level, and
     * then among public methods, including inherited ones. If neither lookup finds the method, the
     * lookup details are printed and _method stays null.
     */
    private void initialize(Object target, String methodName) {
        _target = target;
        _methodName = methodName;
        try {
            _method = _target.getClass().getDeclaredMethod(_methodName, _argTypes);
        } catch(Exception ex) { }

        if(_method==null) {
            try {
                _method = _target.getClass().getMethod(_methodName, _argTypes);
            } catch(Exception e) {
                System.err.println("Looking for method: " + _methodName + " in target " + _target);
                e.printStackTrace();
            }
        }
    }

    /**
     * Process the event by invoking the no-argument target method.
     *
     * @param evt  the event
     */
    public void actionPerformed(ActionEvent evt) {
        try {
            // A null _method or a failing invocation raises an exception here, which is printed
            // and not rethrown.
            _method.invoke(_target, _args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    transient Object _target;
    transient String _methodName;
    transient Method _method;

    /**
     * These empty arrays are shared by every instance, since the target method takes no arguments.
     */
    static final Object[] _args = new Object[0];
    static final Class[] _argTypes = new Class[0];
    }
