package com.sybase.customization;

import com.sybase.util.DialogUtils;
import com.sybase.util.LabelBar;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybModalDialog;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.Position;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * <p>
 * Title: CustomizeDialog
 * </p>
 * <p>
 * Description: A modal dialog that allows a client to easily add 1 or more
 * customization pages (implemented as JPanels).
 * </p>
 * <p>
 * In order for the client classes to use this CustomizeDialog, the client
 * classes need implement the Customizable interface and then instantiate this
 * CustomizeDialog. After a CustomizeDialog is instantiated, the client class
 * will want to make calls
 * <code>addCustomizationPages(Customizable)</code>. Once all of the
 * Customizable components have been added then the client class would call
 * setVisible(true) to display the dialog and allow the user to make changes.
 * After the dialog has been closed the client class would probably want to call
 * destroy() to cause the CustomizeDialog to remove all customization pages.
 * </p>
 * <p>
 * The left region of the dialog contains the component tree, which allows the
 * end-user to select between components which will be customized. Each leaf in
 * the tree represents a single Customizable. When the selection changes, the
 * pages associated with the selected Customizable are displayed in the detail
 * panel on the right, below a title bar.
 * </p>
 * <p>
 * The bottom region of the dialog contains the OK, Cancel, and Help buttons.
 * </p>
 * 
 * <p>
 * <b>Handling the validation of data entered into a CustomizeDialog:</b>
 * </p>
 * When the user clicks ok, the dialog calls validateChanges() on the pages in
 * the order they were added, stopping at the first page that is not valid. If
 * all the pages are valid, the dialog calls acceptChanges() on each
 * Customizable. Cancel calls rejectChanges() on each Customizable.
 */
@SuppressWarnings("serial")
public class CustomizeDialog extends SybModalDialog implements WindowListener, ActionListener, TreeSelectionListener, ChangeListener {
	/**
	 * A blank icon used when a Customizable item does not supply its own icon.
	 */
	private static Icon _blankIcon = new BlankIcon();

	/**
	 * The tabbed pane used in the event that the Customizable has 2 or more
	 * customization pages.
	 */
	private JTabbedPane _pages = null;

	/**
	 * Button to trigger the validation and acceptance of the dialog.
	 */
	SybButton _okButton = new SybButton();

	/**
	 * Button to cause the dialog to close and all changes to be rejected.
	 */
	SybButton _cancelButton = new SybButton();

	/**
	 * Button to ask the active detail component for help
	 */
	SybButton _helpButton = new SybButton();

	/**
	 * The treeNodes parent of all the Customizable nodes contained within the
	 * dialog (with each of their associated detail pages). This node is not
	 * actually displayed by the component tree.
	 */
	TreeItem _rootNode = new TreeItem(null);

	/**
	 * A tree model built on the root node.
	 */
	DefaultTreeModel _componentTreeModel = new DefaultTreeModel(_rootNode);

	/**
	 * The customization tree. The tree will display each of the Customizable
	 * components listed as a leaf of the tree. Selecting a leaf will cause the
	 * customization panel to be shown.
	 */
	ComponentTree _componentTree = new ComponentTree(_rootNode);

	/**
	 * The tree is contained within a scroll pane.
	 */
	JScrollPane _treeScrollPane = null;

	/**
	 * The detail panel. The detail panel allows multiple customization tabs to
	 * be shown on the dialog. This detail panel is a panel with a card layout.
	 * Each of the tabs are contained as individual cards. When the
	 * selection of the component tree changes the card layout's show() method
	 * will be called triggering the new selected tab to be shown.
	 */
	JPanel _detailPanel = new JPanel();

	/**
	 * The card layout applied to the detail panel.
	 */
	CardLayout _detailPanelLayout = null;

	/**
	 * A banner which displays the title of the currently selected set of
	 * customization pages.
	 */
	LabelBar _detailTitle = new LabelBar();

	/**
	 * The list of CustomizationDialog pages.
	 */
	ArrayList<CustomizationPage[]> _customizationPagesList = new ArrayList<CustomizationPage[]>();

	/**
	 * Switch which is set to true once a customization dialog is opened.
	 */
	boolean _windowOpened = false;

	/**
	 * Switch which is set to true after a window first activation.
	 */
	boolean _windowFirstActivated = false;

	/**
	 * Switch which is set to true after the window closes by way of the ok
	 * button.
	 */
	boolean _okWasPressed = false;

	/**
	 * An empty border for the component list.
	 */
	static final Border LIST_BORDER = new EmptyBorder(1, 1, 1, 1);

	// Resource bundle keys.
	// The following declarations are used for window title definition.
	static final String CUSTOMIZE_DIALOG_TITLE = "customizedialog.title";
	static final String CUSTOMIZE_DIALOG_TITLE_MAC = "customizedialogmac.title";

