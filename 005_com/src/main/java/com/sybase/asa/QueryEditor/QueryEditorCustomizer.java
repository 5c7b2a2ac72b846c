/*
 * Implements a JavaBeans Customizer for a QueryEditor bean, using three check boxes. setObject
 * attaches the bean, and the boxes are loaded from it by initialize, which setVisible(true) runs
 * each time the panel is shown. Each toggle pushes its value into the bean, fires a property
 * change to registered listeners and has the bean store its properties. destroy detaches the panel
 * from the three boxes' item events.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.SybCheckBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

public class QueryEditorCustomizer extends JPanel implements Customizer, ItemListener {
    public QueryEditorCustomizer() {
        GridBagLayout gbl = new GridBagLayout();
        setLayout( gbl );
	add (fullyQualifyNames);
	add (quoteNames);
	add (getListOfTablesOnStartup);
        // The bean is still null at this point, so this call returns at once; the boxes get their
        // real values on the first setVisible(true) after setObject.
        initialize();

        fullyQualifyNames.addItemListener(this);
        fullyQualifyNames.setText(QueryEditor.getI18NMessage( "customizer.fullyQualifyNames" ));
        fullyQualifyNames.setToolTipText(QueryEditor.getI18NMessage( "customizer.fullyQualifyNamesTip" ));
        quoteNames.addItemListener(this);
        quoteNames.setText(QueryEditor.getI18NMessage( "customizer.quoteNames" ));
        quoteNames.setToolTipText(QueryEditor.getI18NMessage( "customizer.quoteNamesTip" ));
        getListOfTablesOnStartup.addItemListener(this);
        getListOfTablesOnStartup.setText(QueryEditor.getI18NMessage( "customizer.getListOfTablesOnStartup" ));
        getListOfTablesOnStartup.setToolTipText(QueryEditor.getI18NMessage( "customizer.getListOfTablesOnStartupTip" ));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets( 5, 5, 0, 0 );
        gbc.weightx = 1;
        gbl.setConstraints( fullyQualifyNames, gbc );
        gbc.gridy = 1;
        gbl.setConstraints( quoteNames, gbc );
        gbc.gridy = 2;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbl.setConstraints( getListOfTablesOnStartup, gbc );
    }

    public void itemStateChanged( ItemEvent e ) {
	Object source = e.getSource();
	if( source == fullyQualifyNames ) {
            // Without a bean, a toggle changes only the box: nothing is set, fired or stored.
            if( _bean != null ) {
	        _bean.setFullyQualifyNames( fullyQualifyNames.isSelected() );
                // An item event means the box flipped, so the old value is the negation of the new
                // one. For example, checking the box fires old false and new true. The two values
                // always differ, so PropertyChangeSupport always delivers the event.
                _listeners.firePropertyChange( "fullyQualifyNames", !fullyQualifyNames.isSelected(), fullyQualifyNames.isSelected() );
		// The bean is updated before listeners hear of the change, and it is stored after, so a
		// listener that reads the bean sees the new value.
		_bean.storeProperties();
            }
	} else if( source == quoteNames ) {
            if( _bean != null ) {
	        _bean.setQuoteNames( quoteNames.isSelected() );
                _listeners.firePropertyChange( "quoteNames", !quoteNames.isSelected(), quoteNames.isSelected() );
		_bean.storeProperties();
            }
	} else if( source == getListOfTablesOnStartup ) {
            if( _bean != null ) {
	        _bean.setListOfTablesOnStartup( getListOfTablesOnStartup.isSelected() );
                // Listeners receive this property as "getListOfTablesOnStartup", the field's name,
                // not "listOfTablesOnStartup".
                _listeners.firePropertyChange( "getListOfTablesOnStartup", !getListOfTablesOnStartup.isSelected(), getListOfTablesOnStartup.isSelected() );
		_bean.storeProperties();
            }
	}
    }

    /**
     * After this call, toggling a box no longer reaches the bean or the listeners.
     */
    void destroy() {
	fullyQualifyNames.removeItemListener(this);
	quoteNames.removeItemListener(this);
	getListOfTablesOnStartup.removeItemListener(this);
    }

    public void addPropertyChangeListener( PropertyChangeListener listener ) {
        _listeners.addPropertyChangeListener( listener );
    }

    public void removePropertyChangeListener( PropertyChangeListener listener ) {
        _listeners.removePropertyChangeListener( listener );
    }

    public void setObject( Object bean ) {
        // Any bean that is not a QueryEditor throws ClassCastException. The boxes are not
        // refreshed here; that happens on the next setVisible(true).
        _bean = ( QueryEditor )bean;
    }

    public void setVisible( boolean b ) {
        // Reloading on every show makes the boxes reflect values the bean gained elsewhere since
        // the last showing. This is done before the panel becomes visible.
        if( b ) {
          initialize();
        }
        super.setVisible( b );
    }

    void initialize() {
        // No bean is set until setObject is called.
        if( _bean == null ) {
            return;
        }
        fullyQualifyNames.setSelected(_bean.getFullyQualifyNames());
        quoteNames.setSelected(_bean.getQuoteNames());
        getListOfTablesOnStartup.setSelected(_bean.getListOfTablesOnStartup());
    }

    /**
     * Listeners get this customizer as the event source.
     */
    protected PropertyChangeSupport _listeners = new PropertyChangeSupport( this );
    protected QueryEditor _bean;
    SybCheckBox fullyQualifyNames = new SybCheckBox();
    SybCheckBox quoteNames = new SybCheckBox();
    SybCheckBox getListOfTablesOnStartup = new SybCheckBox();
}
