/*
 * Listener notified with a type code and a color whenever an event editor color changes.
 */
package com.sybase.mobilink.plugin;

import java.util.EventListener;

public interface MLEventEditorColorListener extends EventListener {

	void colorChanged(MLEventEditorColorEvent event);

} // MLEventEditorColorListener
