/*
 * A split pane that removes the border from any split pane placed directly inside it. When its own
 * divider moves, it shifts the divider of a nested right-hand split pane the opposite way by the
 * same amount, so that inner divider stays in place on screen.
 */
package com.sybase.util;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

public class SybSplitPane extends JSplitPane implements PropertyChangeListener
{
	public SybSplitPane()
	{
		this(
			JSplitPane.HORIZONTAL_SPLIT,
			false,
			new JButton(UIManager.getString("SplitPane.leftButtonText")),
			new JButton(UIManager.getString("SplitPane.rightButtonText")));
	}
	
	public SybSplitPane(int orientation)
	{
		this(orientation, false);
	}

	public SybSplitPane(int orientation, boolean continuousLayout)
	{
		this(orientation, continuousLayout, null, null);	
	}

	public SybSplitPane(int orientation, Component left, Component right)
	{
		this(orientation, false, left, right);	
	}

	public SybSplitPane(int orientation, boolean continuousLayout, Component left, Component right)
	{
		super(orientation, continuousLayout, left, right);	
		// hack: get rid of "etched" borders
		if(left instanceof JSplitPane)
			((JSplitPane)left).setBorder(null);
		if(right instanceof JSplitPane)
			((JSplitPane)right).setBorder(null);
		addPropertyChangeListener(this);
	}

	/**
	 * Detaches the children and the divider listener; call this when the pane is discarded.
	 */
	public void destroy()
	{
		removeAll();
		removePropertyChangeListener(this);
	}
	
	public void propertyChange(PropertyChangeEvent event)
	{
		// Example: the outer divider goes from 200 to 150, so delta is 50, and a nested right
		// pane's divider goes from 300 to 350 because that pane now starts 50 pixels further left.
		// A nested left pane is never adjusted.
		if(event.getPropertyName().equals("dividerLocation"))
		{
			int oldLocation = Integer.parseInt(event.getOldValue().toString());
			int newLocation = Integer.parseInt(event.getNewValue().toString());
			
			if(newLocation < oldLocation)
			{
				int delta = oldLocation - newLocation;
				if(this.getRightComponent() instanceof JSplitPane)
				{
					JSplitPane pane = (JSplitPane)this.getRightComponent();
					pane.setDividerLocation(pane.getDividerLocation() + delta);
					pane.validate();
				}
			}
			else if (newLocation > oldLocation)
			{
				int delta = newLocation - oldLocation;
				if(this.getRightComponent() instanceof JSplitPane)
				{
					JSplitPane pane = (JSplitPane)this.getRightComponent();
					pane.setDividerLocation(pane.getDividerLocation() - delta);
					pane.validate();
				}
			}
		}
	}
}
