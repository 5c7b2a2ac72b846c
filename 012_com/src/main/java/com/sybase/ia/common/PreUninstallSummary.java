package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.zerog.ia.api.pub.VariableAccess;

/**
 * The summary shown before an uninstall: the features the user chose to uninstall, read
 * from $CHOSEN_UNINSTALL_FEATURE_LIST$ (names separated by commas).
 */
public class PreUninstallSummary
{
    private VariableAccess variableAccess = null;
    private IALog iaLog = null;

    public PreUninstallSummary(VariableAccess variableAccess, IALog iaLog)
    {
        this.variableAccess = variableAccess;
        this.iaLog = iaLog;
    }

    /**
     * Returns the summary text, one feature a line under a heading, or "" when no feature
     * was chosen.
     */
    public String selectedUninstallFeature()
    {
        String list = variableAccess.substitute("$CHOSEN_UNINSTALL_FEATURE_LIST$");
        iaLog.log(-2, "PreUninstallSummary: $CHOSEN_UNINSTALL_FEATURE_LIST$ = " + list);
        StringBuilder b = new StringBuilder();
        for (String feature : list.split(","))
        {
            if (feature.trim().length() > 0)
                b.append("\n    ").append(feature.trim());
        }
        if (b.length() == 0)
            return "";
        return CommonResourceGetter.getString("uninstall_feature_summary") + b;
    }
}
