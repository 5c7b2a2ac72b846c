/*
 * Swing table model for the table-mapping editor. Each row is an MLTableMappingEditorMapping, and
 * each cell reads from or writes to the TableMapping inside it. Static maps turn enum values and
 * status codes into localized text, icons and tooltips. Static applicability checks decide, per
 * row, which settings columns apply; getValueAt, isCellEditable and getComparable all use the same
 * checks, so an inapplicable cell is blank, read-only and sorts by its null or false key. The row
 * vector and the sort column and direction are shared state: setDataVector and sort re-sort the
 * vector in place and fire a full data change, and the vector must be set before addRow, removeRow
 * or setValueAt are called.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ml.design.mapping.ConflictDetection;
import welredex.ml.design.mapping.ConflictResolution;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DTableReference;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

class MLTableMappingEditorTableModel extends AbstractTableModel
{
    /**
     * getColumnCount returns one of these two counts, so the short view shows only the first three
     * columns: status, remote table and mapping direction.
     */
    static final int ALL_COLUMN_COUNT = 9;
    static final int SUBSET_COLUMN_COUNT = 3;

    /**
     * These indices must match the positions in every parallel array below, because each array is
     * indexed directly by column number.
     */
    static final int COL_STATUS                      = 0;
    static final int COL_REMOTE_TABLE                = 1;
    static final int COL_MAPPING_DIRECTION           = 2;
    static final int COL_CONSOLIDATED_TABLE          = 3;
    static final int COL_DOWNLOAD_TYPE               = 4;
    static final int COL_DOWNLOAD_DELETES            = 5;
    static final int COL_DOWNLOAD_SUBSET             = 6;
    static final int COL_CONFLICT_DETECTION          = 7;
    static final int COL_CONFLICT_RESOLUTION         = 8;

    /**
     * Looked up by column index in getColumnName with no bounds check, so an index outside 0 to 8
     * throws.
     */
    static final String[] COLUMN_NAMES =
    {
        Support.getString( "TBLH_STATUS_ABRV" ),
        Support.getString( "TBLH_REMOTE_TABLE" ),
        Support.getString( "TBLH_MAPPING_DIRECTION" ),
        Support.getString( "TBLH_CONSOLIDATED_TABLE" ),
        Support.getString( "TBLH_DOWNLOAD_TYPE" ),
        Support.getString( "TBLH_DOWNLOAD_DELETES" ),
        Support.getString( "TBLH_DOWNLOAD_SUBSET" ),
        Support.getString( "TBLH_CONFLICT_DETECTION" ),
        Support.getString( "TBLH_CONFLICT_RESOLUTION" )
    };

    /**
     * Parallel to COLUMN_NAMES: entry n is the header tooltip for column n.
     */
    static final String[] COLUMN_TOOLTIPS =
    {
        Support.getString( "TBLH_STATUS_TTIP" ),
        Support.getString( "TBLH_REMOTE_TABLE_TTIP" ),
        Support.getString( "TBLH_MAPPING_DIRECTION_TTIP" ),
        Support.getString( "TBLH_CONSOLIDATED_TABLE_TTIP" ),
        Support.getString( "TBLH_DOWNLOAD_TYPE_TTIP" ),
        Support.getString( "TBLH_DOWNLOAD_DELETES_TTIP" ),
        Support.getString( "TBLH_DOWNLOAD_SUBSET_TTIP" ),
        Support.getString( "TBLH_CONFLICT_DETECTION_TTIP" ),
        Support.getString( "TBLH_CONFLICT_RESOLUTION_TTIP" )
    };

    /**
     * Preferred widths, one per column index, in the same order as COLUMN_NAMES.
     */
    static final int[] COLUMN_WIDTHS =
    {
        40,
        100,
        40,
        100,
        70,
        40,
        75,
        75,
        75
    };

    /**
     * Horizontal alignment per column: icon and checkbox columns are centred and text columns are
     * left-aligned.
     */
    static final int[] COLUMN_ALIGNMENTS =
    {
        SwingConstants.CENTER,
        SwingConstants.LEFT,
        SwingConstants.CENTER,
        SwingConstants.LEFT,
        SwingConstants.LEFT,
        SwingConstants.CENTER,
        SwingConstants.LEFT,
        SwingConstants.LEFT,
        SwingConstants.LEFT
    };


    // Status column.
    static final Icon ICON_INVALID = SQLAnyImageLoader.getImageIcon( "question", 1001 );
    /**
     * All icons are loaded once, when the class is initialized, and are shared by every model
     * instance.
     */
    static final Icon ICON_NONE = SQLAnyImageLoader.getImageIcon( "blank", 1001 );
    static final Icon ICON_INFO = SQLAnyImageLoader.getImageIcon( "inform", 1001 );
    static final Icon ICON_WARNING = SQLAnyImageLoader.getImageIcon( "warn", 1001 );
    static final Icon ICON_ERROR = SQLAnyImageLoader.getImageIcon( "error", 1001 );

    /**
     * Keyed by the integer that TableMapping.getStatus returns; only -1 to 3 are mapped, so any
     * other status gives a null icon.
     */
    static final LinkedHashMap<Integer, Icon> STATUS_ICONS = new LinkedHashMap<Integer, Icon>();

    static
    {
        STATUS_ICONS.put( -1, ICON_INVALID );
        STATUS_ICONS.put( 0, ICON_NONE );
        STATUS_ICONS.put( 1, ICON_INFO );
        STATUS_ICONS.put( 2, ICON_WARNING );
        STATUS_ICONS.put( 3, ICON_ERROR );
    }

    static final LinkedHashMap<Integer, String> STATUS_TOOLTIPS = new LinkedHashMap<Integer, String>();

    static
    {
        STATUS_TOOLTIPS.put( -1, Support.getString( "TBLT_STATUS_INVALID" ) );
        // Status 0 maps to null, so the normal state has no tooltip, just as an unmapped status
        // code has none.
        STATUS_TOOLTIPS.put( 0, null );
        STATUS_TOOLTIPS.put( 1, Support.getString( "TBLT_STATUS_INFO" ) );
        STATUS_TOOLTIPS.put( 2, Support.getString( "TBLT_STATUS_WARNING" ) );
        STATUS_TOOLTIPS.put( 3, Support.getString( "TBLT_STATUS_ERROR" ) );
    }

    /**
     * Computes the status against the remote schema of the editor's current sync model, so the
     * icon can change when that schema changes even if the mapping itself does not.
     */
    static Icon getStatusIcon( final MLTableMappingEditorMapping mapping,
                               final MLTableMappingEditor mappingEditor )
    {
        return getStatusIcon( mapping.getTableMapping().getStatus( mappingEditor.getDatabaseSyncModel().getRemoteSchema() ) );

    }

    /**
     * The int is boxed to an Integer key for the lookup; an unmapped code returns null.
     */
    static Icon getStatusIcon( final int status )
    {
        return STATUS_ICONS.get( status );
    }

    static String getStatusToolTip( final MLTableMappingEditorMapping mapping,
                                    final MLTableMappingEditor mappingEditor )
    {
        return getStatusToolTip( mapping.getTableMapping().getStatus( mappingEditor.getDatabaseSyncModel().getRemoteSchema() ) );
    }

    static String getStatusToolTip( final int status )
    {
        return STATUS_TOOLTIPS.get( status );
    }

    // Mapping Direction column.
    static final ImageIcon ICON_BIDIRECTIONAL = SQLAnyImageLoader.getImageIcon( "bidirectional", 1001 );
    static final ImageIcon ICON_DOWNLOAD_ONLY = SQLAnyImageLoader.getImageIcon( "downloadonly", 1001 );
    static final ImageIcon ICON_UPLOAD_ONLY = SQLAnyImageLoader.getImageIcon( "uploadonly", 1001 );

    /**
     * Only three directions are mapped; any other direction value gives a null icon and tooltip.
     */
    static final LinkedHashMap<MappingDirection, Icon> MAPPING_DIRECTION_ICONS = new LinkedHashMap<MappingDirection, Icon>();

    static
    {
        MAPPING_DIRECTION_ICONS.put( MappingDirection.BOTH, ICON_BIDIRECTIONAL );
        MAPPING_DIRECTION_ICONS.put( MappingDirection.DOWNLOAD, ICON_DOWNLOAD_ONLY );
        MAPPING_DIRECTION_ICONS.put( MappingDirection.UPLOAD, ICON_UPLOAD_ONLY );
    }

    static final LinkedHashMap<MappingDirection, String> MAPPING_DIRECTION_TOOLTIPS = new LinkedHashMap<MappingDirection, String>();

    static
    {
        MAPPING_DIRECTION_TOOLTIPS.put( MappingDirection.BOTH, Support.getString( "TBLT_BIDIRECTIONAL" ) );
        MAPPING_DIRECTION_TOOLTIPS.put( MappingDirection.DOWNLOAD, Support.getString( "TBLT_DOWNLOAD_ONLY" ) );
        MAPPING_DIRECTION_TOOLTIPS.put( MappingDirection.UPLOAD, Support.getString( "TBLT_UPLOAD_ONLY" ) );
    }

    static Icon getMappingDirectionIcon( final MLTableMappingEditorMapping mapping )
    {
        return getMappingDirectionIcon( mapping.getTableMapping().getDirection() );
    }

    static Icon getMappingDirectionIcon( final MappingDirection mappingDirection )
    {
        return MAPPING_DIRECTION_ICONS.get( mappingDirection );
    }

    static String getMappingDirectionToolTip( final MLTableMappingEditorMapping mapping )
    {
        return getMappingDirectionToolTip( mapping.getTableMapping().getDirection() );
    }

    static String getMappingDirectionToolTip( final MappingDirection direction )
    {
        return MAPPING_DIRECTION_TOOLTIPS.get( direction );
    }

    // Download Type column.
    static final LinkedHashMap<DownloadType, String> DOWNLOAD_TYPE_NAMES = new LinkedHashMap<DownloadType, String>();

    static
    {
        DOWNLOAD_TYPE_NAMES.put( DownloadType.TIMESTAMP, Support.getString( "TBLC_TIMESTAMP" ) );
        DOWNLOAD_TYPE_NAMES.put( DownloadType.SNAPSHOT, Support.getString( "TBLC_SNAPSHOT" ) );
        DOWNLOAD_TYPE_NAMES.put( DownloadType.CUSTOM, Support.getString( "TBLC_CUSTOM" ) );
    }

    /**
     * The download type applies only when the mapping's direction reports isDownload.
     */
    static boolean isDownloadTypeApplicable( final MLTableMappingEditorMapping mapping )
    {
        return mapping.getTableMapping().getDirection().isDownload();
    }

    /**
     * Returns null for inapplicable rows, so the cell and its sort key are empty; otherwise it
     * returns the localized name, which is null if the type is not in DOWNLOAD_TYPE_NAMES.
     */
    static String getDownloadTypeText( final MLTableMappingEditorMapping mapping )
    {
        if ( !isDownloadTypeApplicable( mapping ) )
        {
            return null;
        }

        final DownloadType downloadType = mapping.getTableMapping().getSyncSettings().getDownloadType();

        return DOWNLOAD_TYPE_NAMES.get( downloadType );
    }

    // Download Deletes column.
    static boolean isDownloadDeletesApplicable( final MLTableMappingEditorMapping mapping )
    {
        final TableMapping tableMapping = mapping.getTableMapping();

        // Both conditions must hold: for example, a downloading mapping whose download type is
        // CUSTOM gives false, so the deletes and subset columns are disabled for it.
        return ( tableMapping.getDirection().isDownload() &&
                 !tableMapping.getSyncSettings().getDownloadType().equals( DownloadType.CUSTOM ) );
    }

    /**
     * Returns Boolean false rather than null when the column does not apply, so in sorting an
     * inapplicable row ranks with unchecked rows; getValueAt returns null for the same cell.
     */
    static Boolean getDownloadDeletesValue( final MLTableMappingEditorMapping mapping )
    {
        if ( !isDownloadDeletesApplicable( mapping ) )
        {
            return false;
        }

        return mapping.getTableMapping().getSyncSettings().getDownloadDeletes();
    }

    static String getDownloadDeletesToolTip( final MLTableMappingEditorMapping mapping )
    {
        if ( !isDownloadDeletesApplicable( mapping ) )
        {
            return null;
        }

        // Picks the checked or unchecked tooltip resource key from the current download-deletes
        // flag.
        return Support.getString( mapping.getTableMapping().getSyncSettings().getDownloadDeletes()
                                  ? "TBLT_DOWNLOAD_DELETES_CHECKED"
                                  : "TBLT_DOWNLOAD_DELETES_UNCHECKED" );
    }

    // Download Subset column.
    static final LinkedHashMap<DownloadSubset, String> DOWNLOAD_SUBSET_NAMES = new LinkedHashMap<DownloadSubset, String>();

    static
    {
        DOWNLOAD_SUBSET_NAMES.put( DownloadSubset.NONE, Support.getString( "TBLC_NONE" ) );
        DOWNLOAD_SUBSET_NAMES.put( DownloadSubset.USER, Support.getString( "TBLC_USER" ) );
        DOWNLOAD_SUBSET_NAMES.put( DownloadSubset.REMOTE, Support.getString( "TBLC_REMOTE" ) );
        DOWNLOAD_SUBSET_NAMES.put( DownloadSubset.CUSTOM, Support.getString( "TBLC_CUSTOM" ) );
    }

    /**
     * The subset column uses the same rule as download deletes: the mapping must download and its
     * type must not be CUSTOM.
     */
    static boolean isDownloadSubsetApplicable( final MLTableMappingEditorMapping mapping )
    {
        return isDownloadDeletesApplicable( mapping );
    }

    static String getDownloadSubsetText( final MLTableMappingEditorMapping mapping )
    {
        if ( !isDownloadSubsetApplicable( mapping ) )
        {
            return null;
        }

        final DownloadSubset downloadSubset = mapping.getTableMapping().getSyncSettings().getDownloadSubset();

        return DOWNLOAD_SUBSET_NAMES.get( downloadSubset );
    }

    // Conflict Detection column.
    static final LinkedHashMap<ConflictDetection, String> CONFLICT_DETECTION_NAMES = new LinkedHashMap<ConflictDetection, String>();

    static
    {
        CONFLICT_DETECTION_NAMES.put( ConflictDetection.NONE, Support.getString( "TBLC_NONE" ) );
        CONFLICT_DETECTION_NAMES.put( ConflictDetection.ROW_BASED, Support.getString( "TBLC_ROW_BASED" ) );
        CONFLICT_DETECTION_NAMES.put( ConflictDetection.COLUMN_BASED, Support.getString( "TBLC_COLUMN_BASED" ) );
    }

    /**
     * Conflict detection applies only when the mapping's direction reports isUpload.
     */
    static boolean isConflictDetectionApplicable( final MLTableMappingEditorMapping mapping )
    {
        return mapping.getTableMapping().getDirection().isUpload();
    }

    static String getConflictDetectionText( final MLTableMappingEditorMapping mapping )
    {
        if ( !isConflictDetectionApplicable( mapping ) )
        {
            return null;
        }

        final ConflictDetection conflictDetection = mapping.getTableMapping().getSyncSettings().getConflictDetection();

        return CONFLICT_DETECTION_NAMES.get( conflictDetection );
    }

    // Conflict Resolution column.
    static final LinkedHashMap<ConflictResolution, String> CONFLICT_RESOLUTION_NAMES = new LinkedHashMap<ConflictResolution, String>();

    static
    {
        CONFLICT_RESOLUTION_NAMES.put( ConflictResolution.CONSOLIDATED, Support.getString( "TBLC_CONSOLIDATED" ) );
        CONFLICT_RESOLUTION_NAMES.put( ConflictResolution.REMOTE, Support.getString( "TBLC_REMOTE" ) );
        CONFLICT_RESOLUTION_NAMES.put( ConflictResolution.TIMESTAMP, Support.getString( "TBLC_TIMESTAMP" ) );
        CONFLICT_RESOLUTION_NAMES.put( ConflictResolution.CUSTOM, Support.getString( "TBLC_CUSTOM" ) );
    }

    /**
     * Resolution needs upload and a detection mode other than NONE; for example, an uploading
     * mapping with detection NONE gets a disabled, blank resolution cell.
     */
    static boolean isConflictResolutionApplicable( final MLTableMappingEditorMapping mapping )
    {
        final TableMapping tableMapping = mapping.getTableMapping();

        return ( tableMapping.getDirection().isUpload() &&
                 !tableMapping.getSyncSettings().getConflictDetection().equals( ConflictDetection.NONE ) );
    }

    static String getConflictResolutionText( final MLTableMappingEditorMapping mapping )
    {
        if ( !isConflictResolutionApplicable( mapping ) )
        {
            return null;
        }

        final ConflictResolution conflictResolution = mapping.getTableMapping().getSyncSettings().getConflictResolution();

        return CONFLICT_RESOLUTION_NAMES.get( conflictResolution );
    }

    // Model data.
    private MLTableMappingEditorComparator _comparator = new MLTableMappingEditorComparator( this );
    /**
     * Rows start sorted by remote table name, ascending.
     */
    private int _sortColumn = COL_REMOTE_TABLE;
    private boolean _isAscending = true; // false for descending
    private MLTableMappingEditor _mappingEditor;
    /**
     * Fixed at construction; it chooses between the full and the short column count.
     */
    private boolean _isShowingAllColumns;

    /**
     * Null until setDataVector is called; getRowCount then reports 0, and getValueAt and
     * isCellEditable return null and false.
     */
    private Vector<MLTableMappingEditorMapping> _mappings; // table mappings


    /**
     * Constructor.
     *
     * @param mappingEditor     The table mapping editor dialog to which this
     *                          model belongs.
     *
     * @param isShowingAllColumns  Indicates whether all columns in this table
     *                          model are to be shown.  When false, only the
     *                          first few columns are to be shown.
     */
    MLTableMappingEditorTableModel( final MLTableMappingEditor mappingEditor,
                                    final boolean isShowingAllColumns )
    {
        _mappingEditor = mappingEditor;
        _isShowingAllColumns = isShowingAllColumns;
    }

    /**
     * Drops references so the editor and rows can be collected; after this the model reports no
     * rows, and sorting is skipped.
     */
    void destroy()
    {
        _comparator = null;
        _mappingEditor = null;
        _mappings = null;
    }

    // table data
    Vector<MLTableMappingEditorMapping> getDataVector()
    { return _mappings; }
    /**
     * Keeps the caller's vector itself rather than a copy and sorts it in place, so the caller
     * sees the new order; a null vector only fires a data-changed event.
     */
    void setDataVector( final Vector<MLTableMappingEditorMapping> dataVector )
    { _mappings = dataVector; _sortDataVector(); }

    /**
     * Returns null when there is no data; otherwise the index must be in range, because Vector.get
     * throws for a bad index.
     */
    MLTableMappingEditorMapping getRow( final int row )
    {
        if ( _mappings == null )
        {
            return null;
        }

        return _mappings.get( row );
    }

    /**
     * Appends without re-sorting, so a new row stays at the end until the next sort; with 5
     * existing rows it is inserted and announced at index 5.
     */
    void addRow( final MLTableMappingEditorMapping row )
    {
        final int rowCount = _mappings.size();

        _mappings.add( row );

        fireTableRowsInserted( rowCount, rowCount );
    }

    /**
     * Assumes data is set and the index is valid; the delete event is fired only after the vector
     * has changed.
     */
    void removeRow( final int row )
    {
        _mappings.remove( row );
        fireTableRowsDeleted( row, row );
    }

    // sorting
    int getSortColumn()
    { return( _sortColumn ); }

    boolean isAscending()
    { return _isAscending; }

    /**
     * Records the new order before re-sorting, so getSortColumn and isAscending already report it
     * while the table is refreshed.
     */
    void sort( final int column,
               final boolean ascending )
    {
        _sortColumn = column;
        _isAscending = ascending;

        _sortDataVector();
    }

    /**
     * Gives the sort key for one cell. Status sorts by its integer code, tables by the
     * name-with-owner string, direction by its enum ordinal, and the settings columns by their
     * localized display text, so the order follows what the user reads. Inapplicable cells give
     * null, except download deletes, which gives false.
     */
    Comparable getComparable( final MLTableMappingEditorMapping tableMapping,
                              final int column )
    {
        final TableMapping mapping = tableMapping.getTableMapping();

        switch( column )
        {
        case COL_STATUS:
            return mapping.getStatus( _mappingEditor.getDatabaseSyncModel().getRemoteSchema() );
        case COL_REMOTE_TABLE:
        {
            final DTableReference remoteTableRef = mapping.getRemoteTable();
            return SQLAnyUtils.buildNameWithOwner( remoteTableRef.getTableName(),
                                                   remoteTableRef.getOwnerName() );
        }
        case COL_MAPPING_DIRECTION:
            return mapping.getDirection();
        case COL_CONSOLIDATED_TABLE:
        {
            final DTableReference consolidatedTableRef = mapping.getConsolidatedTable();
            return SQLAnyUtils.buildNameWithOwner( consolidatedTableRef.getTableName(),
                                                   consolidatedTableRef.getOwnerName() );
        }
        case COL_DOWNLOAD_TYPE:
            return getDownloadTypeText( tableMapping );
        case COL_DOWNLOAD_DELETES:
            return getDownloadDeletesValue( tableMapping );
        case COL_DOWNLOAD_SUBSET:
            return getDownloadSubsetText( tableMapping );
        case COL_CONFLICT_DETECTION:
            return getConflictDetectionText( tableMapping );
        case COL_CONFLICT_RESOLUTION:
            return getConflictResolutionText( tableMapping );
        default:
            return null;
        }
    } // getComparable()

    /**
     * Picks the column to move to from a given cell. Direction and consolidated table return
     * themselves. Deletes and subset fall back to download type only if that cell is editable in
     * this row. Resolution falls back to detection the same way. Other settings columns go to
     * direction, and unknown columns go to status. For example, on a row that does not download,
     * the deletes column gives COL_MAPPING_DIRECTION.
     */
    int getNeighbouringEditableColumn( final int row,
                                       final int column )
    {
        switch ( column )
        {
        case COL_STATUS:
        case COL_REMOTE_TABLE:
            return COL_MAPPING_DIRECTION;
        case COL_MAPPING_DIRECTION:
        case COL_CONSOLIDATED_TABLE:
            return column;
        case COL_DOWNLOAD_TYPE:
            return COL_MAPPING_DIRECTION;
        case COL_DOWNLOAD_DELETES:
        case COL_DOWNLOAD_SUBSET:
            return isCellEditable( row, COL_DOWNLOAD_TYPE ) ? COL_DOWNLOAD_TYPE : COL_MAPPING_DIRECTION;
        case COL_CONFLICT_DETECTION:
            return COL_MAPPING_DIRECTION;
        case COL_CONFLICT_RESOLUTION:
            return isCellEditable( row, COL_CONFLICT_DETECTION ) ? COL_CONFLICT_DETECTION : COL_MAPPING_DIRECTION;
        default:
            return COL_STATUS;
        }
    } // getNeighbouringEditableColumn()


    //
    // TableModel methods
    //
    @Override
    public String getColumnName( final int index )
    { return( COLUMN_NAMES[ index ] ); }

    /**
     * Reports 0 rather than throwing while no data vector is set.
     */
    public int getRowCount()
    { return _mappings == null ? 0 : _mappings.size(); }

    public int getColumnCount()
    { return _isShowingAllColumns ? ALL_COLUMN_COUNT : SUBSET_COLUMN_COUNT; }

    /**
     * Returns the raw model objects (enums, table references, Boolean) instead of display text,
     * and returns null for any cell whose column does not apply to the row.
     */
    public Object getValueAt( final int rowIndex,
                              final int columnIndex )
    {
        if ( _mappings == null )
        {
            return null;
        }

        final MLTableMappingEditorMapping tableMapping = _mappings.get( rowIndex );
        final TableMapping mapping = tableMapping.getTableMapping();

        switch( columnIndex )
        {
        case COL_STATUS:
            return mapping.getStatus( _mappingEditor.getDatabaseSyncModel().getRemoteSchema() );
        case COL_REMOTE_TABLE:
            return mapping.getRemoteTable();
        case COL_MAPPING_DIRECTION:
            return mapping.getDirection();
        case COL_CONSOLIDATED_TABLE:
            return mapping.getConsolidatedTable();
        case COL_DOWNLOAD_TYPE:
            return isDownloadTypeApplicable( tableMapping ) ? mapping.getSyncSettings().getDownloadType() : null;
        case COL_DOWNLOAD_DELETES:
            return isDownloadDeletesApplicable( tableMapping ) ? Boolean.valueOf( mapping.getSyncSettings().getDownloadDeletes() ) : null;
        case COL_DOWNLOAD_SUBSET:
            return isDownloadSubsetApplicable( tableMapping ) ? mapping.getSyncSettings().getDownloadSubset() : null;
        case COL_CONFLICT_DETECTION:
            return isConflictDetectionApplicable( tableMapping ) ? mapping.getSyncSettings().getConflictDetection() : null;
        case COL_CONFLICT_RESOLUTION:
            return isConflictResolutionApplicable( tableMapping ) ? mapping.getSyncSettings().getConflictResolution() : null;
        default:
            return( null );
        }
    } // getValueAt()

    @Override
    public void setValueAt( final Object value,
                            final int rowIndex,
                            final int columnIndex )
    {
        // Each editable case casts the new value to the column's type, compares it with the
        // current getValueAt result, and writes to the mapping only on a difference. A value of
        // the wrong type throws ClassCastException.
        final MLTableMappingEditorMapping tableMapping = _mappings.get( rowIndex );
        final TableMapping mapping = tableMapping.getTableMapping();

        boolean isValueChanged = false;

        switch( columnIndex )
        {
        case COL_STATUS:
            break;
        case COL_REMOTE_TABLE:
            break;
        case COL_MAPPING_DIRECTION:
        {
            final MappingDirection originalDirection = ( MappingDirection ) value;
            // The comparison is against getValueAt, which is null for an inapplicable cell, so
            // writing null there is treated as no change.
            if ( !SQLAnyUtils.equals( originalDirection, ( MappingDirection ) getValueAt( rowIndex, columnIndex ) ) )
            {
                mapping.setDirection( originalDirection );
                isValueChanged = true;
            }
            break;
        }
        case COL_CONSOLIDATED_TABLE:
        {
            final DTableReference originalTableRef = ( DTableReference ) value;
            if ( !SQLAnyUtils.equals( originalTableRef, ( DTableReference ) getValueAt( rowIndex, columnIndex ) ) )
            {
                mapping.setConsolidatedTable( originalTableRef );
                isValueChanged = true;
            }
            break;
        }
        case COL_DOWNLOAD_TYPE:
        {
            final DownloadType originalDownloadType = ( DownloadType ) value;
            if ( !SQLAnyUtils.equals( originalDownloadType, ( DownloadType ) getValueAt( rowIndex, columnIndex ) ) )
            {
                mapping.getSyncSettings().setDownloadType( originalDownloadType );
                isValueChanged = true;
            }
            break;
        }
        case COL_DOWNLOAD_DELETES:
        {
            final Boolean originalDownloadDeletes = ( Boolean ) value;
            if ( !SQLAnyUtils.equals( originalDownloadDeletes, ( Boolean ) getValueAt( rowIndex, columnIndex ) ) )
            {
                mapping.getSyncSettings().setDownloadDeletes( originalDownloadDeletes );
                isValueChanged = true;
            }
            break;
        }
        case COL_DOWNLOAD_SUBSET:
        {
            final DownloadSubset originalDownloadSubset = ( DownloadSubset ) value;
            if ( !SQLAnyUtils.equals( originalDownloadSubset, ( DownloadSubset ) getValueAt( rowIndex, columnIndex ) ) )
            {
                mapping.getSyncSettings().setDownloadSubset( originalDownloadSubset );
                isValueChanged = true;
            }
            break;
        }
        case COL_CONFLICT_DETECTION:
        {
            final ConflictDetection originalconflictDetection = ( ConflictDetection ) value;
            if ( !SQLAnyUtils.equals( originalconflictDetection, ( ConflictDetection ) getValueAt( rowIndex, columnIndex ) ) )
            {
                mapping.getSyncSettings().setConflictDetection( originalconflictDetection );
                isValueChanged = true;
            }
            break;
        }
        case COL_CONFLICT_RESOLUTION:
        {
            final ConflictResolution originalconflictResolution = ( ConflictResolution ) value;
            if ( !SQLAnyUtils.equals( originalconflictResolution, ( ConflictResolution ) getValueAt( rowIndex, columnIndex ) ) )
            {
                mapping.getSyncSettings().setConflictResolution( originalconflictResolution );
                isValueChanged = true;
            }
            break;
        }
        // Unknown columns return at once without an update event.
        default:
            return;
        }

        // The whole row is announced, not just one cell, because a change of direction, download
        // type or conflict detection can change whether other cells in the same row apply.
        if ( isValueChanged )
        {
            fireTableRowsUpdated( rowIndex, rowIndex );
        }
    } // setValueAt()

    @Override
    public boolean isCellEditable( final int rowIndex,
                                   final int columnIndex )
    {
        // No data means nothing is editable.
        if ( _mappings == null )
        {
            return false;
        }

        final MLTableMappingEditorMapping tableMapping = _mappings.get( rowIndex );

        // A row marked for deletion is read-only in every column.
        if ( tableMapping.isMarkedForDeletion() )
        {
            return false;
        }

        // Allow editing of specific cells for editable columns, if applicable.
        switch( columnIndex )
        {
        // Status and remote table are never editable, direction and consolidated table always are,
        // and the remaining columns follow the same applicability checks that blank their values.
        case COL_STATUS:
            return false;
        case COL_REMOTE_TABLE:
            return false;
        case COL_MAPPING_DIRECTION:
            return true;
        case COL_CONSOLIDATED_TABLE:
            return true;
        case COL_DOWNLOAD_TYPE:
            return isDownloadTypeApplicable( tableMapping );
        case COL_DOWNLOAD_DELETES:
            return isDownloadDeletesApplicable( tableMapping );
        case COL_DOWNLOAD_SUBSET:
            return isDownloadSubsetApplicable( tableMapping );
        case COL_CONFLICT_DETECTION:
            return isConflictDetectionApplicable( tableMapping );
        case COL_CONFLICT_RESOLUTION:
            return isConflictResolutionApplicable( tableMapping );
        default:
            return false;
        }
    } // isCellEditable()

    //
    // Private methods
    //
    private void _sortDataVector()
    {
        // Collections.sort is stable, so rows with equal keys keep their previous relative order;
        // for example, sorting by direction keeps each direction group in its earlier order.
        if ( _mappings != null && _comparator != null )
        {
            Collections.sort( _mappings, _comparator );
        }

        // Fired even when nothing was sorted, so a table showing a null or replaced vector still
        // refreshes its row count.
        fireTableDataChanged();
    }

}
