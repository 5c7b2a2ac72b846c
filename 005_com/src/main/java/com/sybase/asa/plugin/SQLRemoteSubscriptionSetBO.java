/*
 * Shows the SQL Remote subscriptions of one publication or of one user as rows in a details
 * container, and keeps every open container that lists the same subscription in step. Each
 * constructor fixes the mode, the profile key and the column headings. populate loads the
 * subscription set into child BOs once, and open wraps it with error reporting. The creation menu
 * and toolbar are built on first request and cached, and onCommand sends their ids to wizards.
 * addToAll, redisplayInAll and removeFromAll reach sibling containers through the database BO and
 * apply the same change to each one.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.SQLRemoteSubscription;
import com.sybase.asa.SQLRemoteSubscriptionSet;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

class SQLRemoteSubscriptionSetBO extends SQLAnyBaseDetailsContainer {
     
    // header indices
    static final int COL_PUB_NAME = 1;
    static final int COL_PUB_ID = 2;
    static final int COL_PUB_OWNER = 3;
    static final int COL_USER_NAME = 4;
    static final int COL_USER_ID = 5;
    static final int COL_SUBSCRIBE_BY = 6;
    static final int COL_STARTED = 7;
    
    // special creation menu ids
    static final int NEW_SRSUB = 3051;
    static final int NEW_PUB = 3052;
    static final int NEW_USER = 3053;
    static final int NEW_GROUP = 3054;
    /**
     * NEW_PUB is offered only in publication mode. NEW_USER, NEW_GROUP and NEW_SRUSER are offered
     * only in user mode, and their handlers in onCommand use _sqlRemoteUserBO, which is set only
     * in that mode.
     */
    static final int NEW_SRUSER = 3055;
    
    // icons used in menu
    static final ImageIcon ICON_NEW_SRSUB =
        SQLAnyImageLoader.getImageIcon("newsrsub", 1000);
    
    // one of two possible container types
    final static byte TYPE_PUBLICATION = 0;
    final static byte TYPE_USER = 1;
	
	// profile key suffixes based on container type
	private static final String STR_DOT_PUBLICATION = ".Publication";
	private static final String STR_DOT_SQL_REMOTE_USER = ".SQLRemoteUser";
    
    /**
     * The mode decides which owner field is filled: publication mode sets _publicationBO and
     * leaves _sqlRemoteUserBO null, and user mode does the reverse. getCreationMenu,
     * getCreationToolBarButtons and onCommand rely on this pairing.
     */
    private byte _type = TYPE_PUBLICATION;
    private PublicationBO _publicationBO;
    private UserBO _sqlRemoteUserBO;
    private DatabaseBO _databaseBO;
    private SQLRemoteSubscriptionSet _subscriptions;
    
    /**
     * Publication mode, so each row is a subscriber. The database BO is kept so that
     * _synchronizeContainers can later find the user containers for the same subscription.
     */
    SQLRemoteSubscriptionSetBO(PublicationBO pbo) {
		super(Support.getString("TABP_SQL_REMOTE_SUBSCRIPTIONS"), pbo);
        _publicationBO = pbo;
		
        PublicationSetBO psbo = _publicationBO.getPublicationSetBO();
        _databaseBO = psbo.getDatabaseBO();
		
		_subscriptions = _publicationBO.getPublication().getSQLRemoteSubscriptions();
		
		// set the profile key
		setProfileKeyPrefix(getClass().getName() + STR_DOT_PUBLICATION);
        
        // initialize the header info
        setHeadingInfo(new SQLAnyHeader[] {
				new SQLAnyHeader(Support.getString("TBLH_SUBSCRIBER"), 
					Support.getString("TBLH_SUBSCRIBER_TTIP"), 
					COL_USER_NAME, 150),
				new SQLAnyHeader(Support.getString("TBLH_USER_ID"), 
					Support.getString("TBLH_USER_ID_TTIP"), 
					COL_USER_ID, 55, true),
				new SQLAnyHeader(Support.getString("TBLH_SUBSCRIPTION_VALUE"), 
					Support.getString("TBLH_SUBSCRIPTION_VALUE_TTIP"), 
					COL_SUBSCRIBE_BY, 300),
				new SQLAnyHeader(Support.getString("TBLH_STATUS"), 
					Support.getString("TBLH_STATUS_TTIP"), 
					COL_STARTED, 100) }, 
            new int[] { COL_USER_NAME, COL_SUBSCRIBE_BY, COL_STARTED }, 
            COL_USER_NAME);
    }
	
    /**
     * User mode, so each row is a publication the user subscribes to. The publication id column
     * likewise gets the true flag and is left out of the id array.
     */
    SQLRemoteSubscriptionSetBO(UserBO ubo) {
		super(Support.getString("TABP_SQL_REMOTE_SUBSCRIPTIONS"), ubo);
        _type = TYPE_USER;
        _sqlRemoteUserBO = ubo;
        
        SQLRemoteUserSetBO srusbo = _sqlRemoteUserBO.getSQLRemoteUserSetBO();
        _databaseBO = srusbo.getDatabaseBO();
		
		_subscriptions = _sqlRemoteUserBO.getUser().getSubscriptions();
		
		// set the profile key
		setProfileKeyPrefix(getClass().getName() + STR_DOT_SQL_REMOTE_USER);
        
        // initialize the header info
        setHeadingInfo(new SQLAnyHeader[] {
				new SQLAnyHeader(Support.getString("TBLH_PUBLICATION_NAME"), 
					Support.getString("TBLH_PUBLICATION_NAME_TTIP"), 
					COL_PUB_NAME, 150),
				new SQLAnyHeader(Support.getString("TBLH_PUBLICATION_ID"), 
					Support.getString("TBLH_PUBLICATION_ID_TTIP"), 
					COL_PUB_ID, 55, true),
				new SQLAnyHeader(Support.getString("TBLH_PUBLICATION_OWNER"), 
					Support.getString("TBLH_PUBLICATION_OWNER_TTIP"), 
					COL_PUB_OWNER, 150),
				new SQLAnyHeader(Support.getString("TBLH_SUBSCRIPTION_VALUE"), 
					Support.getString("TBLH_SUBSCRIPTION_VALUE_TTIP"), 
					COL_SUBSCRIBE_BY, 150),
				new SQLAnyHeader(Support.getString("TBLH_STATUS"), 
					Support.getString("TBLH_STATUS_TTIP"), 
					COL_STARTED, 100) }, 
            new int[] { COL_PUB_NAME, COL_PUB_OWNER, COL_SUBSCRIBE_BY, 
				COL_STARTED }, 
            COL_PUB_NAME);
    }
    
    byte getType() {
        return _type;
    }
    
    PublicationBO getPublicationBO() {
        return _publicationBO;
    }
    
    UserBO getUserBO() {
        return _sqlRemoteUserBO;
    }
    
    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }
    
    SQLRemoteSubscriptionSet getSubscriptions() {
        return _subscriptions;
    }
    
    // 1 = add child
    SQLRemoteSubscriptionBO addToAll(SQLRemoteSubscription srsub) {
        return _synchronizeContainers(1, srsub);
    }
	
    // 6 = redisplay child
    SQLRemoteSubscriptionBO redisplayInAll(SQLRemoteSubscription srsub) {
        return _synchronizeContainers(6, srsub);
    }
	
    // 2 = remove child
    SQLRemoteSubscriptionBO removeFromAll(SQLRemoteSubscription srsub) {
        return _synchronizeContainers(2, srsub);
    }
	
	/**
	 * Returns true at once if the container is already loaded. Otherwise it loads it, and on a
	 * load failure it reports the error through Support and returns false.
	 */
	public boolean open() {
		if (isOpened()) {
			return true;
		}
		
		try {
			populate();
			return true;
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(e);
		}
		return false;
	}
	
	/**
	 * Does nothing if already opened. setOpened runs only after every row has loaded, so after a
	 * failure the container stays unopened and the next open tries again from a cleared list.
	 */
	public void populate() throws SQLAnyException {
		if (isOpened()) {
			return;
		}
		
		clearItems();
		
		try {
			_subscriptions.open();
			while (_subscriptions.hasNext()) {
				SQLRemoteSubscription srsub = _subscriptions.next();
				addItem(new SQLRemoteSubscriptionBO(this, srsub));
			}
			_subscriptions.close();
		} catch (SAException e) {
			throw new SQLAnyException(
				Support.getString("SRSUB_ERRM_LOAD_SET_FAILED"), e);
		}
		
		setOpened(true);
	}

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }
    
    /**
     * The menu is built once and kept in the inherited _creationMenu field, so later changes to
     * the mode or the parent are not reflected.
     */
    public SCMenu getCreationMenu() {
		if (_creationMenu != null) {
			return _creationMenu;
		}
		
		_creationMenu = new SQLAnyMenu();

		_creationMenu.addItem(new SQLAnyMenuItem(NEW_SRSUB,
			ICON_NEW_SRSUB, Support.getString("SRSUB_TABP_CREA_MENE_SQL_REMOTE_SUBSCRIPTION"),
			Support.getString("CREA_MHNT_NEW_SQL_REMOTE_SUBSCRIPTION")));
		
		_creationMenu.addItem(new SQLAnyMenuItem());
		
		switch (_type) {
		case TYPE_PUBLICATION:
			_creationMenu.addItem(new SQLAnyMenuItem(NEW_PUB, 
				PublicationSetBO.ICON_NEW_PUBLICATION, 
				Support.getString("SRSUB_TABP_CREA_MENE_PUBLICATION"),
				Support.getString("CREA_MHNT_NEW_PUBLICATION")));
			break;
			
		case TYPE_USER:
			// A user reached under the SQL Remote user set gets a "new SQL Remote user" entry. Any
			// other parent gets entries for a new user and a new group instead.
			if (_sqlRemoteUserBO.getParent() instanceof SQLRemoteUserSetBO) {
				_creationMenu.addItem(new SQLAnyMenuItem(NEW_SRUSER, 
					SQLRemoteUserSetBO.ICON_NEW_SRUSER,
					Support.getString("SRSUB_TABP_CREA_MENE_SQL_REMOTE_USER"),
					Support.getString("CREA_MHNT_NEW_SQL_REMOTE_USER")));
			} else {
				_creationMenu.addItem(new SQLAnyMenuItem(NEW_USER, 
					UserSetBO.ICON_NEW_USER,
					Support.getString("SRSUB_TABP_CREA_MENE_USER"),
					Support.getString("CREA_MHNT_NEW_USER")));
				_creationMenu.addItem(new SQLAnyMenuItem(NEW_GROUP, 
					UserSetBO.ICON_NEW_GROUP,
					Support.getString("SRSUB_TABP_CREA_MENE_GROUP"),
					Support.getString("CREA_MHNT_NEW_GROUP")));
			}
			break;
		}
        return _creationMenu;
    }
    
    public SCToolBarButton[] getCreationToolBarButtons() {
		// Cached like the menu. Each toolbar variant ends with the new-subscription button.
		if (_creationToolBar != null) {
			return _creationToolBar;
		}
		
		switch (_type) {
		case TYPE_PUBLICATION:
			_creationToolBar = new SQLAnyToolBarButton[] { 
				new SQLAnyToolBarButton(NEW_PUB, 
					PublicationSetBO.ICON_NEW_PUBLICATION,
					Support.getString("CREA_TTIP_NEW_PUBLICATION")),
				null,
				new SQLAnyToolBarButton(NEW_SRSUB, 
					ICON_NEW_SRSUB,
					Support.getString("CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION")) };
			break;
			
		case TYPE_USER:
			if (_sqlRemoteUserBO.getParent() instanceof SQLRemoteUserSetBO) {
				_creationToolBar = new SQLAnyToolBarButton[] { 
					new SQLAnyToolBarButton(NEW_SRUSER, 
						SQLRemoteUserSetBO.ICON_NEW_SRUSER,
						Support.getString("CREA_TTIP_NEW_SQL_REMOTE_USER")),
					null,
					new SQLAnyToolBarButton(NEW_SRSUB, 
						ICON_NEW_SRSUB,
						Support.getString("CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION")) };
			} else {
				_creationToolBar = new SQLAnyToolBarButton[] { 
					new SQLAnyToolBarButton(NEW_USER, 
						UserSetBO.ICON_NEW_USER,
						Support.getString("CREA_TTIP_NEW_USER")),
					new SQLAnyToolBarButton(NEW_GROUP, 
						UserSetBO.ICON_NEW_GROUP,
						Support.getString("CREA_TTIP_NEW_GROUP")),
					null,
					new SQLAnyToolBarButton(NEW_SRSUB, 
						ICON_NEW_SRSUB,
						Support.getString("CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION")) };
			}
			break;
		}
        return _creationToolBar;
    }
	
	/**
	 * Ids for creating things open the matching wizard. Any other command is forwarded to the
	 * publication or user BO that owns this container, chosen by mode.
	 */
	public void onCommand(JFrame parent, int cmd, 
		Enumeration selections, int commandSource) {
		
		switch (cmd) {
		case NEW_SRSUB:
			SQLRemoteSubscriptionWizard.showDialog(parent, this);
			break;
			
		case NEW_PUB:
			PublicationWizard.showDialog(parent, 
				_databaseBO.getPublicationSetBO(),
				(byte) 1);
			break;
			
		case NEW_USER:
			UserWizard.showDialog(parent, 
				_sqlRemoteUserBO.getUserSetBO(),
				(byte) 0,
				(byte) 1);
			break;
			
		case NEW_GROUP:
			UserWizard.showDialog(parent, 
				_sqlRemoteUserBO.getUserSetBO(),
				(byte) 1,
				(byte) 1);
			break;
			
		case NEW_SRUSER:
			UserWizard.showDialog(parent, 
				_sqlRemoteUserBO.getUserSetBO(),
				(byte) 3,
				(byte) 1);
			break;
                                                            
        default:
			switch (_type) {
            case TYPE_PUBLICATION:
                _publicationBO.onCommand(parent, cmd, selections, commandSource);
                return;
                
            case TYPE_USER:
                _sqlRemoteUserBO.onCommand(parent, cmd, selections, commandSource);
                return;
            }
		}
	}
	
	@Override
	public void releaseResources() {
		// The references are dropped before the base class releases its own resources.
		_publicationBO = null;
        _sqlRemoteUserBO = null;
        _databaseBO = null;
		_subscriptions = null;
		
		super.releaseResources();
	}
	
	/**
	 * Finds the subscription's publication by its name and owner, then finds its user by name in
	 * the user set and again in the SQL Remote user set. The command is applied to the
	 * subscription container of each match. If a user appears in both sets, its container is
	 * synchronized twice. The result is taken only from the container that is this one. For
	 * example, adding from a publication's tab returns the new BO made for this container, while
	 * the user's container gets its own BO if that container is open.
	 */
	private SQLRemoteSubscriptionBO _synchronizeContainers(int cmd, SQLRemoteSubscription srsub) {
	
		// get the publication set bo and retrieve the publication
		PublicationSetBO psbo = _databaseBO.getPublicationSetBO();
		UserSetBO usbo = _databaseBO.getUserSetBO();
		SQLRemoteUserSetBO srusbo = _databaseBO.getSQLRemoteUserSetBO();
		
		SQLRemoteSubscriptionBO retSrsbo = null;
		
		PublicationBO pbo;
		if ((pbo = (PublicationBO) psbo.findItem(PublicationBO.getDisplayName(
			srsub.getPublicationName(), srsub.getPublicationOwner()))) != null) {
			
			SQLRemoteSubscriptionBO srsbo = 
				_synchronizeContainer(cmd, srsub, pbo.getSQLRemoteSubscriptionSetBO());
			if (pbo.getSQLRemoteSubscriptionSetBO() == this) {
				retSrsbo = srsbo;
			}
		}
		
		String userName = srsub.getUserName();
		
		UserBO ubo;
		if ((ubo = (UserBO) usbo.findItem(userName)) != null) {
			
			SQLRemoteSubscriptionBO srsbo = 
				_synchronizeContainer(cmd, srsub, ubo.getSubscriptionSetBO());
			if (ubo.getSubscriptionSetBO() == this) {
				retSrsbo = srsbo;
			}
		}
		
		if ((ubo = (UserBO) srusbo.findItem(userName)) != null) {
		
			SQLRemoteSubscriptionBO srsbo = 
				_synchronizeContainer(cmd, srsub, ubo.getSubscriptionSetBO());
			if (ubo.getSubscriptionSetBO() == this) {
				retSrsbo = srsbo;
			}
		}
		
		return retSrsbo;
	}
	
	/**
	 * Applies one command to one container and returns the child it added, found or replaced, or
	 * null.
	 */
	private SQLRemoteSubscriptionBO _synchronizeContainer(int cmd, SQLRemoteSubscription srsub, SQLRemoteSubscriptionSetBO srsbo) {
		
		SQLRemoteSubscriptionBO retSrsbo = null;
		
		switch (cmd) {
		case 1: // add child
			// A container that is not open gets no child, because its populate will read the
			// subscription from the set when it opens. In that case null is returned.
			if (srsbo.isOpened()) {
				retSrsbo = new SQLRemoteSubscriptionBO(srsbo, srsub);
				srsbo.addItem(retSrsbo, true, true);
			}
			break;
			
		case 2: // remove child
			// The child is looked up by the subscription's display name. If it is not found,
			// nothing is removed and null is returned.
			if ((retSrsbo = (SQLRemoteSubscriptionBO) srsbo.findItem(
				SQLRemoteSubscriptionBO.getDisplayName(srsub))) != null) {
				srsbo.removeItem(retSrsbo);
			}
			break;
			
		case 6: // redisplay child
			if ((retSrsbo = (SQLRemoteSubscriptionBO) srsbo.findItem(
				SQLRemoteSubscriptionBO.getDisplayName(srsub))) != null) {
				// In this container the existing row is redisplayed in place. In any other
				// container the row is replaced by a new BO bound to that container, so the
				// returned object differs from the one that was found.
				if (srsbo == this) {
					srsbo.redisplayItem(retSrsbo);
				} else {
					srsbo.removeItem(retSrsbo);
					retSrsbo = new SQLRemoteSubscriptionBO(srsbo, srsub);
					srsbo.addItem(retSrsbo, true, true);
				}
			}
			break;
		}
		
		return retSrsbo;
	}
}
