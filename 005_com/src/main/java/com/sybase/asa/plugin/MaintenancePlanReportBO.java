/*
 * A tree item for one run of a maintenance plan, labelled with the run's start time. It fills the
 * start, finish, duration and success columns, whose ids MaintenancePlanBO defines, and it uses
 * MaintenancePlanBO's helpers to format the times and the duration.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.MaintenancePlanReport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * One run of a maintenance plan, listed under its MaintenancePlanBO.
 */
class MaintenancePlanReportBO extends SQLAnyBaseItem
{
    static final ImageIcon ICON_MAINTPLANREPORT = SQLAnyImageLoader.getImageIcon("maintplanreport", 1001);
    static final ImageIcon ICON_MAINTPLANREPORT_L = SQLAnyImageLoader.getImageIcon("maintplanreport", 1002);

    MaintenancePlanReportBO(MaintenancePlanBO maintenancePlanBO, MaintenancePlanReport report)
    {
        // The label uses the same formatting as the start-time column, so the tree text and the
        // column text match.
        super(MaintenancePlanBO.getDisplayTimestamp(report.getStartTime(), false), maintenancePlanBO);
        _maintenancePlanBO = maintenancePlanBO;
        _report = report;
    }

    MaintenancePlanBO getMaintenancePlanBO()
    {
        return _maintenancePlanBO;
    }

    MaintenancePlanReport getReport()
    {
        return _report;
    }

    public Icon getLargeImage()
    {
        return ICON_MAINTPLANREPORT_L;
    }

    public Icon getImage(boolean open)
    {
        return ICON_MAINTPLANREPORT;
    }

    /**
     * The column ids are the MaintenancePlanBO.COL_ constants.
     */
    public String getDisplayName(int index)
    {
        switch (index) {
            // Index 0 falls through to the start time, so the first column repeats the label.
            case 0:
            case MaintenancePlanBO.COL_START_TIME:
                return MaintenancePlanBO.getDisplayTimestamp(_report.getStartTime(), false);
            case MaintenancePlanBO.COL_FINISH_TIME:
                return MaintenancePlanBO.getDisplayTimestamp(_report.getFinishTime(), false);
            case MaintenancePlanBO.COL_DURATION:
                return MaintenancePlanBO.getDisplayDuration(_report.getDuration());
            case MaintenancePlanBO.COL_SUCCESS:
                // A run that has not finished has no result yet.
                return _report.getFinishTime() == null ? ""
                    : Support.getYesNoTableString(_report.wasSuccessful());
        }
        // Any column id not listed above gives an empty cell.
        return "";
    }

    @Override
    public void releaseResources()
    {
        _maintenancePlanBO = null;
        _report = null;
        super.releaseResources();
    }

    private MaintenancePlanBO _maintenancePlanBO;
    private MaintenancePlanReport _report;
}
