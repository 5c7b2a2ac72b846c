/*
 * Modal properties dialog for one statistic, with a single General page showing its icon, name,
 * type and description and a checkbox for graphing it. Toggling the checkbox only marks the page
 * modified. The page's deploy copies the checkbox into the statistic's monitored flag, adds or
 * removes the item in the parent StatisticSetBO and refreshes the icon. The outer controller's
 * deploy only clears the modified state. The page reads the outer fields, so they are set before
 * the page is built.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Statistic;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JSeparator;

class StatisticProperties extends SQLAnyBasePropertiesDialogController {
    private StatisticBO _statisticBO;
    private Statistic _statistic;
    private StatisticSetBO _statisticSetBO;

    static boolean showDialog(Window window,
            StatisticBO statisticBO) {
        SCDialogSupport ds = Support.createDialogSupport(window);
        StatisticProperties sp = new StatisticProperties(ds, statisticBO);
        ds.setDialogController(sp);
        // The title is a formatted message with the statistic's localized display name inserted as
        // its only argument.
        ds.setTitle(MessageText.format(Support.getString(
                "STATISTIC_PROP_WINT"), new Object[] { Support.getString( //$NON-NLS-1$
                statisticBO.getStatistic().getDisplayNameKey()) }));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);

        return ds.render();
    }

    private StatisticProperties(SCDialogSupport ds, StatisticBO statisticBO) {
        // One page slot, filled after the three fields are set because the page constructor reads
        // them through _init.
        super(ds, new SCPageController[1]);

        _statisticBO = statisticBO;
        _statistic = statisticBO.getStatistic();
        _statisticSetBO = statisticBO.getStatisticSetBO();
        (_pageControllers)[0] = new StatisticPropGeneralPage(ds);
    }

    /**
     * Applies nothing itself: it clears the modified state and reports success.
     */
    public boolean deploy() {
        clearModified();

        return true;
    }

    public void releaseResources() {
        _statisticBO = null;
        _statistic = null;
        _statisticSetBO = null;

        super.releaseResources();
    }

    private class StatisticPropGeneralPage
            extends SQLAnyBasePropertiesPageController implements ItemListener {
        /**
         * Field initializers run before the constructor body, so these labels exist when the
         * constructor adds them to the panel.
         */
        private SybLabel statisticIconLabel = new SybLabel();
        private SybLabel statisticNameLabel = new SybLabel();
        private SybMultiLineLabel descriptionMultiLineLabel;
        private SybCheckBox graphCheckBox;
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel descriptionTextLabel;

        private StatisticPropGeneralPage(SCDialogSupport ds) {
            super(ds, Support.getString("TABP_GENERAL")); //$NON-NLS-1$

            _panel.add(statisticIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(statisticNameLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,
                    0, 0);

            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE")); //$NON-NLS-1$
            // The type value is a fixed resource string, the same for every statistic.
            typeLabel = new SybLabel(Support.getString("LABL_STATISTIC")); //$NON-NLS-1$

            _panel.add(typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(typeLabel, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,
                    0, 0);

            descriptionTextLabel = new SybLabel(Support.getString(
                    "LABC_DESCRIPTION")); //$NON-NLS-1$
            descriptionMultiLineLabel = new SybMultiLineLabel();

            _panel.add(descriptionTextLabel, 0, 4, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(descriptionMultiLineLabel, 1, 4, 1, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 5, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,
                    0, 0);

            graphCheckBox = new SybCheckBox(Support.getString(
                    "STATISTIC_PROP_CHKB_GRAPH")); //$NON-NLS-1$

            _panel.add(graphCheckBox, 0, 6, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // A rigid 250 by 100 area in row 7 reserves that much space in the layout.
            Component rigid = Box.createRigidArea(new Dimension(250, 100));

            _panel.add(rigid, 1, 7, 0, 1, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Glue in the last row takes both weights and BOTH fill, so extra space from resizing
            // gathers below the content.
            Component glue = Box.createGlue();

            _panel.add(glue, 0, 8, 0, 1, 1, 1, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * The checkbox is set from the monitored flag before the listener is attached, so this
         * initial setSelected does not mark the page modified.
         */
        private void _init() {
            _refreshIcon();
            statisticNameLabel.setText(Support.getString(
                    _statistic.getDisplayNameKey()));
            descriptionMultiLineLabel.setText(_statisticBO.
                    getDisplayDescription());
            graphCheckBox.setSelected(_statistic.isMonitored());
            graphCheckBox.addItemListener(this);
        }

        /**
         * Shared by _init and deploy, so the large icon follows the monitored flag after each of
         * them.
         */
        private void _refreshIcon() {
            statisticIconLabel.setIcon(_statistic.isMonitored()
                    ? StatisticBO.ICON_STAT_ON_L : StatisticBO.ICON_STAT_OFF_L);
        }

        /**
         * Writes the checkbox state each time, whether or not it changed. Checked sets the flag
         * and adds the item to the set; unchecked clears the flag and removes the item. The icon
         * is refreshed afterwards to show the new state.
         */
        public boolean deploy() {
            if (graphCheckBox.isSelected()) {
                _statistic.setMonitored(true);
                _statisticSetBO.addMonitoredItem(_statisticBO);
            } else {
                _statistic.setMonitored(false);
                _statisticSetBO.removeMonitoredItem(_statisticBO);
            }

            _refreshIcon();

            return true;
        }

        public void showHelp(boolean helpFrameOpen) {
            Support.showHelpIndex("HELP_SA_STATISTIC_PROP_GENERAL", //$NON-NLS-1$
                    _dialogSupport, helpFrameOpen);
        }

        /**
         * Detaches from the checkbox before the base class releases the page.
         */
        public void releaseResources() {
            graphCheckBox.removeItemListener(this);

            super.releaseResources();
        }

        /**
         * A change in either direction marks the page modified; nothing is applied until deploy.
         */
        public void itemStateChanged(ItemEvent ie) {
            setModified(true);
        }
    }
}
