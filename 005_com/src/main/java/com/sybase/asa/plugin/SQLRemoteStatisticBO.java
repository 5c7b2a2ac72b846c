package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import java.util.Enumeration;

import javax.swing.Icon;

/**
 * The <code>SQLRemoteStatisticBO</code> gets added to the table found
 * by selecting a <code>SQLRemoteUserBO</code> and clicking on the "Statistics" tab.
 */
class SQLRemoteStatisticBO extends SQLAnyBaseItem {

    //##########################################################################
    //# Private Data Members
    //##########################################################################

    private SQLRemoteStatisticSetBO _statisticSetBO;
    private String _statisticName;
    private String _statisticValue;

    //##########################################################################
    //# Constructors
    //##########################################################################

    /**
     * Constructs a <code>SQLRemoteStatisticBO</code> with the specified
     * SQL Remote Statistic Set Business Object as its parent. The name of the
     * statistic is specified as well as the value.
     *
     * @param statisticSetBO    The SQL Remote Statistic Set Business Object
     *                          that contains the statistics.
     * @param statisticName     The name of the statistic.
     * @param statisticValue    The value of the statistic.
     */
    SQLRemoteStatisticBO(SQLRemoteStatisticSetBO statisticSetBO, String statisticName, String statisticValue) {
        // The statistic name doubles as the item name passed to the superclass, and the set
        // becomes the parent.
        super(statisticName, statisticSetBO);

        _statisticSetBO = statisticSetBO;
        _statisticName = statisticName;
        _statisticValue = statisticValue;
    }

    //##########################################################################
    //# Public Methods
    //##########################################################################

    /**
     * Gets the SQL Remote Statistic Set Business Object that contains
     * this statistic.
     *
     * @return  The parent SQL Remote Statistic Set Business Object.
     */
    SQLRemoteStatisticSetBO getStatisticSetBO() {
        return _statisticSetBO;
    }

    /**
     * Gets the name of this statistic.
     *
     * @return  The name of this statistic.
     */
    String getStatisticName() {
        return _statisticName;
    }

    /**
     * Gets the value of this statistic.
     *
     * @return  The value of this statistic.
     */
    String getStatisticValue() {
        return _statisticValue;
    }

    /**
     * Gets the icon (large) used to represent this item.
     *
     * @return  The icon to represent this item.
     */
    public Icon getLargeImage() {
        // Use a common icon - same as statistics on the database level.
        return StatisticBO.ICON_STAT_OFF_L;
    }

    /**
     * Gets the icon used to represent this item. The same icon is returned
     * regardless of the argument.
     *
     * @param selected  Whether or not to get the selected version of the icon.
     *
     * @return  The icon to represent this item.
     */
    public Icon getImage(boolean selected) {
        // Use a common icon - same as statistics on the database level.
        return StatisticBO.ICON_STAT_OFF;
    }

    /**
     * Gets the display name of this item for the specified column in a heading.
     * The name of the item is returned if <code>0</code> is specified.
     *
     * @param column    The column for which to get the display name for
     *                  (<code>0</code> indicates the tree column).
     *
     * @return  The display name.
     */
    public String getDisplayName(int column) {

        String displayName;

        //------------------------------------------------------
        // Determine what should be returned given the column.
        //
        // 0 - Tree Column
        // 1 - Table Column (Name)
        // 2 - Table Column (Value)
        //------------------------------------------------------

        switch (column) {
        case 0:
        // Columns 0 (tree) and COL_NAME (1) both show the statistic name.
        case SQLRemoteStatisticSetBO.COL_NAME:
            displayName = _statisticName;
            break;

        // COL_VALUE (2) shows the formatted value. It is an empty string when the source value was
        // null.
        case SQLRemoteStatisticSetBO.COL_VALUE:
            displayName = _statisticValue;
            break;

        default:
            // Unknown columns give an empty string. The result is null only if a field is null,
            // for example after releaseResources().
            displayName = "";
            break;
        }

        return displayName;
    }

    /**
     * Gets the viewer toolbar buttons enabled for this item.
     *
     * @return  The enabled toolbar buttons (none).
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        // No viewer toolbar buttons are enabled for a statistic, whatever the selection.
        return 0;
    }

    /**
     * Gets the SCItem type.
     *
     * @return  Our SCItem type.
     */
    public String getSCItemType() {
        return Support.getString("TBLC_SQL_REMOTE_STATISTIC");
    }

    /**
     * Releases all the resources used by this object.
     */
    public void releaseResources() {
        // Clears the references before the superclass releases its own. After this the getters
        // return null.
        _statisticSetBO = null;
        _statisticName = null;
        _statisticValue = null;
        super.releaseResources();
    }
}
