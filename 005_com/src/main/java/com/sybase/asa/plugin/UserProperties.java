/*
 * Shows modal property dialogs for database users and groups, one per selected item, and writes
 * the edits back to each user's User object. showDialogs resolves each item to a UserBO and opens
 * showDialog for it. A shared ObjectRef records whether that dialog changed anything, and once
 * every dialog has closed the user set is refreshed, along with the remote user set when a changed
 * user was remote. Each controller calls beginModify on the User when it is built. The page deploy
 * methods then stage values on the User, the outer deploy commits them with doModify, and cancel
 * discards them with cancelModify. The inner page classes all read the outer _userBO, _user and
 * _type fields.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyMultiColumnLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Dialog controller that owns the user being edited and three or four page controllers; the inner
 * pages are non-static so they can reach the outer fields directly.
 */
class UserProperties extends SQLAnyBasePropertiesDialogController
{
	/**
	 * Items that are neither a UserBO nor a MembershipBO are skipped. A membership is edited
	 * through the user it points to. With an empty enumeration, or when no dialog reports a
	 * change, nothing is refreshed.
	 */
	static void showDialogs( Window aVisualComponent, final Enumeration anElements )
	{
		// Holds the user of the most recent dialog; after the loop its database supplies the sets
		// to refresh, so one refresh covers every user edited in this pass.
		UserBO result = null;
		boolean modified = false;
		boolean remoteModified = false;
		// One flag object is reused for every dialog; deploy sets it to TRUE only when doModify
		// reports that something was applied.
		final ObjectRef wasModified = new ObjectRef();

		while( anElements.hasMoreElements() )
		{
			Object object = anElements.nextElement();

			if( object instanceof UserBO )
				result = (UserBO)object;
			else if( object instanceof MembershipBO )
				result = ((MembershipBO)object).getUserBO();
			else
				continue;

			// Reset before each dialog so a TRUE left by an earlier dialog does not count the
			// current user as changed.
			wasModified.object = Boolean.FALSE;
			showDialog( aVisualComponent, result, wasModified );

			// The identity comparison works because deploy stores the Boolean.TRUE constant itself
			// rather than a new Boolean.
			if( wasModified.object == Boolean.TRUE )
			{
				modified = true;
				// Remote users are also listed in the remote user set, so tracking them decides
				// whether that second set needs a refresh.
				if( result.getUser().isRemote() )
					remoteModified = true;
			}
		}

		// modified can only be true after result has been assigned in the loop, so result is
		// non-null here.
		if( modified )
		{
			DatabaseBO database = result.getUserSetBO().getDatabaseBO();

			database.getUserSetBO().refresh();
			if( remoteModified )
				database.getSQLRemoteUserSetBO().refresh();
		}
	}

	/**
	 * The user type chooses the title key and the page count: types 3 and 4 get a fourth page, and
	 * every other value falls back to the plain user title with three pages. For example, type 3
	 * gives the key USER_PROP_WINT_REMOTE_USER and 4 pages. Returns false without showing anything
	 * if building the controller fails; otherwise returns whatever render returns.
	 */
	static boolean showDialog( Window aVisualComponent, UserBO aUserBO, ObjectRef wasModified )
	{
		final SCDialogSupport dialogSupport = Support.createDialogSupport( aVisualComponent );
		final String displayNameKey;
		final int numPageControllers;

		// user type: 0 user, 1 group, 2 publisher, 3 remote user, 4 consolidated user
		switch( aUserBO.getType() )
		{
		case 0:
			displayNameKey = "USER_PROP_WINT_USER";
			numPageControllers = 3;
			break;
		case 1:
			displayNameKey = "USER_PROP_WINT_GROUP";
			numPageControllers = 3;
			break;
		case 2:
			displayNameKey = "USER_PROP_WINT_PUBLISHER";
			numPageControllers = 3;
			break;
		case 3:
			displayNameKey = "USER_PROP_WINT_REMOTE_USER";
			numPageControllers = 4;
			break;
		case 4:
			displayNameKey = "USER_PROP_WINT_CONSOLIDATED_USER";
			numPageControllers = 4;
			break;
		default:
			displayNameKey = "USER_PROP_WINT_USER";
			numPageControllers = 3;
			break;
		}

		try
		{
			// Building the controller also builds every page, and the general and remote pages
			// read data from the user while doing so; a SQLAnyException from any of them lands
			// here, is reported, and no dialog is shown.
			dialogSupport.setDialogController( new UserProperties( dialogSupport, aUserBO, wasModified, numPageControllers ) );
		}
		catch( SQLAnyException e )
		{
			Support.handleSQLAnyException( aVisualComponent, e );
			return false;
		}

		// The localized title is a pattern that receives the user's display name as its first
		// argument.
		dialogSupport.setTitle( MessageText.format(
												   Support.getString( displayNameKey ),
												   new Object[] { aUserBO.getDisplayName() } ) );

		dialogSupport.setResizable( true );
		dialogSupport.setStandardButtons( true );
		dialogSupport.setModal( true );

		return dialogSupport.render();
	}

	/**
	 * State shared with the inner pages; _type caches getType so that each page's label and help
	 * switches agree with the page count chosen in showDialog.
	 */
	private UserBO _userBO;
	private User _user;
	private byte _type;
	/**
	 * Owned by the caller of showDialog; this controller only writes Boolean.TRUE into it, from
	 * deploy.
	 */
	private ObjectRef _wasModified;

	/**
	 * numPageControllers must be 3 or 4, because the array is sized by it and slot 3 is filled
	 * only when it is 4. beginModify comes last, so if a page constructor throws, no modification
	 * has been started on the user.
	 */
	private UserProperties( SCDialogSupport dialogSupport, UserBO userBO, ObjectRef wasModified, int numPageControllers ) throws SQLAnyException
	{
		super( dialogSupport, new SCPageController[numPageControllers] );

		_userBO = userBO;
		_user = userBO.getUser();
		_type = _userBO.getType();
		_wasModified = wasModified;

		// Page order here sets the tab order; indexes 0 to 2 exist for every user type.
		_pageControllers[0] = new UserPropGeneralPage( dialogSupport );
		_pageControllers[1] = new UserPropAuthoritiesPage( dialogSupport );
		_pageControllers[2] = new UserPropPermissionsPage( dialogSupport );
		if( numPageControllers == 4 )
			_pageControllers[3] = new UserPropSQLRemotePage( dialogSupport );

		_user.beginModify();
	}

