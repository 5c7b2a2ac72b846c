/*
 * A tree item for one parameter or result column of a procedure, labelled with the parameter's
 * name. It turns the parameter's type and mode codes into localized text, using LABL_ keys for
 * labels and TBLC_ keys for table cells. It fills the columns whose ids ProcedureBO defines. Its
 * context menu has a single Properties entry, and that command is forwarded to the owning
 * procedure node.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ProcedureParameter;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A parameter (or result column) of a procedure, listed under its
 * ProcedureBO.
 */
class ProcedureParameterBO extends SQLAnyBaseItem
{
    static final ImageIcon ICON_PROCPARM = SQLAnyImageLoader.getImageIcon("procparm", 1001);
    static final ImageIcon ICON_PROCPARM_L = SQLAnyImageLoader.getImageIcon("procparm", 1002);

    ProcedureParameterBO(ProcedureBO procedureBO, ProcedureParameter parameter)
    {
        super(parameter.getName(), procedureBO);
        _procedureBO = procedureBO;
        _parameter = parameter;
    }

    ProcedureBO getProcedureBO()
    {
        return _procedureBO;
    }

    ProcedureParameter getParameter()
    {
        return _parameter;
    }

    /**
     * When forLabel is true, the LABL_ key is used; otherwise the TBLC_ key is used. A type code
     * not listed here gives an empty string.
     */
    String getDisplayParameterType(boolean forLabel)
    {
        switch (_parameter.getParameterType()) {
            case ProcedureParameter.VARIABLE:
                return Support.getString(forLabel ? "LABL_VARIABLE" : "TBLC_VARIABLE");
            case ProcedureParameter.RESULT:
                return Support.getString(forLabel ? "LABL_RESULT" : "TBLC_RESULT");
            case ProcedureParameter.SQLSTATE:
                return Support.getString(forLabel ? "LABL_SQLSTATE" : "TBLC_SQLSTATE");
            case ProcedureParameter.SQLCODE:
                return Support.getString(forLabel ? "LABL_SQLCODE" : "TBLC_SQLCODE");
            case ProcedureParameter.RETURN:
                return Support.getString(forLabel ? "LABL_RETURN" : "TBLC_RETURN");
        }
        return "";
    }

    /**
     * Maps the parameter's mode to text in the same way. Any mode other than IN, OUT or INOUT
     * gives an empty string.
     */
    String getDisplayMode(boolean forLabel)
    {
        switch (_parameter.getMode()) {
            case ProcedureParameter.IN:
                return Support.getString(forLabel ? "LABL_IN" : "TBLC_IN");
            case ProcedureParameter.OUT:
                return Support.getString(forLabel ? "LABL_OUT" : "TBLC_OUT");
            case ProcedureParameter.INOUT:
                return Support.getString(forLabel ? "LABL_IN_OUT" : "TBLC_IN_OUT");
        }
        return "";
    }

    public Icon getLargeImage()
    {
        return ICON_PROCPARM_L;
    }

    public Icon getImage(boolean open)
    {
        return ICON_PROCPARM;
    }

    /**
     * The column ids are the ProcedureBO.COL_ constants.
     */
    public String getDisplayName(int index)
    {
        switch (index) {
            // Index 0 falls through to the name, so the first column repeats the label.
            case 0:
            case ProcedureBO.COL_NAME:
                return _parameter.getName();
            case ProcedureBO.COL_ID:
                // The numeric id, shown as decimal text.
                return String.valueOf(_parameter.getId());
            case ProcedureBO.COL_DATA_TYPE:
                return _parameter.getDisplayDataType();
            case ProcedureBO.COL_PARM_TYPE:
                // Table cells use the TBLC_ forms, so forLabel is false here.
                return getDisplayParameterType(false);
            case ProcedureBO.COL_MODE:
                return getDisplayMode(false);
        }
        return "";
    }

    public SCMenu getContextMenu(boolean flag, Enumeration enumeration)
    {
        // The menu is built on the first request and the same instance is returned afterwards.
        if (_contextMenu != null)
            return _contextMenu;
        _contextMenu = new SQLAnyMenu();
        // Item id 107 is one of the two command ids that onCommand forwards to the procedure.
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
            Support.getString("PROCPARM_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration enumeration)
    {
        // A fixed mask, the same whatever items are passed in.
        return 0x40;
    }

    /**
     * The parameters are shown in the properties of their procedure.
     */
    public void onCommand(JFrame jframe, int command, Enumeration enumeration, int i)
    {
        // Command ids 100 and 107 both reach the procedure node as 107, and any other command is
        // ignored.
        switch (command) {
            case 100:
            case 107:
                _procedureBO.onCommand(jframe, 107, enumeration, i);
                break;
        }
    }

    public String getSCItemType()
    {
        return Support.getString("LABL_PARAMETER");
    }

    @Override
    public void releaseResources()
    {
        // Drops the references to the procedure node and the parameter before the base release.
        _procedureBO = null;
        _parameter = null;
        super.releaseResources();
    }

    private ProcedureBO _procedureBO;
    private ProcedureParameter _parameter;
}
