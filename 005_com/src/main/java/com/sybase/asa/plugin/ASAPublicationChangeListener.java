package com.sybase.asa.plugin;

import java.util.EventListener;

/**
 * Event listener interface for changes in the publication editor.
 *
 * @see ASAPublicationChangeEvent
 */
public interface ASAPublicationChangeListener extends EventListener
{
    void valueChanged(ASAPublicationChangeEvent event);
}