	/**
	 * Commits what the pages have staged on _user. doModify returns true when it applied a change;
	 * only then is the tree item redisplayed and the caller's flag raised. On an SAException an
	 * error is shown and false is returned, and clearModified is skipped, so the dialog still
	 * counts as modified.
	 */
	public boolean deploy()
	{
		try
		{
			if( _user.doModify() )
			{
				_userBO.redisplay();
				_wasModified.object = Boolean.TRUE;
			}

			// Runs whether or not doModify changed anything, so a save that had nothing to apply
			// still leaves the dialog unmodified.
			clearModified();
			return true;
		}
		catch( SAException e )
		{
			Support.showSAException( getJDialog(), e, Support.getString( "USER_ERRM_MODIFY_FAILED" ) );
			return false;
		}
	}

	/**
	 * Discards the pending modification opened by beginModify in the constructor; it always
	 * reports success.
	 */
	public boolean cancel()
	{
		_user.cancelModify();
		return true;
	}

	/**
	 * Drops references to the user objects before the base class releases the pages; the pages
	 * must not touch _user after this.
	 */
	public void releaseResources()
	{
		_userBO = null;
		_user = null;
		_wasModified = null;

		super.releaseResources();
	}

	/**
	 * Uses the 24-hour hours:minutes pattern, both to show stored send times and to parse typed
	 * ones; for example, a time of half past six in the evening is shown as "18:30".
	 */
	private static final DateFormat TIME_FORMAT = new SimpleDateFormat( "HH:mm" );
	/**
	 * Input mask for the two send-time fields, with the same hours, colon, minutes layout that
	 * TIME_FORMAT parses.
	 */
	private static final String STR_MASK = "##:##";

	/**
	 * Legend for the permissions grid. It has three rows of six cells: two abbreviation and label
	 * pairs, then an icon with its label. The last row has no icon pair, so its final two cells
	 * are null.
	 */
	private static final Object[][] STRS_LEGEND = {
												   { Support.getString( "LABC_SELECT_ABBREV" ), Support.getString( "LABL_SELECT" ),
													 Support.getString( "LABC_UPDATE_ABBREV" ), Support.getString( "LABL_UPDATE" ),
													 new SQLAnyIconTextData( SQLAnyImageLoader.getImageIcon( "permgrant20x12", 1006 ), ":" ),
													 Support.getString( "LABL_GRANT" ) },
												   { Support.getString( "LABC_INSERT_ABBREV" ), Support.getString( "LABL_INSERT" ),
													 Support.getString( "LABC_ALTER_ABBREV" ), Support.getString( "LABL_ALTER" ),
													 new SQLAnyIconTextData( SQLAnyImageLoader.getImageIcon( "permwithgrant20x12", 1006 ), ":" ),
													 Support.getString( "LABL_WITH_GRANT_OPTION" ) },
												   { Support.getString( "LABC_DELETE_ABBREV" ), Support.getString( "LABL_DELETE" ),
													 Support.getString( "LABC_REFERENCES_ABBREV" ), Support.getString( "LABL_REFERENCES" ),
													 null, null }
	};

	/**
	 * General tab. It shows the user's icon, name and type, a check box for whether the user may
	 * connect (which also enables the password fields), the password with its confirmation, and a
	 * comment.
	 */
	private class UserPropGeneralPage extends SQLAnyBasePropertiesPageController implements ItemListener, DocumentListener
	{
		private SybLabel userIconLabel = new SybLabel();
		private SybLabel userNameLabel = new SybLabel();
		private SybLabel typeLabel;
		private SybCheckBox allowedToConnectCheckBox;
		private SybLabel passwordTextLabel;
		private SQLAnyPasswordField passwordTextField;
		private SybLabel confirmPasswordTextLabel;
		private SQLAnyPasswordField confirmPasswordTextField;
		private SybLabel commentTextLabel;
		private SQLAnyTextArea commentTextArea;

		private SybLabel typeTextLabel;

