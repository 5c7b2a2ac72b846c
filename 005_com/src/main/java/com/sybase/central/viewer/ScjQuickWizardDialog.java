package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCPageController2;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.HypertextButton;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Stack;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

/**  A ScjQuickWizardDialog extends ScjBaseDialog to provide support
 *   for the QuickWizard metaphor. The QuickWizard metaphor is a
 *   navigation device that allows objects to be "created" or
 *   "add information" using minimal clicks yet providing a context
 *   and clarity of the information that needs to be specified.
 *   <p>Pages that are SCPageController2 instances supply the title,
 *   description, icon and index entry shown by the dialog. Pages that
 *   are not only set the dialog title and get no index entry.
 */
class ScjQuickWizardDialog extends  ScjBaseDialog
   implements ActionListener, ScjResourceConstants {

    /** The JPanel for the wizard index. */
    private JPanel                  _wizardIndexPanel;

    /** The JPanel for the wizard pages */
    private JPanel                  _wizardPagePanel;

    /** The Back button and a conventional name. */
    private SCButton                _backButton;

    /** The Next button and a conventional name. */
    private SCButton                _nextButton;

    /** The Finish button and a conventional name. */
    private SCButton                _finishButton;

    /** The Cancel button and a conventional name. */
    private SCButton                _cancelButton;

    /** The Help button and a conventional name. */
    private SCButton                _helpButton;

    /** Flag used to record whether the next button should also act as the
     *  finish button. When set, the finish button is hidden and the next
     *  button finishes the wizard on the last page. */
    protected boolean               _finishAsNext                 = false;

    /** Label used as the title of the currently selected QuickWizard page. */
    private SCLabel                 _titleLabel                   = null;


    /** Label used as the description of the currently selected
     *  QuickWizard page. */
    private SybMultiLineLabel       _descriptionLabel             = null;

    /** The label used to show the currently selected icon. */
    private SCLabel                 _iconLabel                    = null;

    /** An array of HypertextButtons used to show the index built from the
     *  list of QuickWizard  pages in the dialog. */
    private HypertextButton[]       _indexButtons                 = null;

    /** Constant used to indicate the insets around the first entry in the
     *  index list. */
    private static final  Insets    FIRST_INDEX_INSETS            = new Insets(10, 10, 0, 0);

    /** Constant used to indicate the insets around the index entries. */
    private static final  Insets    INDEX_INSETS                  = new Insets(5, 10, 0, 0);

    /** Constant used to indicate the insets around the index label. */
    private static final  Insets    INDEX_LABEL_INSETS            = new Insets(0, 10, 30, 0);

    /** The Stack remembers which pages lie behind the current page
     *  for the back button. */
    private Stack<Integer>          _previousPages;

    /**  Creates a ScjQuickWizardDialog using the JFrame passed in as its parent.
     *
     *  @param frame       the JFrame to use as the parent
     *  @param session     the session to use
     *  @param controller  the controller to use
     *  @param support     unused
     */
    public ScjQuickWizardDialog(JFrame frame, ScjViewerSupport session,
                               SCDialogController controller,
                               SCDialogSupport support) {
        super(frame, session, controller);
        // Holds 1-based page numbers, the same numbering used for the card names and _currentPage,
        // so Back can pop a value and show it directly.
        _previousPages = new Stack<Integer>();
    }


    /**  Creates a ScjQuickWizardDialog using the JDialog passed in as its parent.
    *
    *   @param dialog      the JDialog to use as the parent
    *   @param session     the session to use
    *   @param controller  the controller to use
    *   @param support     unused
    */
   public ScjQuickWizardDialog(JDialog dialog, ScjViewerSupport session,
                                SCDialogController controller,
                                SCDialogSupport support) {
        super(dialog, session, controller);
        _previousPages = new Stack<Integer>();
    }

    @Override
    public  boolean render() {
        GridBagConstraints   c  = null;
        JPanel      pictureLabelPanel = null;
        JSeparator  separator   = null;
        Insets      baseInsets  = new Insets(0, 0, 0, 0);
        Insets      titleInsets = null;
        Insets      descInsets  = null;
        CardLayout           cl               = null;
        Dimension            contentSize      = new Dimension(0, 0);
        Dimension            tSize            = null;

        // The XP look and feel gets roughly double the header padding of other looks.
        if (UIUtils.isXPLookAndFeelActive() == true) {
            titleInsets = new Insets(10, 10, 10, 10);
            descInsets  = new Insets(0, 20, 10, 10);
        } else {
            titleInsets = new Insets(5, 5, 5, 5);
            descInsets  = new Insets(0, 10, 5, 5);
        }

        if (_scjSession.isWindows()) {
            _scjSession.startWait();
        }

        // A parent JDialog takes precedence over the JFrame; modal dialogs use SybModalDialog and
        // modeless ones a plain JDialog.
        if (_parentJDialog == null) {
            if (_modal) {
                _dialog = new SybModalDialog(_parentJFrame);
            } else {
                _dialog = new JDialog(_parentJFrame, _modal);
            }
        } else if (_modal) {
            _dialog = new SybModalDialog(_parentJDialog);
        } else {
            _dialog = new JDialog(_parentJDialog, _modal);
        }

        // open in the context of the configuration if open from viewer
        if (_dialogController.getDialogType() == 3) {

            // Dialog type 3 uses the configuration title, then _title, then STR_APP_NAME, so the
            // dialog title is set from a non-null value if any of these exists.
            String configTitle = _scjSession.getConfiguration().getTitle();
            if (configTitle == null) {
                if (_title == null) {
                    configTitle = _scjSession.getString("STR_APP_NAME");
                } else {
                    configTitle = _title;
                }
            }

            _dialog.setTitle(configTitle);

        } else {
            _dialog.setTitle(_title);
        }

        _dialog.getContentPane().setLayout(new BorderLayout());

        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());

        // Is this a QuickWizard page ?
        if (_pages.firstElement() instanceof SCPageController2) {
            // Yes so it needs a title and description and an
            // picture.
            pictureLabelPanel = new JPanel();
            pictureLabelPanel.setBackground(SystemColor.window);
            pictureLabelPanel.setLayout(new GridBagLayout());

            JPanel pageTitlePanel = new JPanel();
            pageTitlePanel.setBackground(SystemColor.window);
            pageTitlePanel.setLayout(new GridBagLayout());

            // create the title label
            _titleLabel = new SCLabel(_title);
            // When the look and feel has no InternalFrame.titleFont, the label font is enlarged by
            // 4 points in its own style, e.g. a 12 point font becomes 16.
            Font titleFont = UIManager.getDefaults().getFont("InternalFrame.titleFont");            
            if (titleFont == null) {
            	// Fall back to a larger version of the label font
            	Font defaultLabelFont = _titleLabel.getFont();
            	Font newFont = defaultLabelFont.deriveFont(defaultLabelFont.getStyle(), defaultLabelFont.getSize() + 4);
            	titleFont = newFont;
            }       
            _titleLabel.setFont(titleFont);

            // Inside pageTitlePanel the title sits in row 0 and the description in row 1; the
            // description fills horizontally so long text wraps to the header width.
            c = new GridBagConstraints();
            c.anchor = GridBagConstraints.NORTHWEST;
            c.gridx = 0;
            c.gridy = 0;
            c.gridheight = 1;
            c.gridwidth = 1;
            c.weightx = 1.0;
            c.weighty = 0.0;
            c.insets = titleInsets;
            c.fill = GridBagConstraints.NONE;

            pageTitlePanel.add(_titleLabel, c);

            // create space for the descripton label
            _descriptionLabel = new SybMultiLineLabel();
            _descriptionLabel.setBackground(SystemColor.window);

            c.gridx = 0;
            c.gridy = 1;
            c.insets = descInsets;
            c.fill = GridBagConstraints.HORIZONTAL;

            pageTitlePanel.add(_descriptionLabel, c);

            c.gridx = 0;
            c.gridy = 0;
            c.gridheight = 1;
            c.gridwidth = 1;
            c.weightx = 1.0;
            c.weighty = 0.0;
            c.insets = baseInsets;
            c.fill = GridBagConstraints.HORIZONTAL;

            pictureLabelPanel.add(pageTitlePanel, c);

            // set up the icon for the specific page and associate it with
            // the label

            _iconLabel = new SCLabel(SCImageLoader.getImageIcon("scj32", 1006));

            // The icon takes column 1 with weightx 0, so all spare width goes to the title and
            // description column on its left.
            c.anchor = GridBagConstraints.NORTHEAST;
            c.gridx = 1;
            c.gridy = 0;
            c.gridheight = 1;
            c.gridwidth = 1;
            c.weightx = 0.0;
            c.weighty = 0.0;
            c.insets = titleInsets;
            c.fill = GridBagConstraints.NONE;

            pictureLabelPanel.add(_iconLabel, c);

            c.anchor = GridBagConstraints.EAST;
            c.gridx = 0;
            c.gridy = 1;
            c.gridheight = 1;
            c.gridwidth = 1;
            c.weightx = 0.0;
            c.weighty = 1.0;
            c.insets = baseInsets;
            c.fill = GridBagConstraints.VERTICAL;
            // The glue in row 1 has weighty 1.0 and absorbs extra header height, keeping the title
            // block and icon at the top.
            pictureLabelPanel.add(Box.createVerticalGlue(), c);

            // The separator spans the remaining columns in row 2 so it runs under both the text
            // and the icon.
            c.anchor = GridBagConstraints.WEST;
            c.gridx = 0;
            c.gridy = 2;
            c.gridheight = GridBagConstraints.REMAINDER;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.weightx = 1.0;
            c.weighty = 0.0;
            c.insets = baseInsets;
            c.fill = GridBagConstraints.HORIZONTAL;

            separator = new JSeparator();

            pictureLabelPanel.add(separator, c);

            _dialog.getContentPane().add(pictureLabelPanel, BorderLayout.NORTH);
        }

        // The index is only shown when opened from the viewer
        if (_dialogController.getDialogType() == 3) {

           // The index is built here, before any page is shown, and is rebuilt on every page
           // change for dialog type 3.
           _wizardIndexPanel = new JPanel();
           _wizardIndexPanel.setBackground(IConstants.SEARCH_PANEL_BACKGROUND);
           _wizardIndexPanel.setLayout(new GridBagLayout());
           updateIndexPanel();

           _dialog.getContentPane().add(_wizardIndexPanel, BorderLayout.WEST);
        }

        // Add the page panels to the card layout.
        _wizardPagePanel = new JPanel();

        // Cards are named "1" to n, matching the 1-based _currentPage; every cl.show call in this
        // class relies on this naming.
        cl = new CardLayout();
        _wizardPagePanel.setLayout(cl);

        for (int i = 0; i < _pages.size(); i++) {
            JPanel aJPanel = _pages.elementAt(i).getJPanel();
            super.fixNullLayout(aJPanel);
            _wizardPagePanel.add(String.valueOf(i + 1), aJPanel);
        }

        contentPanel.add(_wizardPagePanel, BorderLayout.CENTER);

        if (_standardButtons) {
            createStandardButtonPanel();
            contentPanel.add(_standardButtonPanel, BorderLayout.SOUTH);

            // With _finishAsNext the finish button stays in the layout but hidden; the next button
            // takes over its role on the last page.
            if (_finishAsNext) {
               _finishButton.setVisible(false);
            }

            updateButtonMask();
        }


        _dialog.getContentPane().add(contentPanel, BorderLayout.CENTER);
        _dialog.setResizable(_resizable);

        // init() runs before the sizing pass below, so the components it sets up are included when
        // each page is packed.
        init();

        // Iterate through all the pages so that the title panel is made
        // as wide and high as the widest/highest page header in the list.

        for (int i = _pages.size() - 1; i >= 0; i--) {

            // The loop runs from the last page to the first so that card 1 and page 1's header are
            // left showing. Each pack measures the header, and width and height grow independently
            // to their largest values: headers of 400x60 and 350x80 give 400x80.
            cl.show(_wizardPagePanel,
                                   String.valueOf(i + 1));

            if (_pages.elementAt(i) instanceof SCPageController2) {
                SCPageController2 page = (SCPageController2) _pages.elementAt(i);

                _titleLabel.setText(page.getQuickWizardPageName());
                _descriptionLabel.setText(page.getQuickWizardPageDescription());

                Icon  icon = page.getQuickWizardPageIcon();
                if (icon != null) {
                    _iconLabel.setIcon(icon);
                } else {
                    _iconLabel.setIcon(IConstants.QUICK_WIZARD_ICON);
                }
            }

           _dialog.pack();

           if (pictureLabelPanel != null) {
              tSize = pictureLabelPanel.getSize();

              if (tSize.getWidth() > contentSize.getWidth()) {
                 contentSize.setSize(tSize.getWidth(),
                                     contentSize.getHeight());
              }

              if (tSize.getHeight() > contentSize.getHeight()) {
                 contentSize.setSize(contentSize.getWidth(),
                                     tSize.getHeight());
              }
           }
        }

        // now that we know the size, set the preferred size
        if (pictureLabelPanel != null) {
           // Fixing the header's preferred size stops the dialog from resizing as pages with
           // longer or shorter headers are shown.
           pictureLabelPanel.setPreferredSize(contentSize);
        }

        showDialog();

        _scjSession.endWait();

        // True unless the dialog ended by cancel; onWizardFinish clears _closedByCancel before
        // closing.
        return !_closedByCancel;
    }

    /**  Updates the display to show the title and description
     *   of the page.
     *   @param  page        The page to show the description of
     */
    private void displayPageTitleAndIndexInfo(SCPageController page) {
        String   sTitle = "";

        // Update the page header, or the dialog title for plain pages.
        if (page instanceof SCPageController2) {
            SCPageController2 page2 = (SCPageController2) page;

            _titleLabel.setText(page2.getQuickWizardPageName());
            _descriptionLabel.setText(page2.getQuickWizardPageDescription());

            Icon  icon = page2.getQuickWizardPageIcon();
            if (icon != null) {
               _iconLabel.setIcon(icon);
            } else {
               _iconLabel.setIcon(IConstants.QUICK_WIZARD_ICON);
            }

            // ensure that the index is shown in the context of the viewer
            // and that it displays the correct page has been selected.

            if (_dialogController.getDialogType() == 3) {
               updateIndexPanel();
            }

        } else {
            // Plain pages have no header, so only a non-null page title is shown, and only in the
            // dialog title bar.
            sTitle = page.getPageTitle();

            if (sTitle != null) {
                _dialog.setTitle(sTitle);
            }
        }

        // rebuild the stack from the showable pages that come
        // before this page

        if (_dialogController.getDialogType() == 3) {

            // For dialog type 3 the back history comes from page order rather than the path taken:
            // it becomes every showable SCPageController2 page before the given page, in ascending
            // order. Back therefore always returns to the nearest preceding showable page.
            _previousPages.clear();

            for (int i = 0; i < _pages.size(); i++) {

                if (_pages.elementAt(i) instanceof SCPageController2) {
                    SCPageController2  anElement = (SCPageController2) _pages.elementAt(i);

                    if (page == anElement) {
                       break;
                    } else {
                       if (anElement.canQuickWizardPageBeShown()) {
                           // If the given page is not found among the SCPageController2 pages,
                           // every showable one is pushed.
                           _previousPages.push(new Integer(i + 1));
                       }
                    }
                }
            }
        }
    }

    /**
     * Updates the index panel. This is necessary whenever a page
     * changes state to visited/not-visited or whether it is
     * manditory or not.
     *
     */
   void updateIndexPanel ()  {
	   HypertextButton button    = null;
	   GridBagConstraints cons = null;
	   int                y       = 0;
	   ArrayList          aList   = new ArrayList();
	   int				  width = 0;

        // Remove the button listeners from any buttons which
        // have already been used
        if (_indexButtons != null) {

           for (int i = 0; i < _indexButtons.length; i++) {
              // The old buttons are discarded below; removing this dialog as their listener stops
              // them from calling back into it.
              _indexButtons[i].removeActionListener(this);
           }
        }

        _wizardIndexPanel.removeAll();

        cons = new GridBagConstraints();
        cons.anchor = GridBagConstraints.NORTHWEST;
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridheight = 1;
        cons.gridwidth = GridBagConstraints.REMAINDER;
        cons.ipadx = 10;
        cons.fill = GridBagConstraints.HORIZONTAL;
        // The first entry gets the larger top inset; cons is reused, so once switched to
        // INDEX_INSETS later entries keep it.
        cons.insets = FIRST_INDEX_INSETS;

        // add the index buttons for all the elements of the list that are
        // SCPageController2 elements

        int indexInSeq = 0;
        final int pageCnt = _pages.size();

        for (int i = 0; i < pageCnt; i++) {
            SCPageController top = (SCPageController) _pages.elementAt(i);

            if (top instanceof SCPageController2) {
                // indexInSeq counts every SCPageController2 page, including ones that cannot be
                // shown, and is compared with _currentPage to choose the highlighted entry.
                indexInSeq++;
                SCPageController2 top2 = (SCPageController2) top;

                if (top2.doesQuickWizardPageContainManditoryInformation()) {
                   // Pages with mandatory information get a " *" suffix. indexButtonPressed
                   // matches titles by prefix, so the suffix does not stop a match.
                   button = new HypertextButton(top2.getPageTitle() + " *",
                                                top2.getQuickWizardPageTitleToolTip());
                } else {
                   button = new HypertextButton(top2.getPageTitle(),
                                                top2.getQuickWizardPageTitleToolTip());
                }

                // The width includes pages that cannot be shown, so the index width stays the same
                // as pages are hidden or shown.
                if (button.getPreferredSize().width > width) {
                   width = button.getPreferredSize().width;
                }

                // only pages that can be shown get a listening button
                // in the index.
                if (top2.canQuickWizardPageBeShown()) {
                   // Buttons for pages that cannot be shown are never added to the panel, to
                   // _indexButtons or to the listener.
                   button.addActionListener(this);
                   aList.add(button);

                   // the selected button is highlighted to show the user
                   // which page is being shown.
                   if (indexInSeq == _currentPage) {
                       // The entry for the current page is made opaque on the control color so it
                       // stands out from the index background.
                       button.setEnabled(true);
                       button.setBackground(SystemColor.control);
                       button.setOpaque(true);
                   }

                   cons.gridy = y;

                   // space between the elements.
                   if (y > 0) {
                      cons.insets = INDEX_INSETS;
                   }

                   _wizardIndexPanel.add(button, cons);

                   y++;
                }
            }
        }

        // convert the list back to an array
        _indexButtons = (HypertextButton[]) aList.toArray(new HypertextButton[aList.size()]);

        // The filler label takes all remaining weight in the last row, pushing the entries to the
        // top in order. Its preferred width holds the panel at the widest title.
        cons.gridy = y;
        cons.weightx = 1.0;
        cons.weighty = 1.0;
        cons.insets = INDEX_LABEL_INSETS;

        // add a label to force the elements to stack in the desired order
        JLabel label = new JLabel();

        // force the panel to be as wide as the widest index entry
        label.setPreferredSize(new Dimension(width, 1));

        _wizardIndexPanel.add(label, cons);

        _wizardIndexPanel.validate();
        _wizardIndexPanel.repaint();
   }

   /**  The index button has been pressed with an index of which page to
    *   display.
    *   @param  title       The displayed title of the page to show.
    */
   private void indexButtonPressed(String title) {
       int oldPage = _currentPage;
       SCPageController top = null;
       int   tpage = 0;

       for (int i = 0; i < _pages.size(); i++) {
           top = (SCPageController) _pages.elementAt(i);

           if ((top instanceof SCPageController2)) {
                 SCPageController2  top2 = (SCPageController2) top;
                 // The first SCPageController2 page whose title is a prefix of the button text
                 // wins, so a title that is a prefix of a later page's title captures clicks meant
                 // for that later page.
                 if (title.startsWith(top2.getPageTitle(), 0)) {
                   tpage = i + 1;
                   break;
                }
            }
        }

        // There has been a match with the title and the
        // individual pages

        // Switch to the page identified by top.

        if (tpage != 0) {

            // tpage stays 0 when no title matches; the click is then ignored.
            _currentPage = tpage;
            top = (SCPageController) _pages.elementAt(_currentPage - 1);

            // onInitDialog runs only the first time a page is reached by any route; later visits
            // only call onSetActive.
            if (!pagePreviouslyOpened(_currentPage)) {
               top.onInitDialog();
               setPagePreviouslyOpened(_currentPage);
            }

            updateButtonMask();

            CardLayout cl = (CardLayout) _wizardPagePanel.getLayout();
            cl.show(_wizardPagePanel, String.valueOf(_currentPage));

            // Advise the page
            if (!top.onSetActive()) {

                // Switch back.
                _currentPage = oldPage;

                // Update the page display
                cl = (CardLayout) _wizardPagePanel.getLayout();
                // The page refused activation, so the previous card is shown again and the header
                // and index are left unchanged.
                cl.show(_wizardPagePanel, String.valueOf(_currentPage));
            } else {
               displayPageTitleAndIndexInfo(top);
            }
        }
   }

   /**
    *  Creates a set of wizard buttons for navigation standardization.
    *
    */
    private void createStandardButtonPanel()  {
        JPanel             buttonPanelCentered = null;
        FlowLayout         fl                  = null;
        String             backButtonLabel     = null;
        String             nextButtonLabel     = null;
        String             finishButtonLabel   = null;
        String             cancelButtonLabel   = null;

        buttonPanelCentered = new JPanel();

        _standardButtonPanel = new JPanel ();
        _standardButtonPanel.setLayout(new BorderLayout());

        buttonPanelCentered.setLayout(new FlowLayout(FlowLayout.RIGHT));

        backButtonLabel   = _scjSession.getString("STR_WIZ_BACK_BUTTON");
        nextButtonLabel   = _scjSession.getString("STR_WIZ_NEXT_BUTTON");
        finishButtonLabel = _scjSession.getString("STR_WIZ_FINISH_BUTTON");
        cancelButtonLabel = _scjSession.getString("STR_DLG_CANCEL_BUTTON");

        _backButton       = new SCButton(backButtonLabel);
        _backButton.addActionListener(this);

        _nextButton       = new SCButton(nextButtonLabel);
        _nextButton.addActionListener(this);

        _finishButton     = new SCButton(finishButtonLabel);
        _finishButton.addActionListener(this);

        _cancelButton     = new SCButton(cancelButtonLabel);
        _cancelButton.addActionListener(this);

        // Back and next share a zero-gap sub-panel so they sit together with no gap between them.
        if (_finishAsNext) {
           JPanel  subPanel    = new JPanel();
           fl = new FlowLayout();
           fl.setHgap(0);
           fl.setVgap(0);
           subPanel.setLayout(fl);

           subPanel.add(_backButton);
           subPanel.add(_nextButton);
           buttonPanelCentered.add(subPanel);
        } else {
           buttonPanelCentered.add(_backButton);
           buttonPanelCentered.add(_nextButton);
        }

        buttonPanelCentered.add(_finishButton);
        buttonPanelCentered.add(_cancelButton);

        if (_helpButtonUsed) {
            String helpButtonLabel   = _scjSession.getString("STR_DLG_HELP_BUTTON");
            _helpButton = new SCButton(helpButtonLabel);
            _helpButton.addActionListener(this);
            buttonPanelCentered.add(_helpButton);

            SCButton[]  buttons = {
                                _backButton,
                                _nextButton,
                                _finishButton,
                                _cancelButton,
                                _helpButton
                            };

            // The hidden finish button is included in the width matching, so all buttons get the
            // same width whether or not it is visible.
            DialogUtils.makeComponentsSameWidth(buttons);
        } else {
           SCButton[]  buttons = {
                                _backButton,
                                _nextButton,
                                _finishButton,
                                _cancelButton
                            };

            DialogUtils.makeComponentsSameWidth(buttons);
        }

        _standardButtonPanel.add(buttonPanelCentered, BorderLayout.SOUTH);

        JSeparator separator = new JSeparator();

        _standardButtonPanel.add(separator, BorderLayout.NORTH);
   }


   /**  Performs the initialisation of the super class.
    */
    @Override
    public void init() {
        super.init();
    }


    /**  Performs the back page transition behaviour.
    */
    public void onWizardBack() {

        // Advise the last page first.

       if (!_previousPages.empty()) {
           // Back does nothing without history. The current page can veto leaving by returning
           // false from onWizardBack.
           SCPageController top = (SCPageController) _pages.elementAt(_currentPage - 1);

           if (top.onWizardBack()) {

                // Success

                // Switch back to the selected page.
                _currentPage = ((Integer) _previousPages.pop()).intValue();

                // Update button states.
                updateButtonMask();

                top = (SCPageController) _pages.elementAt(_currentPage - 1);

                // Activate the page to get.

                CardLayout cl = (CardLayout) _wizardPagePanel.getLayout();
                cl.show(_wizardPagePanel,
                        String.valueOf(_currentPage));

                // The return value is ignored here: the popped page is shown even if it refuses
                // activation.
                top.onSetActive();

                displayPageTitleAndIndexInfo(top);
            } // end advise page layer
        } // end history check
    }


    /**  Advance to the next page if allowed.
    *   <p>
    *   The current page's onWizardNext() decides the transition.
    *   Returning 0 moves to the next page; returning a page number
    *   moves directly to that page. For instance, if we are on page 1,
    *   <blockquote><pre>
    *   return 3;
    *   </pre></blockquote>
    *   <p>
    *   will advance from page 1 to page 3.
    */
    public void onWizardNext() {
        int oldPage = _currentPage;

        // Advise the current (old) page first.
        SCPageController topOld = (SCPageController) _pages.elementAt(_currentPage - 1);

        // 0 means the next page in order; 1 to the page count jumps to that page; any other value
        // leaves the wizard where it is.
        int  iNext = topOld.onWizardNext();

        if (iNext == 0) {
            // incrementPage moves _currentPage forward; on failure the old page is restored below.
            boolean success = super.incrementPage();

            if (success) {

                updateButtonMask();

                // Update the page display.
                CardLayout cl = (CardLayout) _wizardPagePanel.getLayout();
                cl.show(_wizardPagePanel,
                        String.valueOf(_currentPage));

                // Advise the New page.
                SCPageController top = (SCPageController) _pages.elementAt(_currentPage - 1);

                // Pages that refuse activation are skipped one by one. If the end is reached with
                // no page accepting, the wizard returns to the page it started from and no history
                // is recorded.
                while (!top.onSetActive()) {

                    // The page refused activation, so try the next one.
                    success = super.incrementPage();

                    if (!success) {

                        // Switch back to the current page.
                        _currentPage = oldPage;

                        // Update the page display.
                        cl = (CardLayout) _wizardPagePanel.getLayout();
                        cl.show(_wizardPagePanel,
                                String.valueOf(_currentPage));

                        return;
                    }

                    updateButtonMask();

                    // Update the page display.
                    cl = (CardLayout) _wizardPagePanel.getLayout();
                    cl.show(_wizardPagePanel,
                            String.valueOf(_currentPage));

                    // Advise the New page.
                    top = (SCPageController) _pages.elementAt(_currentPage - 1);
                }

                top = (SCPageController) _pages.elementAt(_currentPage - 1);

                // Remember the page we came from
                _previousPages.push(new Integer(oldPage));

                // For dialog type 3 this call rebuilds _previousPages from page order, replacing
                // the entry just pushed.
                displayPageTitleAndIndexInfo(top);
            } else {
                _currentPage = oldPage;
            }
        } else if (iNext > 0 && iNext < _pages.size() + 1) {
            // For example, with 3 pages onWizardNext may return 1 to 3; a return of 4 or -1 is
            // ignored.
            _currentPage = iNext;

            SCPageController top = (SCPageController) _pages.elementAt(_currentPage - 1);

            if (!pagePreviouslyOpened(_currentPage)) {
                top.onInitDialog();
                setPagePreviouslyOpened(_currentPage);
            }

            updateButtonMask();

            CardLayout cl = (CardLayout) _wizardPagePanel.getLayout();
            cl.show(_wizardPagePanel, String.valueOf(_currentPage));

            // Advise the New page.
            if (!top.onSetActive()) {

                // Switch back to the current page.
                _currentPage = oldPage;

                // Update the page display.
                cl = (CardLayout) _wizardPagePanel.getLayout();
                cl.show(_wizardPagePanel,
                        String.valueOf(_currentPage));

                // A refused jump leaves no history entry and no header update.
                return;
            } else {

                // Remember the page we came from
                _previousPages.push(new Integer(oldPage));

                displayPageTitleAndIndexInfo(top);
            }
        }
    }


    /** Updates the mask of enabled/disabled standard buttons.
    */
    private void updateButtonMask() {
       // A non-zero mask from the page wins. Bits are back 16, next 32, finish 0x1000040
       // (16777280), cancel 2 and help 8, so 42 = 32+8+2, 58 = 16+32+8+2, 16777290 = 16777280+8+2
       // and 16777306 = 16777280+16+8+2.
       int iMask = ((SCPageController) _pages.elementAt(_currentPage - 1)).getEnabledStandardButtons();

       if (iMask != 0) {

           // Overridden on a page basis.
           setEnabledStandardButtons(iMask);
       } else if (_currentPage == 1) {

           // First page.
           if (_currentPage == _pages.size()) {

               // Only page: finish, help and cancel.
               setEnabledStandardButtons(16777290);
           } else {

               // First of many: next, help and cancel.
               setEnabledStandardButtons(42);
           }
       } else if (_currentPage == _pages.size()) {

           // Last page: back, finish, help and cancel.
           setEnabledStandardButtons(16777306);
       } else {

           // Defaults: back, next, help and cancel.
           setEnabledStandardButtons(58);
       }

       // Look out for if this was invoked from init().
       if (_standardButtons) {

          // Update the default button.
          if (_currentPage == _pages.size()) {
             // Enter triggers finish on the last page and next on the others. With _finishAsNext
             // the finish button is hidden there, while next carries the finish label.
             _dialog.getRootPane().setDefaultButton(_finishButton);
          } else {
             _dialog.getRootPane().setDefaultButton(_nextButton);
          }
       }
    }


    /**  Performs the finish behaviour.
    */
    public void onWizardFinish() {

        // Disable the finish button while we're here so that
        // unwanted access isn't allowed.

        _finishButton.setEnabled(false);

        // Pages are asked in order; the first refusal stops the loop, so later pages do not have
        // their onWizardFinish called.
        for (int i = 0; i < _pages.size(); i++) {
           if (!_pages.elementAt(i).onWizardFinish()) {

               // A page refused to finish, so re-enable the button.
               _finishButton.setEnabled(true);

               return;
           }
        }

        // The controller has the final veto after all pages agree; only then is the dialog closed
        // as not cancelled.
        if (_dialogController.onWizardFinish()) {
            _closedByCancel = false;
            closeDialog();
        } else {
            _finishButton.setEnabled(true);
        }
    }


    /**  Releases all resources contained in the Dialog.
    */
    @Override
    public void releaseResources() {

       // Nulling the stack makes any later navigation through this dialog fail, so call this only
       // after the dialog is finished.
       _previousPages = null;

       if (_indexButtons != null) {

         for (int i = 0; i < _indexButtons.length; i++) {
            _indexButtons[i].removeActionListener(this);
         }

         _indexButtons = null;
       }

       if (_dialog != null) {

            // The buttons exist only if the standard panel was created in render, so listener
            // removal depends on the same flags.
            if (_standardButtons) {
                _backButton.removeActionListener(this);
                _nextButton.removeActionListener(this);
                _finishButton.removeActionListener(this);
                _cancelButton.removeActionListener(this);

                if (_helpButtonUsed) {
                    _helpButton.removeActionListener(this);
                }
            }

            super.releaseResources();
        }
    }



    /**  The user has opened this dialog box.
    */
    @Override
    public void windowOpened(WindowEvent e) {
        // Order matters: the header is set, the page is initialised and marked opened, buttons are
        // updated, the page is activated, and only then is its card shown.
        SCPageController page = (SCPageController) _pages.elementAt(_currentPage - 1);

        // Update the page header and index.
        displayPageTitleAndIndexInfo(page);

        // This call always runs on open and marks the page as opened, so later navigation back to
        // it skips onInitDialog.
        page.onInitDialog();
        setPagePreviouslyOpened(_currentPage);

        updateButtonMask();

        page.onSetActive();

        CardLayout cl = (CardLayout) _wizardPagePanel.getLayout();
        cl.show(_wizardPagePanel, String.valueOf(_currentPage));

        // call super last, after the page panel has been shown
        super.windowOpened(e);
    }


    /**  The user has pressed a button.
    *
    *   @param  e                   ActionEvent
    */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Index buttons are checked first and return early, so super.actionPerformed never sees
        // them.
        if (_indexButtons != null) {

            for (int i = 0; i < _indexButtons.length; i++) {
                if (e.getSource() == _indexButtons[i]) {
                   indexButtonPressed(_indexButtons[i].getText());
                   return;
                }
            }
        }

        if (_standardButtons) {
            if (e.getSource() == _backButton) {
                onWizardBack();
            } else if (e.getSource() == _nextButton) {

                // on the last page the next button acts as finish
                // when _finishAsNext is set.
                if (_finishAsNext && _currentPage == _pages.size()) {
                    // On the last page with _finishAsNext the next button finishes instead of
                    // advancing.
                    onWizardFinish();
                } else {
                    onWizardNext();
                }
            } else if (e.getSource() == _finishButton) {
                onWizardFinish();
            } else if (e.getSource() == _cancelButton) {
                super.onCancel();
            } else if (e.getSource() == _helpButton) {
                super.onHelp();
            }
        }

        // called last; index button presses return before reaching it
        super.actionPerformed(e);
    }


    /**  Enables the standard Wiz_Dlg_Buttons in a viable combination.
    *
    *   @param  enableButtons       An integer bit mask of Wiz_Dlg_Buttons.
    */
    @Override
    public void  setEnabledStandardButtons(int enableButtons) {
        if (_standardButtons) {
            // The bits match updateButtonMask: back 16, next 32, finish 0x1000040, cancel 2, help
            // 8.
            _backButton.setEnabled((enableButtons & 0x10) != 0);

            // On the last page the next button may stand in for finish.
            if (_finishAsNext && _currentPage == _pages.size()) {
               // The next button is relabelled on every call, so it reverts to its normal label
               // when the user leaves the last page.
               String finish = _scjSession.getString("STR_WIZ_FINISH_BUTTON");
               _nextButton.setText(finish);
               // Either bit of 0x1000040 (0x40 or 0x1000000) enables finish; acting as finish, the
               // next button follows the finish bits rather than 32.
               _nextButton.setEnabled((enableButtons & 0x1000040) != 0);
            } else {
               String nextButton = _scjSession.getString("STR_WIZ_NEXT_BUTTON");
               _nextButton.setText(nextButton);
               _nextButton.setEnabled((enableButtons & 0x20) != 0);
            }

            _finishButton.setEnabled((enableButtons & 0x1000040) != 0);
            _cancelButton.setEnabled((enableButtons & 2) != 0);

            if (_helpButtonUsed) {
                _helpButton.setEnabled((enableButtons & 8) != 0);
            }
        }
    }


    /**  Sets a default button indentified by a Wizard_Dlg_Button identifier.
     * @param   default_id      Wiz_Dlg_Button identifier.
     */
    @Override
    public void setDefaultButtonById(int default_id) {
        if (_standardButtons) {
            // The ids are the same single-button values as the bit masks; a combined mask matches
            // none of them and leaves the default button unchanged.
            if (default_id == 16) {
                _dialog.getRootPane().setDefaultButton(_backButton);
            }

            if (default_id == 32) {
                _dialog.getRootPane().setDefaultButton(_nextButton);
            }

            // 16777280 is 0x1000040, the full finish value; either of its bits alone is not
            // accepted here.
            if (default_id == 16777280) {
                _dialog.getRootPane().setDefaultButton(_finishButton);
            } else if (default_id == 2) {
                _dialog.getRootPane().setDefaultButton(_cancelButton);
            } else if (default_id == 8) {
                if (_helpButtonUsed) {
                    _dialog.getRootPane().setDefaultButton(_helpButton);
                }
            }
        }
    }


    /**  Gets a reference to the button identified by a Wizard_Dlg_Button
    *   identifier.
    *   @param  btn                 Wizard_Dlg_Button identifier.
    *   @return                     A JButton reference.
    */
    @Override
    public SCButton  getStandardButtonById(int btn) {
        // Returns null without standard buttons, for an unknown id, or for help when no help
        // button exists.
        if (_standardButtons) {
            if (btn == 16) {
                return _backButton;
            }

            if (btn == 32) {
                return _nextButton;
            }

            if (btn == 16777280) {
                return _finishButton;
            }

            if (btn == 2) {
                return _cancelButton;
            }

            if (btn == 8 && _helpButtonUsed) {
                return _helpButton;
            }
        }

        return null;
    }

    /**
     * Read by render when the buttons are laid out, so set it before render; later changes affect
     * only button labels, enabling and the next button's action.
     */
    public void setFinishAsNext(boolean finishAsNext) {
       _finishAsNext = finishAsNext;
    }
}
