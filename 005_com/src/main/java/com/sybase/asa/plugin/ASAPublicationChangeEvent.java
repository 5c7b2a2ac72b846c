package com.sybase.asa.plugin;

import java.util.EventObject;

/**
 * Event for changes to the articles edited in the publication editor.
 *
 * @see ASAPublicationChangeListener
 */
public class ASAPublicationChangeEvent extends EventObject
{
    public ASAPublicationChangeEvent(Object source)
    {
        super(source);
    }
}
