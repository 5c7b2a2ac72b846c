/*
 * Represents one database user as a node in the console tree. It shows the user's properties as
 * table columns, picks icons, menus and task lists by the user's role, and turns menu, toolbar,
 * task, paste and drop commands into changes on the wrapped User. getType ranks the role flags,
 * and nearly every display, menu and task-list method switches on its result. A group node lists
 * its members as child UserBO nodes looked up in the database's shared user set, and most
 * successful changes end by refreshing that set and the remote user set so the tree shows them.
 * Membership, external login, subscription and statistic sets are created on first request and
 * dropped by close; pasteItems clears a flag that pasteUser sets when a membership was added, then
 * refreshes once for the whole batch.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import org.omg.CORBA.BooleanHolder;

/**
 * A group node's children are its members, each a separate UserBO whose parent is the group node.
 * Several behaviours, among them Go To, Remove Members and the delete dialog, change when
 * getParent() is itself a UserBO.
 */
class UserBO extends SQLAnyBaseContainer {
	/**
	 * Role codes returned by getType. When a user holds several roles, the order of the tests in
	 * getType decides which code is reported, not these values.
	 */
	final static byte USER = 0;
	final static byte GROUP = 1;
	final static byte PUBLISHER = 2;
	final static byte REMOTE = 3;
	final static byte CONSOLIDATED = 4;
	
	/**
	 * Default send times as text, both written in the H:mm form that TIME_FORMAT_PERIOD uses.
	 */
	final static String STR_DEFAULT_SEND_EVERY = "01:00";
	final static String STR_DEFAULT_SEND_DAILY = "12:00";

	/**
	 * Command ids for this node's menu items, toolbar buttons and task items, all dispatched by
	 * onCommand. A new id must not reuse any value already handled in that switch, since duplicate
	 * case labels are rejected, and ids from 3153 up that have no case of their own are taken as
	 * connected-database indexes.
	 */
	final static int NEW_MEMBERS = 3001;
	final static int NEW_USER = 3002;
	final static int NEW_GROUP = 3003;
	final static int GO_TO_USER = 3004;
	final static int REMOVE_MEMBERS = 3005;
	final static int SET_USER = 3006;
	final static int SET_GROUP = 3007;
	final static int SET_PUBLISHER = 3008;
	final static int SET_REMOTE = 3009;
	final static int SET_CONSOLIDATED = 3010;
	final static int REVOKE_PUBLISHER = 3011;
	final static int REVOKE_REMOTE = 3012;
	final static int REVOKE_CONSOLIDATED = 3013;
	final static int EXTRACT = 3014;
	final static int OPTIONS = 3015;
	final static int HELP_ON_USERS = 3016;
	final static int HELP_ON_GROUPS = 3017;
	final static int HELP_ON_PUBLISHERS = 3018;
	final static int HELP_ON_REMOTE_USERS = 3019;
	final static int HELP_ON_CONSOLIDATED_USERS = 3020;
	final static int WORK_WITH_ANOTHER_USER_OR_GRP = 3021;
	final static int WORK_WITH_ANOTHER_REM_USER = 3022;
	final static int WORK_WITH_DB = 3023;

    /**
     * Small icons, chosen per role by getImage.
     */
    final static ImageIcon ICON_USER = SQLAnyImageLoader.getImageIcon("user", 1001);
    final static ImageIcon ICON_GROUP = SQLAnyImageLoader.getImageIcon("group", 1001);
    final static ImageIcon ICON_PUBLISHER = SQLAnyImageLoader.getImageIcon("publisher", 1001);
    final static ImageIcon ICON_SRUSER = SQLAnyImageLoader.getImageIcon("sruser", 1001);
    final static ImageIcon ICON_CONSUSER = SQLAnyImageLoader.getImageIcon("consuser", 1001);

    /**
     * Variants loaded with 1002 instead of 1001, returned per role by getLargeImage.
     */
    final static ImageIcon ICON_USER_L = SQLAnyImageLoader.getImageIcon("user", 1002);
    final static ImageIcon ICON_GROUP_L = SQLAnyImageLoader.getImageIcon("group", 1002);
    final static ImageIcon ICON_PUBLISHER_L = SQLAnyImageLoader.getImageIcon("publisher", 1002);
    final static ImageIcon ICON_SRUSER_L = SQLAnyImageLoader.getImageIcon("sruser", 1002);
    final static ImageIcon ICON_CONSUSER_L = SQLAnyImageLoader.getImageIcon("consuser", 1002);

    /**
     * Icons for the add-members and remove-members commands, used by the creation menu, the
     * context menu and the context toolbar.
     */
    final static ImageIcon ICON_NEW_MEMBERS = SQLAnyImageLoader.getImageIcon("newmembers", 1000);
    final static ImageIcon ICON_REMOVE_MEMBERS = SQLAnyImageLoader.getImageIcon("removemembers", 1000);
	
	/**
	 * Class names whose items may be pasted or dropped onto a plain user; each has a matching
	 * branch in pasteItem.
	 */
	final static String[] PASTABLE_CLASS_NAMES = {
		"com.sybase.asa.plugin.TableBO",
		"com.sybase.asa.plugin.ViewBO",
		"com.sybase.asa.plugin.ProcedureBO",
		"com.sybase.asa.plugin.PublicationBO"
	};

	/**
	 * Class names accepted by a group: the plain-user list plus users and memberships, which
	 * pasteItem turns into membership additions through pasteUser.
	 */
	final static String[] PASTABLE_CLASS_NAMES_GROUP = {
		"com.sybase.asa.plugin.TableBO",
		"com.sybase.asa.plugin.ViewBO",
		"com.sybase.asa.plugin.ProcedureBO",
		"com.sybase.asa.plugin.PublicationBO",
		"com.sybase.asa.plugin.UserBO",
		"com.sybase.asa.plugin.MembershipBO"
	};
	
	/**
	 * Send-time formats: a fixed 24-hour H:mm pattern for the periodic case and the locale's short
	 * time style for the daily case. For example a send time of 01:30 formats as 1:30 with the
	 * periodic pattern.
	 */
	final private static DateFormat TIME_FORMAT_PERIOD = new SimpleDateFormat("H:mm");
	final private static DateFormat TIME_FORMAT_DAILY = DateFormat.getTimeInstance(DateFormat.SHORT);

	/**
	 * Child set nodes created on first request by their getters and released and cleared by close,
	 * so a later request builds fresh ones.
	 */
	private MembershipSetBO _membershipSetBO;
	private ExternalLoginSetBO _externalLoginSetBO;
	private SQLRemoteSubscriptionSetBO _subscriptionSetBO;
	private SQLRemoteStatisticSetBO _statisticSetBO;
	/**
	 * Shared set nodes taken from the enclosing DatabaseBO in the constructor; most successful
	 * changes refresh both.
	 */
	private UserSetBO _userSetBO;
	private SQLRemoteUserSetBO _sqlRemoteUserSetBO;
	/**
	 * The wrapped database user; every displayed value and every modification goes through it.
	 */
	private User _user;
	/**
	 * True for the names SYS, PUBLIC and dbo, matched exactly and case-sensitively. It disables
	 * cut, delete and change-to-user, and withholds the toolbar bits 0x24.
	 */
	private boolean _isRestricted;
	/**
	 * Either PASTABLE_CLASS_NAMES or PASTABLE_CLASS_NAMES_GROUP, chosen in the constructor from
	 * the group flag. It drives paste enabling, drop checks and the class list passed to
	 * pasteItems.
	 */
	private String[] _pastableClassNames;
    
    /**
     * Paste item of the context menu built last; replaced on each getContextMenu call and cleared
     * by releaseResources.
     */
    private SQLAnyMenuItem _pasteMenuItem;
    /**
     * Set by pasteUser when a membership change took effect. pasteItems reads it after the base
     * paste to decide on a single refresh for the whole batch.
     */
    private boolean _needsRefreshAfterPaste;