	// The following declarations are used for buttons label definition.
	static final String CUSTOMIZE_DIALOG_OK = "customizedialog.OK";
	static final String CUSTOMIZE_DIALOG_CANCEL = "customizedialog.Cancel";
	static final String CUSTOMIZE_DIALOG_HELP = "customizedialog.Help";

	/**
	 * Creates a new Customization Dialog which is owned by parent.
	 * 
	 * @param parent
	 *            Frame The Frame which is the owner of this customization
	 *            dialog
	 */
	public CustomizeDialog(Frame parent) {
		super(parent);
		init(null);
	}

	/**
	 * Creates a new Customization Dialog which is owned by parent.
	 * 
	 * @param parent
	 *            Dialog The Dialog which is the owner of this customization
	 *            dialog
	 */
	public CustomizeDialog(Dialog parent) {
		super(parent);
		init(null);
	}

	/**
	 * Creates a new Customization Dialog which is owned by parent.
	 * <p>
	 * Addition: An optional component may be added on the left side of the OK
	 * button.
	 * </p>
	 * 
	 * @param parent
	 *            Frame The Frame which is the owner of this customization
	 *            dialog
	 * @param optionalComp
	 *            JComponent an optional component, which serves a different
	 *            function from the OK/Cancel/Help buttons. It may be a button,
	 *            scrollbar, etc
	 */
	public CustomizeDialog(Frame parent, JComponent optionalComp) {
		super(parent);
		init(optionalComp);
	}

	/**
	 * Creates a new Customization Dialog which is owned by parent.
	 * <p>
	 * Addition: An optional component may be added on the left side of the OK
	 * button.
	 * </p>
	 * 
	 * @param parent
	 *            Dialog The Dialog which is the owner of this customization
	 *            dialog
	 * @param optionalComp
	 *            JComponent an optional component, which serves a different
	 *            function from the OK/Cancel/Help buttons. It may be a button,
	 *            scrollbar, etc
	 */
	public CustomizeDialog(Dialog parent, JComponent optionalComp) {
		super(parent);
		init(optionalComp);
	}

	/**
	 * Performs the initialization of the customization dialog.
	 * 
	 * @param optionalComp
	 *            JComponent an optional component, which serves a different
	 *            function from the OK/Cancel/Help buttons. It may be a button,
	 *            scrollbar, etc
	 */
	private void init(JComponent optionalComp) {
		setResizable(true);

		AbstractAction cancelAction = new AbstractAction() {
			/**
			 * Triggered when the escape key is pressed.
			 */
			public void actionPerformed(ActionEvent event) {
				rejectChanges(_rootNode);
				closeWindow();
			}
		};
		KeyStroke cancelStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

		AbstractAction helpAction = new AbstractAction() {
			/**
			 * Triggered when the help key is pressed.
			 */
			public void actionPerformed(ActionEvent event) {
				showHelp();
			}
		};
		KeyStroke helpStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);

		// macOS uses its own title key.
		if (Platform.isMacOS()) {
			setTitle(getI18NMessage(CUSTOMIZE_DIALOG_TITLE_MAC));
		} else {
			setTitle(getI18NMessage(CUSTOMIZE_DIALOG_TITLE));
		}

		_okButton.addActionListener(this);
		_cancelButton.addActionListener(this);
		_helpButton.addActionListener(this);

		_componentTree.addTreeSelectionListener(this);

		// Escape is bound with WHEN_IN_FOCUSED_WINDOW, so it works from any focused component in
		// the dialog. It rejects and closes exactly like the Cancel button.
		InputMap cancelButtonInputMap = _cancelButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap cancelButtonActionMap = _cancelButton.getActionMap();

		if (cancelButtonInputMap != null && cancelButtonActionMap != null) {
			cancelButtonInputMap.put(cancelStroke, "cancel");
			cancelButtonActionMap.put("cancel", cancelAction);
		}

		// F1 is bound on the root pane, so help is reachable from anywhere in the dialog.
		InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap actionMap = getRootPane().getActionMap();

		if (inputMap != null && actionMap != null) {
			inputMap.put(helpStroke, "help");
			actionMap.put("help", helpAction);
		}

		GridBagConstraints gridBagConstraints;

		JLabel commandButtonSpacer = new JLabel();
		JPanel commandPanel = new JPanel();

		_treeScrollPane = new JScrollPane(_componentTree);

		JPanel contentPanel = new JPanel();
		setContentPane(contentPanel);
		contentPanel.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
		GridBagLayout gridBagLayout = new GridBagLayout();
		contentPanel.setLayout(gridBagLayout);

		GridBagLayout commandPanelLayout = new GridBagLayout();
		commandPanel.setLayout(commandPanelLayout);

		// Add the command button spacer and buttons to the command panel.
		if (optionalComp != null) {
			commandPanel.add(optionalComp);
		}

		commandPanel.add(_okButton);
		commandPanel.add(_cancelButton);
		commandPanel.add(_helpButton);
		commandPanel.add(commandButtonSpacer);

