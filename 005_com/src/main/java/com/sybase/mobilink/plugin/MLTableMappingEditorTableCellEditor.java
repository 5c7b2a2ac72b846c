package com.sybase.mobilink.plugin;

import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;

/**
 * Table cell editor used to edit a row (mapping) in the table mapping table.
 */
class MLTableMappingEditorTableCellEditor
  extends AbstractCellEditor
  implements TableCellEditor,
             FocusListener,
             MouseListener,
             ItemListener,
             ActionListener
{
  /**
   * Action command bound to Escape on every editor component; actionPerformed cancels only when
   * the command equals this string, so both places must keep using this constant.
   */
  private static final String
    ACTN_CANCEL_EDITING = "0";

  /**
   * The parent table mapping editor delegating to this instance.
   */
  private MLTableMappingEditor
    _mappingEditor;

  /**
   * Used to edit the 'download delete' value.
   */
  private SybCheckBox
    _checkBox;

  /**
   * Used to edit the mapping direction.
   */
  private MLTableMappingEditorMappingDirectionEditor
    _mappingDirectionEditor;

  /**
   * Used to edit the consolidated table name.
   */
  private MLTableMappingEditorConsolidatedTableEditor
    _consolidatedTableEditor;

  /**
   * Used to edit the download type.
   */
  private MLTableMappingEditorDownloadTypeEditor
    _downloadTypeEditor;

  /**
   * Used to edit the download subset.
   */
  private MLTableMappingEditorDownloadSubsetEditor
    _downloadSubsetEditor;

  /**
   * Used to edit the conflict detection.
   */
  private MLTableMappingEditorConflictDetectionEditor
    _conflictDetectionEditor;

  /**
   * Used to edit the conflict resolution.
   */
  private MLTableMappingEditorConflictResolutionEditor
    _conflictResolutionEditor;

  /**
   * The current table cell editor component.
   */
  private Component
    _currentEditor;

  /**
   * The initial value of the cell prior to start of editing.
   */
  private Object
    _initialValue;

  /**
   * The value of the cell during and post edit.
   */
  private Object
    _editingValue;

  /**
   * The row index for the current editing session.
   */
  private int
    _editingRow;

  /**
   * The (view) column index for the current editing session.
   */
  private int
    _editingColumn;

  /**
   * Used to determine whether to ignore or fire report/state changes.
   */
  private boolean
    _fireTableMappingEditorChangeEvents;

  /**
   * Constructor.
   *
   * @param editor
   *   The parent table mapping editor.
   */
  MLTableMappingEditorTableCellEditor(
    MLTableMappingEditor editor)
  {
    _mappingEditor = editor;

    _checkBox = new SybCheckBox();
    _checkBox.setHorizontalAlignment(SybCheckBox.CENTER);
    // Matches the table background so the check box blends into the cell.
    _checkBox.setBackground(_mappingEditor.getBackground());
    _checkBox.setBorderPainted(true);

    _mappingDirectionEditor = new MLTableMappingEditorMappingDirectionEditor();
    _consolidatedTableEditor = new MLTableMappingEditorConsolidatedTableEditor(
      _mappingEditor);
    _downloadTypeEditor = new MLTableMappingEditorDownloadTypeEditor();
    _downloadSubsetEditor = new MLTableMappingEditorDownloadSubsetEditor();
    _conflictDetectionEditor =
      new MLTableMappingEditorConflictDetectionEditor();
    _conflictResolutionEditor =
      new MLTableMappingEditorConflictResolutionEditor();

    _checkBox.setBorder(BorderFactory.createLineBorder(_checkBox.getForeground()));

    // Each editor gets the same focus, mouse and item listeners plus the Escape binding. destroy
    // must remove exactly this set.
    _checkBox.addFocusListener(this);
    _checkBox.addMouseListener(this);
    _checkBox.addItemListener(this);
    _checkBox.registerKeyboardAction(
      this,
      ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_FOCUSED);

    _mappingDirectionEditor.addFocusListener(this);
    _mappingDirectionEditor.addMouseListener(this);
    _mappingDirectionEditor.addItemListener(this);
    _mappingDirectionEditor.registerKeyboardAction(
      this,
      ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_FOCUSED);

    _consolidatedTableEditor.addFocusListener(this);
    _consolidatedTableEditor.addMouseListener(this);
    _consolidatedTableEditor.addItemListener(this);
    _consolidatedTableEditor.registerKeyboardAction(
      this,
      ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_FOCUSED);

    _downloadTypeEditor.addFocusListener(this);
    _downloadTypeEditor.addMouseListener(this);
    _downloadTypeEditor.addItemListener(this);
    _downloadTypeEditor.registerKeyboardAction(
      this,
      ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_FOCUSED);

    _downloadSubsetEditor.addFocusListener(this);
    _downloadSubsetEditor.addMouseListener(this);
    _downloadSubsetEditor.addItemListener(this);
    _downloadSubsetEditor.registerKeyboardAction(
      this,
      ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_FOCUSED);

    _conflictDetectionEditor.addFocusListener(this);
    _conflictDetectionEditor.addMouseListener(this);
    _conflictDetectionEditor.addItemListener(this);
    _conflictDetectionEditor.registerKeyboardAction(
      this,
      ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_FOCUSED);

    _conflictResolutionEditor.addFocusListener(this);
    _conflictResolutionEditor.addMouseListener(this);
    _conflictResolutionEditor.addItemListener(this);
    _conflictResolutionEditor.registerKeyboardAction(
      this,
      ACTN_CANCEL_EDITING,
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_FOCUSED);
  } // MLTableMappingEditorTableCellEditor()

  /**
   * Detaches this instance from every editor component and drops all references. The instance
   * cannot be used afterwards.
   */
  void destroy()
  {
    _checkBox.removeFocusListener(this);
    _checkBox.removeMouseListener(this);
    _checkBox.removeItemListener(this);
    _checkBox.unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    _mappingDirectionEditor.removeFocusListener(this);
    _mappingDirectionEditor.removeMouseListener(this);
    _mappingDirectionEditor.removeItemListener(this);
    _mappingDirectionEditor.unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    _consolidatedTableEditor.removeFocusListener(this);
    _consolidatedTableEditor.removeMouseListener(this);
    _consolidatedTableEditor.removeItemListener(this);
    _consolidatedTableEditor.unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    _downloadTypeEditor.removeFocusListener(this);
    _downloadTypeEditor.removeMouseListener(this);
    _downloadTypeEditor.removeItemListener(this);
    _downloadTypeEditor.unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    _downloadSubsetEditor.removeFocusListener(this);
    _downloadSubsetEditor.removeMouseListener(this);
    _downloadSubsetEditor.removeItemListener(this);
    _downloadSubsetEditor.unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    _conflictDetectionEditor.removeFocusListener(this);
    _conflictDetectionEditor.removeMouseListener(this);
    _conflictDetectionEditor.removeItemListener(this);
    _conflictDetectionEditor.unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    _conflictResolutionEditor.removeFocusListener(this);
    _conflictResolutionEditor.removeMouseListener(this);
    _conflictResolutionEditor.removeItemListener(this);
    _conflictResolutionEditor.unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    // Must run before the field is cleared below.
    if(_consolidatedTableEditor != null)
    {
      _consolidatedTableEditor.destroy();
    }

    _mappingEditor = null;
    _checkBox = null;
    _mappingDirectionEditor = null;
    _consolidatedTableEditor = null;
    _downloadTypeEditor = null;
    _downloadSubsetEditor = null;
    _conflictDetectionEditor = null;
    _conflictResolutionEditor = null;
    _currentEditor = null;
    _editingValue = null;
  } // destroy()

  void populate()
  {
    _consolidatedTableEditor.populate();
  } // populate()

  public boolean startCellEditing(
    int row,
    int column)
  {
    /*
     * Convert from view to model coordinates.
     */
    int modelColumn = _mappingEditor.convertColumnIndexToModel(column);

    // Editing keeps the table as focus cycle root. Only a successful stop or cancel sets it back
    // to false.
    _mappingEditor.setFocusCycleRoot(true);

    /*
     * Ensure initial scroll position set to cell being edited.
     */
    _mappingEditor.scrollRectToVisible(
      _mappingEditor.getCellRect(
        row,
        column,
        true));

    switch(modelColumn)
    {
      case 2:

        _mappingDirectionEditor.requestFocusInWindow();
        break;

      case 3:

        _consolidatedTableEditor.requestFocusInWindow();
        break;

      case 4:

        _downloadTypeEditor.requestFocusInWindow();
        break;

      case 5:

        _checkBox.requestFocusInWindow();
        break;

      case 6:

        _downloadSubsetEditor.requestFocusInWindow();
        break;

      case 7:

        _conflictDetectionEditor.requestFocusInWindow();
        break;

      case 8:

        _conflictResolutionEditor.requestFocusInWindow();
        break;

      default:

        break;
    } // switch

    _mappingEditor.fireTableMappingEditorEditingStarted(row, column);

    // Always returns true, even for columns that have no editor component.
    return true;
  } // startCellEditing()

  public boolean stopCellEditing()
  {
    boolean stop;

    /*
     * Did this cell editor start the edit?
     */
    if(!_mappingEditor.isEditing())
    {
      stop = true;
    }
    else
    {
      /*
       * Fire the editing stopping event.
       */
      if(!_mappingEditor.fireTableMappingEditorEditingStopping(
        _editingRow, _editingColumn))
      {
        stop = false;
      }
      else
      {
        /*
         * Commit the edit.
         */
        if(!_commitEdit())
        {
          stop = false;
        }
        else
        {
          // The focus cycle root is reset and "stopped" is fired only after the superclass has
          // notified the cell editor listeners, and only if it reports success.
          stop = super.stopCellEditing();
          if(stop)
          {
            _mappingEditor.setFocusCycleRoot(false);

            _mappingEditor.fireTableMappingEditorEditingStopped(
              _editingRow, _editingColumn);
          }
        }
      }
    }

    return stop;
  } // stopCellEditing()

  public void cancelCellEditing()
  {
    /*
     * Did this cell editor start the edit?
     */
    if(!_mappingEditor.isEditing())
    {
      return;
    }

    /*
     * Fire the editing canceling event.
     */
    if(!_mappingEditor.fireTableMappingEditorEditingCanceling(
      _editingRow, _editingColumn))
    {
      return;
    }

    /*
     * Revert the edit, if required.
     */
    if(_isAutoCommitEditEnabled(_editingColumn))
    {
      if(!_revertEdit())
      {
        return;
      }
    }

    super.cancelCellEditing();

    _mappingEditor.setFocusCycleRoot(false);

    _mappingEditor.fireTableMappingEditorEditingCanceled(
      _editingRow, _editingColumn);
  } // cancelCellEditing()

  public Object getCellEditorValue()
  {
    return _editingValue;
  } // getCellEditorValue()

  public Component getTableCellEditorComponent(
    JTable table,
    Object value,
    boolean isSelected,
    int row,
    int column)
  {
    /*
     * Convert from view to model coordinates.
     */
    int modelColumn = _mappingEditor.convertColumnIndexToModel(column);

    // The initial value is kept so _revertEdit can write it back on cancel. Row and column are
    // view indices.
    _initialValue = value;

    _editingValue = value;
    _editingRow = row;
    _editingColumn = column;

    // Loading the value into an editor below fires item events. With this flag off,
    // itemStateChanged ignores them, so loading neither reports a change nor commits the value
    // back. It must be cleared before the switch and set again after it.
    _fireTableMappingEditorChangeEvents = false;

    switch(modelColumn)
    {
      case 2:

        _mappingDirectionEditor.setSelectedItem(value);
        _currentEditor = _mappingDirectionEditor;
        break;

      case 3:

        _consolidatedTableEditor.setSelectedUserData(value);
        _currentEditor = _consolidatedTableEditor;
        break;

      case 4:

        _downloadTypeEditor.setSelectedUserData(value);
        _currentEditor = _downloadTypeEditor;
        break;

      case 5:

        // Null counts as unchecked. A value that is not a Boolean fails the cast.
        _checkBox.setSelected(value != null && ((Boolean)value).booleanValue());
        _currentEditor = _checkBox;
        break;

      case 6:

        _downloadSubsetEditor.setSelectedUserData(value);
        _currentEditor = _downloadSubsetEditor;
        break;

      case 7:

        _conflictDetectionEditor.setSelectedUserData(value);
        _currentEditor = _conflictDetectionEditor;
        break;

      case 8:

        _conflictResolutionEditor.setSelectedUserData(value);
        _currentEditor = _conflictResolutionEditor;
        break;

      default:

        // Columns 0 and 1, and any other column, return no editor component.
        _currentEditor = null;
        break;
    } // switch

    _fireTableMappingEditorChangeEvents = true;

    return _currentEditor;
  } // getTableCellEditorComponent()

  /**
   * Called when this cell editor loses focus.  Used to stop an edit if
   * required.
   *
   * @param event
   *   The focus event.
   */
  public void focusLost(
    FocusEvent event)
  {
    /*
     * Autostop cell editing enabled?
     */
    if(_mappingEditor.isAutoStopCellEditingEnabled() && !event.isTemporary())
    {
      Component
        sourceComp = event.getComponent(),
        oppositeComp = event.getOppositeComponent();

      /*
       * Has focus been lost to anything other than the table mapping
       * editor or one of its children?
       */
      if(oppositeComp != _mappingEditor
         && oppositeComp != _checkBox
         && oppositeComp != _mappingDirectionEditor
         && oppositeComp != _consolidatedTableEditor
         && oppositeComp != _downloadTypeEditor
         && oppositeComp != _downloadSubsetEditor
         && oppositeComp != _conflictDetectionEditor
         && oppositeComp != _conflictResolutionEditor)
      {
        /*
         * No, stop the edit.
         */
        if(!(oppositeComp instanceof
          Container) || !((Container)oppositeComp).isAncestorOf(sourceComp))
        {
          stopCellEditing();
        }
      }
    } // if
  } // focusLost()

  public void focusGained(
    FocusEvent event)
  {
  } // focusGained()

  /**
   * When a mouse press occurs over the cell editor, this method
   * requests the popup menu from the underlying mapping editor if the
   * event is a popup trigger for this platform.
   *
   * @param event
   *   The mouse event.
   */
  public void mousePressed(
    MouseEvent event)
  {
    // Which event is the popup trigger depends on the platform, so both press and release are
    // checked.
    if(!event.isPopupTrigger())
    {
      return;
    }

    /**
     * Fire the popup menu request.
     */
    _mappingEditor.fireTableMappingEditorPopupMenuRequested(
      _editingRow,
      _editingColumn,
      event);
  } // mousePressed()

  /**
   * When a mouse release occurs over the cell editor, this method
   * requests the popup menu from the underlying mapping editor if the
   * event is a popup trigger for this platform.
   *
   * @param event
   *   The mouse event.
   */
  public void mouseReleased(
    MouseEvent event)
  {
    if(!event.isPopupTrigger())
    {
      return;
    }

    /**
     * Fire the popup menu request.
     */
    _mappingEditor.fireTableMappingEditorPopupMenuRequested(
      _editingRow,
      _editingColumn,
      event);
  } // mouseReleased()

  public void mouseClicked(
    MouseEvent event)
  {
  } // mouseClicked()

  public void mouseEntered(
    MouseEvent event)
  {
  } // mouseEntered()

  public void mouseExited(
    MouseEvent event)
  {
  } // mouseExited()

  public void itemStateChanged(
    ItemEvent event)
  {
    /*
     * Check the event is from a UI action, and not initial population.
     */
    if(!_fireTableMappingEditorChangeEvents)
    {
      return;
    }

    /*
     * Fire the notification of a state change.
     */
    _mappingEditor.fireTableMappingEditorValueChanged(
      _editingRow,
      _editingColumn,
      _editingValue);

    /*
     * Commit the edit if applicable.
     */
    Object source = event.getSource();
    // Only SELECTED events from the selection editors commit, so deselecting the previous item
    // does not trigger a commit. The check box commits on both states, because unchecking it is
    // itself the new value.
    if(source == _checkBox ||
       (event.getStateChange() == ItemEvent.SELECTED &&
        (source == _mappingDirectionEditor
         || source == _consolidatedTableEditor
         || source == _downloadTypeEditor
         || source == _downloadSubsetEditor
         || source == _conflictDetectionEditor
         || source == _conflictResolutionEditor)))
    {
      if(_isAutoCommitEditEnabled(_editingColumn))
      {
        _commitEdit();
      }
    }
  } // itemStateChanged()

  public void actionPerformed(
    ActionEvent event)
  {
    Object source = event.getSource();

    // Only Escape from one of this class's editor components cancels the edit.
    if(source == _checkBox ||
       source == _mappingDirectionEditor ||
       source == _consolidatedTableEditor ||
       source == _downloadTypeEditor ||
       source == _downloadSubsetEditor ||
       source == _conflictDetectionEditor ||
       source == _conflictResolutionEditor)
    {
      String command = event.getActionCommand();
      if(command.equals(ACTN_CANCEL_EDITING))
      {
        cancelCellEditing();
      }
    }
  } // actionPerformed()

  /*****************************************************************************
   * Private Implementation.
   ****************************************************************************/

  /**
   * Commits the edit operation, updating the underlying mapping model
   * with the updated value of the relevant column.
   *
   * @return
   *   Whether the commit was successful.
   */
  private boolean _commitEdit()
  {
    /*
     * Fire the editing committing event.
     */
    if(!_mappingEditor.fireTableMappingEditorEditingCommitting(
      _editingRow, _editingColumn))
    {
      return false;
    }

    // Stays null for columns without an editor.
    Object value = null;

    // _editingColumn is a view index, so it is converted here. setValueAt below takes the view
    // index as it is.
    switch(_mappingEditor.convertColumnIndexToModel(_editingColumn))
    {
      case 2:

        value = _mappingDirectionEditor.getSelectedItem();
        break;

      case 3:

        value = _consolidatedTableEditor.getSelectedUserData();
        break;

      case 4:

        value = _downloadTypeEditor.getSelectedUserData();
        break;

      case 5:

        value = Boolean.valueOf(_checkBox.isSelected());
        break;

      case 6:

        value = _downloadSubsetEditor.getSelectedUserData();
        break;

      case 7:

        value = _conflictDetectionEditor.getSelectedUserData();
        break;

      case 8:

        value = _conflictResolutionEditor.getSelectedUserData();
        break;

      default:

        break;
    } // switch

    _editingValue = value;

    _mappingEditor.setValueAt(value, _editingRow, _editingColumn);

    _mappingEditor.fireTableMappingEditorEditingCommitted(
      _editingRow, _editingColumn);

    return true;
  } // _commitEdit()

  /**
   * Reverts the edit operation, updating the underlying mapping model
   * with the initial value of the relevant column.  This method should
   * only be called if reverting the edit operation is appropriate for the
   * given column (see {@link #_isAutoCommitEditEnabled(int)}).
   * 
   * @return
   *   Whether the reversion was successful.
   */
  private boolean _revertEdit()
  {
    /*
     * Fire the editing reverting event.
     */
    if(!_mappingEditor.fireTableMappingEditorEditingReverting(
      _editingRow, _editingColumn))
    {
      return false;
    }

    // Writes the value captured when editing started, discarding whatever earlier auto-commits
    // wrote.
    _mappingEditor.setValueAt(_initialValue, _editingRow, _editingColumn);

    _mappingEditor.fireTableMappingEditorEditingReverted(
      _editingRow, _editingColumn);

    return true;
  } // _revertEdit()

  /**
   * Determines whether the edit operation is committed immediately for
   * the given column.  If so, calling {@link #_commitEdit} commits the
   * operation whilst calling {@link #_revertEdit} reverts the operation.
   * 
   * @param column
   *   The (view) column to test.
   * @return
   *   Whether the edit is auto-commited for the given column.
   */
  private boolean _isAutoCommitEditEnabled(
    int column)
  {
    switch(_mappingEditor.convertColumnIndexToModel(column))
    {
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        // Every editable column writes to the model on each selection. A cancel therefore has to
        // restore _initialValue through _revertEdit, not just discard the editor value.
        return true;
      default:
        // Columns 0 and 1 have no editor component, so they never auto-commit and a cancel there
        // writes nothing back.
        return false;
    } // switch
  } // _isAutoCommitEditEnabled()

}  /* End class MLTableMappingEditorTableCellEditor */
