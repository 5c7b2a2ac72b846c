/*
 * Modal dialog that lists Customizable objects on the left and shows the pages of the selected one
 * in a card panel on the right, putting several pages of one object in a tabbed pane. Callers add
 * each object with addCustomizationPages, which records it in the list model and its page array in
 * _customizationPagesList; the window, button, list and tab listeners then walk those two
 * collections. Opening or activating the window initializes every page, OK validates every page
 * before accepting changes on every listed object, and Cancel rejects them. Help, tab and list
 * events find the card shown now by its visibility and ask its page to show or update help. Button
 * labels and the title come from a resource bundle located through system properties with locale
 * fallbacks.
 */
package com.sybase.customization;

import com.sybase.util.DLLLoader;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.win32.WindowsSystemFont;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Position;

/**
 * <p>
 * Allows customization of components that implement the <code>Customizable</code> interface. There is a list on the
 * left of the dialog showing all customizable components. Once a customizable component is selected, its customization
 * pages will be shown on the right. Each component can have multiple pages if the
 * <code>getCustomizationPages()</code> method returns an array of multiple <code>CustomizationPage</code>s.
 * </p>
 *
 */
public class CustomizeDialog extends JDialog
		implements WindowListener, ActionListener, ListSelectionListener,
		ChangeListener {
	/**
	 * Keys looked up in the customizer resource bundle by getI18NMessage; the Mac title key is
	 * used only when Platform.isMacOS() is true.
	 */
	static final String CUSTOMIZE_DIALOG_TITLE = "customizedialog.title";
	static final String CUSTOMIZE_DIALOG_TITLE_MAC = "customizedialogmac.title";
	static final String CUSTOMIZE_DIALOG_OK = "customizedialog.OK";
	static final String CUSTOMIZE_DIALOG_CANCEL = "customizedialog.Cancel";
	static final String CUSTOMIZE_DIALOG_HELP = "customizedialog.Help";

	/**
	 * All three buttons report to actionPerformed, which tells them apart by comparing the event
	 * source to these fields.
	 */
	SybButton _okButton = new SybButton();
	SybButton _cancelButton = new SybButton();
	SybButton _helpButton = new SybButton();
	/**
	 * Holds every added Customizable, whether or not it supplied pages; its selection drives which
	 * card _detailPanel shows.
	 */
	ComponentList _componentList = new ComponentList();
	/**
	 * Card panel whose cards are named by each Customizable's group title; CardLayout shows one
	 * card at a time, and the help and selection code finds the current page by looking for the
	 * visible card.
	 */
	JPanel _detailPanel = new JPanel();
	/**
	 * Created in init, before any card is added.
	 */
	CardLayout _detailPanelLayout = null;
	LabelBar _detailTitle = new LabelBar();
	/**
	 * One CustomizationPage[] per Customizable that returned at least one page, in the order they
	 * were added; validation, initialize and destroy iterate it.
	 */
	ArrayList _customizationPagesList = new ArrayList();
	DefaultListModel _componentListModel = new DefaultListModel();
	/**
	 * Set by windowOpened and cleared by windowClosing; while false, each windowActivated
	 * initializes all pages again.
	 */
	boolean _windowOpened;
	/**
	 * Result read by wasOKClicked; set only after every page validated, cleared each time
	 * windowOpened fires.
	 */
	boolean _okWasPressed;

	/**
	 * Constructor with owner.
	 * 
	 * @param parent
	 *            the parent frame
	 */
	public CustomizeDialog(final Frame parent) {
		// Both kinds of owner give a modal dialog; init(null) leaves the button row without an
		// extra component.
		super(parent, true);
		init(null);
	}

	/**
	 * Constructor with owner.
	 * 
	 * @param parent
	 *            the parent dialog
	 */
	public CustomizeDialog(final Dialog parent) {
		super(parent, true);
		init(null);
	}

	/**
	 * Constructor with owner and a <code>JComponent</code> that is added before OK button.
	 * 
	 * @param parent
	 *            the parent frame
	 * @param component
	 *            The JComponent that is added before "OK" button.
	 */
	public CustomizeDialog(final Frame parent,
			final JComponent component) {
		super(parent, true);
		init(component);
	}

	/**
	 * Constructor with owner and a <code>JComponent</code> that is added before OK button.
	 * 
	 * @param parent
	 *            the parent dialog
	 * @param component
	 *            The JComponent that is added before "OK" button
	 */
	public CustomizeDialog(final Dialog parent,
			final JComponent component) {
		super(parent, true);
		init(component);
	}

	/**
	 * Adds customization pages of a customizable. The customizing pages are added to the right hand of the dialog.
	 * 
	 * @param customizable
	 *            the Customizable whose customization pages will be added.
	 */
	public void addCustomizationPages(final Customizable customizable) {

		// Added to the model first so the renderer measurement and the setSelectedIndex(0) below
		// see this entry.
		_componentListModel.addElement(customizable);

		// Renders the new entry once with the list's font to decide whether the list must widen to
		// fit its title and icon.
		ListCellRenderer rend = _componentList.getCellRenderer();
		if (rend != null) {
			// Get the renderer component
			Component comp = rend.getListCellRendererComponent(_componentList,
					customizable, 0, false, false);

			// Modify font attributes to match those in the list
			Font origFont = comp.getFont();
			// The renderer is a single shared panel, so its font is swapped in for measuring and
			// put back at the end.
			comp.setFont(_componentList.getFont());

			// Compare sizes
			// Rather than use the prototype, we actually apply a
			// best-guess operation given the actual value being rendered
			if (comp.getPreferredSize().width > _componentList
					.getPreferredSize().width) {
				// A prototype value makes JList size every cell from this entry, e.g. a 180-pixel
				// title against a 120-pixel list widens all rows to fit it.
				_componentList.setPrototypeCellValue(customizable);
			}

			comp.setFont(origFont);
		}

		// Pages are cast to JComponent below, so each CustomizationPage must also be a Swing
		// component.
		final CustomizationPage[] customizationPages = customizable
				.getCustomizationPages();
		// A null or empty array leaves the Customizable listed but with no card, no entry in
		// _customizationPagesList and no repack.
		if (customizationPages != null && customizationPages.length > 0) {
			if (customizationPages.length != 1) {
				// Two or more pages share one card as tabs titled by page.getTitle(); a single
				// page becomes the card itself.
				final JTabbedPane innerTabbedPane = new JTabbedPane();
				innerTabbedPane.setTabPlacement(JTabbedPane.TOP);
				for (int i = 0; i < customizationPages.length; i++) {
					CustomizationPage page = customizationPages[i];
					innerTabbedPane.addTab(page.getTitle(), (JComponent) page);
				}
				innerTabbedPane.setSelectedIndex(0);
				_detailPanel.add(innerTabbedPane, customizable
						.getCustomizationGroupTitle());
				// The listener is attached only after the first tab is selected, so building the
				// pane does not trigger stateChanged and updateHelp.
				innerTabbedPane.addChangeListener(this);
			} else {
				_detailPanel.add((JComponent) customizationPages[0], customizable
						.getCustomizationGroupTitle());
			}
			// Selects the first entry once any pages exist, which runs valueChanged and shows that
			// entry's card and title.
			if (_componentList.isSelectionEmpty()) {
				_componentList.setSelectedIndex(0);
			}

			this._customizationPagesList.add(customizationPages);
			// force resizing and centering
			setResizable(true);
			pack();
			setResizable(false);
			setLocationRelativeTo(this.getOwner());
		}
	}

	/**
	 * Removes all dependencies on customizing DOM objects and destroys it.
	 */
	public void destroy() {
		// Lets every page release its resources, then detaches the dialog from its buttons, list
		// and window so later events no longer reach it.
		final int size = _customizationPagesList.size();
		for (int i = 0; i < size; i++) {
			CustomizationPage[] cps = (CustomizationPage[]) this._customizationPagesList
					.get(i);
			for (int j = 0; j < cps.length; j++)
				cps[j].destroy();
		}
		_okButton.removeActionListener(this);
		_cancelButton.removeActionListener(this);
		_helpButton.removeActionListener(this);
		_componentList.removeListSelectionListener(this);
		removeWindowListener(this);
	}

	/**
	 * Programmatically selects a component and shows its customization pages
	 * 
	 * @param customizable
	 *            the Customizable to select
	 */
	public void selectComponent(final Customizable customizable) {
		// Passing true scrolls the entry into view; the selection change goes through valueChanged
		// to swap the card.
		_componentList.setSelectedValue(customizable, true);
	}

	public void windowClosed(final WindowEvent event) {
		// Do nothing.
	}

	/*
	 * @see WindowListener#windowOpened(WindowEvent)
	 */
	public void windowOpened(final WindowEvent event) {
		// Keeps windowActivated from re-initializing the pages while the
		// dialog stays open.
		_windowOpened = true;
		// Every page of every Customizable is initialized before the user sees it, and any earlier
		// OK result is cleared.
		final int size = _customizationPagesList.size();
		for (int i = 0; i < size; i++) {
			CustomizationPage[] cps = (CustomizationPage[]) this._customizationPagesList
					.get(i);
			for (int j = 0; j < cps.length; j++) {
				CustomizationPage cp = cps[j];
				cp.initialize();
			}
		}
		_okWasPressed = false;
	}

	/*
	 * @see WindowListener#windowClosing(WindowEvent)
	 */
	public void windowClosing(final WindowEvent event) {
		// Shared by Escape, OK and Cancel; it only hides the dialog, so Escape closes without
		// calling rejectChanges on any Customizable.
		setVisible(false);
		_windowOpened = false;
	}

	/*
	 * @see WindowListener#windowIconified(WindowEvent)
	 */
	public void windowIconified(final WindowEvent event) {
		// Do nothing.
	}

	/*
	 * @see WindowListener#windowActivated(WindowEvent)
	 */
	public void windowActivated(final WindowEvent event) {
		// Java fires windowOpened only the first time a window is shown, so when the dialog is
		// shown again after windowClosing cleared the flag, activation is what initializes the
		// pages.
		if (!this._windowOpened) {
			final int size = _customizationPagesList.size();
			for (int i = 0; i < size; i++) {
				CustomizationPage[] cps = (CustomizationPage[]) this._customizationPagesList
						.get(i);
				for (int j = 0; j < cps.length; j++) {
					CustomizationPage cp = cps[j];
					cp.initialize();
				}
			}
		}
	}

	/*
	 * @see WindowListener#windowDeiconified(WindowEvent)
	 */
	public void windowDeiconified(final WindowEvent event) {
		// Do nothing.
	}

	/*
	 * @see WindowListener#windowDeactivated(WindowEvent)
	 */
	public void windowDeactivated(final WindowEvent event) {
		// Do nothing.
	}

	/*
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(final ActionEvent event) {
		final Object src = event.getSource();

		// OK runs in two phases: pages are validated across all Customizables in add order, and
		// only if none refuses are changes accepted on every listed object.
		if (src == _okButton) {
			boolean okToProceed = true;
			final int size = _customizationPagesList.size();
			// validation stops at the first page that rejects its changes
			validation: for (int i = 0; i < size; i++) {
				CustomizationPage[] cps = (CustomizationPage[]) this._customizationPagesList
						.get(i);
				for (int j = 0; j < cps.length; j++) {
					CustomizationPage cp = cps[j];
					if (!cp.validateChanges()) {
						okToProceed = false;
						// The labeled break leaves both loops at the first refusal; nothing is
						// accepted and the dialog stays open so the user can correct the page.
						break validation;
					}
				}
			}
			if (okToProceed) {
				final int modelSize = this._componentListModel.size();
				// Accepts changes on each entry of the list model, including Customizables that
				// supplied no pages.
				for (int i = 0; i < modelSize; i++) {
					Customizable c = (Customizable) this._componentListModel
							.get(i);
					c.acceptChanges();
				}
				this._okWasPressed = true;
				windowClosing(null); // OK pressed, so simulate close
			}
		} else if (src == _cancelButton) {

			// Cancel rejects changes on every listed Customizable and hides the dialog without
			// touching _okWasPressed.
			final int modelSize = this._componentListModel.size();
			for (int i = 0; i < modelSize; i++) {
				Customizable c = (Customizable) this._componentListModel.get(i);
				c.rejectChanges();

			}
			windowClosing(null);
		} else if (src == _helpButton) {
			// Same lookup as showHelp: the first visible card is the one CardLayout is showing.
			final Component[] comps = this._detailPanel.getComponents();
			int shown = -1;
			for (int i = 0; i < comps.length; i++) {
				if (comps[i].isVisible()) {
					shown = i;
					break;
				}
			}

			if (shown > -1) {
				final Component comp = comps[shown];
				// A single-page card is the page itself; a tabbed card forwards help to its
				// selected tab, which must be a CustomizationPage.
				if (comp instanceof CustomizationPage) {
					((CustomizationPage) comp).showHelp();
				} else if (comp instanceof JTabbedPane) {
					((CustomizationPage) ((JTabbedPane) comp)
							.getSelectedComponent()).showHelp();
				}
			}
		}
	}

	/*
	 * @see ChangeListener#stateChanged(ChangeEvent)
	 */
	public void stateChanged(final ChangeEvent event) {
		final Object source = event.getSource();
		// Registered only on the inner tabbed panes, so a tab switch refreshes help for the newly
		// selected page.
		if (source instanceof JTabbedPane) {
			JTabbedPane jtp = (JTabbedPane) source;
			CustomizationPage cp = (CustomizationPage) jtp
					.getSelectedComponent();
			cp.updateHelp();
		}
	}

	/**
	 * Called by HelpAction when F1 is pressed anywhere in the dialog; does nothing when no card is
	 * visible, e.g. before any pages were added.
	 */
	final void showHelp() {
		final Component[] comps = this._detailPanel.getComponents();
		int shown = -1;
		for (int i = 0; i < comps.length; i++) {
			if (comps[i].isVisible()) {
				shown = i;
				break;
			}
		}

		if (shown > -1) {
			final Component comp = comps[shown];
			if (comp instanceof CustomizationPage) {
				((CustomizationPage) comp).showHelp();
			} else if (comp instanceof JTabbedPane) {
				((CustomizationPage) ((JTabbedPane) comp)
						.getSelectedComponent()).showHelp();
			}
		}
	}

	/**
	 * Accept and commit the changes to the customization object, and close the dialog. Same as if user pressed "OK"
	 * button.
	 */
	public void simulateOKClick() {
		// Performs the same validate-then-accept sequence as the OK button without a button event;
		// a refusing page leaves the dialog open and _okWasPressed unchanged.
		boolean okToProceed = true;
		final int size = _customizationPagesList.size();
		// validation stops at the first page that rejects its changes
		validation: for (int i = 0; i < size; i++) {
			CustomizationPage[] cps = (CustomizationPage[]) this._customizationPagesList
					.get(i);
			for (int j = 0; j < cps.length; j++) {
				CustomizationPage cp = cps[j];
				if (!cp.validateChanges()) {
					okToProceed = false;
					break validation;
				}
			}
		}
		if (okToProceed) {
			final int modelSize = this._componentListModel.size();
			for (int i = 0; i < modelSize; i++) {
				Customizable c = (Customizable) this._componentListModel.get(i);
				c.acceptChanges();
			}
			this._okWasPressed = true;
			windowClosing(null); // OK pressed, so simulate close
		}
	}

	/**
	 * Determines whether the "OK" button was clicked to close the dialog.
	 * 
	 * @return <code>true</code> if the OK button was pressed, <code>false</code> otherwise.
	 */
	public boolean wasOKClicked() {
		// False while open and after Cancel or Escape; true only after a successful OK since the
		// last windowOpened.
		return _okWasPressed;
	}

	/*
	 * @see ListSelectionListener#valueChanged(ListSelectionEvent)
	 */
	public void valueChanged(final ListSelectionEvent event) {
		// A null selection means the list was cleared; the selection is put back to the index of
		// the visible card, taking card order as list order.
		if (event.getSource() == _componentList) {
			final Object sel = _componentList.getSelectedValue();

			if (sel == null) {
				// Restore the selection to the index of the visible page.
				final Component[] comps = this._detailPanel.getComponents();
				int shown = -1;
				for (int i = 0; i < comps.length; i++) {
					if (comps[i].isVisible()) {
						shown = i;
						break;
					}
				}

				if (shown > -1) {
					// setSelectedIndex fires this listener again with a non-null value, and that
					// nested call shows the card and title.
					_componentList.setSelectedIndex(shown);
				}
			} else {
				// CardLayout.show hides the old card and makes the new one visible at once, so the
				// scan below finds the newly shown card.
				_detailPanelLayout.show(_detailPanel,
						((Customizable) sel).getCustomizationGroupTitle());
				this._detailTitle
						.setText(((Customizable) sel)
								.getCustomizationGroupTitle());
			}
			// After any change the visible page, or the selected tab of a tabbed card, is asked to
			// update its help.
			final Component[] comps = this._detailPanel.getComponents();
			int shown = -1;
			for (int i = 0; i < comps.length; i++) {
				if (comps[i].isVisible()) {
					shown = i;
					break;
				}
			}

			if (shown > -1) {
				final Component comp = comps[shown];
				if (comp instanceof CustomizationPage) {
					CustomizationPage cp = (CustomizationPage) comp;
					cp.updateHelp();
				} else if (comp instanceof JTabbedPane) {
					JTabbedPane jtp = (JTabbedPane) comp;
					CustomizationPage cp = (CustomizationPage) jtp
							.getSelectedComponent();
					cp.updateHelp();
				}
			}
		}
	}

	static final String getI18NMessage(final String key) {
		// Returns the empty string when the bundle or key is missing, after printing the stack
		// trace, so labels end up blank rather than the dialog failing to build.
		String retString = "";

		try {
			final ResourceBundle messages = getResourceBundle();

			retString = (String) messages.getObject(key);
		} catch (MissingResourceException mre) {
			// This shouldn't happen in correct installations...hopefully
			mre.printStackTrace();
		}

		return retString;
	}

	/**
	 * Initialize the class.
	 * 
	 * @param component
	 *            the component to be placed in the button panel.
	 */
	private void init(final JComponent component) {
		// Escape is bound to CloseAction through the Cancel button's window-wide map, and F1 to
		// HelpAction through the root pane.
		final AbstractAction escapeAction = new CloseAction(this);
		final KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0,
				false);
		final AbstractAction helpAction = new HelpAction(this);
		final KeyStroke helpKey = KeyStroke
				.getKeyStroke(KeyEvent.VK_F1, 0, false);
		final InputMap focusedMap = _componentList
				.getInputMap(JComponent.WHEN_FOCUSED);

		// Menu shortcut plus Page Up or Page Down moves the list selection; the same bindings go
		// in the window-wide map so they work even when the list lacks focus. The menu shortcut
		// key is Ctrl or Command depending on platform.
		focusedMap.put(
				KeyStroke
						.getKeyStroke(
								KeyEvent.VK_PAGE_UP,
								Toolkit
										.getDefaultToolkit()
										.getMenuShortcutKeyMask()),
				"selectPreviousRow");
		focusedMap
				.put(
						KeyStroke
								.getKeyStroke(
										KeyEvent.VK_PAGE_DOWN,
										Toolkit
												.getDefaultToolkit()
												.getMenuShortcutKeyMask()),
						"selectNextRow");

		final InputMap windowFocusMap = _componentList
				.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

		windowFocusMap
				.put(
						KeyStroke
								.getKeyStroke(
										KeyEvent.VK_PAGE_UP,
										Toolkit
												.getDefaultToolkit()
												.getMenuShortcutKeyMask()),
						"selectPreviousRow");
		windowFocusMap
				.put(
						KeyStroke
								.getKeyStroke(
										KeyEvent.VK_PAGE_DOWN,
										Toolkit
												.getDefaultToolkit()
												.getMenuShortcutKeyMask()),
						"selectNextRow");

		if (Platform.isMacOS())
			setTitle(getI18NMessage(CUSTOMIZE_DIALOG_TITLE_MAC));
		else
			setTitle(getI18NMessage(CUSTOMIZE_DIALOG_TITLE));

		_okButton.addActionListener(this);

		_cancelButton.addActionListener(this);

		_helpButton.addActionListener(this);

		_componentList.addListSelectionListener(this);

		// Both maps are checked for null before binding; the "cancel" and "help" names only link
		// each key to its action.
		final InputMap iWFW = _cancelButton
				.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final ActionMap am = _cancelButton.getActionMap();

		if (iWFW != null && am != null) {
			iWFW.put(escapeKey, "cancel");
			am.put("cancel", escapeAction);
		}

		final InputMap keysForWindow = getRootPane().getInputMap(
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		final ActionMap actionsForWindow = getRootPane().getActionMap();

		if (keysForWindow != null && actionsForWindow != null) {
			keysForWindow.put(helpKey, "help");
			actionsForWindow.put("help", helpAction);
		}

		// The main grid puts the list at column 0 over rows 0 and 1, the title bar and card panel
		// at column 1 in rows 0 and 1, and the button row across both columns at row 2.
		JLabel spacer = new JLabel();
		Container buttonPanel = new JPanel();
		JScrollPane treeScrollPane = new JScrollPane();
		JPanel mainPanel = new JPanel();
		this.setContentPane(mainPanel);
		mainPanel.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
		GridBagLayout mainPanelLayout = new GridBagLayout();
		mainPanel.setLayout(mainPanelLayout);
		GridBagLayout buttonLayout = new GridBagLayout();
		buttonPanel.setLayout(buttonLayout);
		// Components are added before their constraints are set; GridBagLayout reads the
		// constraints when it lays out, so this order works.
		mainPanel.add(buttonPanel);
		if (component != null) {
			buttonPanel.add(component);
		}
		buttonPanel.add(_okButton);
		buttonPanel.add(_cancelButton);
		buttonPanel.add(_helpButton);
		buttonPanel.add(spacer);
		mainPanel.add(treeScrollPane);
		treeScrollPane.getViewport().add(_componentList);
		mainPanel.add(_detailTitle);
		_detailPanelLayout = new CardLayout();
		_detailPanel.setLayout(_detailPanelLayout);
		_detailPanelLayout.setHgap(0);
		_detailPanelLayout.setVgap(0);
		mainPanel.add(_detailPanel);

		addWindowListener(this);

		_okButton.setText(getI18NMessage(CUSTOMIZE_DIALOG_OK));

		_cancelButton.setText(getI18NMessage(CUSTOMIZE_DIALOG_CANCEL));

		_helpButton.setText(getI18NMessage(CUSTOMIZE_DIALOG_HELP));

		spacer.setText(" ");
		// On macOS both scrollbars always show; elsewhere they appear only as needed.
		if (Platform.isMacOS()) {
			treeScrollPane.setVerticalScrollBarPolicy(
					ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			treeScrollPane.setHorizontalScrollBarPolicy(
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		} else {
			treeScrollPane.setVerticalScrollBarPolicy(
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			treeScrollPane.setHorizontalScrollBarPolicy(
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}

		_componentList.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		_componentList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The list shows _componentListModel through ComponentCellRenderer, one selection at a
		// time.
		_componentList.setModel(_componentListModel);
		_componentList.setCellRenderer(new ComponentCellRenderer());

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 2;
		c.weightx = 1.0;
		mainPanelLayout.setConstraints(buttonPanel, c);

		// One constraints object is reused for each button; setConstraints stores a copy, so later
		// changes to c do not alter earlier buttons.
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.EAST;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Column 0 is kept for the spacer, so buttons start at column 1: with an extra component
		// it takes 1 and OK, Cancel and Help take 2, 3 and 4; without it they take 1, 2 and 3.
		int buttonIndex = 1;
		if (component != null) {
			c.gridx = buttonIndex++;
			c.gridy = 0;
			c.insets = new Insets(5, 5, 5, 5);
			c.ipadx = 40;
			buttonLayout.setConstraints(component, c);
		}
		c.gridx = buttonIndex++;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 5, 5);
		c.ipadx = 40;
		buttonLayout.setConstraints(_okButton, c);
		c.gridx = buttonIndex++;
		c.ipadx = 40;
		buttonLayout.setConstraints(_cancelButton, c);
		c.gridx = buttonIndex++;
		buttonLayout.setConstraints(_helpButton, c);

		// The spacer takes column 0 with all the spare width, pushing the buttons to the right; it
		// keeps the insets set above.
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.ipadx = 0;
		c.weightx = 1.0;
		buttonLayout.setConstraints(spacer, c);

		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.gridheight = 2;
		// Spare width is split one third to the list and two thirds to the title and card panel.
		c.weightx = .33;
		c.weighty = 1.0;
		c.insets = new Insets(0, 0, 0, 5);
		mainPanelLayout.setConstraints(treeScrollPane, c);

		c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 1;
		c.gridy = 0;
		c.weightx = .67;
		mainPanelLayout.setConstraints(_detailTitle, c);

		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1;
		c.gridy = 1;
		c.weightx = .67;
		c.weighty = 1.0;
		mainPanelLayout.setConstraints(_detailPanel, c);

		// Enter presses OK through the root pane's default button.
		getRootPane().setDefaultButton(_okButton);
		_okButton.requestFocus();
	}

	/**
	 * Returns the current dialog's resource bundle
	 */
	private static final ResourceBundle getResourceBundle() {
		ResourceBundle bundle = null;
		// A "language" or "country" system property overrides user.language or user.region.
		String language = System.getProperty("language", System
				.getProperty("user.language", null));
		String country = System.getProperty("country", System.getProperty(
				"user.region", null));

		// Three attempts in turn: the chosen language and country, then the default locale, then
		// the plain getBundle call; each attempt's exception is swallowed so the next one runs.
		if (language != null && country != null) {
			try {
				bundle = ResourceBundle.getBundle(
						"com.sybase.customization.CommonCustomizerResourceBundle",
						new Locale(language, country), (ClassLoader) null);
			} catch (Exception e) {
			}
		}

		if (bundle == null) {
			try {
				bundle = ResourceBundle.getBundle(
						"com.sybase.customization.CommonCustomizerResourceBundle",
						Locale.getDefault(), (ClassLoader) null);
			} catch (Exception e) {
			}
		}

		if (bundle == null) {
			try {
				bundle = ResourceBundle
						.getBundle("com.sybase.customization.CommonCustomizerResourceBundle");
			} catch (Exception e) {
			}
		}

		// Only when every attempt fails does this throw, which getI18NMessage catches.
		if (bundle == null) {
			throw new MissingResourceException("Can't find resource for base name com.sybase.customization.CommonCustomizerResourceBundle",
					"", "");
		}
		return bundle;
	}

	// This class represents a cell in the Component List
	static class ComponentCellRenderer extends JPanel
			implements
				ListCellRenderer {
		/**
		 * One renderer panel is reused for every cell; each call overwrites the icon, text, colors
		 * and border for the value being drawn.
		 */
		private JLabel _icon;
		private JLabel _text;

		ComponentCellRenderer() {
			_text = new JLabel();
			_icon = new JLabel();
			// The icon label is opaque and painted with the list background so the selection color
			// covers only the text, and its right border adds the label's usual icon-text gap.
			_icon.setOpaque(true);
			_icon.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, _text
					.getIconTextGap()));

			setLayout(new GridBagLayout());
			final GridBagConstraints c = new GridBagConstraints();
			c.anchor = GridBagConstraints.WEST;
			c.gridy = 0;
			c.gridx = 0;
			add(_icon, c);
			c.gridx = 1;
			c.weightx = 1.0;
			c.fill = GridBagConstraints.HORIZONTAL;
			add(_text, c);
		}

		/**
		 * Assistive technology reads the title label rather than the panel.
		 */
		public AccessibleContext getAccessibleContext() {
			return _text.getAccessibleContext();
		}

		public Dimension getPreferredSize() {
			// Width is text plus icon while height comes from the text alone;
			// addCustomizationPages compares this width against the list width.
			final Dimension d = _text.getPreferredSize();
			d.width += _icon.getPreferredSize().width;

			return d;
		}

		public Component getListCellRendererComponent(JList list,
				Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			// Customizables show their group title and icon, with the 16-pixel blank icon when
			// none is given; other values show their toString text.
			if (value instanceof Customizable) {
				Customizable Customizable = (Customizable) value;
				_text.setText(Customizable.getCustomizationGroupTitle());

				Icon icon = Customizable.getCustomizationGroupIcon();
				if (icon == null) {
					icon = _blankIcon;
				}

				_icon.setIcon(icon);
			} else {
				_icon.setIcon(_blankIcon);
				_text.setText(value.toString());
			}

			if (isSelected) {
				_text.setBackground(list.getSelectionBackground());
				_text.setForeground(list.getSelectionForeground());
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				_text.setBackground(SystemColor.window);
				_text.setForeground(SystemColor.windowText);
				setBackground(SystemColor.window);
				setForeground(SystemColor.windowText);
			}

			_icon.setBackground(list.getBackground());

			// The focused cell uses the look and feel's focus border, others an empty one-pixel
			// border.
			if (cellHasFocus) {
				_text.setBorder(UIManager.getBorder("List.focusCellHighlightBorder"));
			} else {
				_text.setBorder(LIST_BORDER);
			}

			setFont(list.getFont());

			return this;
		}
	}

	/**
	 * Placeholder shared by all cells so titles line up whether or not a Customizable has an icon.
	 */
	static Icon _blankIcon = new BlankIcon();

	static final Border LIST_BORDER = new EmptyBorder(1, 1, 1, 1);

	/**
	 * Title bar above the card panel; valueChanged sets its text to the selected group title.
	 */
	static class LabelBar extends JPanel {
		JLabel label;

		LabelBar() {
			super();
			this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

			label = new JLabel();
			this.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

			// Bold by default; on Windows with the native library installed, the style reported by
			// WindowsSystemFont decides.
			boolean isBold = true;

			if (System.getProperty("os.name").indexOf("Windows") != -1) {
				if (DLLLoader.isInstalled()) {
					WindowsSystemFont wsf = new WindowsSystemFont(10);
					isBold = ((wsf.style & Font.BOLD) != 0);
				}
			}

			final Font curFont = label.getFont();

			// Both candidate fonts are four points larger than the label's default.
			final Font boldLabelFont = curFont.deriveFont(curFont.getStyle()
					| Font.BOLD, curFont.getSize() + 4);
			final Font lightLabelFont = curFont.deriveFont(curFont.getStyle(),
					curFont.getSize() + 4);

			// if bold is a good one to use
			final Font labelFont = isBold ? boldLabelFont : lightLabelFont;

			this.label.setFont(labelFont);
			this.setBackground(SystemColor.activeCaptionText);
			this.label.setForeground(SystemColor.activeCaption);
			this.label.setAlignmentX(0.0f);
			this.setAlignmentX(0.0f);

			this.add(this.label);
			add(Box.createHorizontalGlue());
		}

		/**
		 * The bar never takes focus, so Tab and requestFocus skip the title bar.
		 */
		public boolean isFocusable() {
			return false;
		}

		public void requestFocus() {
			// do nothing here
		}

		public void setForeground(final Color foreground) {
			super.setForeground(foreground);

			// JPanel's constructor can call setForeground before the label exists; the child count
			// check skips forwarding in that case.
			if (this.getComponentCount() > 0) {
				final Component comp = this.getComponent(0);
				if (comp != null) {
					comp.setForeground(foreground);
				}
			}
		}

		void setText(final String text) {
			this.label.setText(text);
		}
	}

	static class BlankIcon implements Icon {
		public int getIconWidth() {
			return 16;
		}

		public int getIconHeight() {
			return 16;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			// Fills a 15 by 15 square at the given position with the host component's background.
			g.setColor(c.getBackground());
			g.fillRect(x, y, 15, 15);
		}
	}

	/**
	 * Overrides JList's getNextMatch method to match component title with string.
	 */
	static class ComponentList extends JList {
		/**
		 * Type-ahead in the list matches the typed prefix case-insensitively against each
		 * Customizable's group title instead of the renderer text.
		 */
		public int getNextMatch(String prefix, int startIndex, Position.Bias bias) {
			ListModel model = getModel();
			int max = model.getSize();

			if (prefix == null) {
				throw new IllegalArgumentException();
			}

			// With an empty model any start index throws here, so the modulo below never divides
			// by zero.
			if (startIndex < 0 || startIndex >= max) {
				throw new IllegalArgumentException();
			}

			prefix = prefix.toUpperCase();

			// search from the start index, wrapping around in the direction of the bias
			int increment = (bias == Position.Bias.Forward) ? 1 : -1;
			int cur = startIndex;

			do {
				Object eltObj = model.getElementAt(cur);

				if (eltObj != null) {
					String elt;

					if (eltObj instanceof String) {
						elt = (String) eltObj;
						elt = elt.toUpperCase();
					} else if (eltObj instanceof Customizable) {
						elt = ((Customizable) eltObj)
								.getCustomizationGroupTitle();
						if (elt != null) {
							elt = elt.toUpperCase();
						}
					} else {
						elt = eltObj.toString();
						if (elt != null) {
							elt = elt.toUpperCase();
						}
					}

					if (elt != null && elt.startsWith(prefix)) {
						return cur;
					}
				}

				// Adding max before the modulo keeps backward steps non-negative: with 3 entries,
				// going back from 0 gives (0 - 1 + 3) % 3 = 2; the loop ends after one full lap
				// and returns -1.
				cur = (cur + increment + max) % max;
			} while (cur != startIndex);

			return -1;
		}
	}

}
