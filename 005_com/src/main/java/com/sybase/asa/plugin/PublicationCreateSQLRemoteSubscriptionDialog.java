package com.sybase.asa.plugin;

import com.sybase.asa.Publication;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLRemoteSubscription;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Prompts the user to create a subscription when subscribing a user to a
 * publication.
 */
class PublicationCreateSQLRemoteSubscriptionDialog extends SQLAnyBaseDialogController {

    /**
     * Insets around the buttons.
     */
    private static final Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);

    /**
     * The BO of the user to be subscribed.
     */
    private UserBO _userBO;

    /**
     * The BO of the subscription set containing subscriptions for the user.
     */
    private SQLRemoteSubscriptionSetBO _subscriptionSetBO;

    /**
     * The BO of the publication to which the user is being subscribed.
     */
    private PublicationBO _publicationBO;

    /**
     * Holds object reference to write back the BO of the new subscription.
     */
    private ObjectRef _ref;

    /**
     * <code>true</code> if a subscription value is required.
     */
    private boolean _requiresSubscriptionValue;

    /**
     * Indicates if the "Do not ask again" checkbox should be initially
     * checked.
     */
    private boolean _doNotAskAgain;

    /**
     * Shows a dialog used to create a subscription for a user to a publication.
     * The dialog is shown if a subscription value is required or the
     * confirmation preference is turned on; otherwise the subscription is
     * created directly. Returns <code>true</code> if the subscription was
     * created.
     */
    static boolean showDialog(
        Window parent,
        UserBO userBO,
        SQLRemoteSubscriptionSetBO subscriptionsBO,
        PublicationBO publicationBO,
        ObjectRef ref) {
        // Get settings for the dialog box.
        Publication publication = publicationBO.getPublication();

        // The preference read below can throw, so both values are declared here and assigned
        // inside the try.
        boolean requiresSubscriptionValue, doNotAskAgain;

        try {
            requiresSubscriptionValue = publication.getRequiresSubscriptionValue();
            // The stored preference means "ask for confirmation" and defaults to true, so this
            // flag is its inverse. With no stored preference it is false and the dialog is shown.
            doNotAskAgain =
                !Support.getBooleanPreference(
                    Support.getProfile(),
                    "ConfirmCreateSQLRemoteSubscription",
                    true);
        } catch (SAException exception) {
            // If the settings cannot be read, an error is shown and nothing is created. The caller
            // gets false and ref is left untouched.
            Support.handleSAException(
                parent,
                exception,
                Support.getString("ARTICLE_ERRM_LOAD_SET_FAILED"));
            return false;
        }

        // A required subscription value can only be typed into this dialog. So the dialog still
        // appears when the user chose not to be asked again. Only when no value is needed and no
        // confirmation is wanted is the subscription created silently, with a null value.
        if (requiresSubscriptionValue || !doNotAskAgain) {
            // Show the question in a dialog.
            SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

            PublicationCreateSQLRemoteSubscriptionDialog dialogController =
                new PublicationCreateSQLRemoteSubscriptionDialog(
                    dialogSupport,
                    userBO,
                    subscriptionsBO,
                    publicationBO,
                    requiresSubscriptionValue,
                    doNotAskAgain,
                    ref);

            // The controller must be attached before the dialog is configured and rendered,
            // because render drives its page.
            dialogSupport.setDialogController(dialogController);

            // Configure the dialog.
            dialogSupport.setTitle(Support.getViewerName());
            // only allow resize when dialog have value ui
            dialogSupport.setResizable(requiresSubscriptionValue);
            // The page supplies its own Yes and No buttons, which close the dialog through
            // _closeDialog.
            dialogSupport.setStandardButtons(false);
            // Modal, so render blocks until the page closes the dialog and then returns the result
            // passed to closeDialog.
            dialogSupport.setModal(true);

            // Show the dialog.
            return dialogSupport.render();
        } else {
            // no question needed, create the subscription directly
            return PublicationCreateSQLRemoteSubscriptionDialog.createSubscription(
                parent,
                userBO,
                subscriptionsBO,
                publicationBO,
                null,
                ref);
        }
    }

    /**
     * Creates a subscription on the server. Shows an exception message if
     * creation failed. If successful, adds the subscription to all the
     * subscription sets, stores the result in <code>ref</code> and returns
     * <code>true</code>; returns <code>false</code> otherwise.
     */
    static boolean createSubscription(
        Window parent,
        UserBO userBO,
        SQLRemoteSubscriptionSetBO subscriptionsBO,
        PublicationBO publicationBO,
        String value,
        ObjectRef ref) {

        // Called both from showDialog, with a null value, and from the Yes button, with the
        // trimmed text. It must work with or without a dialog open.
        Publication publication = publicationBO.getPublication();

        try {
            SQLRemoteSubscription newSubscription =
                new SQLRemoteSubscription(publication.getDatabase());
            newSubscription.setPublicationName(publication.getName());
            newSubscription.setPublicationOwner(publication.getOwner());
            // The subscribed user is identified by the BO's display name.
            newSubscription.setUserName(userBO.getDisplayName());
            newSubscription.setSubscriptionValue(value);
            // The server object is created first. The subscription is added to the sets and
            // written to ref only if this does not throw.
            newSubscription.create();

            // ref.object is written only on success. On failure it keeps whatever it held before.
            ref.object = subscriptionsBO.addToAll(newSubscription);

            return true;
        } catch (SAException exception) {
            // The error is reported here, so callers only need the boolean result.
            Support.showSAException(
                parent,
                exception,
                Support.getString("SRSUB_ERRM_CREATE_FAILED"));
        }
        return false;
    }

    /**
     * Creates a new <code>PublicationCreateSQLRemoteSubscriptionDialog</code>
     * object.
     * 
     * @param dialogSupport
     *            dialog support for this <code>DialogController</code> object
     * @param userBO
     *            the BO of the user being subscribed to the publication
     * @param subscriptionSetBO
     *            the BO containing all subscriptions for the user being
     *            subscribed to the publication
     * @param publicationBO
     *            the BO of the publication to which the user is being subscribed
     * @param requiresSubscriptionValue
     *            <code>true</code> if a subscription value is required
     * @param doNotAskAgain
     *            indicates if the "Do not ask again" checkbox should be
     *            initially checked
     * @param ref
     *            holds the subscription created
     */
    private PublicationCreateSQLRemoteSubscriptionDialog(
        SCDialogSupport dialogSupport,
        UserBO userBO,
        SQLRemoteSubscriptionSetBO subscriptionSetBO,
        PublicationBO publicationBO,
        boolean requiresSubscriptionValue,
        boolean doNotAskAgain,
        ObjectRef ref) {

        // One page slot, filled at the end of this constructor once the fields it reads are set.
        super(dialogSupport, new SCPageController[1]);
        // Maintain references to incoming parameters.
        _userBO = userBO;
        // The page's _init reads these fields, so they must be assigned before the page is
        // constructed below.
        _subscriptionSetBO = subscriptionSetBO;
        _publicationBO = publicationBO;
        _ref = ref;
        _requiresSubscriptionValue = requiresSubscriptionValue;
        _doNotAskAgain = doNotAskAgain;

        // Create the page.
        _pageControllers[0] =
            new PublicationCreateSQLRemoteSubscriptionDialogPage(dialogSupport);
    }

    /**
     * Releases resources this instance is using.
     */
    public void releaseResources() {
        // Drops references so the BOs can be collected after the dialog closes. The object already
        // written into ref is not cleared.
        _userBO = null;
        _subscriptionSetBO = null;
        _publicationBO = null;
        _ref = null;

        super.releaseResources();
    }

    // inner classes

    /**
     * Contains UI logic for the only page used by the dialog.
     */
    private class PublicationCreateSQLRemoteSubscriptionDialogPage
        extends SQLAnyBasePageController
        implements DocumentListener, ActionListener {

        private SQLAnyGridBagPanel subPanel;
        // components
        private SybLabel iconLabel;
        private SybMultiLineLabel questionMultiLineLabel;
        private SybLabel subscriptionValueTextLabel;
        private SQLAnyTextField subscriptionValueTextField;
        private SybCheckBox doNotAskAgainCheckBox;
        private SybButton yesButton;
        private SybButton noButton;

        // constructors

        private PublicationCreateSQLRemoteSubscriptionDialogPage(
            SCDialogSupport dialogSupport) {
            super(dialogSupport);

            // create panel components

            // top
            iconLabel = new SybLabel(new ImageIcon(Support.getQuestionImage()));
            questionMultiLineLabel = new SybMultiLineLabel();

            _panel.add(
                iconLabel,
                0,
                0,
                1,
                1,
                0,
                0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            // A width of 0 equals GridBagConstraints.REMAINDER, so the question spans the rest of
            // the first row.
            _panel.add(
                questionMultiLineLabel,
                1,
                0,
                0,
                1,
                1.0,
                0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            // subscription value
            subscriptionValueTextField = new SQLAnyTextField();
            // Gives the field a usable starting width, since it starts empty.
            subscriptionValueTextField.setPreferredWidth(150);
            subscriptionValueTextLabel =
                new SybLabel(Support.getString("PUB_CREATE_SRSUB_DLG_LBCM_SUBSCRIPTION_VALUE"));
            subscriptionValueTextLabel.setLabelFor(subscriptionValueTextField);

            _panel.add(
                subscriptionValueTextLabel,
                1,
                1,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            _panel.add(
                subscriptionValueTextField,
                2,
                1,
                0,
                1,
                1.0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            // checkbox, left aligned
            doNotAskAgainCheckBox =
                new SybCheckBox(Support.getString("PUB_CREATE_SRSUB_DLG_CHKB_DO_NOT_ASK_AGAIN"));

            _panel.add(
                doNotAskAgainCheckBox,
                1,
                2,
                0,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            // bottom
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            yesButton = new SybButton(Support.getString("PUB_CREATE_SRSUB_DLG_BTTN_YES"));
            noButton = new SybButton(Support.getString("PUB_CREATE_SRSUB_DLG_BTTN_NO"));

            // Equal widths keep Yes and No from resizing with the length of their localized text.
            DialogUtils.makeComponentsSameWidth(new SybButton[] { yesButton, noButton });

            // Each button takes half the extra width. Anchoring Yes east and No west makes them
            // meet at the centre of the row.
            subPanel.add(
                yesButton,
                0,
                0,
                1,
                1,
                0.5,
                0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                INSETS_BUTTON,
                0,
                0);

            subPanel.add(
                noButton,
                1,
                0,
                1,
                1,
                0.5,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                INSETS_BUTTON,
                0,
                0);

            // The button row starts at column 0 and spans the full width, under the icon as well.
            _panel.add(
                subPanel,
                0,
                3,
                0,
                1,
                0,
                0,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);

            // Runs after every component exists, because _init configures them and attaches
            // listeners.
            _init();
        }

        /**
         * Initializes the panel and sets up listeners.
         */
        private void _init() {
            // get the user
            User user = _userBO.getUser();

            String questionKey = null;

            // Picks one of four question texts, depending on whether a value is needed and whether
            // the user is consolidated.
            if (_requiresSubscriptionValue) {
                questionKey =
                    user.isConsolidated()
                        ? "PUB_CREATE_SRSUB_DLG_QUES_VALUE_CONSOLIDATED"
                        : "PUB_CREATE_SRSUB_DLG_QUES_VALUE_REMOTE";
            } else {
                questionKey =
                    user.isConsolidated()
                        ? "PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_CONSOLIDATED"
                        : "PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_REMOTE";
            }
            // The message takes the user name as argument 0 and the publication name as argument
            // 1.
            questionMultiLineLabel.setText(
                MessageText.format(
                    Support.getString(questionKey),
                    new Object[]{_userBO.getDisplayName(), _publicationBO.getDisplayName()}));

            // The checkbox starts from the stored preference, so an earlier "do not ask" choice is
            // shown checked.
            doNotAskAgainCheckBox.setSelected(_doNotAskAgain);

            // With no value needed, the value row is hidden. Its empty text then has no effect on
            // the Yes button.
            if (!_requiresSubscriptionValue) {
                subscriptionValueTextLabel.setVisible(false);
                subscriptionValueTextField.setVisible(false);
            }

            // set up listeners
            subscriptionValueTextField.getDocument().addDocumentListener(this);
            yesButton.addActionListener(this);
            noButton.addActionListener(this);
        }

        /**
         * Enables or disables all components appropriately.
         */
        public void enableComponents() {
            // When visible, the value row is always enabled. When no value is needed it is hidden
            // anyway.
            subscriptionValueTextLabel.setEnabled(_requiresSubscriptionValue);
            subscriptionValueTextField.setEnabled(_requiresSubscriptionValue);
            // Yes needs non-blank text only when a value is required. For example, "  " trims to
            // length 0 and keeps Yes disabled.
            yesButton.setEnabled(
                _requiresSubscriptionValue == false
                    || _requiresSubscriptionValue && subscriptionValueTextField.getText().trim().length() > 0);
        }

        /**
         * Closes the dialog.
         * 
         * @param result
         *            performed the operation
         */
        private void _closeDialog(boolean result) {
            // update preferences with the state of the "Do not ask again"
            // checkbox
            Support.setBooleanPreference(Support.getProfile(),
                "ConfirmCreateSQLRemoteSubscription",
                !doNotAskAgainCheckBox.isSelected());

            // The preference has already been saved above, whether the user pressed Yes or No.
            // Checking "do not ask again" and pressing No still suppresses later prompts that need
            // no value.
            _dialogSupport.closeDialog(result);
            // Released only after closeDialog has handed the result back to render.
            _dialogSupport.releaseResources();
        }

        // overridden methods of BasePageController

        /**
         * Initializes the default button once the dialog has been rendered.
         */
        public void onInitDialog() {
            // The JDialog is only available once rendered, so the default button cannot be set in
            // the constructor. Enter then presses Yes only while it is enabled.
            super.onInitDialog();

            // set default button
            JDialog dialog = _dialogSupport.getJDialog();
            dialog.getRootPane().setDefaultButton(yesButton);
        }

        /**
         * Perform some clean up.
         */
        public void releaseResources() {
            // remove listeners
            subscriptionValueTextField.getDocument().removeDocumentListener(this);
            // Detaches the listeners added in _init so the buttons no longer call back into this
            // released page.
            yesButton.removeActionListener(this);
            noButton.removeActionListener(this);

            super.releaseResources();
        }

        // overridden methods of DocumentListener

        /**
         * Invoked when attributes or a style changes.
         * 
         * @param event
         *            details about the event that occurred
         */
        public void changedUpdate(DocumentEvent event) {
            // Any document change re-evaluates whether Yes may be pressed.
            enableComponents();
        }

        /**
         * Invoked when text is inserted.
         * 
         * @param event
         *            details about the event that occurred
         */
        public void insertUpdate(DocumentEvent event) {
            enableComponents();
        }

        /**
         * Invoked when text is deleted/removed.
         * 
         * @param event
         *            details about the event that occurred
         */
        public void removeUpdate(DocumentEvent event) {
            enableComponents();
        }

        // overridden methods from ActionListener

        /**
         * Invoked when an action occurs.
         * 
         * @param event
         *            details about the event that occurred
         */
        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();

            // Pressing Yes tries the creation first. The dialog then closes either way; on failure
            // createSubscription has already shown the error.
            if (source == yesButton) {
                // create the subscription
                boolean done =
                    PublicationCreateSQLRemoteSubscriptionDialog.createSubscription(
                        this.getJDialog(),
                        _userBO,
                        _subscriptionSetBO,
                        _publicationBO,
                        subscriptionValueTextField.getText().trim(),
                        _ref);
                _closeDialog(done);
            } else if (source == noButton) {
                // No creates nothing, but the checkbox state is still saved.
                _closeDialog(false);
            }
        }
    }
}
