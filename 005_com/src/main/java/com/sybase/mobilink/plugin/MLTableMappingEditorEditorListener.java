package com.sybase.mobilink.plugin;

import java.util.EventListener;

/**
 * Notified of cell editing in the table mapping editor. The "-ing" calls come first and can
 * veto the step by returning false; the "-ed" calls tell that it happened.
 */
interface MLTableMappingEditorEditorListener extends EventListener {
    boolean editingStarting(MLTableMappingEditorEditorEvent event);

    void editingStarted(MLTableMappingEditorEditorEvent event);

    boolean editingStopping(MLTableMappingEditorEditorEvent event);

    void editingStopped(MLTableMappingEditorEditorEvent event);

    boolean editingCanceling(MLTableMappingEditorEditorEvent event);

    void editingCanceled(MLTableMappingEditorEditorEvent event);

    boolean editingCommitting(MLTableMappingEditorEditorEvent event);

    void editingCommitted(MLTableMappingEditorEditorEvent event);

    boolean editingReverting(MLTableMappingEditorEditorEvent event);

    void editingReverted(MLTableMappingEditorEditorEvent event);
}
