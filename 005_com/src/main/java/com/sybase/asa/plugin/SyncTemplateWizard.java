/*
 * Builds a new sync template across four wizard pages and then creates it in the database. The
 * static showDialog builds the wizard and shows it as a modal dialog. The constructor finds the
 * database through the template set's MobiLink user set and creates an unsaved SyncTemplate with a
 * MobiLinkSettings wrapped around it. The name, articles, connection and options pages share that
 * state through the outer wizard's fields: the name page sets the name, the articles page sets the
 * articles, and the connection and options pages write into the settings and then copy the results
 * into the template. The template must hold the page values before the wizard's deploy creates it
 * and adds it to the set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAPropertyData;
import com.sybase.asa.ASASortingTableModel;
import com.sybase.asa.Database;
import com.sybase.asa.MobiLinkOptionData;
import com.sybase.asa.MobiLinkSettings;
import com.sybase.asa.SyncTemplate;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;

class SyncTemplateWizard extends ASAWizardDialogController
{

	/**
	 * Shared combo model for the HTTP version choice. The first entry is a single space, so the
	 * connection page's trim turns that choice into an empty string rather than null.
	 */
	static final String STRS_VERSION_COMBOBOX_MODEL[] = {
		" ", "1.0", "1.1"
	};
	SyncTemplateSetBO	_templateSetBO;
	DatabaseBO			_databaseBO;
	Database			_database;
	SyncTemplate		_template;
	MobiLinkSettings	_settings;

	/**
	 * Returns false without showing anything if building the wizard throws ASAException, for
	 * example when the articles editor fails to load; the error is reported against the template
	 * set's sync templates. Otherwise it returns the result of rendering the modal dialog.
	 */
	static boolean showDialog(Container container, SyncTemplateSetBO templateSetBO)
	{
		SCDialogSupport dialogSupport;

		dialogSupport = Support.createDialogSupport(container);

		try
		{
			dialogSupport.setDialogController(new SyncTemplateWizard(dialogSupport, templateSetBO));
		}
		catch(ASAException ce)
		{
			Support.handleASAException(container, ce, templateSetBO.getSyncTemplates());
			return false;
		}

		dialogSupport.setTitle(Support.getString("SYNCOBJ_WIZ_WINT_TEMPLATE"));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);

		return dialogSupport.render();
	}

	SyncTemplateWizard(SCDialogSupport dialogSupport, SyncTemplateSetBO templateSetBO) throws ASAException
	{
		// The four-slot array is passed to the superclass before it is filled. The superclass
		// holds the same array object, so the assignments below are visible to it.
		super(dialogSupport, new SCPageController[4]);
		_templateSetBO = templateSetBO;
		_databaseBO = templateSetBO.getMobiLinkUserSetBO().getDatabaseBO();
		_database = _databaseBO.getDatabase();
		// The template is built against the database but is not written to it until deploy calls
		// create.
		_template = new SyncTemplate(_database);
		// The connection and options pages fill these settings, then copy the derived connection
		// and option values into the template.
		_settings = new MobiLinkSettings(_template);
		// Pages must be built after the fields above are assigned, because the articles page's
		// constructor reads the wizard's database object and template.
		_pageControllers[0] = new SyncTemplateWizNamePage(this, dialogSupport, new SyncTemplateWizNamePageGO());
		_pageControllers[1] = new SyncTemplateWizArticlesPage(this, dialogSupport, new SyncTemplateWizArticlesPageGO());
		_pageControllers[2] = new SyncTemplateWizConnectionPage(this, dialogSupport, new SyncTemplateWizConnectionPageGO());
		_pageControllers[3] = new SyncTemplateWizOptionsPage(this, dialogSupport, new SyncTemplateWizOptionsPageGO());
	}

	/**
	 * If create throws SQLException, an error is shown, false is returned and the template set is
	 * left unchanged. On success the template is wrapped in a business object and added to the
	 * set.
	 */
	public boolean deploy()
	{
		try
		{
			_template.create();
			SyncTemplateBO syncTemplateBO = new SyncTemplateBO(_templateSetBO, _template);
			_templateSetBO.addItem(syncTemplateBO, true);
			return true;
		}
		catch(SQLException se)
		{
			Support.showSQLException(getJDialog(), se, Support.getString("SYNCTMPL_ERRM_CREATE_FAILED"));
			return false;
		}
	}

	/**
	 * Drops the wizard's references to the database objects, template and settings, then lets the
	 * superclass release the rest.
	 */
	public void releaseResources()
	{
		_templateSetBO = null;
		_databaseBO = null;
		_database = null;
		_template = null;
		_settings = null;
		super.releaseResources();
	}

	/**
	 * Page for the template name. Each edit of the name field re-runs enableComponents, so the
	 * proceed buttons are enabled only while the trimmed text is non-empty; a name of three spaces
	 * trims to length 0 and disables them.
	 */
	static class SyncTemplateWizNamePage extends ASAWizardPageController implements DocumentListener
	{

		private final SyncTemplateWizard wizard;
		private SyncTemplateWizNamePageGO _go;

		SyncTemplateWizNamePage(SyncTemplateWizard wizard, SCDialogSupport dialogSupport, SyncTemplateWizNamePageGO go) throws ASAException
		{
			super(dialogSupport, go);
			this.wizard = wizard;
			_go = go;
			_init();
		}

		private void _init() throws ASAException
		{
			_go.templateNameTextField.getDocument().addDocumentListener(this);
		}

		public void enableComponents()
		{
			setProceedButtonsEnabled(_go.templateNameTextField.getText().trim().length() > 0);
		}

		/**
		 * Builds the display name from the trimmed name and the current database user id, then
		 * looks it up in the template set. A match rejects the page and puts focus back on the
		 * field. A SQLException while loading the set also rejects it. Only when both checks pass
		 * is the trimmed name stored on the template.
		 */
		public boolean verify()
		{
			String newTemplateName = _go.templateNameTextField.getText().trim();
			String newUserId = wizard._database.getUserId();

			try
			{
				if(wizard._templateSetBO.getItem(SyncTemplateBO.getDisplayName(newTemplateName, newUserId)) != null)
				{
					Support.showError(getJDialog(), Support.getString("SYNCTMPL_ERRM_NAME_AND_OWNER_EXISTS"));
					_go.templateNameTextField.requestFocusInWindow();
					return false;
				}
			}
			catch(SQLException se)
			{
				Support.showSQLException(getJDialog(), se, Support.getString("SYNCTMPL_ERRM_LOAD_SET_FAILED"));
				return false;
			}

			wizard._template.setName(newTemplateName);

			return true;
		}

		public void releaseResources()
		{
			// The listener is removed before _go is cleared, so the text document no longer calls
			// back into this page.
			_go.templateNameTextField.getDocument().removeDocumentListener(this);
			_go = null;
			super.releaseResources();
		}

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}

	}

	static class SyncTemplateWizArticlesPage extends ASAWizardPageController
	{

		private final SyncTemplateWizard wizard;
		private SyncTemplateWizArticlesPageGO _go;

		SyncTemplateWizArticlesPage(SyncTemplateWizard wizard, SCDialogSupport dialogSupport, SyncTemplateWizArticlesPageGO go) throws ASAException
		{
			super(dialogSupport, go, 16777312);
			this.wizard = wizard;
			_go = go;
			_init();
		}

		/**
		 * Wraps a load failure as ASAException, so the wizard constructor fails and showDialog
		 * reports the error and returns false.
		 */
		private void _init() throws ASAException
		{
			try
			{
				_go.editor.initialize(wizard._databaseBO, wizard._template);
			}
			catch(SQLException se)
			{
				throw new ASAException(Support.getString("ARTICLE_ERRM_LOAD_SET_FAILED"), se);
			}
		}

		/**
		 * At least one table must be selected. Otherwise an error is shown, focus moves to the
		 * editor and it switches to its first page, index 0.
		 */
		public boolean verify()
		{
			if(_go.editor.getSelectedTableCount() == 0)
			{
				Support.showError(getJDialog(), Support.getString("PUB_ERRM_NO_TABLES"));
				_go.editor.requestFocusInWindow();
				_go.editor.selectPage(0);
				return false;
			} else
			{
				return true;
			}
		}

		public boolean deploy()
		{
			// Copies the editor's batched additions into the template's articles.
			wizard._template.setArticles(_go.editor.getBatchedAdditions());
			return true;
		}

		public void releaseResources()
		{
			_go = null;
			super.releaseResources();
		}

	}

	/**
	 * Connection page. Every text, radio, combo and checkbox listener calls enableComponents: the
	 * proxy, URL suffix and version fields are enabled only for HTTP, and the certificate fields
	 * only while security is checked.
	 */
	static class SyncTemplateWizConnectionPage extends ASAWizardPageController implements DocumentListener, ItemListener
	{

		private final SyncTemplateWizard wizard;
		private SyncTemplateWizConnectionPageGO _go;

		SyncTemplateWizConnectionPage(SyncTemplateWizard wizard, SCDialogSupport dialogSupport, SyncTemplateWizConnectionPageGO go) throws ASAException
		{
			super(dialogSupport, go, 16777312);
			this.wizard = wizard;
			_go = go;
			_init();
		}

		private void _init()
		{
			// The model is installed before the listeners are attached, so setting it fires no
			// listener on this page.
			_go.httpVersionComboBox.setModel(new DefaultComboBoxModel(STRS_VERSION_COMBOBOX_MODEL));

			_go.tcpipRadioButton.addItemListener(this);
			_go.httpRadioButton.addItemListener(this);
			_go.hostTextField.getDocument().addDocumentListener(this);
			_go.portTextField.getDocument().addDocumentListener(this);
			_go.proxyHostTextField.getDocument().addDocumentListener(this);
			_go.proxyPortTextField.getDocument().addDocumentListener(this);
			_go.urlSuffixTextField.getDocument().addDocumentListener(this);
			_go.httpVersionComboBox.addItemListener(this);
			_go.enableSecurityCheckBox.addItemListener(this);
			_go.certificateCompanyTextField.getDocument().addDocumentListener(this);
			_go.certificateNameTextField.getDocument().addDocumentListener(this);
			_go.certificateUnitTextField.getDocument().addDocumentListener(this);
			_go.trustedCertificatesTextField.getDocument().addDocumentListener(this);
		}

		public void enableComponents()
		{
			boolean isHttp = _go.httpRadioButton.isSelected();
			boolean enableSecurity = _go.enableSecurityCheckBox.isSelected();
			_go.proxyHostTextLabel.setEnabled(isHttp);
			_go.proxyHostTextField.setEnabled(isHttp);
			_go.proxyPortTextLabel.setEnabled(isHttp);
			_go.proxyPortTextField.setEnabled(isHttp);
			_go.urlSuffixTextLabel.setEnabled(isHttp);
			_go.urlSuffixTextField.setEnabled(isHttp);
			_go.httpVersionTextLabel.setEnabled(isHttp);
			_go.httpVersionComboBox.setEnabled(isHttp);
			_go.certificateCompanyTextLabel.setEnabled(enableSecurity);
			_go.certificateCompanyTextField.setEnabled(enableSecurity);
			_go.certificateUnitTextLabel.setEnabled(enableSecurity);
			_go.certificateUnitTextField.setEnabled(enableSecurity);
			_go.certificateNameTextLabel.setEnabled(enableSecurity);
			_go.certificateNameTextField.setEnabled(enableSecurity);
			_go.trustedCertificatesTextLabel.setEnabled(enableSecurity);
			_go.trustedCertificatesTextField.setEnabled(enableSecurity);
		}

		/**
		 * Connection type 0 is used for TCP/IP and 1 for HTTP; if neither button is selected, no
		 * type is set. Host and port are always stored trimmed. Parameters 3 to 6 are cleared to
		 * null only when TCP/IP is selected; otherwise they take the proxy and HTTP fields. For
		 * example, TCP/IP with host " db1 " stores "db1" and nulls 3 to 6.
		 */
		public boolean deploy()
		{
			boolean tcpip = _go.tcpipRadioButton.isSelected();
			boolean http = _go.httpRadioButton.isSelected();
			if(tcpip)
				wizard._settings.setConnectionType((byte)0, false);
			else
			if(http)
				wizard._settings.setConnectionType((byte)1, false);
			wizard._settings.setConnectionParameter(1, _go.hostTextField.getText().trim());
			wizard._settings.setConnectionParameter(2, _go.portTextField.getText().trim());
			if(tcpip)
			{
				wizard._settings.setConnectionParameter(3, null);
				wizard._settings.setConnectionParameter(4, null);
				wizard._settings.setConnectionParameter(5, null);
				wizard._settings.setConnectionParameter(6, null);
			} else
			{
				wizard._settings.setConnectionParameter(3, _go.proxyHostTextField.getText().trim());
				wizard._settings.setConnectionParameter(4, _go.proxyPortTextField.getText().trim());
				wizard._settings.setConnectionParameter(5, _go.urlSuffixTextField.getText().trim());
				wizard._settings.setConnectionParameter(6, _go.httpVersionComboBox.getSelectedString().trim());
			}
			// Security checked sets cipher 1 and parameters 11 to 14 from the certificate fields;
			// unchecked sets cipher 0 and clears those same four parameters.
			if(_go.enableSecurityCheckBox.isSelected())
			{
				wizard._settings.setCipher((byte)1);
				wizard._settings.setConnectionParameter(11, _go.certificateCompanyTextField.getText().trim());
				wizard._settings.setConnectionParameter(13, _go.certificateNameTextField.getText().trim());
				wizard._settings.setConnectionParameter(12, _go.certificateUnitTextField.getText().trim());
				wizard._settings.setConnectionParameter(14, _go.trustedCertificatesTextField.getText().trim());
			} else
			{
				wizard._settings.setCipher((byte)0);
				wizard._settings.setConnectionParameter(11, null);
				wizard._settings.setConnectionParameter(13, null);
				wizard._settings.setConnectionParameter(12, null);
				wizard._settings.setConnectionParameter(14, null);
			}
			// These read back the values the settings derive from the parameters set above, so
			// they must run after every setConnectionParameter and setCipher call.
			wizard._template.setServerConnType(wizard._settings.getServerConnType());
			wizard._template.setServerConnect(wizard._settings.getServerConnect());
			return true;
		}

		public void releaseResources()
		{
			// Removes each listener that _init added, in the same order, before dropping _go.
			_go.tcpipRadioButton.removeItemListener(this);
			_go.httpRadioButton.removeItemListener(this);
			_go.hostTextField.getDocument().removeDocumentListener(this);
			_go.portTextField.getDocument().removeDocumentListener(this);
			_go.proxyHostTextField.getDocument().removeDocumentListener(this);
			_go.proxyPortTextField.getDocument().removeDocumentListener(this);
			_go.urlSuffixTextField.getDocument().removeDocumentListener(this);
			_go.httpVersionComboBox.removeItemListener(this);
			_go.enableSecurityCheckBox.removeItemListener(this);
			_go.certificateCompanyTextField.getDocument().removeDocumentListener(this);
			_go.certificateNameTextField.getDocument().removeDocumentListener(this);
			_go.certificateUnitTextField.getDocument().removeDocumentListener(this);
			_go.trustedCertificatesTextField.getDocument().removeDocumentListener(this);
			_go = null;
			super.releaseResources();
		}

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void itemStateChanged(ItemEvent e)
		{
			enableComponents();
		}

	}

	/**
	 * Options page. It shows one row per settings option: column 0 holds the option's long name
	 * and column 1 an ASAPropertyData built from its type, current value and choices.
	 */
	static class SyncTemplateWizOptionsPage extends ASAWizardPageController
	{

		private final SyncTemplateWizard wizard;
		private SyncTemplateWizOptionsPageGO _go;
		private ASASortingTableModel _sortingTableModel;
		private TableModel _tableModel;

		SyncTemplateWizOptionsPage(SyncTemplateWizard wizard, SCDialogSupport dialogSupport, SyncTemplateWizOptionsPageGO go) throws ASAException
		{
			super(dialogSupport, go, 16777280);
			this.wizard = wizard;
			_go = go;
			_init();
		}

		private void _init()
		{
			// The property list's model is a sorting wrapper. Rows are added in option index
			// order, so in the underlying model row i holds option i whatever the display sort is.
			_sortingTableModel = (ASASortingTableModel)_go.optionsPropertyList.getModel();
			_tableModel = _sortingTableModel.getModel();
			MobiLinkOptionData optionData;

			for(int i = 0; i < wizard._settings.getOptionCount(); i++)
			{
				optionData = wizard._settings.getOptionData(i);
				_go.optionsPropertyList.addRow(new Object[] {
					optionData.getLongName(), new ASAPropertyData(optionData.getType(), wizard._settings.getOptionValue(i), optionData.getOptions())
				});
			}

		}

		public boolean verify()
		{
			// Commits any cell edit still in progress, so a value typed without leaving the cell
			// is kept when the page is left.
			_go.optionsPropertyList.stopCellEditing();
			return true;
		}

		public boolean deploy()
		{
			// Commits a pending edit before column 1 is read back. Each value is then written to
			// the settings as its toString form, and the template takes its options from the
			// settings.
			_go.optionsPropertyList.stopCellEditing();
			// Rows are read from the unsorted model so index i matches option i
			for(int i = 0; i < wizard._settings.getOptionCount(); i++)
				wizard._settings.setOptionValue(i, _tableModel.getValueAt(i, 1).toString());

			wizard._template.setOptions(wizard._settings.getOptions());
			return true;
		}

		public void releaseResources()
		{
			// The property list releases its own resources first, then the page drops its
			// references to the list and its models.
			_go.optionsPropertyList.releaseResources();
			_go = null;
			_sortingTableModel = null;
			_tableModel = null;
			super.releaseResources();
		}

	}

}