		private UserPropGeneralPage( SCDialogSupport dialogSupport ) throws SQLAnyException
		{
			// The following components are placed on a grid: icon and name on row 0, type on row
			// 2, the connect check box on row 4, password and confirmation on rows 5 and 6, and
			// the comment on row 8, with separators on rows 1, 3 and 7.
			super( dialogSupport, Support.getString( "TABP_GENERAL" ) );

			_panel.add( userIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( userNameLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

			typeTextLabel = new SybLabel( Support.getString( "LABC_TYPE" ) );
			typeLabel = new SybLabel();
			_panel.add( typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( typeLabel, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( new JSeparator(), 0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

			allowedToConnectCheckBox = new SybCheckBox( Support.getString( "USER_PROP_CHKB_ALLOWED_TO_CONNECT" ) );
			_panel.add( allowedToConnectCheckBox, 1, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

			passwordTextField = new SQLAnyPasswordField();
			passwordTextField.setPreferredWidth( 200 );
			passwordTextLabel = new SybLabel( Support.getString( "USER_PROP_LBCM_PASSWORD" ) );
			passwordTextLabel.setLabelFor( passwordTextField );
			_panel.add( passwordTextLabel, 0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( passwordTextField, 1, 5, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

			confirmPasswordTextField = new SQLAnyPasswordField();
			confirmPasswordTextField.setPreferredWidth( 200 );
			confirmPasswordTextLabel = new SybLabel( Support.getString( "USER_PROP_LBCM_CONFIRM_PASSWORD" ) );
			confirmPasswordTextLabel.setLabelFor( confirmPasswordTextField );
			_panel.add( confirmPasswordTextLabel, 0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( confirmPasswordTextField, 1, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

			_panel.add( new JSeparator(), 0, 7, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

			commentTextArea = new SQLAnyTextArea();
			// The preferred size goes on the scroll pane, not the text area, because the scroll
			// pane is what is added to the panel below.
			commentTextArea.getScrollPane().setPreferredSize( new Dimension( 300, 100 ) );
			commentTextLabel = new SybLabel( Support.getString( "USER_PROP_LBCM_COMMENT" ) );
			commentTextLabel.setLabelFor( commentTextArea );
			_panel.add( commentTextLabel, 0, 8, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( commentTextArea.getScrollPane(), 1, 8, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );

			// Loads values and then attaches listeners; any load failure propagates out of the
			// constructor and stops the dialog from opening.
			_init();
		}

		/**
		 * Fills the controls from the user before any listener is attached, so the initial
		 * setSelected and setText calls do not mark the page modified or set the password flag.
		 */
		private void _init() throws SQLAnyException
		{
			try
			{
				userIconLabel.setIcon( _userBO.getLargeImage() );
				userNameLabel.setText( _user.getName() );
				typeLabel.setText( _userBO.getDisplayUserType( true ) );

				// Connecting counts as allowed only when the stored password bytes are non-null
				// and non-empty; a null or zero-length result leaves the box unchecked.
				byte[] password = _user.getEncryptedPassword( false );
				allowedToConnectCheckBox.setSelected( password != null && password.length > 0 );

				commentTextArea.setText( _user.getComment() );
			}
			catch( SAException e )
			{
				// A failed read becomes a SQLAnyException with the password-loading message, which
				// showDialog reports.
				throw new SQLAnyException( Support.getString( "USER_ERRM_LOAD_PASSWORD_FAILED" ), e );
			}

			allowedToConnectCheckBox.addItemListener( this );
			passwordTextField.getDocument().addDocumentListener( this );
			confirmPasswordTextField.getDocument().addDocumentListener( this );
			commentTextArea.getDocument().addDocumentListener( this );
		}

		/**
		 * The password label and both password fields follow the connect check box; the comment
		 * area is always enabled.
		 */
		public void enableComponents()
		{
			final boolean enable = allowedToConnectCheckBox.isSelected();

			passwordTextLabel.setEnabled( enable );
			passwordTextField.setEnabled( enable );
			confirmPasswordTextLabel.setEnabled( enable );
			confirmPasswordTextField.setEnabled( enable );
		}

		/**
		 * Checks the confirmation only when a password field or the check box has changed and
		 * connecting is allowed. The two typed strings must match exactly, so two empty fields
		 * pass. On a mismatch an error is shown, focus returns to the password field, and false is
		 * returned.
		 */
		public boolean verify()
		{
			if( _passwordModified && allowedToConnectCheckBox.isSelected() )
			{
				String password = passwordTextField.getPasswordString();
				String confirmPassword = confirmPasswordTextField.getPasswordString();
				if( !confirmPassword.equals( password ) )
				{
					Support.showError( getJDialog(), Support.getString( "ERRM_PASSWORD_CONFIRM_FAILED" ) );
					passwordTextField.requestFocusInWindow();
					return false;
				}
			}

			return true;
		}

		/**
		 * Stages changes on _user without committing them. The password is touched only after a
		 * password-related edit: with the box checked the typed text is set, with it cleared the
		 * password is set to null. For example, unchecking the box alone sets the flag through
		 * itemStateChanged, so setPassword(null) is called. The comment is written every time.
		 */
		public boolean deploy()
		{
			if( _passwordModified )
			{
				if( allowedToConnectCheckBox.isSelected() )
					_user.setPassword( new String( passwordTextField.getPassword() ) );
				else
					_user.setPassword( null );
			}

			_user.setComment( commentTextArea.getText() );

			return true;
		}

		/**
		 * Picks the help topic from the user type, with the same fallback to the plain user topic
		 * as the title switch in showDialog.
		 */
		public void showHelp( boolean isAssistanceEnabled )
		{
			switch( _type )
			{
			case 0:
				Support.showHelpIndex( "HELP_SA_USER_PROP_GENERAL_USER", _dialogSupport, isAssistanceEnabled );
				break;
			case 1:
				Support.showHelpIndex( "HELP_SA_USER_PROP_GENERAL_GROUP", _dialogSupport, isAssistanceEnabled );
				break;
			case 2:
				Support.showHelpIndex( "HELP_SA_USER_PROP_GENERAL_PUBLISHER", _dialogSupport, isAssistanceEnabled );
				break;
			case 3:
				Support.showHelpIndex( "HELP_SA_USER_PROP_GENERAL_REMOTE_USER", _dialogSupport, isAssistanceEnabled );
				break;
			case 4:
				Support.showHelpIndex( "HELP_SA_USER_PROP_GENERAL_CONSOLIDATED_USER", _dialogSupport, isAssistanceEnabled );
				break;
			default:
				Support.showHelpIndex( "HELP_SA_USER_PROP_GENERAL_USER", _dialogSupport, isAssistanceEnabled );
				break;
			}
		}

		/**
		 * Removes the same four listeners that _init added, then lets the base class release the
		 * page.
		 */
		public void releaseResources()
		{
			allowedToConnectCheckBox.removeItemListener( this );
			passwordTextField.getDocument().removeDocumentListener( this );
			confirmPasswordTextField.getDocument().removeDocumentListener( this );
			commentTextArea.getDocument().removeDocumentListener( this );

			super.releaseResources();
		}

		/**
		 * Set by a change to the check box or to either password document; once true it stays true
		 * for the life of the page.
		 */
		private boolean _passwordModified;

		/**
		 * Toggling connect access counts as a password change, so deploy either applies the typed
		 * password or clears it; enableComponents then updates the fields' enabled state.
		 */
		public void itemStateChanged( ItemEvent event )
		{
			_passwordModified = true;
			setModified( true );
			enableComponents();
		}

		/**
		 * All three documents share this handler. Only the two password documents set the password
		 * flag, while a comment edit just marks the page modified.
		 */
		private void _handleDocumentEvent( DocumentEvent event )
		{
			final Document document = event.getDocument();

			if( document == passwordTextField.getDocument() || document == confirmPasswordTextField.getDocument() )
				_passwordModified = true;

			setModified( true );
		}

		/**
		 * All three DocumentListener callbacks forward to the same handler, so inserts, removals
		 * and attribute changes are treated alike.
		 */
		public void changedUpdate( DocumentEvent event )
		{
			_handleDocumentEvent( event );
		}

		public void insertUpdate( DocumentEvent event )
		{
			_handleDocumentEvent( event );
		}

		public void removeUpdate( DocumentEvent event )
		{
			_handleDocumentEvent( event );
		}
	}

	/**
	 * Authorities tab. It has five authority check boxes, each with a description below it, and a
	 * note that appears when the edited user is the one currently connected.
	 */
	private class UserPropAuthoritiesPage extends SQLAnyBasePropertiesPageController implements ItemListener
	{
		private UserPropAuthoritiesPage( SCDialogSupport dialogSupport )
		{
			super( dialogSupport, Support.getString( "TABP_AUTHORITIES" ) );

			// authoritiesTextLabel is declared below but initialized in its declaration; field
			// initializers run before the constructor body, so it already exists here.
			_panel.add( authoritiesTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

			dbaCheckBox = new SybCheckBox( Support.getString( "USER_PROP_CHKB_DBA_AUTHORITY" ) );
			dbaTextMultiLineLabel = new SybMultiLineLabel( Support.getString( "USER_PROP_LABL_DBA_AUTHORITY" ) );
			_panel.add( dbaCheckBox, 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
			_panel.add( dbaTextMultiLineLabel, 0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

			resourceCheckBox = new SybCheckBox( Support.getString( "USER_PROP_CHKB_RESOURCE_AUTHORITY" ) );
			resourceTextMultiLineLabel = new SybMultiLineLabel( Support.getString( "USER_PROP_LABL_RESOURCE_AUTHORITY" ) );
			_panel.add( resourceCheckBox, 0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
			_panel.add( resourceTextMultiLineLabel, 0, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

			remoteDbaCheckBox = new SybCheckBox( Support.getString( "USER_PROP_CHKB_REMOTE_DBA_AUTHORITY" ) );
			remoteDbaTextMultiLineLabel = new SybMultiLineLabel( Support.getString( "USER_PROP_LABL_REMOTE_DBA_AUTHORITY" ) );
			_panel.add( remoteDbaCheckBox, 0, 5, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
			_panel.add( remoteDbaTextMultiLineLabel, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

			backupCheckBox = new SybCheckBox( Support.getString( "USER_PROP_CHKB_BACKUP_AUTHORITY" ) );
			backupTextMultiLineLabel = new SybMultiLineLabel( Support.getString( "USER_PROP_LABL_BACKUP_AUTHORITY" ) );
			_panel.add( backupCheckBox, 0, 7, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
			_panel.add( backupTextMultiLineLabel, 0, 8, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

			validateCheckBox = new SybCheckBox( Support.getString( "USER_PROP_CHKB_VALIDATE_AUTHORITY" ) );
			validateTextMultiLineLabel = new SybMultiLineLabel( Support.getString( "USER_PROP_LABL_VALIDATE_AUTHORITY" ) );
			_panel.add( validateCheckBox, 0, 9, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
			_panel.add( validateTextMultiLineLabel, 0, 10, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

			warningLabel = new SybMultiLineLabel( Support.getString( "USER_PROP_NOTE_REMOVING_AUTHORITIES" ) );
			warningLabel.setVisible( false );
			_panel.add( warningLabel, 0, 11, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

			// Glue takes up the extra height below the note so the rows stay packed at the top.
			_panel.add( Box.createGlue(), 0, 12, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

			_init();
		}

		private SybLabel authoritiesTextLabel = new SybLabel();

		private SybCheckBox dbaCheckBox;
		private SybCheckBox resourceCheckBox;
		private SybCheckBox remoteDbaCheckBox;
		private SybCheckBox backupCheckBox;
		private SybMultiLineLabel backupTextMultiLineLabel;
		private SybCheckBox validateCheckBox;
		private SybMultiLineLabel validateTextMultiLineLabel;
		private SybMultiLineLabel warningLabel;

		private SybMultiLineLabel dbaTextMultiLineLabel;
		private SybMultiLineLabel resourceTextMultiLineLabel;
		private SybMultiLineLabel remoteDbaTextMultiLineLabel;

		/**
		 * Sets the intro text by user type, ticks each box from the user's current authorities,
		 * and attaches listeners only afterwards so that loading does not mark the page modified.
		 */
		private void _init()
		{
			String key;

			switch( _type )
			{
			case 0:
				key = "USER_PROP_SENC_AUTHORITIES_USER";
				break;
			case 1:
				key = "USER_PROP_SENC_AUTHORITIES_GROUP";
				break;
			case 2:
				key = "USER_PROP_SENC_AUTHORITIES_PUBLISHER";
				break;
			case 3:
				key = "USER_PROP_SENC_AUTHORITIES_REMOTE_USER";
				break;
			case 4:
				key = "USER_PROP_SENC_AUTHORITIES_CONSOLIDATED_USER";
				break;
			default:
				key = "USER_PROP_SENC_AUTHORITIES_USER";
				break;
			}

			authoritiesTextLabel.setText( Support.getString( key ) );

			dbaCheckBox.setSelected( _user.hasDBAAuthority() );
			resourceCheckBox.setSelected( _user.hasResourceAuthority() );
			remoteDbaCheckBox.setSelected( _user.hasRemoteDBAAuthority() );
			backupCheckBox.setSelected( _user.hasBackupAuthority() );
			validateCheckBox.setSelected( _user.hasValidateAuthority() );

			// The note appears only when the edited user's name equals the database's current
			// user; String.equals makes the comparison case-sensitive.
			if( _user.getName().equals( _user.getDatabase().getCurrentUser() ) )
				warningLabel.setVisible( true );

			dbaCheckBox.addItemListener( this );
			resourceCheckBox.addItemListener( this );
			remoteDbaCheckBox.addItemListener( this );
			backupCheckBox.addItemListener( this );
			validateCheckBox.addItemListener( this );
		}

		/**
		 * For legacy databases the backup and validate boxes and their descriptions are disabled;
		 * otherwise this method leaves them in whatever enabled state they already had.
		 */
		public void enableComponents()
		{
			if( _user.getDatabase().isLegacy() )
			{
				backupCheckBox.setEnabled( false );
				backupTextMultiLineLabel.setEnabled( false );
				validateCheckBox.setEnabled( false );
				validateTextMultiLineLabel.setEnabled( false );
			}
		}

		/**
		 * All five authorities are written from the boxes every time, whether or not a box
		 * changed; they take effect only when the outer deploy calls doModify.
		 */
		public boolean deploy()
		{
			_user.setDBAAuthority( dbaCheckBox.isSelected() );
			_user.setResourceAuthority( resourceCheckBox.isSelected() );
			_user.setRemoteDBAAuthority( remoteDbaCheckBox.isSelected() );
			_user.setBackupAuthority( backupCheckBox.isSelected() );
			_user.setValidateAuthority( validateCheckBox.isSelected() );

			return true;
		}

		public void showHelp( boolean isAssistanceEnabled )
		{
			switch( _type )
			{
			case 0:
				Support.showHelpIndex( "HELP_SA_USER_PROP_AUTHORITIES_USER", _dialogSupport, isAssistanceEnabled );
				break;
			case 1:
				Support.showHelpIndex( "HELP_SA_USER_PROP_AUTHORITIES_GROUP", _dialogSupport, isAssistanceEnabled );
				break;
			case 2:
				Support.showHelpIndex( "HELP_SA_USER_PROP_AUTHORITIES_PUBLISHER", _dialogSupport, isAssistanceEnabled );
				break;
			case 3:
				Support.showHelpIndex( "HELP_SA_USER_PROP_AUTHORITIES_REMOTE_USER", _dialogSupport, isAssistanceEnabled );
				break;
			case 4:
				Support.showHelpIndex( "HELP_SA_USER_PROP_AUTHORITIES_CONSOLIDATED_USER", _dialogSupport, isAssistanceEnabled );
				break;
			default:
				Support.showHelpIndex( "HELP_SA_USER_PROP_AUTHORITIES_USER", _dialogSupport, isAssistanceEnabled );
				break;
			}
		}

		public void releaseResources()
		{
			dbaCheckBox.removeItemListener( this );
			resourceCheckBox.removeItemListener( this );
			remoteDbaCheckBox.removeItemListener( this );
			backupCheckBox.removeItemListener( this );
			validateCheckBox.removeItemListener( this );

			super.releaseResources();
		}

		/**
		 * Any toggle marks the page modified; there is nothing to enable or disable here.
		 */
		public void itemStateChanged( ItemEvent event )
		{
			setModified( true );
		}
	}

	/**
	 * Permissions tab. A grid shows the user's permissions on tables, views, or procedures and
	 * functions, chosen by radio buttons, and each kind is loaded from the user at most once. A
	 * mouse click or the space key toggles a cell, and deploy saves all three kinds.
	 */
	private class UserPropPermissionsPage extends SQLAnyBasePropertiesPageController implements MouseListener, ActionListener, ItemListener
	{
		private UserPropPermissionsPage( SCDialogSupport dialogSupport )
		{
			super( dialogSupport, Support.getString( "TABP_PERMISSIONS" ) );

			permissionsGrid = new ASAPermissionsGrid();
			permissionsGrid.getScrollPane().setPreferredSize( new Dimension( 350, 200 ) );
			permissionsTextLabel = new SybLabel();
			permissionsTextLabel.setLabelFor( permissionsGrid );
			_panel.add( permissionsTextLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( permissionsGrid.getScrollPane(), 0, 1, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );

			showTextLabel = new SybLabel( Support.getString( "LABC_SHOW" ) );
			showTablesRadioButton = new SybRadioButton( Support.getString( "USER_PROP_RADB_TABLES" ) );
			showViewsRadioButton = new SybRadioButton( Support.getString( "USER_PROP_RADB_VIEWS" ) );
			showProcsAndFuncsRadioButton = new SybRadioButton( Support.getString( "USER_PROP_RADB_PROCS_AND_FUNCS" ) );
			// Grouping makes the three radio buttons mutually exclusive.
			SQLAnyButtonGroup.createButtonGroup( new SybRadioButton[] {
																	   showTablesRadioButton, showViewsRadioButton, showProcsAndFuncsRadioButton } );
			_panel.add( showTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( showTablesRadioButton, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( showViewsRadioButton, 2, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( showProcsAndFuncsRadioButton, 3, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

			legendLabel = new SQLAnyMultiColumnLabel( STRS_LEGEND );
			legendLabel.setIntercellSpacing( new Dimension( 5, 0 ) );
			// Five spacing values cover the five gaps between the six legend columns; the extra 10
			// after columns 1 and 3 separates the three label pairs.
			legendLabel.setExtraIntercolumnSpacing( new int[] { 0, 10, 0, 10, 0 } );
			_panel.add( legendLabel, 0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

			_init();
		}

		/**
		 * Each flag is set after its list has been loaded into the grid, so later switches reuse
		 * the loaded list, and edits made under another radio button are kept until deploy.
		 */
		private boolean _tablesFilled;
		private boolean _viewsFilled;
		private boolean _proceduresFilled;

		private SybLabel permissionsTextLabel;
		private ASAPermissionsGrid permissionsGrid;
		private SybRadioButton showTablesRadioButton;
		private SybRadioButton showViewsRadioButton;
		private SybRadioButton showProcsAndFuncsRadioButton;
		private SQLAnyMultiColumnLabel legendLabel;
		private SybLabel showTextLabel;

		private void _init()
		{
			String key;

			switch( _type )
			{
			case 0:
				key = "USER_PROP_SNCM_PERMISSIONS_USER";
				break;
			case 1:
				key = "USER_PROP_SNCM_PERMISSIONS_GROUP";
				break;
			case 2:
				key = "USER_PROP_SNCM_PERMISSIONS_PUBLISHER";
				break;
			case 3:
				key = "USER_PROP_SNCM_PERMISSIONS_REMOTE_USER";
				break;
			case 4:
				key = "USER_PROP_SNCM_PERMISSIONS_CONSOLIDATED_USER";
				break;
			default:
				key = "USER_PROP_SNCM_PERMISSIONS_USER";
				break;
			}

			permissionsTextLabel.setText( Support.getString( key ) );

			// The grid needs the database before any list is filled, so it is set ahead of the
			// first _showTables call.
			permissionsGrid.setDatabaseBO( _userBO.getUserSetBO().getDatabaseBO() );
			_showTables();

			permissionsGrid.addMouseListener( this );
			// With the grid focused, the space key reaches actionPerformed and toggles the
			// selected cell, just as a click does.
			permissionsGrid.registerKeyboardAction( this, KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ), JComponent.WHEN_FOCUSED );

			showTablesRadioButton.addItemListener( this );
			showViewsRadioButton.addItemListener( this );
			showProcsAndFuncsRadioButton.addItemListener( this );
		}

		/**
		 * Switches the grid type, loads the table permissions on first use, and repopulates the
		 * grid. If loading throws, the error is shown and the flag stays false, so the next switch
		 * to tables tries the load again.
		 */
		private void _showTables()
		{
			try
			{
				permissionsGrid.setGridType( 17 );

				if( !_tablesFilled )
				{
					permissionsGrid.fillTableList( _user.getTablePermissions() );
					_tablesFilled = true;
				}

				permissionsGrid.populate();
			}
			catch( SAException e )
			{
				Support.showSAException( getJDialog(), e, Support.getString( "TABLE_ERRM_LOAD_PERMISSIONS_FAILED" ) );
			}
		}

		/**
		 * Same steps as _showTables, applied to view permissions.
		 */
		private void _showViews()
		{
			try
			{
				permissionsGrid.setGridType( 18 );

				if( !_viewsFilled )
				{
					permissionsGrid.fillViewList( _user.getViewPermissions() );
					_viewsFilled = true;
				}

				permissionsGrid.populate();
			}
			catch( SAException e )
			{
				Support.showSAException( getJDialog(), e, Support.getString( "VIEW_ERRM_LOAD_PERMISSIONS_FAILED" ) );
			}
		}

		/**
		 * Same steps as _showTables, applied to procedure and function permissions.
		 */
		private void _showProcedures()
		{
			try
			{
				permissionsGrid.setGridType( 20 );

				if( !_proceduresFilled )
				{
					permissionsGrid.fillProcedureList( _user.getProcedurePermissions() );
					_proceduresFilled = true;
				}

				permissionsGrid.populate();
			}
			catch( SAException e )
			{
				Support.showSAException( getJDialog(), e, Support.getString( "PROC_ERRM_LOAD_PERMISSIONS_FAILED" ) );
			}
		}

		/**
		 * The grid reports whether the cell actually changed; only a real change marks the page
		 * modified.
		 */
		private void _changePermission( int row, int column )
		{
			if( permissionsGrid.onClickedCell( row, column ) )
				setModified( true );
		}

		/**
		 * Saves table, view and procedure permissions in that order. The first failure shows its
		 * own error and returns false, so later kinds are not saved, while kinds saved earlier are
		 * left as they are.
		 */
		public boolean deploy()
		{
			try
			{
				permissionsGrid.saveTablePermissions();
			}
			catch( SAException e )
			{
				Support.showSAException( getJDialog(), e, Support.getString( "TABLE_ERRM_SAVE_PERMISSIONS_FAILED" ) );
				return false;
			}

			try
			{
				permissionsGrid.saveViewPermissions();
			}
			catch( SAException e )
			{
				Support.showSAException( getJDialog(), e, Support.getString( "VIEW_ERRM_SAVE_PERMISSIONS_FAILED" ) );
				return false;
			}

			try
			{
				permissionsGrid.saveProcPermissions();
			}
			catch( SAException e )
			{
				Support.showSAException( getJDialog(), e, Support.getString( "PROC_ERRM_SAVE_PERMISSIONS_FAILED" ) );
				return false;
			}

			return true;
		}

		/**
		 * Gives the grid the dialog window as its parent once the base class has initialized the
		 * dialog.
		 */
		public void onInitDialog()
		{
			super.onInitDialog();
			permissionsGrid.setParentDialog( _dialogSupport.getJDialog() );
		}

		public void showHelp( boolean isAssistanceEnabled )
		{
			switch( _type )
			{
			case 0:
				Support.showHelpIndex( "HELP_SA_USER_PROP_PERMS_USER", _dialogSupport, isAssistanceEnabled );
				break;
			case 1:
				Support.showHelpIndex( "HELP_SA_USER_PROP_PERMS_GROUP", _dialogSupport, isAssistanceEnabled );
				break;
			case 2:
				Support.showHelpIndex( "HELP_SA_USER_PROP_PERMS_PUBLISHER", _dialogSupport, isAssistanceEnabled );
				break;
			case 3:
				Support.showHelpIndex( "HELP_SA_USER_PROP_PERMS_REMOTE_USER", _dialogSupport, isAssistanceEnabled );
				break;
			case 4:
				Support.showHelpIndex( "HELP_SA_USER_PROP_PERMS_CONSOLIDATED_USER", _dialogSupport, isAssistanceEnabled );
				break;
			default:
				Support.showHelpIndex( "HELP_SA_USER_PROP_PERMS_USER", _dialogSupport, isAssistanceEnabled );
				break;
			}
		}

		/**
		 * Undoes every registration made in _init, including the space-key action, before
		 * destroying the grid.
		 */
		public void releaseResources()
		{
			permissionsGrid.removeMouseListener( this );
			permissionsGrid.unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ) );

			showTablesRadioButton.removeItemListener( this );
			showViewsRadioButton.removeItemListener( this );
			showProcsAndFuncsRadioButton.removeItemListener( this );

			permissionsGrid.destroy();

			super.releaseResources();
		}

		/**
		 * Cell under the last mouse press; a click counts only when the release lands on this same
		 * cell.
		 */
		int _pressedRow = -1;
		int _pressedColumn = -1;

		public void mouseClicked( MouseEvent e )
		{
		}

		public void mouseEntered( MouseEvent e )
		{
		}

		public void mouseExited( MouseEvent e )
		{
		}

		/**
		 * Records the cell under the pointer now, because the toggle is decided on release.
		 */
		public void mousePressed( MouseEvent e )
		{
			Point p = e.getPoint();
			_pressedRow = permissionsGrid.rowAtPoint( p );
			_pressedColumn = permissionsGrid.columnAtPoint( p );
		}

		/**
		 * Toggles only if the release is on a real cell (both indexes non-negative) and it is the
		 * cell that was pressed. For example, a press and release at row 2, column 3 toggles that
		 * cell, but dragging to column 4 before release does nothing.
		 */
		public void mouseReleased( MouseEvent e )
		{
			Point p = e.getPoint();
			int row = permissionsGrid.rowAtPoint( p );
			int column = permissionsGrid.columnAtPoint( p );

			if( row >= 0 && column >= 0 && row == _pressedRow && column == _pressedColumn )
				_changePermission( row, column );
		}

		/**
		 * Keyboard path: toggles the grid's currently selected cell.
		 */
		public void actionPerformed( ActionEvent e )
		{
			_changePermission( permissionsGrid.getSelectedRow(), permissionsGrid.getSelectedColumn() );
		}

		/**
		 * Dispatches on which radio button sent the event, showing the matching list.
		 */
		public void itemStateChanged( ItemEvent event )
		{
			Object source = event.getSource();

			if( source == showTablesRadioButton )
				_showTables();
			else if( source == showViewsRadioButton )
				_showViews();
			else if( source == showProcsAndFuncsRadioButton )
				_showProcedures();
		}
	}

	/**
	 * Remote settings tab, built only for user types 3 and 4. It covers the message type, the
	 * address, and how often to send: send then close, send at a fixed interval, or send daily at
	 * a set time.
	 */
	private class UserPropSQLRemotePage extends SQLAnyBasePropertiesPageController implements ItemListener, DocumentListener
	{
		private UserPropSQLRemotePage( SCDialogSupport dialogSupport ) throws SQLAnyException
		{
			super( dialogSupport, Support.getString( "TABP_SQL_REMOTE" ) );

			_panel.add( sqlRemoteTextLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

			messageTypeComboBox = new SQLAnyComboBox();
			messageTypeTextLabel = new SybLabel( Support.getString( "USER_PROP_LBCM_MESSAGE_TYPE" ) );
			messageTypeTextLabel.setLabelFor( messageTypeComboBox );
			_panel.add( messageTypeTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( messageTypeComboBox, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

			addressTextField = new SQLAnyTextField();
			addressTextField.setPreferredWidth( 150 );
			addressTextLabel = new SybLabel( Support.getString( "USER_PROP_LBCM_ADDRESS" ) );
			addressTextLabel.setLabelFor( addressTextField );
			_panel.add( addressTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( addressTextField, 1, 2, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

			sendFrequencyTextLabel = new SybLabel( Support.getString( "LABC_SEND_FREQUENCY" ) );
			_panel.add( sendFrequencyTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );

			// The three send-frequency choices and their time fields sit in a nested panel beside
			// the label on row 3.
			subPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );

			sendThenCloseRadioButton = new SybRadioButton( Support.getString( "USER_PROP_RADB_SEND_THEN_CLOSE" ) );
			sendEveryRadioButton = new SybRadioButton( Support.getString( "USER_PROP_RADB_SEND_EVERY" ) );
			sendEveryMaskedTextField = new SQLAnyMaskedTextField( STR_MASK );
			sendEveryMaskedTextField.setPreferredWidthToFit();
			sendDailyRadioButton = new SybRadioButton( Support.getString( "USER_PROP_RADB_SEND_DAILY" ) );
			sendDailyMaskedTextField = new SQLAnyMaskedTextField( STR_MASK );
			sendDailyMaskedTextField.setPreferredWidthToFit();
			SQLAnyButtonGroup.createButtonGroup( new SybRadioButton[] { sendThenCloseRadioButton, sendEveryRadioButton, sendDailyRadioButton } );

			subPanel.add( sendThenCloseRadioButton, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
			subPanel.add( sendEveryRadioButton, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
			subPanel.add( sendEveryMaskedTextField, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			subPanel.add( sendDailyRadioButton, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0 );
			subPanel.add( sendDailyMaskedTextField, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

			_panel.add( subPanel, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

			_panel.add( Box.createGlue(), 0, 4, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

			_init();
		}

		private SybLabel sqlRemoteTextLabel = new SybLabel();

		private SybLabel messageTypeTextLabel;
		private SQLAnyComboBox messageTypeComboBox;
		private SybLabel addressTextLabel;
		private SQLAnyTextField addressTextField;
		private SybRadioButton sendThenCloseRadioButton;
		private SybRadioButton sendEveryRadioButton;
		private SQLAnyMaskedTextField sendEveryMaskedTextField;
		private SybRadioButton sendDailyRadioButton;
		private SQLAnyMaskedTextField sendDailyMaskedTextField;
		private SybLabel sendFrequencyTextLabel;

		private SQLAnyGridBagPanel subPanel;

		/**
		 * Fills the message-type list and the defaults, then loads the user's values and attaches
		 * listeners last, so that loading does not mark the page modified. Throws SQLAnyException,
		 * which stops the dialog from opening.
		 */
		private void _init() throws SQLAnyException
		{
			MessageTypeSetBO messageTypeSetBO = _userBO.getUserSetBO().getDatabaseBO().getSQLRemoteUserSetBO().getMessageTypeSetBO();

			messageTypeComboBox.setModel( new DefaultComboBoxModel( messageTypeSetBO.getIconTextUserDataItems( 1 ) ) );

			// Defaults fill the time field of any mode the user is not using. For example, a user
			// who sends daily at 18:30 sees "18:30" in the daily field while the interval field
			// keeps "01:00".
			sendEveryMaskedTextField.setText( "01:00" );
			sendDailyMaskedTextField.setText( "12:00" );

			String key;

			switch( _type )
			{
			case 3:
				key = "USER_PROP_SENC_SQL_REMOTE_REMOTE_USER";
				break;
			case 4:
				key = "USER_PROP_SENC_SQL_REMOTE_CONSOLIDATED_USER";
				break;
			default:
				key = "USER_PROP_SENC_SQL_REMOTE_REMOTE_USER";
				break;
			}

			sqlRemoteTextLabel.setText( Support.getString( key ) );
			// If the stored message type is not in the list, setSelectedItem leaves the selection
			// unchanged.
			messageTypeComboBox.setSelectedItem( _user.getMessageType() );
			addressTextField.setText( _user.getAddress() );

			// send frequency: 1 send then close, 2 send every, 3 send daily
			switch( _user.getSendFrequency() )
			{
			case 1:
				sendThenCloseRadioButton.setSelected( true );
				break;
			case 2:
				sendEveryRadioButton.setSelected( true );
				sendEveryMaskedTextField.setText( TIME_FORMAT.format( _user.getSendTime() ) );
				break;
			case 3:
				sendDailyRadioButton.setSelected( true );
				sendDailyMaskedTextField.setText( TIME_FORMAT.format( _user.getSendTime() ) );
				break;
			}

			messageTypeComboBox.addItemListener( this );
			addressTextField.getDocument().addDocumentListener( this );
			sendThenCloseRadioButton.addItemListener( this );
			sendEveryRadioButton.addItemListener( this );
			sendEveryMaskedTextField.getDocument().addDocumentListener( this );
			sendDailyRadioButton.addItemListener( this );
			sendDailyMaskedTextField.getDocument().addDocumentListener( this );
		}

		/**
		 * Each time field is editable only while its own radio button is selected.
		 */
		public void enableComponents()
		{
			sendEveryMaskedTextField.setEnabled( sendEveryRadioButton.isSelected() );
			sendDailyMaskedTextField.setEnabled( sendDailyRadioButton.isSelected() );
		}

		/**
		 * Checks, in order, that the address is not empty, then only the time field of the
		 * selected mode. That field must be fully filled in and must then pass isValid24HourTime
		 * on its raw text. For example, "25:00" fills the mask but fails the range check. A
		 * failure shows an error, focuses the field and returns false.
		 */
		public boolean verify()
		{
			// address
			if( addressTextField.getText().length() == 0 )
			{
				Support.showError( getJDialog(), Support.getString( "SRUSER_ERRM_ADDRESS_EMPTY" ) );
				addressTextField.requestFocusInWindow();
				return false;
			}

			// send every
			else if( sendEveryRadioButton.isSelected() )
			{
				if( !sendEveryMaskedTextField.isFullySpecified() )
				{
					Support.showError( getJDialog(), Support.getString( "SRUSER_ERRM_SEND_EVERY_INVALID" ) );
					sendEveryMaskedTextField.requestFocusInWindow();
					return false;
				}
				else if( !SQLAnyUtils.isValid24HourTime( sendEveryMaskedTextField.getText( false ) ) )
				{
					Support.showError( getJDialog(), Support.getString( "SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE" ) );
					sendEveryMaskedTextField.requestFocusInWindow();
					return false;
				}
			}

			// send daily
			else if( sendDailyRadioButton.isSelected() )
			{
				if( !sendDailyMaskedTextField.isFullySpecified() )
				{
					Support.showError( getJDialog(), Support.getString( "SRUSER_ERRM_SEND_DAILY_INVALID" ) );
					sendDailyMaskedTextField.requestFocusInWindow();
					return false;
				}
				else if( !SQLAnyUtils.isValid24HourTime( sendDailyMaskedTextField.getText( false ) ) )
				{
					Support.showError( getJDialog(), Support.getString( "SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE" ) );
					sendDailyMaskedTextField.requestFocusInWindow();
					return false;
				}
			}

			return true;
		}

		/**
		 * Stages the message type, the trimmed address, and the frequency code on _user. For modes
		 * 2 and 3 the masked text is parsed with TIME_FORMAT, and the millisecond value of the
		 * resulting Date is wrapped in a java.sql.Time; for example, "01:00" becomes a Time of one
		 * o'clock. A parse failure shows the modify-failed error and returns false. If no radio
		 * button is selected, the frequency and time are left unchanged.
		 */
		public boolean deploy()
		{
			try
			{
				_user.setMessageType( messageTypeComboBox.getSelectedString() );
				_user.setAddress( addressTextField.getText().trim() );

				if( sendThenCloseRadioButton.isSelected() )
					_user.setSendFrequency( (byte)1 );
				else if( sendEveryRadioButton.isSelected() )
				{
					_user.setSendFrequency( (byte)2 );
					_user.setSendTime( new Time( TIME_FORMAT.parse( sendEveryMaskedTextField.getText() ).getTime() ) );
				}
				else if( sendDailyRadioButton.isSelected() )
				{
					_user.setSendFrequency( (byte)3 );
					_user.setSendTime( new Time( TIME_FORMAT.parse( sendDailyMaskedTextField.getText() ).getTime() ) );
				}

				return true;
			}
			catch( ParseException e )
			{
				Support.showDetailsError( getJDialog(), e, Support.getString( "USER_ERRM_MODIFY_FAILED" ) );
				return false;
			}
		}

		/**
		 * Help topic by user type; only the two remote types have their own topics here.
		 */
		public void showHelp( boolean isAssistanceEnabled )
		{
			switch( _type )
			{
			case 3:
				Support.showHelpIndex( "HELP_SA_USER_PROP_SQL_REMOTE_REMOTE_USER", _dialogSupport, isAssistanceEnabled );
				break;
			case 4:
				Support.showHelpIndex( "HELP_SA_USER_PROP_SQL_REMOTE_CONSOLIDATED_USER", _dialogSupport, isAssistanceEnabled );
				break;
			default:
				Support.showHelpIndex( "HELP_SA_USER_PROP_SQL_REMOTE_REMOTE_USER", _dialogSupport, isAssistanceEnabled );
				break;
			}
		}

		/**
		 * Removes every listener added in _init and destroys both masked fields before the base
		 * class release.
		 */
		public void releaseResources()
		{
			messageTypeComboBox.removeItemListener( this );
			addressTextField.getDocument().removeDocumentListener( this );
			sendThenCloseRadioButton.removeItemListener( this );
			sendEveryRadioButton.removeItemListener( this );
			sendEveryMaskedTextField.getDocument().removeDocumentListener( this );
			sendDailyRadioButton.removeItemListener( this );
			sendDailyMaskedTextField.getDocument().removeDocumentListener( this );

			sendEveryMaskedTextField.destroy();
			sendDailyMaskedTextField.destroy();

			super.releaseResources();
		}

		/**
		 * A change to the message type or a send-mode button marks the page modified and re-runs
		 * enableComponents, so each time field follows its radio button.
		 */
		public void itemStateChanged( ItemEvent event )
		{
			setModified( true );
			enableComponents();
		}

		/**
		 * Edits to the address or either time field only mark the page modified; the values are
		 * checked later, in verify.
		 */
		public void changedUpdate( DocumentEvent event )
		{
			setModified( true );
		}

		public void insertUpdate( DocumentEvent event )
		{
			setModified( true );
		}

		public void removeUpdate( DocumentEvent event )
		{
			setModified( true );
		}
	}
}
