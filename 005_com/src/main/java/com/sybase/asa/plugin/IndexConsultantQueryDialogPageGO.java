/*
 * Lays out the query details panel: a description, a read-only wrapped editor showing the SQL, a
 * labelled table of the indexes the query uses, and a row of buttons. The owning dialog appends
 * the query text to queryDetails and sets the three-column model on indexesUsed. It also wires the
 * buttons to its listener and drops viewIndexDetailsButton right after construction. The panel
 * itself holds no state beyond these components.
 */
package com.sybase.asa.plugin;

import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JScrollPane;

/**
 * This class is the graphical output (GO) for the query details page.
 * 
 */
class IndexConsultantQueryDialogPageGO extends SQLAnyGridBagPanel {

    /** the button that closes the dialog */
    SybButton closeButton;

    /**
     * The dialog enables this only when some table row's third column holds the virtual index
     * marker. It then opens the plan viewer with those virtual indexes created.
     */
    SybButton viewPlanWithButton;
    

    /**
     * Opens the plan viewer with showVirtual false, so no virtual indexes are created before the
     * plan is fetched.
     */
    SybButton viewPlanWithoutButton;

    /**
     * IndexConsultantQueryDialog removes this from the layout through removeIndexDetailsButton.
     */
    SybButton viewIndexDetailsButton;

    SCEditor queryDetails;

    /**
     * Each row comes from an index's vector with the index name and clustered flag stripped,
     * leaving table, column and type.
     */
    SQLAnyTable indexesUsed;

    SybMultiLineLabel descriptionMultiLineLabel;

    // create an IndexConsultantQueryDialogPageGO
    IndexConsultantQueryDialogPageGO() {
        super();

        queryDetails = new SCEditor();
        descriptionMultiLineLabel = new SybMultiLineLabel(Support
                .getString("INDEX_CONSULTANT_SENT_QUERY_DETAILS_DESC"));
        add(descriptionMultiLineLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        JScrollPane scrollPane = new JScrollPane();
        // The parser sets how the SQL text in the editor is handled; the editor stays read-only,
        // since it only displays the query.
        queryDetails.setEditorType(WsqlParser.getInstance());
        queryDetails.setEditable(false);
        queryDetails.setLineWrap(true);
        queryDetails.setWrapStyleWord(true);
        // The editor is placed in the viewport so long queries scroll inside the fixed 510x130
        // preferred area.
        scrollPane.getViewport().add(queryDetails);
        scrollPane.setPreferredSize(new Dimension(510, 130));
        add(scrollPane, 0, 1, 0, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

        indexesUsed = new SQLAnyTable();
        // The table is added through its own scroll pane below, so sizing that pane sets the table
        // area's preferred size.
        indexesUsed.getScrollPane().setPreferredSize(new Dimension(510, 75));

        SybLabel indexesUsedKindLabel = new SybLabel(Support.getString("INDEX_CONSULTANT_LABC_QUERY_INDEXES"));
        // Ties the label to the table, so the label's text is associated with the table for
        // keyboard and accessibility use.
        indexesUsedKindLabel.setLabelFor(indexesUsed);
        add(indexesUsedKindLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(indexesUsed.getScrollPane(), 0, 3, 0, 1, 1.0, 0.5, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        viewIndexDetailsButton = new SybButton(Support
                .getString("INDEX_CONSULTANT_BTTN_VIEW_INDEX_DETAILS"));
        viewIndexDetailsButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_VIEW_INDEX_DETAILS"));
        add(viewIndexDetailsButton, 3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        
        SybLabel runOption = new SybLabel(Support
            .getString("INDEX_CONSULTANT_LABC_PLAN_VIEW_OPTION"));       
        add( runOption , 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);         

        viewPlanWithButton = new SybButton(Support
                .getString("INDEX_CONSULTANT_BTTN_PLAN_WITH_VIRT"));
        viewPlanWithButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_PLAN_WITH_VIRT"));

        viewPlanWithoutButton = new SybButton(Support
                .getString("INDEX_CONSULTANT_BTTN_PLAN_WITHOUT_VIRT"));
        viewPlanWithoutButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_PLAN_WITHOUT_VIRT"));
        
        closeButton = new SybButton(Support
                .getString("INDEX_CONSULTANT_BTTN_CLOSE"));
        
        // Gives the three action buttons one common width, whichever label is longest.
        DialogUtils.makeComponentsSameWidth(new SybButton[]{
                    viewPlanWithButton, viewPlanWithoutButton, closeButton});
        
        add(viewPlanWithButton, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);      
        
        add(viewPlanWithoutButton, 1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
       
        // This glue takes all extra horizontal weight (1.0), pushing the close button to the right
        // edge while the plan buttons stay left.
        add(Box.createGlue(), 2, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
                
        add(closeButton, 3, 6, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);


        // The owning dialog overrides this with 550x400 after construction.
        setPreferredSize(new Dimension(530, 280));
    }

    public void removeIndexDetailsButton() {
        remove(viewIndexDetailsButton);
    }

    /**
     * Only detaches the button from the panel; the field still refers to it, so listener removal
     * in releaseResources still works.
     */
    public void removeCloseButton() {
        remove(closeButton);
    }
}
