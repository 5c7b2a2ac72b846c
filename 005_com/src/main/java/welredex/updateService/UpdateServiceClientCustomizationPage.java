/*
 * A preferences page for update checking, with five mutually exclusive radio buttons for how often
 * to check and three check boxes for what to look for. The constructor builds and lays out the
 * controls and registers the page as their item listener. initialize copies the stored choices
 * from the client's Preferences into the controls, and itemStateChanged writes every later change
 * straight back, so there is no separate save step. validateChanges only guards against all three
 * check boxes being cleared, and the help methods share one lazily created, static help viewer.
 */
package welredex.updateService;

import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.OEMSupport;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybRadioButton;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class UpdateServiceClientCustomizationPage extends JPanel implements ItemListener, CustomizationPage
{

	// interface CustomizationPage

	public void initialize()
	{
		// The listeners are already attached, so each setSelected below fires itemStateChanged and
		// writes the same value back. Selecting one grouped radio button deselects the previous
		// one, and that deselect event is ignored.
		final java.util.prefs.Preferences p = _customizableUpdateServiceClient.getPreferences();

		// 0 = on startup, 1 = daily, 2 = weekly, 3 = monthly, 4 = never
		switch (p.getInt("frequency", 4))
		{
			// A missing frequency key reads as 4 and selects Never. A stored value outside 0 to 4
			// falls to default and leaves the radio selection unchanged.
			case 0 :
				_onApplicationStartup.setSelected(true);
				break;
			case 1 :
				_daily.setSelected(true);
				break;
			case 2 :
				_weekly.setSelected(true);
				break;
			case 3 :
				_monthly.setSelected(true);
				break;
			case 4 :
				_never.setSelected(true);
				break;
			default :
				break;
		}

		// Each check box is checked when its key is absent. The third key is information, the same
		// key itemStateChanged writes.
		_expressBugFix.setSelected(p.getBoolean("expressBugFix", true));
		_maintenanceRelease.setSelected(p.getBoolean("maintenanceRelease", true));
		_otherInformation.setSelected(p.getBoolean("information", true));
	}

	public boolean validateChanges()
	{
		// If all three check boxes are cleared, all three are checked again, and through
		// itemStateChanged true is stored for each. The page is never refused.
		if ((!_expressBugFix.isSelected()) && (!_maintenanceRelease.isSelected()) && (!_otherInformation.isSelected()))
		{
			_expressBugFix.setSelected(true);
			_maintenanceRelease.setSelected(true);
			_otherInformation.setSelected(true);
		}

		return true;
	}

	public String getTitle()
	{
		return UpdateServiceClient.getI18NMessage("CUSTOMIZER_TITLE");
	}

	/**
	 * Detaches the page from all eight controls, the same set registered in the constructor.
	 */
	public void destroy()
	{
		_onApplicationStartup.removeItemListener(this);
		_daily.removeItemListener(this);
		_weekly.removeItemListener(this);
		_monthly.removeItemListener(this);
		_never.removeItemListener(this);
		_expressBugFix.removeItemListener(this);
		_maintenanceRelease.removeItemListener(this);
		_otherInformation.removeItemListener(this);

	}

	/**
	 * Shared by every page instance. The viewer is created at most once, and after a failed lookup
	 * the exception is kept, so later calls return null without retrying.
	 */
	private static HelpNotFoundException _notFound = null;
	private static HelpViewer _helpViewer = null;

	private HelpViewer getHelpViewer()
	{
		// On the first call, a null or empty help prefix becomes dbma and a null or empty suffix
		// becomes the string 10. If UpdateServiceClient has a help folder, the folder, prefix and
		// suffix are used; otherwise the name is the prefix plus .hs, which by default gives
		// dbma.hs.
		if (_helpViewer == null && _notFound == null)
		{
			String helpPrefix = OEMSupport.getOEMSupport().getHelpPrefix();
			if (helpPrefix == null || helpPrefix.length() == 0)
				helpPrefix = "dbma";

			String helpSuffix = OEMSupport.getOEMSupport().getHelpSuffix();

			if (helpSuffix == null || helpSuffix.length() == 0)
				helpSuffix = Long.toString(10);

			try
			{
				if (UpdateServiceClient._helpFolder != null)
					_helpViewer = FactoryHelp.getViewer(UpdateServiceClient._helpFolder, helpPrefix, helpSuffix);
				else
					_helpViewer = FactoryHelp.getViewer(helpPrefix + ".hs");
			}
			catch (HelpNotFoundException e)
			{
				_notFound = e;
			}
		}

		return _helpViewer;
	}

	public void showHelp()
	{
		// Both help methods do nothing when no viewer could be created, and both open the same
		// topic relative to this page's window.
		if (getHelpViewer() != null)
			getHelpViewer().turnPage("HELP_UPDATE_SERVICE_CLIENT_CUSTOMIZATION", SwingUtilities.windowForComponent(this));
	}

	public void updateHelp()
	{
		if (getHelpViewer() != null)
			getHelpViewer().turnPageSilent("HELP_UPDATE_SERVICE_CLIENT_CUSTOMIZATION", SwingUtilities.windowForComponent(this));
	}

	public Component getComponent()
	{
		return this;
	}

	// interface ItemListener

	/**
	 * Stores the changed choice in the preferences.
	 */
	public void itemStateChanged(ItemEvent event)
	{
		// The event source selects which preference to write. A radio button stores its code only
		// when it becomes selected, so the deselect event for the previously chosen button does
		// not overwrite it. Check boxes store both states.
		final java.util.prefs.Preferences p = _customizableUpdateServiceClient.getPreferences();

		if (event.getSource() == _onApplicationStartup)
		{
			if (_onApplicationStartup.isSelected())
				p.putInt("frequency", 0);
		}
		else if (event.getSource() == _daily)
		{
			if (_daily.isSelected())
				p.putInt("frequency", 1);
		}
		else if (event.getSource() == _weekly)
		{
			if (_weekly.isSelected())
				p.putInt("frequency", 2);
		}
		else if (event.getSource() == _monthly)
		{
			if (_monthly.isSelected())
				p.putInt("frequency", 3);
		}
		else if (event.getSource() == _never)
		{
			if (_never.isSelected())
				p.putInt("frequency", 4);
		}
		else if (event.getSource() == _expressBugFix)
		{
			p.putBoolean("expressBugFix", _expressBugFix.isSelected());
		}
		else if (event.getSource() == _maintenanceRelease)
		{
			p.putBoolean("maintenanceRelease", _maintenanceRelease.isSelected());
		}
		else if (event.getSource() == _otherInformation)
		{
			p.putBoolean("information", _otherInformation.isSelected());
		}
	}

	// ctor

	UpdateServiceClientCustomizationPage(UpdateServiceClient.CustomizableUpdateServiceClient client)
	{
		// Field initializers run before this body, so the controls already exist here.
		_customizableUpdateServiceClient = client;

		final GridBagLayout layoutManager = new GridBagLayout();
		setLayout(layoutManager);

		// Grouping the five radio buttons means selecting one clears the others.
		final ButtonGroup radioButtonGroup = new ButtonGroup();

		final JPanel frequencyPanel = new JPanel();
		final GridBagLayout frequencyLayoutManager = new GridBagLayout();
		frequencyPanel.setLayout(frequencyLayoutManager);
		// Components are added before their constraints are set. GridBagLayout looks up
		// constraints at layout time, so this order works.
		this.add(frequencyPanel);
		
		frequencyPanel.add(_onApplicationStartup);
		frequencyPanel.add(_daily);
		frequencyPanel.add(_weekly);
		frequencyPanel.add(_monthly);
		frequencyPanel.add(_never);

		final JPanel detailPanel = new JPanel();
		final GridBagLayout detailLayoutManager = new GridBagLayout();
		detailPanel.setLayout(detailLayoutManager);
		this.add(detailPanel);
		
		detailPanel.add(_expressBugFix);
		detailPanel.add(_maintenanceRelease);
		detailPanel.add(_otherInformation);

		// A blank label in row 2 of the page; its vertical weight takes all spare height and keeps
		// the two panels at the top.
		final JLabel spacerLabel = new JLabel(" ");
		this.add(spacerLabel);

		// begin radio button and border titles

		frequencyPanel.setBorder(
			BorderFactory.createTitledBorder(
				UpdateServiceClient.getI18NMessage("CUSTOMIZER_WHEN_TO_CHECK")));

		_onApplicationStartup.addItemListener(this);
		radioButtonGroup.add(_onApplicationStartup);
		_onApplicationStartup.setText(UpdateServiceClient.getI18NMessage("CUSTOMIZER_ON_APPLICATION_STARTUP"));

		_daily.addItemListener(this);
		radioButtonGroup.add(_daily);
		_daily.setText(UpdateServiceClient.getI18NMessage("CUSTOMIZER_DAILY"));

		_weekly.addItemListener(this);
		radioButtonGroup.add(_weekly);
		_weekly.setText(UpdateServiceClient.getI18NMessage("CUSTOMIZER_WEEKLY"));

		_monthly.addItemListener(this);
		radioButtonGroup.add(_monthly);
		_monthly.setText(UpdateServiceClient.getI18NMessage("CUSTOMIZER_MONTHLY"));

		_never.addItemListener(this);
		radioButtonGroup.add(_never);
		_never.setText(UpdateServiceClient.getI18NMessage("CUSTOMIZER_NEVER"));

		// end radio button and border titles

		detailPanel.setBorder(
			BorderFactory.createTitledBorder(
				BorderFactory.createEmptyBorder(),
				UpdateServiceClient.getI18NMessage("CUSTOMIZER_WHAT_TO_CHECK_FOR")));

		// The check boxes are not grouped, so any combination can be chosen; validateChanges
		// handles the case where none is.
		_expressBugFix.addItemListener(this);
		_expressBugFix.setText(UpdateServiceClient.getI18NMessage("CUSTOMIZER_EXPRESS_BUG_FIX"));

		_maintenanceRelease.addItemListener(this);
		_maintenanceRelease.setText(UpdateServiceClient.getI18NMessage("CUSTOMIZER_MAINTENANCE_RELEASE"));

		_otherInformation.addItemListener(this);
		_otherInformation.setText(UpdateServiceClient.getI18NMessage("CUSTOMIZER_OTHER_INFORMATION"));

		// start main panels layout
		final GridBagConstraints outerMainPanelConstraints = new GridBagConstraints();
		// The page is one column: the frequency panel in row 0, the detail panel in row 1 and the
		// spacer in row 2. Both panels have 5-pixel insets and horizontal weight, so they stretch
		// to the page width.
		outerMainPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		outerMainPanelConstraints.gridx = 0;
		outerMainPanelConstraints.gridy = 0;
		outerMainPanelConstraints.insets = new Insets(5, 5, 5, 5);
		outerMainPanelConstraints.weightx = 1.0;
		layoutManager.setConstraints(frequencyPanel, outerMainPanelConstraints);

		// start frequency panel detail layout
		final GridBagConstraints onApplicationStartupConstraints = new GridBagConstraints();
		// Inside the frequency panel the buttons sit one per row in column 0, anchored left with a
		// 5-pixel left inset. Only _daily has weightx, which is enough to give the whole column
		// the panel's spare width.
		onApplicationStartupConstraints.anchor = GridBagConstraints.WEST;
		onApplicationStartupConstraints.fill = GridBagConstraints.HORIZONTAL;
		onApplicationStartupConstraints.gridx = 0;
		onApplicationStartupConstraints.gridy = 0;
		onApplicationStartupConstraints.insets = new Insets(0, 5, 0, 0);
		frequencyLayoutManager.setConstraints(_onApplicationStartup, onApplicationStartupConstraints);

		final GridBagConstraints dailyConstraints = new GridBagConstraints();
		dailyConstraints.anchor = GridBagConstraints.WEST;
		dailyConstraints.fill = GridBagConstraints.HORIZONTAL;
		dailyConstraints.gridx = 0;
		dailyConstraints.gridy = 1;
		dailyConstraints.insets = new Insets(0, 5, 0, 0);
		dailyConstraints.weightx = 1.0;
		frequencyLayoutManager.setConstraints(_daily, dailyConstraints);

		final GridBagConstraints weeklyConstraints = new GridBagConstraints();
		weeklyConstraints.anchor = GridBagConstraints.WEST;
		weeklyConstraints.fill = GridBagConstraints.HORIZONTAL;
		weeklyConstraints.gridx = 0;
		weeklyConstraints.gridy = 2;
		weeklyConstraints.insets = new Insets(0, 5, 0, 0);
		frequencyLayoutManager.setConstraints(_weekly, weeklyConstraints);

		final GridBagConstraints monthlyConstraints = new GridBagConstraints();
		monthlyConstraints.anchor = GridBagConstraints.WEST;
		monthlyConstraints.fill = GridBagConstraints.HORIZONTAL;
		monthlyConstraints.gridx = 0;
		monthlyConstraints.gridy = 3;
		monthlyConstraints.insets = new Insets(0, 5, 0, 0);
		frequencyLayoutManager.setConstraints(_monthly, monthlyConstraints);

		final GridBagConstraints neverConstraints = new GridBagConstraints();
		neverConstraints.anchor = GridBagConstraints.WEST;
		neverConstraints.fill = GridBagConstraints.HORIZONTAL;
		neverConstraints.gridx = 0;
		neverConstraints.gridy = 4;
		neverConstraints.insets = new Insets(0, 5, 0, 0);
		frequencyLayoutManager.setConstraints(_never, neverConstraints);

		// end frequency panel detail layout

		final GridBagConstraints rightPanelConstraints = new GridBagConstraints();
		rightPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		rightPanelConstraints.gridx = 0;
		rightPanelConstraints.gridy = 1;
		rightPanelConstraints.insets = new Insets(5, 5, 5, 5);
		rightPanelConstraints.weightx = 1.0;
		layoutManager.setConstraints(detailPanel, rightPanelConstraints);

		// start detail panel layout

		final GridBagConstraints expressBugFixConstraints = new GridBagConstraints();
		// The check boxes use a 10-pixel left inset, and _otherInformation carries the weightx
		// that widens their column.
		expressBugFixConstraints.anchor = GridBagConstraints.WEST;
		expressBugFixConstraints.fill = GridBagConstraints.HORIZONTAL;
		expressBugFixConstraints.gridx = 0;
		expressBugFixConstraints.gridy = 0;
		expressBugFixConstraints.insets = new Insets(0, 10, 0, 0);
		detailLayoutManager.setConstraints(_expressBugFix, expressBugFixConstraints);

		final GridBagConstraints maintenanceReleaseConstraints = new GridBagConstraints();
		maintenanceReleaseConstraints.anchor = GridBagConstraints.WEST;
		maintenanceReleaseConstraints.fill = GridBagConstraints.HORIZONTAL;
		maintenanceReleaseConstraints.gridx = 0;
		maintenanceReleaseConstraints.gridy = 1;
		maintenanceReleaseConstraints.insets = new Insets(0, 10, 0, 0);
		detailLayoutManager.setConstraints(_maintenanceRelease, maintenanceReleaseConstraints);

		final GridBagConstraints otherInformationConstraints = new GridBagConstraints();
		otherInformationConstraints.anchor = GridBagConstraints.WEST;
		otherInformationConstraints.fill = GridBagConstraints.HORIZONTAL;
		otherInformationConstraints.gridx = 0;
		otherInformationConstraints.gridy = 2;
		otherInformationConstraints.insets = new Insets(0, 10, 0, 0);
		otherInformationConstraints.weightx = 1.0;
		detailLayoutManager.setConstraints(_otherInformation, otherInformationConstraints);

		// end detail panel layout

		final GridBagConstraints spacerLabelConstraints = new GridBagConstraints();
		spacerLabelConstraints.fill = GridBagConstraints.BOTH;
		spacerLabelConstraints.gridx = 0;
		spacerLabelConstraints.gridy = 2;
		spacerLabelConstraints.weightx = 1.0;
		spacerLabelConstraints.weighty = 1.0;
		layoutManager.setConstraints(spacerLabel, spacerLabelConstraints);

		// end main panels layout
	}

	/**
	 * The client whose Preferences node holds the stored choices; it is read on every initialize
	 * and every item change.
	 */
	private UpdateServiceClient.CustomizableUpdateServiceClient _customizableUpdateServiceClient;

	/**
	 * Package-visible controls; the order of the radio buttons matches frequency codes 0 to 4.
	 */
	SybRadioButton _onApplicationStartup = new SybRadioButton();
	SybRadioButton _daily = new SybRadioButton();
	SybRadioButton _weekly = new SybRadioButton();
	SybRadioButton _monthly = new SybRadioButton();
	SybRadioButton _never = new SybRadioButton();

	/**
	 * Check boxes for the expressBugFix, maintenanceRelease and information keys.
	 */
	SybCheckBox _expressBugFix = new SybCheckBox();
	SybCheckBox _maintenanceRelease = new SybCheckBox();
	SybCheckBox _otherInformation = new SybCheckBox();
}