		_detailPanelLayout = new CardLayout();
		_detailPanel.setLayout(_detailPanelLayout);
		_detailPanelLayout.setHgap(0);
		_detailPanelLayout.setVgap(0);

		contentPanel.add(_treeScrollPane);
		contentPanel.add(_detailTitle);
		contentPanel.add(_detailPanel);
		contentPanel.add(commandPanel);

		addWindowListener(this);

		_okButton.setText(getI18NMessage(CUSTOMIZE_DIALOG_OK));
		_cancelButton.setText(getI18NMessage(CUSTOMIZE_DIALOG_CANCEL));
		_helpButton.setText(getI18NMessage(CUSTOMIZE_DIALOG_HELP));
		commandButtonSpacer.setText(" ");

		if (Platform.isMacOS()) {
			_treeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			_treeScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		} else {
			_treeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			_treeScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}

		_componentTree.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

		// Column 0 holds the spacer, so the buttons start at column 1. With an optional component
		// the columns are spacer 0, optional 1, OK 2, Cancel 3, Help 4. Without it they are spacer
		// 0, OK 1, Cancel 2, Help 3.
		int buttonGridX = 1;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

		if (optionalComp != null) {
			gridBagConstraints.gridx = buttonGridX++;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints.ipadx = 40;
			commandPanelLayout.setConstraints(optionalComp, gridBagConstraints);
		}

		// setConstraints stores a copy, so the same constraints object is reused and changed field
		// by field. Each later component inherits gridy 0, 5-pixel insets and HORIZONTAL fill;
		// Help also inherits ipadx 40.
		gridBagConstraints.gridx = buttonGridX++;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints.ipadx = 40;
		commandPanelLayout.setConstraints(_okButton, gridBagConstraints);

		gridBagConstraints.gridx = buttonGridX++;
		gridBagConstraints.ipadx = 40;
		commandPanelLayout.setConstraints(_cancelButton, gridBagConstraints);

		gridBagConstraints.gridx = buttonGridX++;
		commandPanelLayout.setConstraints(_helpButton, gridBagConstraints);

		
		// The spacer inherits the buttons' row and insets; only its anchor, column and padding
		// differ.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.ipadx = 0;
		commandPanelLayout.setConstraints(commandButtonSpacer, gridBagConstraints);

		// Tree
		GridBagConstraints t = new GridBagConstraints();
		t.fill = GridBagConstraints.BOTH;
		t.gridx = 0;
		t.gridy = 0;
		t.weightx = 0;
		t.weighty = 0;
		// The tree spans both the title row and the detail row. Its zero weights send all spare
		// width and height to the detail panel, which has weight 1.
		t.gridheight = 2;
		t.gridwidth = 1;
		t.insets = new Insets(0, 0, 0, 5);
		gridBagLayout.setConstraints(_treeScrollPane, t);

		GridBagConstraints s = new GridBagConstraints();
		s.fill = GridBagConstraints.HORIZONTAL;
		s.gridx = 1;
		s.gridy = 0;
		s.weightx = 0;
		s.weighty = 0;
		s.gridheight = 1;
		s.gridwidth = 1;
		gridBagLayout.setConstraints(_detailTitle, s);

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1;
		c.gridy = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.gridheight = 1;
		c.gridwidth = 1;
		gridBagLayout.setConstraints(_detailPanel, c);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		// The button row sits below both columns and spans them.
		gridBagLayout.setConstraints(commandPanel, gridBagConstraints);

		// Enter anywhere in the dialog triggers OK, which validates before closing.
		getRootPane().setDefaultButton(_okButton);
		_okButton.requestFocus();

