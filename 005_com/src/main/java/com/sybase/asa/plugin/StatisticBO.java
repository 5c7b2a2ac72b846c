/*
 * Represents one Statistic as an item under a StatisticSetBO, with its name and description looked
 * up by resource key. Its icons, context menu and commands all depend on the statistic's monitored
 * flag. The add and remove commands flip that flag and register or unregister the item with the
 * parent set, so the two stay in agreement. The properties commands open StatisticProperties for
 * this same item.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Statistic;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class StatisticBO extends SQLAnyBaseItem {
    /**
     * Command ids of the two context-menu toggles, handled in onCommand.
     */
    static final int ADD_TO_PERFMON = 3001;
    static final int REMOVE_FROM_PERFMON = 3002;

    /**
     * Icons come in pairs chosen by the monitored flag: the plain ones serve getImage and the _L
     * ones serve getLargeImage.
     */
    static final ImageIcon ICON_STAT_OFF = SQLAnyImageLoader.getImageIcon(
            "statoff", 1001); //$NON-NLS-1$
    static final ImageIcon ICON_STAT_ON = SQLAnyImageLoader.getImageIcon(
            "staton", 1001); //$NON-NLS-1$
    static final ImageIcon ICON_STAT_OFF_L = SQLAnyImageLoader.getImageIcon(
            "statoff", 1002); //$NON-NLS-1$
    static final ImageIcon ICON_STAT_ON_L = SQLAnyImageLoader.getImageIcon(
            "staton", 1002); //$NON-NLS-1$

    private StatisticSetBO _statisticSetBO;
    private Statistic _statistic;

    StatisticBO(StatisticSetBO statisticSetBO,
            Statistic statistic) {
        // The item is named with the statistic's raw name, not its localized display name.
        super(statistic.getName(), statisticSetBO);

        _statisticSetBO = statisticSetBO;
        _statistic = statistic;
    }

    StatisticSetBO getStatisticSetBO() {
        return _statisticSetBO;
    }

    Statistic getStatistic() {
        return _statistic;
    }

    String getDisplayDescription() {
        return Support.getString(_statistic.getDescriptionKey());
    }

    public Icon getLargeImage() {
        return _statistic.isMonitored()
                ? ICON_STAT_ON_L : ICON_STAT_OFF_L;
    }

    /**
     * The selection state is ignored; only the monitored flag picks the icon.
     */
    public Icon getImage(boolean isSelected) {
        return _statistic.isMonitored()
                ? ICON_STAT_ON : ICON_STAT_OFF;
    }

    /**
     * Columns 0 and 1 both show the localized display name and column 2 shows the description. Any
     * other column gets an empty string.
     */
    public String getDisplayName(int column) {
        switch (column) {
            case 0:
            case 1:
                return Support.getString(_statistic.getDisplayNameKey());
            case 2:
                return Support.getString(_statistic.getDescriptionKey());
            default:
                return "";
        }
    }

    /**
     * Rebuilt on every call into the inherited _contextMenu. It offers exactly one of add or
     * remove, matching the current flag, followed by a no-argument item and the properties entry.
     */
    public SCMenu getContextMenu(boolean isItemSelected, Enumeration itemsEnum) {
        _contextMenu = new SQLAnyMenu();

        if (_statistic.isMonitored()) {
            _contextMenu.addItem(new SQLAnyMenuItem(REMOVE_FROM_PERFMON,
                    Support.getString(
                    "STATISTIC_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR"), //$NON-NLS-1$
                    Support.getString("STATISTIC_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR")) //$NON-NLS-1$
            );
        } else {
            _contextMenu.addItem(new SQLAnyMenuItem(ADD_TO_PERFMON,
                    Support.getString(
                    "STATISTIC_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR"), //$NON-NLS-1$
                    Support.getString("STATISTIC_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR")) //$NON-NLS-1$
            );
        }

        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(107,
                Support.ICON_PROPERTIES,
                Support.getString("STATISTIC_CTXT_MENU_PROPERTIES"), //$NON-NLS-1$
                Support.getString("MHNT_PROPERTIES"))); //$NON-NLS-1$

        return _contextMenu;
    }

    /**
     * Returns the same fixed value whatever items are selected.
     */
    public int getEnabledViewerToolBarButtons(Enumeration itemsEnum) {
        return 64;
    }

    /**
     * Both 107 and 100 open the properties dialog. Add and remove set the flag first, then update
     * the parent set. Any other command is ignored.
     */
    public void onCommand(JFrame frame, int cmd, Enumeration items,
            int type) {
        switch (cmd) {
            case 107:
            case 100:
                StatisticProperties.showDialog(frame, this);
                break;
            case ADD_TO_PERFMON:
                _statistic.setMonitored(true);
                _statisticSetBO.addMonitoredItem(this);
                break;
            case REMOVE_FROM_PERFMON:
                _statistic.setMonitored(false);
                _statisticSetBO.removeMonitoredItem(this);
                break;
        }
    }

    public String getSCItemType() {
        return Support.getString("TBLC_STATISTIC"); //$NON-NLS-1$
    }

    public void releaseResources() {
        _statisticSetBO = null;
        _statistic = null;

        super.releaseResources();
    }
}
