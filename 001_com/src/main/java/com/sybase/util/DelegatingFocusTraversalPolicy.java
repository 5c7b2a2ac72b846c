/*
 * Wraps another focus traversal policy and forwards every query to it unchanged, so a container
 * can be given this wrapper and keep the wrapped policy's behaviour. All six methods read the same
 * _delegate field, so whatever policy it holds at call time gives the answer.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;

/**
 *  A FocusTraversalPolicy that just delegates to some other FTP.  Very useful for
 *  making changes about FT without permanently changing the policy on a containing
 *  window. 
 */ 
public class DelegatingFocusTraversalPolicy extends FocusTraversalPolicy 
{
	/**
	 * Not final and package-visible; if it is null, every forwarding method throws
	 * NullPointerException.
	 */
	FocusTraversalPolicy _delegate;
	
	public DelegatingFocusTraversalPolicy(FocusTraversalPolicy delegate)
	{
		_delegate = delegate;
	}
	public Component getComponentAfter(Container focusCycleRoot, 
	                                   Component aComponent) {
		return _delegate.getComponentAfter( focusCycleRoot, aComponent);
	}
	public Component getComponentBefore(Container focusCycleRoot, 
                                    Component aComponent) {
	    return _delegate.getComponentBefore( focusCycleRoot, aComponent );
	}
	public Component getDefaultComponent(Container focusCycleRoot) {
	    return _delegate.getDefaultComponent( focusCycleRoot );
	}
	
	public Component getFirstComponent(Container focusCycleRoot) {
	    return _delegate.getFirstComponent( focusCycleRoot );
	}
	/**
	 * Forwarded too, so the delegate's own choice applies instead of FocusTraversalPolicy's
	 * default, which answers with getDefaultComponent.
	 */
	public Component getInitialComponent(Window window) {
        return _delegate.getInitialComponent( window );
    }
	public Component getLastComponent(Container focusCycleRoot) {
	    return _delegate.getLastComponent( focusCycleRoot );
	}	
}