	/**
	 * The parent must have a DatabaseBO ancestor, since the shared user sets are read from it.
	 * Both a group node (in populate) and the user set (in getDuplicateItem) serve as parents.
	 */
	UserBO(SQLAnyBaseContainer parent, User user) {
		super(user.getName(), user.isGroup(), parent, new ASAScriptable(user));
		DatabaseBO databaseBO = (DatabaseBO) parent.getAncestor(DatabaseBO.class);
		_userSetBO = databaseBO.getUserSetBO();
		_sqlRemoteUserSetBO = databaseBO.getSQLRemoteUserSetBO();
		_user = user;
		String name = user.getName();
		_isRestricted = name.equals("SYS") || name.equals("PUBLIC") || name.equals("dbo");
		_pastableClassNames = user.isGroup()
			? PASTABLE_CLASS_NAMES_GROUP
			: PASTABLE_CLASS_NAMES;
		// The column indexes 1 through 13 passed here match the cases of getDisplayName(int),
		// where 0 and 1 both yield the name. The int array lists indexes 1, 4 through 9, and 13.
		setHeadingInfo(new SQLAnyHeader[] {
			new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 1, 125),
			new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), 2, 50, true),
			new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"), 3, 55, true),
			new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), 4, 100),
			new SQLAnyHeader(Support.getString("TBLH_DBA_AUTHORITY"), Support.getString("TBLH_DBA_AUTHORITY_TTIP"), 5, 50),
			new SQLAnyHeader(Support.getString("TBLH_RESOURCE_AUTHORITY"), Support.getString("TBLH_RESOURCE_AUTHORITY_TTIP"), 6, 50),
			new SQLAnyHeader(Support.getString("TBLH_REMOTE_DBA_AUTHORITY"), Support.getString("TBLH_REMOTE_DBA_AUTHORITY_TTIP"), 7, 50),
			new SQLAnyHeader(Support.getString("TBLH_BACKUP_AUTHORITY"), Support.getString("TBLH_BACKUP_AUTHORITY_TTIP"), 8, 50),
			new SQLAnyHeader(Support.getString("TBLH_VALIDATE_AUTHORITY"), Support.getString("TBLH_VALIDATE_AUTHORITY_TTIP"), 9, 50),
			new SQLAnyHeader(Support.getString("TBLH_MESSAGE_TYPE"), Support.getString("TBLH_MESSAGE_TYPE_TTIP"), 10, 75),
			new SQLAnyHeader(Support.getString("TBLH_ADDRESS"), Support.getString("TBLH_ADDRESS_TTIP"), 11, 100),
			new SQLAnyHeader(Support.getString("TBLH_SEND_FREQUENCY"), Support.getString("TBLH_SEND_FREQUENCY_TTIP"), 12, 150),
			new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), 13, 75)
		}, new int[] {
			1, 4, 5, 6, 7, 8, 9, 13
		}, 1);
	}

	UserSetBO getUserSetBO() {
		return _userSetBO;
	}
	
	SQLRemoteUserSetBO getSQLRemoteUserSetBO() {
		return _sqlRemoteUserSetBO;
	}
	
	User getUser() {
		return _user;
	}
	
	boolean isRestricted() {
		return _isRestricted;
	}
	
	/**
	 * Checks the role flags from most to least specific: consolidated, then remote, publisher,
	 * group, and plain user last. A group that is also a publisher therefore reports PUBLISHER and
	 * gets publisher icons, menus and help, and a remote user with group status reports REMOTE.
	 */
	byte getType() {
		if (_user.isConsolidated())
			return CONSOLIDATED;
		else if (_user.isRemote())
			return REMOTE;
		else if (_user.isPublisher())
			return PUBLISHER;
		else if (_user.isGroup())
			return GROUP;
		else
			return USER;
	}

	/**
	 * Created on first call and cached. close releases it and clears the field, so the next call
	 * builds a new one; the three getters below follow the same pattern.
	 */
	MembershipSetBO getMembershipSetBO() {
		if (_membershipSetBO != null) {
			return _membershipSetBO;
		}
		
		_membershipSetBO = new MembershipSetBO(this);
		return _membershipSetBO;
	}
	
	ExternalLoginSetBO getExternalLoginSetBO() {
		if (_externalLoginSetBO != null) {
			return _externalLoginSetBO;
		}
		
		_externalLoginSetBO = new ExternalLoginSetBO(this);
		return _externalLoginSetBO;
	}
	
	SQLRemoteSubscriptionSetBO getSubscriptionSetBO() {
		if (_subscriptionSetBO != null) {
			return _subscriptionSetBO;
		}

		_subscriptionSetBO = new SQLRemoteSubscriptionSetBO(this);
		return _subscriptionSetBO;
	}
	
	SQLRemoteStatisticSetBO getStatisticSetBO() {
		if (_statisticSetBO != null) {
			return _statisticSetBO;
		}

		_statisticSetBO = new SQLRemoteStatisticSetBO(this);
		return _statisticSetBO;
	}
	
	/**
	 * Object ids are BigDecimal and may be null; null shows as an empty cell rather than the text
	 * "null".
	 */
	String getDisplayObjectId() {
		BigDecimal objectId = _user.getObjectId();
		return objectId != null ? String.valueOf(objectId) : "";
	}

	/**
	 * upper selects the LABL_ message keys instead of the TBLC_ table keys; getDisplayName and
	 * getSCItemType both ask for the table form. getType returns only the five codes handled, so
	 * the default branch is a fallback.
	 */
	String getDisplayUserType(boolean upper) {
		switch (getType()) {
			case USER:
				return Support.getString(upper ? "LABL_USER" : "TBLC_USER");
			case GROUP:
				return Support.getString(upper ? "LABL_GROUP" : "TBLC_GROUP");
			case PUBLISHER:
				return Support.getString(upper ? "LABL_PUBLISHER" : "TBLC_PUBLISHER");
			case REMOTE:
				return Support.getString(upper ? "LABL_REMOTE_USER" : "TBLC_REMOTE_USER");
			case CONSOLIDATED:
				return Support.getString(upper ? "LABL_CONSOLIDATED_USER" : "TBLC_CONSOLIDATED_USER");
			default:
				return Support.getString(upper ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
		}
	}

	/**
	 * Only send-frequency codes 2 and 3 produce text. Code 2 formats the send time with
	 * TIME_FORMAT_PERIOD into the periodic message, so a send time of 00:45 yields 0:45. Code 3
	 * formats it with the locale's short time into the daily message. Any other code gives an
	 * empty cell.
	 */
	String getDisplaySendFrequency() {
		switch(_user.getSendFrequency()) {
			case 2:
				return MessageText.format(Support.getString("USER_TBLC_SEND_PERIODICALLY"),
					new Object[] {TIME_FORMAT_PERIOD.format(_user.getSendTime())});
			case 3:
				return MessageText.format(Support.getString("USER_TBLC_SEND_DAILY"),
					new Object[] {TIME_FORMAT_DAILY.format(_user.getSendTime())});
			default:
				return "";
		}
	}
	
	/** {@inheritDoc} */
	public Icon getLargeImage() {
		// Picks the large icon by role; the default branch repeats the plain-user icon.
		switch (getType()) {
			case USER:
				return ICON_USER_L;
			case GROUP:
				return ICON_GROUP_L;
			case PUBLISHER:
				return ICON_PUBLISHER_L;
			case REMOTE:
				return ICON_SRUSER_L;
			case CONSOLIDATED:
				return ICON_CONSUSER_L;
			default:
				return ICON_USER_L;
		}
	}

	/**
	 * @see SQLAnyBaseContainer#deleteItems
	 */
	public void deleteItems(JFrame parent, ArrayList itemList, boolean confirm) {
		// The DatabaseBO is resolved before confirmation and before any deletion, so it is still
		// at hand for the final refresh.
		UserSetBO userSetBO = _userSetBO;
		DatabaseBO databaseBO = userSetBO.getDatabaseBO();
		
		// With confirm false the caller has already asked, as _deleteItems does after the
		// remove-members dialog.
		if (confirm && !DeleteObjectsDialog.showDialog(parent, itemList))
			return;
		
		try {
			int len = itemList.size();
			
			// A failing delete throws out of the loop: earlier items stay deleted, later ones are
			// not attempted, and control passes to the catch.
			for (int i = 0; i < len; i++) {
				Object obj = itemList.get(i);
				UserBO userBO;
				
				// Items may be users or membership rows. A membership is resolved to its member's
				// UserBO, so the member itself is dropped; other item types are skipped.
				if (obj instanceof UserBO) {
						userBO = (UserBO) obj;
				}
				else if (obj instanceof MembershipBO) {
					userBO = ((MembershipBO) obj).getUserBO();
				}
				else {
					continue;
				}
				
				User user = userBO.getUser();
				user.delete();
				
				// The id is read after the delete and used to purge that user's entries from the
				// table, view, procedure, event and login-mapping nodes, so they no longer list
				// objects of the deleted user.
				long userId = user.getId();
				
				TableSetBO tableSetBO = databaseBO.getTableSetBO();
				tableSetBO.removeAllForUser(userId);
				
				ViewSetBO viewSetBO = databaseBO.getViewSetBO();
				viewSetBO.removeAllForUser(userId);
				
				ProcedureSetBO procedureSetBO = databaseBO.getProcedureSetBO();
				procedureSetBO.removeAllForUser(userId);
				
				EventSetBO eventSetBO = databaseBO.getEventSetBO();
				eventSetBO.removeAllForUser(userId);
				
				LoginMappingSetBO loginMappingSetBO = databaseBO.getLoginMappingSetBO();
				loginMappingSetBO.removeAllForUser(userId);
			}
		}
		catch (SAException e) {
			// After reporting the error, the method returns early only when areResourcesReleased
			// reports true. Otherwise both sets are refreshed to show the deletions that did
			// succeed.
			Support.handleSAException(parent, e, Support.getString("USER_ERRM_DELETE_FAILED"));
			
			if (areResourcesReleased()) {
				return;
			}
		}
		
		// Both user sets are refreshed once for the whole batch, not once per deleted user.
		databaseBO.getUserSetBO().refresh();
		databaseBO.getSQLRemoteUserSetBO().refresh();
	}
	
	/** {@inheritDoc} */
	public void pasteItems(JFrame parent, Enumeration items, String[] exceptClassNames)
			throws SQLAnyException {
        // Cleared before the base paste so that only membership additions made in this batch
        // trigger the refresh below.
        _needsRefreshAfterPaste = false;
		super.pasteItems(parent, items, exceptClassNames);
        
		// One refresh covers every item pasted, rather than one per added membership.
		if (_needsRefreshAfterPaste) {
            SQLRemoteUserSetBO sqlRemoteUserSetBO = _sqlRemoteUserSetBO;
            
            _userSetBO.refresh();
            sqlRemoteUserSetBO.refresh();
        }
	}

	/** 
	 * Copy pasted items to this group.
	 *
	 * @return <tt>false</tt> if the paste failed, <tt>true</tt> otherwise.
	 */
	public boolean pasteItem(JFrame parent, Object source, ObjectRef pasteId) {
		// Table, view, procedure and publication sources do the work themselves with this node as
		// target, and a publication also gets this user's subscription set. A user or membership
		// source becomes a membership addition through pasteUser. Any other source returns false.
		if (source instanceof TableBO) {
			return ((TableBO) source).pasteUser(parent, this, pasteId);
		}
		else if (source instanceof ViewBO) {
			return ((ViewBO) source).pasteUser(parent, this, pasteId);
		}
		else if (source instanceof ProcedureBO) {
			return ((ProcedureBO) source).pasteUser(parent, this, pasteId);
		}
		else if (source instanceof PublicationBO) {
			return ((PublicationBO) source).pasteUser(parent, this, getSubscriptionSetBO(), pasteId);
		}
		else if (source instanceof UserBO) {
			return pasteUser(parent, (UserBO) source, pasteId);
		}
		else if (source instanceof MembershipBO) {
			return pasteUser(parent, ((MembershipBO) source).getUserBO(), pasteId);
		}

    	return false;
	}

	/** @return <tt>false</tt> if the paste failed, <tt>true</tt> otherwise. */
	boolean pasteUser(JFrame parent, UserBO userBO, ObjectRef pasteId) {
		// The pasted user's role picks the confirmation wording. For example, a remote user pasted
		// onto a group named staff uses USER_QUES_GROUP_ADD_REMOTE, with the user's name and staff
		// as arguments.
		String name = userBO.getDisplayName();
		byte type = userBO.getType();
		String msg;

		switch (type) {
			case USER:
				msg = "USER_QUES_GROUP_ADD_USER";
				break;
			case GROUP:
				msg = "USER_QUES_GROUP_ADD_GROUP";
				break;
			case PUBLISHER:
				msg = "USER_QUES_GROUP_ADD_PUBLISHER";
				break;
			case REMOTE:
				msg = "USER_QUES_GROUP_ADD_REMOTE";
				break;
			case CONSOLIDATED:
				msg = "USER_QUES_GROUP_ADD_CONSOLIDATED";
				break;
			default:
				msg = "USER_QUES_GROUP_ADD_USER";
				break;
		}

		// The dialog can be suppressed through the profile key ConfirmAddUserToGroup. Declining
		// returns false, so the paste counts as failed.
		if (!DoNotShowAgainDialog.showDialog(parent, MessageText.format(
			Support.getString(msg), new Object[] {name, getDisplayName()}),
			Support.getProfile(), "ConfirmAddUserToGroup", true, true))
		{
			return false;
		}

		try {
			// A user already listed as a child of this node counts as a successful paste without
			// any modification, so pasting an existing member again changes nothing.
			if (getItem(name) != null) {
				return true;
			}
		}
		catch (SQLAnyException e) {
			Support.handleSQLAnyException(parent, e);
			return false;
		}

		try {
			// Membership changes go through the beginModify, setMembersAdded, doModify sequence.
			// Only a true result from doModify marks the batch for refresh, and true is returned
			// either way unless an exception occurs.
			_user.beginModify();

			ArrayList newMembers = new ArrayList(1);
			newMembers.add(name);
			_user.setMembersAdded(newMembers);

			if (_user.doModify()) {
                _needsRefreshAfterPaste = true;
			}
		}
		catch (SAException e) {
			Support.handleSAException(parent, e, Support.getString("MEMBER_ERRM_CREATE_FAILED"));
			return false;
		}
			
		return true;
	}

	/**
	 * An already opened node returns at once. A load failure is reported here and turned into
	 * false instead of propagating.
	 */
	public boolean open() {
		if (isOpened()) {
			return true;
		}
		
		try {
			populate();
		}
		catch (SQLAnyException e) {
			Support.handleSQLAnyException(e);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Rebuilds the children only while the node is not opened. Each member name is looked up in
	 * the shared user set, and a new UserBO is created with this group as parent, so a member of
	 * two groups has a node under each. Non-group users get no children but are still marked
	 * opened. If loading the members fails, the SAException is wrapped and setOpened is never
	 * reached, so a later call tries again.
	 */
	public void populate() throws SQLAnyException {
		if (isOpened()) {
			return;
		}

		clearItems();

		if (_user.isGroup()) {
			ArrayList members = null;

			try {
				members = _user.getMembers(true);

				int len = members.size();

				for (int i = 0; i < len; i++) {
					UserBO userBO = (UserBO) _userSetBO.getItem((String) members.get(i));
					addItem(new UserBO(this, userBO.getUser()));
				}
			}
			catch (SAException e) {
    			throw new SQLAnyException(Support.getString("MEMBER_ERRM_LOAD_SET_FAILED"), e);
			}
		}

		setOpened(true);
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	/**
	 * @see SQLAnyBaseContainer#getCreationMenu
	 */
	public SCMenu getCreationMenu() {

		// Built once and cached in the inherited field. The no-argument item sits between the
		// members entry and the user and group entries.
		if (_creationMenu != null) {
			return _creationMenu;
		}
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(
        	NEW_MEMBERS,
            ICON_NEW_MEMBERS,
            Support.getString("MEMBER_TABP_CREA_MENE_MEMBERS"),
            Support.getString("CREA_MHNT_NEW_MEMBERS")));
        _creationMenu.addItem(new SQLAnyMenuItem());
        _creationMenu.addItem(new SQLAnyMenuItem(
        	NEW_USER,
            UserSetBO.ICON_NEW_USER,
            Support.getString("MEMBER_TABP_CREA_MENE_USER"),
            Support.getString("CREA_MHNT_NEW_USER")));
        _creationMenu.addItem(new SQLAnyMenuItem(
        	NEW_GROUP,
            UserSetBO.ICON_NEW_GROUP,
            Support.getString("MEMBER_TABP_CREA_MENE_GROUP"),
            Support.getString("CREA_MHNT_NEW_GROUP")));
        
        return _creationMenu;
    }

    /** {@inheritDoc} */
    public SCToolBarButton[] getCreationToolBarButtons() {
        
		// Cached like the creation menu; it offers only the new-user and new-group buttons.
		if (_creationToolBar != null) {
			return _creationToolBar;
		}
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(
            	NEW_USER,
                UserSetBO.ICON_NEW_USER,
                Support.getString("CREA_TTIP_NEW_USER")
            ),
            new SQLAnyToolBarButton(
            	NEW_GROUP,
                UserSetBO.ICON_NEW_GROUP,
                Support.getString("CREA_TTIP_NEW_GROUP")
            )
        };
        
        return _creationToolBar;
    }

    /** {@inheritDoc} */
    public SCToolBarButton[] getContextToolBarButtons() {
        
		// Cached; both buttons are always built here. getEnabledContextCmdIds lists REMOVE_MEMBERS
		// only for a node under a group.
		if (_contextToolBar != null) {
			return _contextToolBar;
		}
        _contextToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(
            	NEW_MEMBERS,
                ICON_NEW_MEMBERS,
                Support.getString("CREA_TTIP_NEW_MEMBERS")
            ),
            new SQLAnyToolBarButton(
            	REMOVE_MEMBERS,
                ICON_REMOVE_MEMBERS,
                Support.getString("USER_CTXT_TTIP_REMOVE_MEMBERS")
            )
        };

        return _contextToolBar;
    }

	/**
	 * Each child set is released and nulled before the base close, so the lazy getters build new
	 * sets if they are asked again.
	 */
	public void close() {
		if (_membershipSetBO != null) {
			_membershipSetBO.releaseResources();
			_membershipSetBO = null;
		}

		if (_externalLoginSetBO != null) {
			_externalLoginSetBO.releaseResources();
			_externalLoginSetBO = null;
		}

		if (_subscriptionSetBO != null) {
			_subscriptionSetBO.releaseResources();
			_subscriptionSetBO = null;
		}

		if (_statisticSetBO != null) {
			_statisticSetBO.releaseResources();
			_statisticSetBO = null;
		}

		super.close();
	}

	/**
	 * @see AbstractSCItem#getDetailsPanels
	 */
	public Object[] getDetailsPanels(JFrame parent) {
		// Once _detailsPanels is set, later calls return it without rechecking the user's type.
		// The group test comes first, so a group that is also remote gets the group panels; only
		// groups get the members panel, which is given no set node.
		if (_detailsPanels != null) {
			return _detailsPanels;
		}
		
		if (_user.isGroup()) {
			_detailsPanels = new Object[] {
				Support.createDetailsListPanel(Support.getString("TABP_MEMBERS")),
				Support.createDetailsListPanel(Support.getString("TABP_MEMBERSHIPS"), getMembershipSetBO()),
				Support.createDetailsListPanel(Support.getString("TABP_EXTERNAL_LOGINS"), getExternalLoginSetBO())
			};
		}
		else 
		if (_user.isConsolidated() || _user.isRemote()) {
			_detailsPanels = new Object[] {
				Support.createDetailsListPanel(Support.getString("TABP_MEMBERSHIPS"), getMembershipSetBO()),
				Support.createDetailsListPanel(Support.getString("TABP_EXTERNAL_LOGINS"), getExternalLoginSetBO()),
				Support.createDetailsListPanel(Support.getString("TABP_SQL_REMOTE_SUBSCRIPTIONS"), getSubscriptionSetBO()),
				Support.createDetailsListPanel(Support.getString("TABP_STATISTICS"), getStatisticSetBO())
			};
		}
		else {
			_detailsPanels = new Object[] {
				Support.createDetailsListPanel(Support.getString("TABP_MEMBERSHIPS"), getMembershipSetBO()),
				Support.createDetailsListPanel(Support.getString("TABP_EXTERNAL_LOGINS"), getExternalLoginSetBO())
			};
		}
		
		return _detailsPanels;
	}

	public SCTaskList[] getSCTaskLists() {
		final DefaultSCTaskList debugOrProfileModeTaskList;
		
		// In debug or profile mode an extra task list comes first and takes expansion slot 0,
		// shifting the connected-databases list to slot 1 and the other-tasks list to slot 2.
		// Otherwise those two lists use slots 0 and 1.
		if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
			debugOrProfileModeTaskList = DatabaseBO.getDebugOrProfileModeTaskList(
				_userSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(0));
		}
		else {
			debugOrProfileModeTaskList = null;
		}

		final DefaultSCTaskList otherTaskList;
		
		if (debugOrProfileModeTaskList != null) {
			final DefaultSCTaskList allConnectedDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(
				_userSetBO.getDatabaseBO().getDatabase(),
				getTaskListExpansionState(1));
			
			// Every role offers work-with-another, work-with-database and a role-specific help
			// item. The default branch repeats the plain-user items.
			switch (getType()) {
				case USER:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_USERS,
							Support.getString("TASK_HELP_ON_USERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(2));
					
					return new DefaultSCTaskList[] {
						debugOrProfileModeTaskList,
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				case GROUP:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_GROUPS,
							Support.getString("TASK_HELP_ON_GROUPS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(2));
					
					return new DefaultSCTaskList[] {
						debugOrProfileModeTaskList,
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				case PUBLISHER:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_PUBLISHERS,
							Support.getString("TASK_HELP_ON_PUBLISHERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(2));
					
					return new DefaultSCTaskList[] {
						debugOrProfileModeTaskList,
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				// Remote users take the remote user set's image, command and database in place of
				// the user set's, for both of the first two items.
				case REMOTE:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_REM_USER,
							Support.getString("TASK_WORK_WITH_REMUSER"),
							_sqlRemoteUserSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_sqlRemoteUserSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_sqlRemoteUserSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_REMOTE_USERS,
							Support.getString("TASK_HELP_ON_REMOTE_USERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(2));
					
					return new DefaultSCTaskList[] {
						debugOrProfileModeTaskList,
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				case CONSOLIDATED:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_CONSOLIDATED_USERS,
							Support.getString("TASK_HELP_ON_CONSOLIDATED_USERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(2));
					
					return new DefaultSCTaskList[] {
						debugOrProfileModeTaskList,
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				default:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_USERS,
							Support.getString("TASK_HELP_ON_USERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(2));
					
					return new DefaultSCTaskList[] {
						debugOrProfileModeTaskList,
						allConnectedDatabasesTaskList,
						otherTaskList
					};
			}
		}
		else {
			final DefaultSCTaskList allConnectedDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(
				_userSetBO.getDatabaseBO().getDatabase(),
				getTaskListExpansionState(0));
			
			// Same per-role items as the debug branch above, except that the other-tasks list uses
			// expansion slot 1.
			switch (getType()) {
				case USER:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_USERS,
							Support.getString("TASK_HELP_ON_USERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(1));
					
					return new DefaultSCTaskList[] {
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				case GROUP:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_GROUPS,
							Support.getString("TASK_HELP_ON_GROUPS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(1));
					
					return new DefaultSCTaskList[] {
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				case PUBLISHER:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_PUBLISHERS,
							Support.getString("TASK_HELP_ON_PUBLISHERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(1));
					
					return new DefaultSCTaskList[] {
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				case REMOTE:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_REM_USER,
							Support.getString("TASK_WORK_WITH_REMUSER"),
							_sqlRemoteUserSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_sqlRemoteUserSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_sqlRemoteUserSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_REMOTE_USERS,
							Support.getString("TASK_HELP_ON_REMOTE_USERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(1));
					
					return new DefaultSCTaskList[] {
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				case CONSOLIDATED:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_CONSOLIDATED_USERS,
							Support.getString("TASK_HELP_ON_CONSOLIDATED_USERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(1));
					
					return new DefaultSCTaskList[] {
						allConnectedDatabasesTaskList,
						otherTaskList
					};
				default:
					otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_USER_OR_GRP,
							Support.getString("TASK_WORK_WITH_USER_OR_GROUP"),
							_userSetBO.getImage(true), null),
						new DefaultSCTaskItem(
							WORK_WITH_DB,
							MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"), new Object[] {
									_userSetBO.getDatabaseBO().getDatabase().getName()
								}
							),
							_userSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(
							HELP_ON_USERS,
							Support.getString("TASK_HELP_ON_USERS"),
							SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
					},
					getTaskListExpansionState(1));
					
					return new DefaultSCTaskList[] {
						allConnectedDatabasesTaskList,
						otherTaskList
					};
			}
		}
	}
	
	/** @see SQLAnyBaseItem#getImage */
	public Icon getImage(boolean bAdding) {
		// bAdding does not affect the choice; only the role does.
		switch (getType()) {
			case USER:
				return ICON_USER;
			case GROUP:
				return ICON_GROUP;
			case PUBLISHER:
				return ICON_PUBLISHER;
			case REMOTE:
				return ICON_SRUSER;
			case CONSOLIDATED:
				return ICON_CONSUSER;
			default:
				return ICON_USER;
		}
	}

	/**
	 * @see AbstractSCItem#getDisplayName
	 */
	public String getDisplayName(int column) {
		// Columns 0 and 1 both give the name, and the authority columns show the yes/no table
		// strings. The comment passes through SQLAnyUtils.compressWhitespace, and any unknown
		// column gives an empty string.
		switch (column) {
			case 0:
			case 1:
				return _user.getName();
			case 2:
				return String.valueOf(_user.getId());
			case 3:
                return getDisplayObjectId();
			case 4:
				return getDisplayUserType(false);
			case 5:
				return Support.getYesNoTableString(_user.hasDBAAuthority());
			case 6:
				return Support.getYesNoTableString(_user.hasResourceAuthority());
			case 7:
				return Support.getYesNoTableString(_user.hasRemoteDBAAuthority());
			case 8:
				return Support.getYesNoTableString(_user.hasBackupAuthority());
			case 9:
				return Support.getYesNoTableString(_user.hasValidateAuthority());
			case 10:
				return _user.getMessageType();
			case 11:
				return _user.getAddress();
			case 12:
				return getDisplaySendFrequency();
			case 13:
				return SQLAnyUtils.compressWhitespace(_user.getComment());
			default:
				return "";
		}
	}

	public SCMenu getContextMenu(boolean multipleSelection, Enumeration items) {
		// Unlike the cached menus, the context menu is rebuilt on every call, because its entries
		// depend on the node's parent and its paste state depends on the selected items.
		_contextMenu = new SQLAnyMenu();
		
		switch (getType()) {
			case USER:
				// Go To and Remove Members appear only when this node is a member listed under a
				// group. Go To gets G with the platform's menu shortcut modifier.
				if (getParent() instanceof UserBO) {
					_contextMenu.addItem(new SQLAnyMenuItem(
						GO_TO_USER,
						Support.getString("USER_CTXT_MENU_GO_TO_USER"),
						Support.getString("USER_CTXT_MHNT_GO_TO_USER"),
						KeyStroke.getKeyStroke(KeyEvent.VK_G,
							Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
					_contextMenu.addItem(new SQLAnyMenuItem(
						REMOVE_MEMBERS,
						ICON_REMOVE_MEMBERS,
						Support.getString("USER_CTXT_MENU_REMOVE_MEMBERS"),
						Support.getString("USER_CTXT_MHNT_REMOVE_MEMBERS")));
					_contextMenu.addItem(new SQLAnyMenuItem());
				}
				// A plain user can be converted to any of the four other roles.
				_contextMenu.addItem(new SQLAnyMenuItem(
					SET_GROUP,
					Support.getString("USER_CTXT_MENU_CHANGE_TO_GROUP"),
					Support.getString("USER_CTXT_MHNT_CHANGE_TO_GROUP")));
				_contextMenu.addItem(new SQLAnyMenuItem(
					SET_PUBLISHER,
					Support.getString("USER_CTXT_MENU_CHANGE_TO_PUBLISHER"),
					Support.getString("USER_CTXT_MHNT_CHANGE_TO_PUBLISHER")));
				_contextMenu.addItem(new SQLAnyMenuItem(
					SET_REMOTE,
					Support.getString("USER_CTXT_MENE_CHANGE_TO_REMOTE_USER"),
					Support.getString("USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER")));
				_contextMenu.addItem(new SQLAnyMenuItem(
					SET_CONSOLIDATED,
					Support.getString("USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER"),
					Support.getString("USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER")));
				break;
			case GROUP:
				if (getParent() instanceof UserBO) {
					_contextMenu.addItem(new SQLAnyMenuItem(
						GO_TO_USER,
						Support.getString("USER_CTXT_MENU_GO_TO_GROUP"),
						Support.getString("USER_CTXT_MHNT_GO_TO_GROUP"),
						KeyStroke.getKeyStroke(KeyEvent.VK_G,
							Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
					_contextMenu.addItem(new SQLAnyMenuItem(
						REMOVE_MEMBERS,
						ICON_REMOVE_MEMBERS,
						Support.getString("USER_CTXT_MENU_REMOVE_MEMBERS"),
						Support.getString("USER_CTXT_MHNT_REMOVE_MEMBERS")));
					_contextMenu.addItem(new SQLAnyMenuItem());
				}
				
				// Restricted names cannot be turned back into plain users, so the item is shown
				// but disabled for them.
				SQLAnyMenuItem setUserMI = new SQLAnyMenuItem(
					SET_USER,
					Support.getString("USER_CTXT_MENU_CHANGE_TO_USER"),
					Support.getString("USER_CTXT_MHNT_CHANGE_TO_USER"));
				setUserMI.setEnabled(!_isRestricted);
				_contextMenu.addItem(setUserMI);
				break;
			case PUBLISHER:
				if (getParent() instanceof UserBO) {
					_contextMenu.addItem(new SQLAnyMenuItem(
						GO_TO_USER,
						Support.getString("USER_CTXT_MENU_GO_TO_PUBLISHER"),
						Support.getString("USER_CTXT_MHNT_GO_TO_PUBLISHER"),
						KeyStroke.getKeyStroke(KeyEvent.VK_G,
							Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
					_contextMenu.addItem(new SQLAnyMenuItem(
						REMOVE_MEMBERS,
						ICON_REMOVE_MEMBERS,
						Support.getString("USER_CTXT_MENU_REMOVE_MEMBERS"),
						Support.getString("USER_CTXT_MHNT_REMOVE_MEMBERS")));
					_contextMenu.addItem(new SQLAnyMenuItem());
				}
				_contextMenu.addItem(new SQLAnyMenuItem(
					REVOKE_PUBLISHER,
					Support.getString("USER_CTXT_MENU_REVOKE_PUBLISHER"),
					Support.getString("USER_CTXT_MHNT_REVOKE_PUBLISHER")));
				break;
			case REMOTE:
				if (getParent() instanceof UserBO) {
					_contextMenu.addItem(new SQLAnyMenuItem(
						GO_TO_USER,
						Support.getString("USER_CTXT_MENU_GO_TO_REMOTE_USER"),
						Support.getString("USER_CTXT_MHNT_GO_TO_REMOTE_USER"),
						KeyStroke.getKeyStroke(KeyEvent.VK_G,
							Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
					_contextMenu.addItem(new SQLAnyMenuItem(
						REMOVE_MEMBERS,
						ICON_REMOVE_MEMBERS,
						Support.getString("USER_CTXT_MENU_REMOVE_MEMBERS"),
						Support.getString("USER_CTXT_MHNT_REMOVE_MEMBERS")));
					_contextMenu.addItem(new SQLAnyMenuItem());
				}

				_contextMenu.addItem(new SQLAnyMenuItem(
					REVOKE_REMOTE,
					Support.getString("USER_CTXT_MENU_REVOKE_REMOTE_USER"),
					Support.getString("USER_CTXT_MHNT_REVOKE_REMOTE_USER")));
				
				// Extraction is shown but disabled when the user's server reports isWindowsCE.
				SQLAnyMenuItem extractMI = new SQLAnyMenuItem(
					EXTRACT,
					Support.getString("USER_CTXT_MENE_EXTRACT_DATABASE"),
					Support.getString("USER_CTXT_MHNT_EXTRACT_DATABASE"));
				extractMI.setEnabled(!_user.getDatabase().getServer().isWindowsCE());
				_contextMenu.addItem(extractMI);
				break;
			case CONSOLIDATED:
				if (getParent() instanceof UserBO) {
					_contextMenu.addItem(new SQLAnyMenuItem(
						GO_TO_USER,
						Support.getString("USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER"),
						Support.getString("USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER"),
						KeyStroke.getKeyStroke(KeyEvent.VK_G,
							Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
					_contextMenu.addItem(new SQLAnyMenuItem(
						REMOVE_MEMBERS,
						ICON_REMOVE_MEMBERS,
						Support.getString("USER_CTXT_MENU_REMOVE_MEMBERS"),
						Support.getString("USER_CTXT_MHNT_REMOVE_MEMBERS")));
					_contextMenu.addItem(new SQLAnyMenuItem());
				}

				_contextMenu.addItem(new SQLAnyMenuItem(
					REVOKE_CONSOLIDATED,
					Support.getString("USER_CTXT_MENU_REVOKE_CONSOLIDATED"),
					Support.getString("USER_CTXT_MHNT_REVOKE_CONSOLIDATED")));
				
				SQLAnyMenuItem extractMenuItem = new SQLAnyMenuItem(
					EXTRACT,
					Support.getString("USER_CTXT_MENE_EXTRACT_DATABASE"),
					Support.getString("USER_CTXT_MHNT_EXTRACT_DATABASE"));
				extractMenuItem.setEnabled(!_user.getDatabase().getServer().isWindowsCE());
				_contextMenu.addItem(extractMenuItem);
				break;
		}

		// Items from here on are common to every role. The ids 101, 102, 106, 103 and 107 are the
		// ones onCommand sends to cut, copy, delete, paste and the properties dialog.
		_contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(
            OPTIONS,
            Support.getString("USER_CTXT_MENU_OPTIONS"),
            Support.getString("MHNT_OPTIONS")));
		_contextMenu.addItem(new SQLAnyMenuItem());
		SQLAnyMenuItem cutMenuItem = new SQLAnyMenuItem(
			101,
			Support.ICON_CUT,
			Support.getString("USER_CTXT_MENU_CUT"),
			Support.getString("MHNT_CUT"));
		// Cut and delete are disabled for restricted users; copy stays enabled.
		cutMenuItem.setEnabled(!_isRestricted);
		_contextMenu.addItem(cutMenuItem);
		_contextMenu.addItem(new SQLAnyMenuItem(
			102,
			Support.ICON_COPY,
			Support.getString("USER_CTXT_MENU_COPY"),
			Support.getString("MHNT_COPY")));
		SQLAnyMenuItem delMnuItem = new SQLAnyMenuItem(
			106,
			Support.ICON_DELETE,
			Support.getString("USER_CTXT_MENU_DELETE"),
			Support.getString("MHNT_DELETE"));
		delMnuItem.setEnabled(!_isRestricted);
		_contextMenu.addItem(delMnuItem);
		_contextMenu.addItem(new SQLAnyMenuItem());
		_pasteMenuItem = new SQLAnyMenuItem(
			103,
			Support.ICON_PASTE,
			Support.getString("USER_CTXT_MENU_PASTE"),
			Support.getString("MHNT_PASTE"));
		_contextMenu.addItem(_pasteMenuItem);
		// Paste is enabled according to arePastable for the selected items and this node's class
		// list, so a group accepts pasted users while a plain user does not.
		_pasteMenuItem.setEnabled(arePastable(items, _pastableClassNames));
		_contextMenu.addItem(new SQLAnyMenuItem());
		_contextMenu.addItem(new SQLAnyMenuItem(
			107,
			Support.ICON_PROPERTIES,
			Support.getString("USER_CTXT_MENU_PROPERTIES"),
			Support.getString("MHNT_PROPERTIES")));

		return _contextMenu;
	}

	public int[] getEnabledContextCmdIds() {
		// REMOVE_MEMBERS is enabled only for a node listed under a group, which matches the
		// context-menu rule.
		if (getParent() instanceof UserBO) {
			return new int[] {NEW_MEMBERS, REMOVE_MEMBERS};
		}
		else {
			return new int[] {NEW_MEMBERS};
		}
	}
	public int getEnabledViewerToolBarButtons(Enumeration items) {
		// The base mask is 72 (0x48); unrestricted users also get 0x24, giving 0x6C (108).
		// addPasteToMask then adjusts the mask for the items and the pastable class list.
		int buttons = 72;
		
		if (!_isRestricted) {
			buttons |= 0x24;
		}

		return addPasteToMask(buttons, items, _pastableClassNames);
	}
	
	public void onCommand(JFrame parent, int cmdId, Enumeration items, int paramBits) {
		switch (cmdId) {
			// Cut warns with USER_WARN_OBJECTS_NOT_COPIED; copy passes the items straight through.
			case 101:
				cutItems(parent, items, Support.getString("USER_WARN_OBJECTS_NOT_COPIED"));
				break;
			case 102:
				copyItems(parent, items);
				break;
			case 103:
			// Ids 103, 104 and 105 all paste into this node with its pastable class list. Errors
			// are shown rather than rethrown.
			case 104:
			case 105:
				try {
					pasteItems(parent, items, _pastableClassNames);
				}
				catch (SQLAnyException e) {
					Support.showSQLAnyException(parent, e);
				}
				break;
			case 106:
				// Delete goes through _deleteItems, which chooses between dropping users and
				// removing memberships.
				_deleteItems(parent, getBatchList(106, items));
				break;
			case 107:
				UserProperties.showDialogs(parent, items);
				break;
			case 210:
			case 211:
				// Expansion changes of the task lists are stored through
				// updateTaskListExpansionStates.
				updateTaskListExpansionStates(cmdId, paramBits);
				break;
			case NEW_MEMBERS:
				_newMembers(parent);
				break;
			case NEW_USER:
				UserWizard.showDialog(parent, _userSetBO, USER, (byte) 1);
				break;
			case NEW_GROUP:
				UserWizard.showDialog(parent, _userSetBO, GROUP, (byte) 1);
				break;
			case GO_TO_USER:
				_goToUser();
				break;
			case SET_GROUP:
				// SET_GROUP acts on this node alone, not on a batch list, unlike the other
				// conversions.
				_setGroup(parent);
				break;
			case REMOVE_MEMBERS:
				_removeMembers(parent, getBatchList(REMOVE_MEMBERS, items));
				break;
			case SET_USER:
				_setUser(parent, getBatchList(SET_USER, items));
				break;
			case SET_PUBLISHER:
				_setPublisher(parent, getBatchList(SET_PUBLISHER, items));
				break;
			case SET_CONSOLIDATED:
				_setConsolidated(parent, getBatchList(SET_CONSOLIDATED, items));
				break;
			case SET_REMOTE:
				// The final false sets this call apart from the consolidated-user path in
				// _setConsolidated, which passes true.
				UserChangeToRemoteDialog.showDialogs(parent,
					getBatchList(SET_REMOTE, items), false);
				break;
			case REVOKE_PUBLISHER:
				_revokePublisher(parent);
				break;
			case REVOKE_REMOTE:
				// Revoking remotes walks the raw item enumeration rather than a batch list.
				_revokeRemotes(parent, items);
				break;
			case REVOKE_CONSOLIDATED:
				_revokeConsolidated(parent);
				break;
			case EXTRACT:
				ExtractDatabaseWizard.showDialog(
					parent, _user.getDatabase(), _user);
				break;
            case OPTIONS:
                UserOptionsDialog.showDialog(parent, this);
                break;
			case HELP_ON_USERS:
				Support.showHelpIndex("HELP_SA_USER_TASK", parent, true);
				break;
			case HELP_ON_GROUPS:
				Support.showHelpIndex("HELP_SA_GROUP_TASK", parent, true);
				break;
			case HELP_ON_PUBLISHERS:
				Support.showHelpIndex("HELP_SA_PUBLISHER_TASK", parent, true);
				break;
			case HELP_ON_REMOTE_USERS:
				Support.showHelpIndex("HELP_SA_SRUSER_TASK", parent, true);
				break;
			case HELP_ON_CONSOLIDATED_USERS:
				Support.showHelpIndex("HELP_SA_CONSUSER_TASK", parent, true);
				break;
			case WORK_WITH_ANOTHER_USER_OR_GRP:
				// Selects the shared user set node so another user or group can be chosen.
				_userSetBO.select();
				break;
			case WORK_WITH_ANOTHER_REM_USER:
				// Remote users are sent to the remote user set instead of the user set.
				_sqlRemoteUserSetBO.select();
				break;
			case WORK_WITH_DB:
				_userSetBO.getDatabaseBO().select();
                // After the database node is selected, the details view is switched to its
                // contents tab.
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
				break;
			// These ids are handled by the database node and are forwarded to it unchanged.
			case 3100:
			case 3101:
			case 3102:
			case 3103:
			case 3104:
			case 3105:
			case 3106:
			case 3107:
				_userSetBO.getDatabaseBO().onCommand(parent, cmdId, items, paramBits);
			    break;
			// These ids are forwarded to the provider node unchanged.
			case 3150:
			case 3151:
			case 3152:
				Support.getProviderBO().onCommand(parent, cmdId, items, paramBits);
				break;
			default:
				// Commands from 3153 on select the n-th connected database
				if (cmdId >= 3153) {
					// i counts databases in iteration order, so cmdId 3155 selects the third one
					// (index 2). With fewer databases, or when no DatabaseBO matches the display
					// name, nothing is selected.
					int i = 0;
					
					for (Iterator iter = SAConnection.getAllConnectedDatabasesForRegisteredConnections().iterator();
							iter.hasNext(); i++) {
						Database database = (Database) iter.next();

						if (i == cmdId - 3153) {
							DatabaseBO databaseBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(database));

							if (databaseBO != null) {
								databaseBO.select();
							}
							break;
						}
					}
				}
		}
	}

	/**
	 * Properties, remove-members, the conversions to user, publisher, remote and consolidated, and
	 * revoke-remote accept several items; other commands defer to the base class.
	 */
	public boolean isOkToBatch(int cmdId) {
		switch (cmdId) {
			case 107:
			case REMOVE_MEMBERS:
			case SET_USER:
			case SET_PUBLISHER:
			case SET_REMOTE:
			case SET_CONSOLIDATED:
			case REVOKE_REMOTE:
				return true;
			default:
				return super.isOkToBatch(cmdId);
		}
	}

	/**
	 * The drop operation and flavors are not consulted: a pastable selection is offered as a link,
	 * and anything else is refused.
	 */
	public int queryDropItems(
		int dropOperation,
		DataFlavor[] flavors,
		Enumeration sourceItems) {
			
		return arePastable(sourceItems, _pastableClassNames)
			? DnDConstants.ACTION_LINK : DnDConstants.ACTION_NONE;
	}

    public SCItem4 getDuplicateItem() {
		try {
			// The duplicate is parented to the user set rather than to this node's parent. On
			// failure the error is reported and null is returned.
			User user = _user.duplicate();
			return new UserBO(_userSetBO, user);
		}
		catch (SAException e) {
			Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED"));
		}
		
		return null;
	}
    
    /**
     * Uses the table-form label of the current role.
     */
    public String getSCItemType() {
        return getDisplayUserType(false);
    }

	/**
	 * Drops references without calling releaseResources on the child sets, unlike close.
	 * Afterwards, methods that read _user or the set nodes cannot run, because those fields are
	 * null.
	 */
	public void releaseResources() {
		_membershipSetBO = null;
		_externalLoginSetBO = null;
		_subscriptionSetBO = null;
		_statisticSetBO = null;
		_userSetBO = null;
		_sqlRemoteUserSetBO = null;
		_user = null;
		_pastableClassNames = null;
		_pasteMenuItem = null;
		
		super.releaseResources();
	}

	/**
	 * Search options come from this node's profile combined with the provider's dynamic option
	 * set.
	 */
	public SCSearchOption[] getSCSearchOptions() {
		return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_DYNAMIC);
	}

	/**
	 * Looks the node up by name in the top-level user set, expands that set and selects the match;
	 * with no match nothing happens.
	 */
	private void _goToUser() {
		UserBO userBO = (UserBO) _userSetBO.findItem(getDisplayName());
		
		if (userBO != null) {
			_userSetBO.expand();
			userBO.select();
		}
	}

	/**
	 * Cancelling the picker returns at once. Otherwise the chosen users not yet shown under this
	 * group are added in one modification, both sets are refreshed on success, and the added
	 * members are then selected under the group's node in the user set.
	 */
	private void _newMembers(JFrame parent) {
		ArrayList items = new ArrayList();

		if (!UserListDialog.showDialog(parent, 3,
			_userSetBO.getDatabaseBO(), items)) {
			return;
		}

		Iterator iterator = items.iterator();

		ArrayList newMembers = new ArrayList(items.size());

		User parentUser = _user;
        DatabaseBO databaseBO = _userSetBO.getDatabaseBO();
        
		try {
			while (iterator.hasNext()) {
				String member = ((UserBO) iterator.next()).getUser().getName();
				
				// Users already shown as members of this node are skipped, so choosing an existing
				// member again changes nothing.
				if (findItem(member) != null) {
					continue;
				}
				newMembers.add(member);
			}

			// The modification runs even when every choice was skipped; only doModify's result
			// decides whether to refresh.
			parentUser.beginModify();
			parentUser.setMembersAdded(newMembers);

			if (parentUser.doModify()) {
                SQLRemoteUserSetBO sqlRemoteUserSetBO = _sqlRemoteUserSetBO;
                
                _userSetBO.refresh();
                sqlRemoteUserSetBO.refresh();
			}
		}
		catch (SAException e) {
			Support.handleSAException(parent, e,
				Support.getString("MEMBER_ERRM_CREATE_FAILED"));
			return;
		}

		try {
			// The group's node is fetched again from the user set by name, so selection happens on
			// that node. It need not be this one when this group is itself shown as a member of
			// another group.
			UserBO parentUserBO =
				(UserBO) databaseBO.getUserSetBO().getItem(parentUser.getName());

			if (parentUserBO == null) {
				return;
			}

			ArrayList selectedUsers = new ArrayList();
			int len = newMembers.size();

            for (int i = 0; i < len; i++) {
                Object object;
                
                // Only new names that now resolve to children are selected. For example, when a
                // and b are added but only a resolves, just a is selected.
                if ((object = parentUserBO.getItem((String) newMembers.get(i))) != null) {
                    selectedUsers.add((UserBO) object);
                }
            }
            
            parentUserBO.selectItems((SCItem[]) selectedUsers.toArray(new SCItem[selectedUsers.size()]));
		}
		catch (SQLAnyException e) {
			Support.showSQLAnyException(parent, e);
		}
	}

	/**
	 * The parent must be a group node, since the cast fails otherwise; _deleteItems calls this
	 * only when it is. Every item must be a UserBO, and all names are removed from the parent
	 * group in one modification.
	 */
	private void _removeMembers(JFrame parent, ArrayList items) {
		ArrayList deletedMembers = new ArrayList();
		User parentUser = ((UserBO) getParent()).getUser();

		try {
			int len = items.size();

			for (int i = 0; i < len; i++) {
				deletedMembers.add(((UserBO) items.get(i)).getUser().getName());
			}

			parentUser.beginModify();
			parentUser.setMembersRemoved(deletedMembers);

			if (parentUser.doModify()) {
                SQLRemoteUserSetBO sqlRemoteUserSetBO = _sqlRemoteUserSetBO;
			
                _userSetBO.refresh();
                sqlRemoteUserSetBO.refresh();
			}
		}
		catch (SAException e) {
			Support.handleSAException(parent, e,
				Support.getString("MEMBER_ERRM_DELETE_FAILED"));
		}
	}

	/**
	 * Each item is converted in its own modification. An exception stops the loop after it is
	 * reported, but conversions already made still trigger the refresh. With three items where the
	 * second fails, the first is converted, the third is not tried, and both sets are refreshed.
	 */
	private void _setUser(JFrame parent, ArrayList items) {
		boolean isAnyUserSet = false;

		try {
			int len = items.size();

			for (int i = 0; i < len; i++) {
				User user = ((UserBO) items.get(i)).getUser();
				user.beginModify();
				user.setGroup(false);

				if (user.doModify()) {
					isAnyUserSet = true;
				}
			}
		}
		catch (SAException e) {
			Support.handleSAException(parent, e,
				Support.getString("USER_ERRM_CHANGE_TO_USER_FAILED"));
		}

		if (isAnyUserSet) {
            DatabaseBO databaseBO = _userSetBO.getDatabaseBO();
            
			databaseBO.getUserSetBO().refresh();
			databaseBO.getSQLRemoteUserSetBO().refresh();
		}
	}

	/**
	 * Acts on this node only. When the change takes effect it calls redisplay and refresh on this
	 * node, instead of refreshing the shared sets.
	 */
	private void _setGroup(JFrame parent) {
		try {
			_user.beginModify();
			_user.setGroup(true);

			if (_user.doModify()) {
				redisplay();
				refresh();
			}
		}
		catch (SAException e) {
			Support.handleSAException(parent, e, Support.getString("USER_ERRM_CHANGE_TO_GROUP_FAILED"));
		}
	}

	private void _setPublisher(JFrame parent, ArrayList items) {
		// More than one selected item is rejected with an error before anything changes; otherwise
		// this node is promoted through the user set.
		if (items.size() > 1) {
			Support.showError(parent, Support.getString("USER_ERRM_CANT_SET_MULTIPLE_PUBLISHERS"));
			return;
		}

		try {
			_userSetBO.setPublisherBO(this);
		}
		catch (SQLAnyException e) {
			Support.handleSQLAnyException(parent, e);
		}
	}

	private void _setConsolidated(JFrame parent, ArrayList items) {
		if (items.size() > 1) {
			Support.showError(parent, Support.getString("USER_ERRM_CANT_SET_MULTIPLE_CONSOLIDATEDS"));
			return;
		}

		try {
			UserBO consolidatedUserBO;
			
			// When a consolidated user already exists, the user must confirm replacing it, and any
			// answer other than 0 cancels. The dialog then gets the items and true, the flag that
			// the remote-user path sets to false.
			if ((consolidatedUserBO = _userSetBO.getConsolidatedUserBO()) != null) {
				if (Support.showQuestionYesNo(parent, MessageText.format(
					Support.getString("USER_QUES_CHANGE_CONSOLIDATED_USER"),
					new Object[]{consolidatedUserBO.getDisplayName(), getDisplayName()})) != 0)
				{
					return;
				}
			}

			UserChangeToRemoteDialog.showDialogs(parent, items, true);
		}
		catch (SQLAnyException e) {
			Support.handleSQLAnyException(parent, e);
		}
	}

	/**
	 * Passing null to setPublisherBO clears the publisher; errors are reported, not rethrown.
	 */
	private void _revokePublisher(JFrame parent) {
		try {
			_userSetBO.setPublisherBO(null);
		}
		catch (SQLAnyException e) {
			Support.handleSQLAnyException(parent, e);
		}
	}

	/**
	 * Asks once for the whole selection, and any answer other than 0 cancels. Each user's remote
	 * flag is then cleared in its own modification, with the same stop-on-error and refresh-if-any
	 * behaviour as _setUser.
	 */
	private void _revokeRemotes(JFrame parent, Enumeration enumeration) {
		if (Support.showQuestionYesNo(
				parent, Support.getString("USER_QUES_REVOKE_REMOTE")) != 0) {
			return;
		}

		boolean isAnyRemoteRevoked = false;

		try {
			while (enumeration.hasMoreElements()) {
				User user = ((UserBO) enumeration.nextElement()).getUser();
				user.beginModify();
				user.setRemote(false);

				if (user.doModify()) {
					isAnyRemoteRevoked = true;
				}
			}
		}
		catch (SAException e) {
			Support.handleSAException(parent, e, Support.getString("USER_ERRM_REVOKE_REMOTE_FAILED"));
		}

		if (isAnyRemoteRevoked) {
            DatabaseBO databaseBO = _userSetBO.getDatabaseBO();

			databaseBO.getUserSetBO().refresh();
			databaseBO.getSQLRemoteUserSetBO().refresh();
		}
	}

	/**
	 * Asks first, then has the user set clear the consolidated user; errors are reported, not
	 * rethrown.
	 */
	private void _revokeConsolidated(JFrame parent) {
		if (Support.showQuestionYesNo(
				parent, Support.getString("USER_QUES_REVOKE_CONSOLIDATED")) != 0) {
			return;
		}

		try {
			_userSetBO.clearConsolidatedUserBO();
		}
		catch (SQLAnyException e) {
			Support.handleSQLAnyException(parent, e);
		}
	}

	/**
	 * Under a group, a dialog uses doDrop to decide whether the selected users are dropped from
	 * the database or only removed from this group; deleteItems then runs without a second
	 * confirmation. Cancelling that dialog does nothing. Outside a group, deleteItems asks for
	 * confirmation itself.
	 */
	private void _deleteItems(JFrame parent, ArrayList itemList) {
		if (getParent() instanceof UserBO) {
			BooleanHolder doDrop = new BooleanHolder(false);
			
			if (UserRemoveMembersDialog.showDialog(parent, itemList, doDrop)) {
				if (doDrop.value) {
					deleteItems(parent, itemList, false);
				}
				else {
					_removeMembers(parent, itemList);
				}
			}
		}
		else {
			deleteItems(parent, itemList, true);
		}
	}
}
