/*
 * Shows a modal, read-only properties dialog for one domain, with a general page and a
 * check-constraint page. showDialog creates the controller, titles the dialog with the domain's
 * display name inserted into a localized format string, and returns render's result. The
 * constructor stores the domain business object and its domain before it builds the pages, because
 * each page's constructor immediately calls its own _init, which reads those outer fields. The
 * general page fills labels from the domain, and the check-constraint page shows the constraint
 * text in a non-editable editor. releaseResources on the outer controller clears its references,
 * and the check-constraint page also destroys its editor.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Domain;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;

class DomainProperties extends SQLAnyBasePropertiesDialogController {

	/**
	 * No exception handling is needed here, because neither page constructor declares a checked
	 * exception.
	 */
	static boolean showDialog(Window app, DomainBO domainBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(app);
        DomainProperties domainProperties = new DomainProperties(dialogSupport, domainBO);
        dialogSupport.setDialogController(domainProperties);
        // Single-element argument array for MessageText.format, which inserts the display name
        // into the title pattern.
        Object args[] = { domainBO.getDisplayName() };
        dialogSupport.setTitle(MessageText.format(Support.getString("DOMAIN_PROP_WINT"), args)); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        boolean okPressed = dialogSupport.render();
        return okPressed;
    }

    private DomainProperties(SCDialogSupport dialogSupport, DomainBO domainBO) {
        // Two slots: index 0 holds the general page and index 1 the check-constraint page.
        super(dialogSupport, new SCPageController[2]);
        // Must come before the pages are created; both page constructors read _domain, and the
        // general page also reads _domainBO.
        _domainBO = domainBO;
        _domain = _domainBO.getDomain();

        _pageControllers[0] = new DomainPropGeneralPage(dialogSupport);
        _pageControllers[1] = new DomainPropCheckConstraintPage(dialogSupport);
    }

    @Override
	public void releaseResources() {
        _domainBO = null;
        _domain = null;
        super.releaseResources();
    }

    private class DomainPropGeneralPage extends SQLAnyBasePropertiesPageController {

        private DomainPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL")); //$NON-NLS-1$
            domainNameLabel = new SybLabel();
            // domainIconLabel was created by the instance initializer at the end of this class,
            // which runs after super(...) and before this body, so it already holds
            // DomainBO.ICON_DOMAIN_L.
            _panel.add(domainIconLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(domainNameLabel, 1, 0, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE")); //$NON-NLS-1$
            // The type row shows a fixed localized label rather than a value read from the domain.
            typeLabel = new SybLabel(Support.getString("LABL_DOMAIN")); //$NON-NLS-1$
            _panel.add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, 2, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            creatorTextLabel = new SybLabel(Support.getString("LABC_CREATOR")); //$NON-NLS-1$
            creatorLabel = new SybLabel();
            _panel.add(creatorTextLabel, 0, 3, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(creatorLabel, 1, 3, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 4, 0, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            baseTypeTextLabel = new SybLabel(Support.getString("LABC_BASE_TYPE")); //$NON-NLS-1$
            baseTypeLabel = new SybLabel();
            _panel.add(baseTypeTextLabel, 0, 5, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(baseTypeLabel, 1, 5, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            allowsNullTextLabel = new SybLabel(Support.getString("LABC_ALLOWS_NULL")); //$NON-NLS-1$
            allowsNullLabel = new SybLabel();
            _panel.add(allowsNullTextLabel, 0, 6, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(allowsNullLabel, 1, 6, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            defaultValueTextLabel = new SybLabel(Support.getString("LABC_DEFAULT_VALUE")); //$NON-NLS-1$
            defaultValueLabel = new SybLabel();
            _panel.add(defaultValueTextLabel, 0, 7, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(defaultValueLabel, 1, 7, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 1.0, 1.0, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        /**
         * Fills the value labels once, at construction, from the domain and its business object.
         */
        private void _init() {
            domainNameLabel.setText(_domain.getName());
            creatorLabel.setText(_domain.getCreator());
            baseTypeLabel.setText(_domain.getDisplayBaseType());
            // The null text comes from the business object rather than from the domain itself.
            allowsNullLabel.setText(_domainBO.getDisplayNulls(true));
            defaultValueLabel.setText(_domain.getValue());
        }

        @Override
		public void showHelp(boolean popupWindow) {
            // Help key specific to the general page; the check-constraint page passes its own key.
            Support.showHelpIndex("HELP_SA_DOMAIN_PROP_GENERAL", super._dialogSupport, popupWindow); //$NON-NLS-1$
        }

        @Override
		public void releaseResources() {
            // Only delegates, since this page creates no listeners or editors that need freeing.
            super.releaseResources();
        }

        private SybLabel domainNameLabel;
        private SybLabel creatorLabel;
        private SybLabel baseTypeLabel;
        private SybLabel allowsNullLabel;
        private SybLabel defaultValueLabel;
        private SybLabel domainIconLabel;
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel creatorTextLabel;
        private SybLabel baseTypeTextLabel;
        private SybLabel allowsNullTextLabel;
        private SybLabel defaultValueTextLabel;

        {
            domainIconLabel = new SybLabel(DomainBO.ICON_DOMAIN_L);
        }
    }

    private class DomainPropCheckConstraintPage extends SQLAnyBasePropertiesPageController {

        private DomainPropCheckConstraintPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_CHECK_CONSTRAINT")); //$NON-NLS-1$
            // The completer is built from the domain's database connection, so that chain must be
            // reachable when the page is constructed. checkConstraintEditor already exists,
            // because its instance initializer ran before this body.
            checkConstraintEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(_domain.getDatabase().getSAConnection().getConnection()));
            // The page only displays the constraint, so the editor is made read-only.
            checkConstraintEditor.setEditable(false);
            // The size is set on the scroll pane, because the scroll pane, not the editor, is what
            // gets added to the panel.
            checkConstraintEditor.getScrollPane().setPreferredSize(new Dimension(350, 250));
            checkConstraintTextLabel = new SybLabel(Support.getString("DOMAIN_PROP_SNCM_CHECK_CONSTRAINT")); //$NON-NLS-1$
            checkConstraintTextLabel.setLabelFor(checkConstraintEditor);
            _panel.add(checkConstraintTextLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(checkConstraintEditor.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        private void _init() {
            // Loaded only after the editor has been configured and placed.
            checkConstraintEditor.setText(_domain.getCheckConstraint());
        }

        public void showHelp(boolean popupWindow) {
            Support.showHelpIndex("HELP_SA_DOMAIN_PROP_CONSTRAINT", super._dialogSupport, popupWindow); //$NON-NLS-1$
        }

        @Override
        public void releaseResources() {
            // The editor created by this page's initializer is destroyed before the base class
            // releases the page.
            checkConstraintEditor.destroy();
            super.releaseResources();
        }

        private SybLabel checkConstraintTextLabel;
        private SQLAnyEditor checkConstraintEditor;

        {
            // Runs before the constructor body, which uses the editor in its first statement after
            // super.
            checkConstraintEditor = new SQLAnyEditor();
        }
    }

    /**
     * Set by the constructor, read by both pages, and nulled in releaseResources.
     */
    private DomainBO _domainBO;
    private Domain _domain;

}