		_componentTree.setCellRenderer(new TreeViewRenderer());
	}

	/**
	 * Method to permit the client to add customization pages to the dialog.
	 * 
	 * @param customizablePages
	 *            The customization objects supported within the tabbed pane.
	 */
	public void addCustomizationPages(Customizable customizablePages) {
		/** Add the customization pages to the dialog. */
		addCustomizationPages(_rootNode, customizablePages);
	}

	/**
	 * Method to permit the client to add customization pages below the given
	 * tree node.
	 * 
	 * @param parentNode
	 *            The parent node of the customization page.
	 * @param customizablePages
	 *            The customization objects supported within the tabbed pane.
	 */
	public void addCustomizationPages(TreeItem parentNode,
			Customizable customizablePages) {
		CustomizationPage[] customizationPages = customizablePages
				.getCustomizationPages();

		// A Customizable with null or no pages gets no card and is left out of validation and
		// initialize. It still gets a tree node, and it still receives acceptChanges and
		// rejectChanges. Selecting it leaves the current card in place, because CardLayout.show
		// ignores unknown names.
		if (customizationPages != null && customizationPages.length > 0) {
			if (customizationPages.length == 1) {
				// The card name is the group title. valueChanged shows the card by asking the same
				// Customizable for its title again, so both calls must return the same string.
				_detailPanel.add((JComponent) customizationPages[0],
						customizablePages.getCustomizationGroupTitle());
			} else {
				_pages = new JTabbedPane();
				_pages.setTabPlacement(JTabbedPane.TOP);

				for (CustomizationPage customizationPage : customizationPages) {
					_pages.addTab(customizationPage.getTitle(),
							(JComponent) customizationPage);
				}

				_pages.setSelectedIndex(0);
				_detailPanel.add(_pages, customizablePages
						.getCustomizationGroupTitle());
				// The listener is attached only after the tabs are filled and the first tab is
				// selected, so building the pane fires no help update.
				_pages.addChangeListener(this);
			}

			// If no component tree item has been selected yet, select the
			// first row.
			if (_componentTree.isSelectionEmpty()) {
				_componentTree.setSelectionRow(0);
			}

			_customizationPagesList.add(customizationPages);
		}

		/**
		 * Create the tree node which will hold the customizable components.
		 */
		addNewTreeNode(parentNode, customizablePages);

		// Nodes are added directly to the TreeItem, not through _componentTreeModel, so no model
		// events fire. updateUI makes the tree rebuild its rows from the nodes.
		_componentTree.updateUI();
		// The preferred size grows with each added Customizable, so the dialog is re-packed and
		// re-centred on its owner after every addition.
		pack();
		setLocationRelativeTo(getOwner());
	}

	/**
	 * Method to permit the client to add a tree node to the tree pane.
	 * 
	 * @param parentNode
	 *            The parent node of the customization page.
	 * @param customizablePages
	 *            The customization objects supported within the tabbed pane.
	 */
	public void addNewTreeNode(TreeItem parentNode,
			Customizable customizablePages) {
		parentNode.add(new TreeItem(customizablePages));
	}

	/**
	 * Method which removes all of the internal components of this
	 * CustomizeDialog. This method should be called once the new property
	 * values have been accepted.
	 */
	public void destroy() {
		if (_pages != null) {
			_pages.removeChangeListener(this);
			_pages = null;
		}

		int size = _customizationPagesList.size();

		for (int i = 0; i < size; i++) {
			CustomizationPage[] pages = (CustomizationPage[]) _customizationPagesList
					.get(i);

			for (CustomizationPage page : pages) {
				page.destroy();
			}
		}

		_customizationPagesList.clear();
		_okButton.removeActionListener(this);
		_cancelButton.removeActionListener(this);
		_helpButton.removeActionListener(this);
		_componentTree.removeTreeSelectionListener(this);
		removeWindowListener(this);
		DialogUtils.removeComponents(this);
	}

	/**
	 * Selects the component within the tree whose Customizable component is
	 * comp
	 * 
	 * @param comp
	 *            The Customizable client whose tree node should be selected.
	 */
	public void selectComponent(Customizable comp) {
		TreePath componentPath = findPathToComponent(_rootNode, comp);

		if (componentPath != null) {
			_componentTree.setSelectionPath(componentPath);
			_componentTree.scrollPathToVisible(componentPath);
		}
	}

	/**
	 * The tree path of the component.
	 * 
	 * @param parentItem
	 *            The parent tree item.
	 * @param comp
	 *            the Customizable component.
	 * @return The path to the component that the tree node is associated with.
	 */
	private TreePath findPathToComponent(TreeItem parentItem, Customizable comp) {
		if (parentItem.isLeaf()) {
			// Matches by identity, not equals, so the same Customizable instance passed to
			// addCustomizationPages must be given here.
			if (parentItem.getUserObject() == comp) {
				return new TreePath(parentItem.getPath());
			}
		} else {
			Enumeration children = parentItem.children();

			while (children.hasMoreElements()) {
				TreeItem child = (TreeItem) children.nextElement();
				TreePath path = findPathToComponent(child, comp);

				if (path != null) {
					return path;
				}
			}
		}

		return null;
	}

	/**
	 * Asks the Customizable component for help.
	 */
	void showHelp() {
		Component[] components = _detailPanel.getComponents();

		int visibleIndex = -1;

		// CardLayout keeps only the current card visible, so the first visible component is the
		// shown card. If the panel is empty, nothing happens.
		for (int i = 0; i < components.length; i++) {
			if (components[i].isVisible()) {
				visibleIndex = i;

				break;
			}
		}

		if (visibleIndex > -1) {
			Component thisComponent = components[visibleIndex];

			// A single page is added to the card panel directly, while several pages are wrapped
			// in a JTabbedPane. Both shapes are handled here.
			if (thisComponent instanceof CustomizationPage) {
				((CustomizationPage) thisComponent).showHelp();
			} else if (thisComponent instanceof JTabbedPane) {
				((CustomizationPage) ((JTabbedPane) thisComponent)
						.getSelectedComponent()).showHelp();
			}
		}
	}

	/**
	 * Requests the visible customization page to update its help content.
	 */
	private void updateHelp() {
		Component[] components = _detailPanel.getComponents();

		int visibleIndex = -1;

		for (int i = 0; i < components.length; i++) {
			if (components[i].isVisible()) {
				visibleIndex = i;

				break;
			}
		}

		if (visibleIndex > -1) {
			Component thisComponent = components[visibleIndex];

			if (thisComponent instanceof CustomizationPage) {
				((CustomizationPage) thisComponent).updateHelp();
			} else if (thisComponent instanceof JTabbedPane) {
				((CustomizationPage) ((JTabbedPane) thisComponent)
						.getSelectedComponent()).updateHelp();
			}
		}
	}

	/**
	 * Triggered when ok has been pressed. The method validates and if
	 * successful these property change values are accepted.
	 */
	private void okClicked() {
		boolean validated = true;
		int size = _customizationPagesList.size();

		// Validation stops at the first page that is not valid.
		validation:
		for (int i = 0; i < size; i++) {
			CustomizationPage[] pages = (CustomizationPage[]) _customizationPagesList
					.get(i);

			for (CustomizationPage page : pages) {
				if (!page.validateChanges()) {
					validated = false;

					break validation;
				}
			}
		}

		if (validated) {
			// If user pressed OK then accept the changes.
			acceptChanges(_rootNode);

			// Set before closeWindow, so the flag is already true when the modal setVisible(true)
			// call returns to the client.
			_okWasPressed = true;
			closeWindow();
		}
	}

	/**
	 * 
	 * @param item
	 *            The tree item whose changes should be accepted. Recursively
	 *            accepts changes made on any child tree nodes.
	 */
	private void acceptChanges(TreeItem item) {
		// The root carries no Customizable and is skipped; only its children are visited.
		if (item.getUserObject() != null) {
			((Customizable) item.getUserObject()).acceptChanges();
		}

		if (!item.isLeaf()) {
			Enumeration children = item.children();

			while (children.hasMoreElements()) {
				acceptChanges((TreeItem) children.nextElement());
			}
		}
	}

	/**
	 * 
	 * @param item
	 *            The tree item whose changes should be rejected. Recursively
	 *            rejects changes made on any child tree nodes.
	 */
	private void rejectChanges(TreeItem item) {
		if (item.getUserObject() != null) {
			((Customizable) item.getUserObject()).rejectChanges();
		}

		if (!item.isLeaf()) {
			Enumeration children = item.children();

			while (children.hasMoreElements()) {
				rejectChanges((TreeItem) children.nextElement());
			}
		}
	}

	/**
	 * Simulates a user clicking ok on the dialog.
	 */
	public void simulateOKClick() {
		okClicked();
	}

	/**
	 * Method which returns true if the OK button was clicked.
	 * 
	 * @return True if the ok button was pressed, otherwise false.
	 */
	public boolean wasOKClicked() {
		return _okWasPressed;
	}

	/**
	 * 
	 * @return The resource bundle for CommonCustomizer.
	 */
	private static ResourceBundle getResourceBundle() {
		ResourceBundle bundle = null;
		// The "language" and "country" properties take precedence over user.language and
		// user.region. The explicit locale is tried only when both values are present.
		String specifiedLanguage = System.getProperty("language", System
				.getProperty("user.language", null));
		String specifiedCountry = System.getProperty("country", System
				.getProperty("user.region", null));

		if (specifiedLanguage != null && specifiedCountry != null) {
			try {
				bundle = ResourceBundle.getBundle(
						"com.sybase.customization.CommonCustomizerResourceBundle",
						new Locale(specifiedLanguage, specifiedCountry), (ClassLoader) null);
			} catch (Exception ignore) {
				// Ignore.
			}
		}

		// Each failed attempt is swallowed and the next, more general lookup is tried. The last
		// attempt uses the default locale with no explicit loader.
		if (bundle == null) {
			try {
				bundle = ResourceBundle
						.getBundle(
								"com.sybase.customization.CommonCustomizerResourceBundle",
								Locale.getDefault(), (ClassLoader) null);
			} catch (Exception ignore) {
				// Ignore.
			}
		}

		if (bundle == null) {
			try {
				bundle = ResourceBundle
						.getBundle("com.sybase.customization.CommonCustomizerResourceBundle");
			} catch (Exception ignore) {
				// Ignore.
			}
		}

		if (bundle == null) {
			// getI18NMessage catches this, so a missing bundle leaves titles and button labels as
			// empty strings rather than failing construction.
			throw new MissingResourceException(
					"Can't find resource for base name com.sybase.customization.CommonCustomizerResourceBundle",
					"", "");
		}

		return bundle;
	}

	/**
	 * Method which looks up the specified message in the CommonCustomizer
	 * resource bundle.
	 * 
	 * @param message
	 *            The message which should be translated using the resource
	 *            bundle.
	 * @return The message obtained from the resource bundle, empty string is
	 *         returned if no resource expression was found using the specified
	 *         message as the key.
	 */
	static final String getI18NMessage(String message) {
		// The result stays empty when the key is not in the bundle.
		String strMessage = "";

		try {
			strMessage = (String) getResourceBundle().getObject(message);
		} catch (MissingResourceException e) {
			// Exception is caught.
		}

		return strMessage;
	}

	/**
	 * Sets the CustomizationDialog to become invisible and clears several of
	 * the internal switches.
	 */
	private void closeWindow() {
		// Clearing both flags makes the next showing re-run initialize on every page and re-apply
		// the tree's minimum size.
		setVisible(false);
		_windowOpened = false;
		_windowFirstActivated = false;
	}

	/**
	 * Method updates the various components within the dialog based on the
	 * node selected in the component tree.
	 * 
	 * @param event
	 *            The changed selection event.
	 */
	public void valueChanged(TreeSelectionEvent event) {
		// With SINGLE_TREE_SELECTION the lead path is the whole selection. It is null when the
		// selection is cleared.
		TreePath path = event.getNewLeadSelectionPath();

		if (path != null) {
			TreeItem node = (TreeItem) path.getLastPathComponent();
			Object obj = node.getUserObject();

			if (obj != null) {
				_detailPanelLayout.show(_detailPanel, ((Customizable) obj)
						.getCustomizationGroupTitle());
				_detailTitle.setText(((Customizable) obj)
						.getCustomizationGroupTitle());
			}
		} else {
			// This case could happen at startup. usually the componentTree has
			// not yet made a selection whenever we get into this case. If the
			// path is empty then lets make the first node the selected node.
			_componentTree.setSelectionRow(0);
		}

		// Runs even when the selection was cleared or the node has no Customizable.
		updateHelp();
	}

	/**
	 * The dialog has been opened. The opened switch is also updated based on
	 * the windowOpened event.
	 * 
	 * @param event
	 *            The window opened event.
	 */
	public void windowOpened(WindowEvent event) {
		// Guarded by the same flag as windowActivated, so pages are initialized once per showing,
		// whichever event arrives first.
		if (!_windowOpened) {
			_windowOpened = true;

			/**
			 * Call the initialize of all of the customization pages.
			 */
			int size = _customizationPagesList.size();

			for (int i = 0; i < size; i++) {
				CustomizationPage[] pages = (CustomizationPage[]) _customizationPagesList
						.get(i);

				for (CustomizationPage page : pages) {
					page.initialize();
				}
			}
		}

		// Cleared on each opening, so wasOKClicked reflects only the current session.
		_okWasPressed = false;
	}

	/**
	 * The dialog is being closed. All changes are rejected.
	 * 
	 * @param event
	 *            The windowClosing event.
	 */
	public void windowClosing(WindowEvent event) {
		/**
		 * Cancel all changes made to each of the Customizable components.
		 */
		rejectChanges(_rootNode);
		closeWindow();
	}

	/**
	 * The window has been closed. No action is taken.
	 * 
	 * @param event
	 *            The windowClosed event.
	 */
	public void windowClosed(WindowEvent event) {
	}

	/**
	 * Method which is called whenever the window is iconified. No action is
	 * taken.
	 * 
	 * @param event
	 *            The window iconified event.
	 */
	public void windowIconified(WindowEvent event) {
	}

	/**
	 * Method which is called whenever the window is deiconified. No action is
	 * taken.
	 * 
	 * @param event
	 *            The window deiconified event.
	 */
	public void windowDeiconified(WindowEvent event) {
	}

	/**
	 * Method which is called whenever the dialog is activated. Initializes the
	 * customization pages if needed and, on the first activation, sizes the
	 * tree scroll pane.
	 * 
	 * @param event
	 *            The window activated event.
	 */
	public void windowActivated(WindowEvent event) {
		Dimension dim = null;
		// Zero insets are used when the scroll pane has no border.
		Insets insets = new Insets(0, 0, 0, 0);
		Border border = null;

		/**
		 * Call the initialize of all of the customization pages.
		 */
		if (!_windowOpened) {
			_windowOpened = true;

			int size = _customizationPagesList.size();

			for (int i = 0; i < size; i++) {
				CustomizationPage[] pages = (CustomizationPage[]) _customizationPagesList
						.get(i);

				for (CustomizationPage page : pages) {
					page.initialize();
				}
			}
		}

		/**
		 * Only on the first activation of the window set the size of the left
		 * side scrollpane to the preferredSize
		 */
		if (!_windowFirstActivated) {
			_windowFirstActivated = true;
			dim = _componentTree.getPreferredSize();
			border = _treeScrollPane.getBorder();

			/**
			 * Account for the scroll pane border when sizing.
			 */
			if (border != null) {
				insets = border.getBorderInsets(_treeScrollPane);
			}

			// Fixes a minimum size so GridBagLayout, which falls back to minimum sizes when space
			// is short, does not squeeze the tree below its content. For example, a 150x200 tree
			// inside a border with 1-pixel insets gives 150 + 1 + 1 + 2 = 154 wide and 200 + 1 + 1
			// = 202 high.
			_treeScrollPane.setMinimumSize(new Dimension(dim.width + insets.left
					+ insets.right + 2, dim.height + insets.top + insets.bottom));
		}
	}

	/**
	 * Method which is called whenever the dialog is deactivated. No action is
	 * taken.
	 * 
	 * @param event
	 *            The window deactivated event.
	 */
	public void windowDeactivated(WindowEvent event) {
	}

	/**
	 * One of the buttons on the dialog (ok, cancel, help) has been clicked. If
	 * the cancel button is clicked then the changes made are rejected.
	 * 
	 * @param event
	 *            The action performed event.
	 */
	public void actionPerformed(ActionEvent event) {
		Object obj = event.getSource();

		if (obj == _okButton) {
			okClicked();
		} else if (obj == _cancelButton) {
			/**
			 * Reject all changes made to each of the customization pages.
			 */
			rejectChanges(_rootNode);
			closeWindow();
		} else if (obj == _helpButton) {
			showHelp();
		}
	}

	/**
	 * Triggered when a tab is selected on the details panel.
	 * 
	 * @param event
	 *            The state changed event.
	 */
	public void stateChanged(ChangeEvent event) {
		Object source = event.getSource();

		// Only tabbed panes created in addCustomizationPages register this listener. Every tab in
		// them is a CustomizationPage, which makes the cast hold.
		if (source instanceof JTabbedPane) {
			((CustomizationPage) ((JTabbedPane) source).getSelectedComponent())
					.updateHelp();
		}
	}

	/**
	 * The component tree supports a set of node icons as well as a node label.
	 */
	static class ComponentTree extends JTree {
		/**
		 * Constructor which allows this ComponentTree object to be constructed
		 * using only the root tree node.
		 * 
		 * @param node
		 *            The tree node.
		 */
		ComponentTree(TreeNode node) {
			super(node);

			// Row 0 is still the root here, because the root is visible until the next line.
			// Expanding it first is what makes its children appear as rows once the root is
			// hidden.
			expandRow(0);
			setRootVisible(false);
			setShowsRootHandles(false);
			// Single selection lets valueChanged treat the lead path as the one selected node.
			getSelectionModel().setSelectionMode(
					TreeSelectionModel.SINGLE_TREE_SELECTION);
		}

		/**
		 * Same as JTree.getNextMatch() <br>
		 * Finds the paths in this JTree that start with prefix, beginning with
		 * the path at index startingRow. If Bias.Forward is specified then the
		 * search is from startingRow to the end of the tree, then from 0 to
		 * startingRow - 1. If Bias.Backward is specified the opposite happens -
		 * the search starts at startingRow and goes backwards to 0, and then
		 * from the last path (getRowCount() - 1) up to startingRow + 1.
		 */
		public TreePath getNextMatch(String prefix, int startingRow,
				Position.Bias bias) {
			int max = getRowCount();

			if (prefix == null) {
				throw new IllegalArgumentException();
			}

			// An empty tree has max 0, so every startingRow is rejected. Within this range,
			// getPathForRow below always finds a path.
			if (startingRow < 0 || startingRow >= max) {
				throw new IllegalArgumentException();
			}

			// Matching ignores case because both the prefix and each node title are upper-cased
			// before startsWith.
			prefix = prefix.toUpperCase();

			// start search from here
			int increment = (bias == Position.Bias.Forward) ? +1 : -1;
			int row = startingRow;

			do {
				Object userObject = ((TreeItem) getPathForRow(row)
						.getLastPathComponent()).getUserObject();

				if (userObject != null) {
					String nodeString = null;

					if (userObject instanceof Customizable) {
						nodeString = ((Customizable) userObject)
								.getCustomizationGroupTitle();

						if (nodeString != null) {
							nodeString = nodeString.toUpperCase();
						}
					} else {
						nodeString = userObject.toString();

						if (nodeString != null) {
							nodeString = nodeString.toUpperCase();
						}
					}

					if (nodeString != null && nodeString.startsWith(prefix)) {
						return getPathForRow(row);
					}
				}

				// Wraps the row around the tree's ends in either direction. Adding max keeps the
				// left operand non-negative, because Java's % keeps the sign of the dividend. With
				// max 5, going backward from row 0 gives (0 - 1 + 5) % 5 = 4, and going forward
				// from row 4 gives (4 + 1 + 5) % 5 = 0.
				row = (row + increment + max) % max;
			} while (row != startingRow);

			return null;
		}
	}

	/**
	 * A tree item consists of an icon and label which is displayed in the
	 * tree. The label and icon are taken from the Customizable associated with
	 * the tree item.
	 */
	static class TreeItem extends DefaultMutableTreeNode {
		/**
		 * Constructor which allows a TreeItem to be constructed from a
		 * Customizable.
		 * 
		 * @param userObject
		 *            The user object. In this case the user object should be a
		 *            Customizable object.
		 */
		TreeItem(Customizable userObject) {
			super(userObject);
		}

		/**
		 * 
		 * @return False for the root node (no user object), otherwise true.
		 */
		public boolean isLeaf() {
			// Any node holding a Customizable reports itself a leaf, even if children were added
			// under it with addNewTreeNode. So acceptChanges, rejectChanges and
			// findPathToComponent never descend below such a node. Only the root, which has no
			// user object, has its children walked.
			if (getUserObject() == null) {
				return false;
			}

			return true;
		}

		/**
		 * Returns the string associated with the node.
		 * 
		 * @return The tree item string. This string is the Customizable's
		 *         customization group title.
		 */
		public String toString() {
			if (getUserObject() == null) {
				// The root is hidden by ComponentTree, so this label is not shown as a row.
				return "ROOT NODE";
			}

			return ((Customizable) getUserObject())
					.getCustomizationGroupTitle();
		}

		/**
		 * Returns the icon associated with the tree item.
		 * 
		 * @return The tree item icon. This returns the Customizable's
		 *         getCustomizationGroupIcon() method.
		 */
		public Icon getIcon() {
			// A null icon here makes the renderer substitute the blank icon.
			if (getUserObject() == null) {
				return null;
			}

			return ((Customizable) getUserObject()).getCustomizationGroupIcon();
		}
	}

	/**
	 * An icon which is not visible. Used in place of the icon when the
	 * customization node does not have an associated tree label icon.
	 */
	static class BlankIcon implements Icon {
		private static final int SIZE = 16;

		public int getIconWidth() {
			return SIZE;
		}

		public int getIconHeight() {
			return SIZE;
		}

		public void paintIcon(Component comp, Graphics g, int x, int y) {
			g.setColor(comp.getBackground());
			// Paints only background, so the 16-pixel slot keeps titles aligned whether or not a
			// node has an icon.
			g.fillRect(x, y, SIZE - 1, SIZE - 1);
		}
	}

	/**
	 * A tree view renderer used to show the component tree panel. The tree view
	 * renderer permits the use of icons with associated fixed labels (which are
	 * non-editable).
	 */
	static class TreeViewRenderer extends JPanel implements TreeCellRenderer {
		private JLabel _iconLabel = new JLabel();

		private JLabel _textLabel = new JLabel();

		/**
		 * Keeps a 1-pixel margin around the text when the cell is not focused.
		 */
		private Border NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

		/**
		 * Constructor which creates an empty TreeViewRenderer.
		 */
		TreeViewRenderer() {
			super();

			setOpaque(true);
			setBackground(UIManager.getColor("Tree.background"));
			setForeground(UIManager.getColor("Label.foreground"));
			setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
			add(_iconLabel);
			add(_textLabel);

			_iconLabel.setBackground(UIManager.getColor("Tree.background"));
			_iconLabel.setForeground(UIManager.getColor("Tree.foreground"));
			_textLabel.setOpaque(true);
			_textLabel.setBackground(UIManager.getColor("Tree.background"));
			_textLabel.setForeground(UIManager.getColor("Tree.foreground"));
		}

		/**
		 * Screen readers get the text label's context, and so the node title, rather than that of
		 * the wrapping panel.
		 */
		public AccessibleContext getAccessibleContext() {
			return _textLabel.getAccessibleContext();
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean selected, boolean expanded, boolean leaf, int row,
				boolean hasFocus) {
			TreeItem thisUserObject = (TreeItem) value;

			if (value != null) {
				_textLabel
						.setBorder(hasFocus ? UIManager
								.getBorder("Table.focusCellHighlightBorder")
								: NO_FOCUS_BORDER);
				_textLabel.setText(thisUserObject.toString());
				_textLabel.setToolTipText(thisUserObject.toString());

				// A blank icon keeps the text column aligned for nodes that supply no icon.
				if (thisUserObject.getIcon() == null) {
					_iconLabel.setIcon(_blankIcon);
				} else {
					_iconLabel.setIcon(thisUserObject.getIcon());
				}

				// A selected cell uses the text-field selection colours while the tree has focus,
				// and system control colours otherwise.
				if (selected && hasFocus) {
					_textLabel.setBackground(UIManager
							.getColor("TextField.selectionBackground"));
					_textLabel.setForeground(UIManager
							.getColor("TextField.selectionForeground"));
				} else if (selected && !hasFocus) {
					_textLabel.setBackground(SystemColor.control);
					_textLabel.setForeground(SystemColor.controlText);
				} else {
					_textLabel.setBackground(UIManager
							.getColor("Tree.background"));
					_textLabel.setForeground(UIManager
							.getColor("Label.foreground"));
				}

				setSize(new Dimension(Math.max(_iconLabel.getHeight(),
						_textLabel.getHeight()), _iconLabel
						.getPreferredSize().width
						+ _textLabel.getPreferredSize().width));
			}

			return this;
		}
	}
}
