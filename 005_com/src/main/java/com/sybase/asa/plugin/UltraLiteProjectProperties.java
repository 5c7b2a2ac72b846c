/*
 * Shows a modal, resizable properties dialog for one UltraLite project, with a single General
 * page. showDialog creates the dialog support, installs a controller built from the project node,
 * titles the dialog with the node's display name and returns the result of render. The controller
 * keeps the node and its project, and the inner page reads the project's name through the outer
 * instance while it is being built. The page only displays the project icon, its name and a fixed
 * type label.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.UltraLiteProject;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;

class UltraLiteProjectProperties
    extends SQLAnyBasePropertiesDialogController
{
    private UltraLiteProjectBO      _projectBO;
    private UltraLiteProject        _project;
           
    static boolean showDialog(Window owner, UltraLiteProjectBO ups)
    {
        SCDialogSupport ds = Support.createDialogSupport(owner);
        ds.setDialogController(new UltraLiteProjectProperties(ds, ups));
        ds.setTitle(MessageText.format(Support.getString("ULPROJ_PROP_WINT"),
                    new Object[] { ups.getDisplayName() }));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);
        return ds.render();
    }

    private UltraLiteProjectProperties(SCDialogSupport ds, UltraLiteProjectBO ups)
    {
        // The controller array has exactly one slot, filled after the superclass call; _project
        // must be set before the page is constructed, because the page's _init reads it.
        super(ds, new SCPageController[1]);
        _projectBO = ups;
        _project = _projectBO.getUltraLiteProject();
        _pageControllers[0] = new UltraLiteProjectPropGeneralPage(ds);
    }

    public void releaseResources()
    {
        // Clears the project references before the base class releases its own resources.
        _projectBO = null;
        _project = null;
        super.releaseResources();
    }

    private class UltraLiteProjectPropGeneralPage
        extends SQLAnyBasePropertiesPageController
    {
        private SybLabel    ultraLiteProjectNameLabel;
        private SybLabel    ultraLiteProjectIconLabel;
        private SybLabel    typeTextLabel;
        private SybLabel    typeLabel;
        
        private UltraLiteProjectPropGeneralPage(SCDialogSupport ds)
        {
            super(ds, Support.getString("TABP_GENERAL"));
            ultraLiteProjectIconLabel = new SybLabel(UltraLiteProjectBO.ICON_ULPROJ_L);
            ultraLiteProjectNameLabel = new SybLabel();
            // Grid rows: icon and name on row 0, a separator on row 1, and the type caption and
            // value on row 2. A gridwidth of 0, the value of GridBagConstraints.REMAINDER, lets
            // the separator, spacer and glue span to the end of their rows.
            _panel.add(ultraLiteProjectIconLabel,     0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,      GridBagConstraints.NONE,          SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(ultraLiteProjectNameLabel,     1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,      GridBagConstraints.NONE,          SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(),              0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,      GridBagConstraints.HORIZONTAL,    SQLAnyPanelConstants.INSETS, 0, 0);
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel     = new SybLabel(Support.getString("LABL_ULTRALITE_PROJECT"));
            _panel.add(typeTextLabel,                         0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel,                             1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,    SQLAnyPanelConstants.INSETS, 0, 0);
            // A 250 by 100 rigid area sets a minimum page size, and the glue below it takes all
            // extra space with weights of 1.0, so the rows stay at the top left when the dialog is
            // resized.
            _panel.add(Box.createRigidArea(new Dimension(250, 100)), 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(),                      0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        private void _init()
        {
            // Set once, when the page is built.
            ultraLiteProjectNameLabel.setText(_project.getName());
        }

        public void showHelp(boolean modal)
        {
            // Help is shown against the dialog support, modal or not as the caller asks.
            Support.showHelpIndex("HELP_SA_ULPROJ_PROP_GENERAL", _dialogSupport, modal);        
        }

        public void releaseResources()
        {
            super.releaseResources();
        }
    }
}
