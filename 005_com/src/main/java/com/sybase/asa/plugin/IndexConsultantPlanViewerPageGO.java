/*
 * Lays out the plan viewer page in three rows: a pulse status label, a central area, and a switch
 * button centred between two glue fillers. The central area shows either the text area or the
 * access plan viewer, never both. The controller swaps them with removeAccessPlan and
 * displayAccessPlan after loading a plan.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.planview.AccessPlanViewer;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SybButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This class is the graphical output (GO) for the plan viewer page.
 * 
 */
class IndexConsultantPlanViewerPageGO extends SQLAnyGridBagPanel {

    /** the button that adds or removes the virtual indexes */
    SybButton switchButton;

    /**
     * Stays null until the controller builds a viewer for a fetched plan; removeAccessPlan
     * destroys it and resets it to null.
     */
    AccessPlanViewer accessPlan = null;

    /**
     * The controller's timer advances this label's image while a plan loads, and clears it when
     * loading finishes.
     */
    SQLAnyPulseLabel statusLabel = new SQLAnyPulseLabel();

    /**
     * Holds the working message at first, and the controller's error text when no plan could be
     * obtained.
     */
    SQLAnyTextArea tempText;

    // create an IndexConsultantPlanViewerPageGO
    IndexConsultantPlanViewerPageGO() {
        super();

        // A grid width of 0 is GridBagConstraints.REMAINDER, so the label spans the whole row.
        add(statusLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

        tempText = new SQLAnyTextArea(Support.getString("INDEX_CONSULTANT_SENE_WORKING"));
        tempText.setEditable(false);
        add(tempText.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        switchButton = new SybButton(Support.getString("INDEX_CONSULTANT_BTTN_ADD_VIRT"));
        switchButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_ADD_VIRT"));

        // The two glue fillers take equal 0.5 horizontal weights, which keeps the button centred
        // as the dialog is resized.
        add(Box.createGlue(), 0, 2, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        add(switchButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
        add(Box.createGlue(), 2, 2, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        setPreferredSize(new Dimension(600, 500));
    }

    /**
     * Puts the text area back into the central slot with the same constraints that
     * displayAccessPlan uses, so the two views can be swapped repeatedly.
     */
    public void removeAccessPlan() {
        if (accessPlan != null) {
            remove(accessPlan);
            accessPlan.destroy();
            accessPlan = null;
        }
        add(tempText.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
        // The component tree changed, so the layout must be redone before the swap becomes
        // visible.
        validate();
        repaint();
    }

    /**
     * Requires accessPlan to be set first; a previous viewer is not removed here, so the
     * controller calls removeAccessPlan before assigning a new one.
     */
    public void displayAccessPlan() {
        remove(tempText.getScrollPane());
        add(accessPlan, 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);
        validate();
        repaint();
    }
}
