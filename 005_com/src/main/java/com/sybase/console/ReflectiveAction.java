package com.sybase.console;

import com.welredex.errorreporting.ExceptionHandler;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Reflective action dispatches actionPerformed<br>to a no-argument method of the
 * target object, looked up by name. This allows us to<br>create actions in one class
 * that call actions in other classes.<br>
 */
class ReflectiveAction extends AbstractAction {

	ReflectiveAction(Object target, String method) {
		initialize(target, method);
	}

	ReflectiveAction(Object target, String method, String actionCommandKey) {
		super(actionCommandKey);
		initialize(target, method);
	}

	ReflectiveAction(Object target, String method, String actionCommandKey, Icon icon) {
		super(actionCommandKey, icon);
		initialize(target, method);
	}

	ReflectiveAction(Object target, String method,
			String actionCommandKey, Icon icon, 
			Integer mnemonic, String tooltip) {
		// The same tooltip text fills both the short and the long description.
		super(actionCommandKey, icon);
		putValue(MNEMONIC_KEY, mnemonic);
		putValue(SHORT_DESCRIPTION, tooltip);
		putValue(LONG_DESCRIPTION, tooltip);
		initialize(target, method);
	}

	ReflectiveAction(Object target, String method,
			String actionCommandKey, Icon icon, 
			String tooltip) {
		super(actionCommandKey, icon);
		putValue(SHORT_DESCRIPTION, tooltip);
		putValue(LONG_DESCRIPTION, tooltip);
		initialize(target, method);
	}


	/**
	 * getDeclaredMethod finds methods of any access declared on the target's own class, but not
	 * inherited ones. Only no-argument methods can match. If no method is found, _method stays
	 * null and the failure is only printed.
	 */
	private void initialize(Object target, String method) {
		_target = target;
		_methodName = method;
		// attempt to find a target method - it may be protected
		try {
			_method = _target.getClass().getDeclaredMethod(_methodName, _argTypes);
		}
		catch (Exception ignore) {
		}
		// Fallback for public methods inherited from a superclass.
		if (_method == null) {
			try {
				_method = _target.getClass().getMethod(_methodName, _argTypes);
			}
			catch (Exception e) {
				System.err.println("Looking for method: " + _methodName +
					" in target " + _target);
				e.printStackTrace();
			}
		}
	}


	/**
	 * Invokes the target method.
	 * 
	 * @param evt action event
	 */
	public void actionPerformed(ActionEvent evt) {
		// If lookup failed, _method is null, and the NullPointerException goes to
		// ExceptionHandler. Exceptions thrown by the target arrive wrapped in
		// InvocationTargetException.
		try {
			_method.invoke(_target, _args); 
		}
		catch (Exception e) {		
			ExceptionHandler.handleException(e);
		}
	}

	/**
	 * Transient, so these fields are left out when the action is serialized.
	 */
	transient Object _target;
	transient String _methodName;
	transient Method _method;
	/**
	 * Empty arrays shared by all instances, used for lookup and invocation of no-argument methods.
	 */
	final static Object[] _args = new Object[] { };
	final static Class[] _argTypes= new Class[] { };

}
