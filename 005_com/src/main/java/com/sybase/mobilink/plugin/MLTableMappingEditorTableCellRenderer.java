/*
 * Draws each cell of the table mapping table by fetching the row's mapping from the editor's model
 * and routing on the model column to one of four delegate renderers: icon only, icon with text,
 * text only, or check box. Columns 0 and 2 show an icon and tooltip worked out from the mapping.
 * Columns 1 and 3 show a table reference as an owner-qualified name. Columns 4 and 6 to 8 show
 * text from static helpers on the table model, and column 5 shows a check box. The component from
 * the latest call is kept so getAccessibleContext can report on it, and destroy releases the
 * delegates and clears the state.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyTableCellRenderer;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ml.design.schema.DTableReference;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer used to render a row (mapping) in the table
 * mapping table.
 */
class MLTableMappingEditorTableCellRenderer
  implements
    TableCellRenderer
{
  /**
   * The parent table mapping editor delegating to this instance.
   */
  private MLTableMappingEditor
    _mappingEditor;

  /**
   * Used to render the status icon or mapping direction.
   */
  private SQLAnyTableCellRenderer
    _iconRenderer;

  /**
   * Used to render the remote and consolidated tables.
   */
  private SQLAnyTableCellRenderer
    _iconTextRenderer;

  /**
   * Used to render text only.
   */
  private SQLAnyTableCellRenderer
    _textRenderer;

  /**
   * Used to render the 'download delete' column.
   */
  private SQLAnyTableCellRenderer
    _checkBoxRenderer;

  /**
   * The currently rendered AWT component.
   */
  private Component
    _currentComponent;

  /**
   * Constructor.
   *
   * @param editor
   *   The parent table mapping editor.
   */
  MLTableMappingEditorTableCellRenderer(
    MLTableMappingEditor editor)
  {
    // Kept so each render call can reach the model and map view columns to model columns; a null
    // here marks the renderer as destroyed.
    _mappingEditor = editor;

    // The icon renderer is shared by the status column (0) and the direction column (2); only the
    // class passed as the second argument differs between the four delegates.
    _iconRenderer = new SQLAnyTableCellRenderer(
      editor,
      Icon.class);

    // Built the same way as the text renderer but kept separate, so the icon set for table columns
    // 1 and 3 stays apart from the text-only columns.
    _iconTextRenderer = new SQLAnyTableCellRenderer(
      editor,
      Object.class);

    _textRenderer = new SQLAnyTableCellRenderer(
      editor,
      Object.class);

    // Its component is cast to JCheckBox in case 5, so this delegate must hand back a check box
    // for Boolean cells.
    _checkBoxRenderer = new SQLAnyTableCellRenderer(
      editor,
      Boolean.class);
  } // MLTableMappingEditorTableCellRenderer()

  /**
   * Destroys each delegate before dropping the references. Once it runs,
   * getTableCellRendererComponent returns null through its _mappingEditor check, and
   * getAccessibleContext returns null.
   */
  void destroy()
  {
    _iconRenderer.destroy();
    _iconTextRenderer.destroy();
    _textRenderer.destroy();
    _checkBoxRenderer.destroy();

    _mappingEditor = null;
    _iconRenderer = null;
    _iconTextRenderer = null;
    _textRenderer = null;
    _checkBoxRenderer = null;
    _currentComponent = null;
  } // destroy()

  public AccessibleContext getAccessibleContext()
  {
    // Follows whichever component the most recent render call returned, which is null before any
    // render, after destroy, or after an unknown column.
    return _currentComponent != null ?
      _currentComponent.getAccessibleContext() : null;
  } // getAccessibleContext()

  public Component getTableCellRendererComponent(
    JTable table,
    Object value,
    boolean isSelected,
    boolean hasFocus,
    int row,
    int column)
  {
    // Guards calls that arrive after destroy, when the editor reference has been cleared.
    if(_mappingEditor == null)
    {
      return null;
    }

    // Assumes the editor's model is an MLTableMappingEditorTableModel; the row argument is used
    // directly as the row index passed to getRow.
    MLTableMappingEditorMapping mapping =
      ((MLTableMappingEditorTableModel)_mappingEditor.getModel()).getRow(row);
    // With no mapping for the row, nothing is drawn and _currentComponent keeps its previous
    // value.
    if(mapping == null)
    {
      return null;
    }

    /*
     * Convert from view to model coordinates.
     */
    switch(_mappingEditor.convertColumnIndexToModel(column))
    {
      // Routing is by model column, so moved columns still draw correctly. For example, if view
      // column 3 holds model column 1, the cell goes to the remote-table case below.
      case 0:

        {
          DefaultTableCellRenderer renderer =
            (DefaultTableCellRenderer)
              _iconRenderer.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
          // The icon and tooltip come from the mapping and the editor rather than from the cell
          // value that was passed to the delegate.
          renderer.setIcon(MLTableMappingEditorTableModel.
            getStatusIcon(mapping, _mappingEditor));
          renderer.setToolTipText(MLTableMappingEditorTableModel.
            getStatusToolTip(mapping, _mappingEditor));
          _currentComponent = renderer;
          break;
        }

      case 1:

        {
          DefaultTableCellRenderer renderer =
            (DefaultTableCellRenderer)
              _iconTextRenderer.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
          // A non-null value in this column must be a DTableReference, or the cast fails.
          DTableReference tableRef = (DTableReference)value;
          // A null reference clears both icon and text, so nothing set for an earlier cell carries
          // over if the delegate reuses one component.
          if(tableRef != null)
          {
            renderer.setIcon(SyncModelBO.ICON_REMTABLE);
            renderer.setText(
              SQLAnyUtils.buildNameWithOwner(
                tableRef.getTableName(),
                tableRef.getOwnerName()));
          }
          else
          {
            renderer.setIcon(null);
            renderer.setText(null);
          }
          // The tooltip repeats the displayed text, so a null reference leaves the cell with no
          // tooltip.
          renderer.setToolTipText(renderer.getText());
          _currentComponent = renderer;
          break;
        }

      // Like column 0, this draws on the shared icon renderer, but the icon and tooltip describe
      // the mapping direction.
      case 2:

        {
          DefaultTableCellRenderer renderer =
            (DefaultTableCellRenderer)
              _iconRenderer.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
          renderer.setIcon(MLTableMappingEditorTableModel.
            getMappingDirectionIcon(mapping));
          renderer.setToolTipText(MLTableMappingEditorTableModel.
            getMappingDirectionToolTip(mapping));
          _currentComponent = renderer;
          break;
        }

      // Matches column 1 except for the icon, which marks the name as a consolidated table rather
      // than a remote one.
      case 3:

        {
          DefaultTableCellRenderer renderer =
            (DefaultTableCellRenderer)
              _iconTextRenderer.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
          DTableReference tableRef = (DTableReference)value;
          if(tableRef != null)
          {
            renderer.setIcon(SyncModelBO.ICON_CONSTABLE);
            renderer.setText(
              SQLAnyUtils.buildNameWithOwner(
                tableRef.getTableName(),
                tableRef.getOwnerName()));
          }
          else
          {
            renderer.setIcon(null);
            renderer.setText(null);
          }
          renderer.setToolTipText(renderer.getText());
          _currentComponent = renderer;
          break;
        }

      // Text-only columns take their text from the mapping, not from the value argument, and reuse
      // that text as the tooltip.
      case 4:

        {
          DefaultTableCellRenderer renderer =
            (DefaultTableCellRenderer)
              _textRenderer.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
          renderer.setText(MLTableMappingEditorTableModel.
            getDownloadTypeText(mapping));
          renderer.setToolTipText(renderer.getText());
          _currentComponent = renderer;
          break;
        }

      // The delegate's component is cast to JCheckBox, so it must be one for Boolean columns.
      case 5:

        {
          JCheckBox renderer =
            (JCheckBox)_checkBoxRenderer.getTableCellRendererComponent(
              table,
              value,
              isSelected,
              hasFocus,
              row,
              column);
          // The check state comes from the mapping. The box is disabled when download deletes do
          // not apply to that mapping, so it shows greyed out rather than hidden.
          renderer.setSelected(MLTableMappingEditorTableModel.
            getDownloadDeletesValue(mapping));
          renderer.setEnabled(
            MLTableMappingEditorTableModel.isDownloadDeletesApplicable(mapping));
          renderer.setToolTipText(MLTableMappingEditorTableModel.
            getDownloadDeletesToolTip(mapping));
          _currentComponent = renderer;
          break;
        }

      // Columns 6, 7 and 8 all share the text renderer and differ only in which model helper
      // supplies the text.
      case 6:

        {
          DefaultTableCellRenderer renderer =
            (DefaultTableCellRenderer)
              _textRenderer.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
          renderer.setText(MLTableMappingEditorTableModel.
            getDownloadSubsetText(mapping));
          renderer.setToolTipText(renderer.getText());
          _currentComponent = renderer;
          break;
        }

      case 7:

        {
          DefaultTableCellRenderer renderer =
            (DefaultTableCellRenderer)
              _textRenderer.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
          renderer.setText(MLTableMappingEditorTableModel.
            getConflictDetectionText(mapping));
          renderer.setToolTipText(renderer.getText());
          _currentComponent = renderer;
          break;
        }

      case 8:

        {
          DefaultTableCellRenderer renderer =
            (DefaultTableCellRenderer)
              _textRenderer.getTableCellRendererComponent(
                table,
                value,
                isSelected,
                hasFocus,
                row,
                column);
          renderer.setText(MLTableMappingEditorTableModel.
            getConflictResolutionText(mapping));
          renderer.setToolTipText(renderer.getText());
          _currentComponent = renderer;
          break;
        }

      // Any model column outside 0 to 8 returns null and clears _currentComponent, so the
      // accessible context becomes null as well.
      default:

        _currentComponent = null;
        break;
    } // switch

    // Keeping the component in a field is what lets getAccessibleContext describe the cell drawn
    // by this call.
    return _currentComponent;
  } // getTableCellRendererComponent()

}  /* End class MLTableMappingEditorTableCellRenderer */
