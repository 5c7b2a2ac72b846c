package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Owner;
import com.sybase.mobilink.OwnerSet;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;

/**
 *  The business object for an MobiLink owner set. This
 *  is a folder that will be displayed under the Database
 *  BO and lists the owners helped by the database.
 *
 */
class OwnerSetBO
extends SQLAnyBaseContainer
{
    /**
     * The only column id. getDisplayName also treats id 0 as this column.
     */
    static final int COL_NAME                       = 1;

    /**
     * Same values as OwnerBO's task ids, dispatched by this class's own onCommand. They must stay
     * clear of 3150 and up, which go to the provider or to connected databases.
     */
    static final int HELP_ON_OWNERS                = 3001;
    static final int WORK_WITH_DB                   = 3002;

    private DatabaseBO      _databaseBO;
    private OwnerSet        _owners;


    /**
     *  Constructor.
     *
     *  @param databaseBO       The parent business object. This
     *                          is a DatabaseBO.
     */
    OwnerSetBO(DatabaseBO databaseBO)
    {
        // The folder shows a fixed localized name rather than an object name, and no scriptable is
        // passed, unlike OwnerBO.
        super(Support.getString("OWNER_FOLD_FLDR_TABLES"),   //  displayName
              true,                          //  allowsChildren
              databaseBO                     //  parent
             );

        _databaseBO = databaseBO;
        // The OwnerSet is fetched once here and reused by every populate. databaseBO and its
        // database must be non-null.
        _owners = databaseBO.getDatabase().getOwners();

        // A single name column spanning the list.
        SQLAnyHeader[] colInfo = { new SQLAnyHeader(
                                        Support.getString("TBLH_NAME"),    // heading
                                        Support.getString("TBLH_NAME_TTIP"),   // tooltip
                                        COL_NAME,                         // id
                                        550)                               // width
                                  };
        int[] predefinedCols = new int[] { COL_NAME };
        setHeadingInfo(colInfo, predefinedCols, COL_NAME);
    }


    /**
     *  Returns the parent DatabaseBO.
     *
     *  @return         The DatabaseBO.
     */
    DatabaseBO getDatabaseBO()
    {
        return _databaseBO;
    }


    /**
     *  Returns the OwnerSet instance that this object will list.
     *
     *  @return         The OwnerSet.
     */
    OwnerSet getOwners()
    {
        return _owners;
    }


    /**
     *  Opens the OwnerSetBO. This collects the owners belonging
     *  to the database and adds the OwnerBO instances.
     *
     *  @return         true if the BO was opened; false
     *                  if not.
     */
    public boolean open()
    {
        // Already populated, so return without reading the owners again.
        if (isOpened())
        {
            return true;
        }

        // Errors are reported to the user here, so callers only see false.
        try
        {
            populate();
            return true;
        }
        catch (SQLAnyException e)
        {
            Support.showSQLAnyException(e);
            return false;
        }
    }


    /**
     *  Loads the owners of the database. This method is public instead of
     *  protected so that it can be called indirectly. It is also
     *  overridden so that a SCException is never thrown.
     *
     *  @exception com.sybase.sqlanywhere.util.SQLAnyException
     *                  If there is an error.
     */
    public void populate()
    throws SQLAnyException
    {
        // Guarded again because populate is public and may be called without open.
        if (isOpened())
        {
            return;
        }

        // Clears children left from a previous partial load so owners are not listed twice.
        clearItems();

        try
        {
            // The same OwnerSet instance is opened on each load and closed after iteration.
            _owners.open();

            while (_owners.hasNext())
            {
                Owner owner = _owners.next();

                OwnerBO ownerBO = new OwnerBO(this, owner);
                addItem(ownerBO);
            }

            _owners.close();
        }
        catch (MLException e)
        {
            // Converted to SQLAnyException with a localized message, keeping the MLException as
            // cause.
            throw new SQLAnyException( Support.getString("OWNER_ERRM_LOAD_SET_FAILED"), e);
        }
        // Set only on a complete load, so a failed load is retried by the next open.
        setOpened(true);
    }


    /**
     *  Returns the SCProfile instance used to save preferences on
     *  the container.
     *
     *  @return          The SCProfile instance.
     */
    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }


    /**
     *  Used by SQL Central to get a collection of panels for the item
     *  pane and details pane for this container. This collection will
     *  be shared among all the containers and leaves of the same type
     *  (as specified by getSCItemTypes()).
     *
     *  Examples of detail panels for container items are "Summary" and
     *  "Views".
     *
     *  @return         An array of Objects. The objects must implement
     *                  java.awt.Component and destroy() from SharedAWTResource.
     *                  Returns null if this container should use details
     *                  as well as the item pane.
     */
    public Object[] getDetailsPanels(javax.swing.JFrame parent)
    {
        // Built once and cached in the inherited field.
        if (_detailsPanels != null)
        {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] { Support.createDetailsListPanel( Support.getString("TABP_OWNERS")) };

        return _detailsPanels;
    }


    /**
     *   Returns the task lists for this business object.
     *
     *  @return         The task lists.
     */
    public SCTaskList[] getSCTaskLists()
    {
        // Two tasks: select the parent database, labelled with its display name, and open help on
        // owners.
        DefaultSCTaskItem[] item = new DefaultSCTaskItem[] { new DefaultSCTaskItem(
                                                    WORK_WITH_DB,
                                                    MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                                       new Object[] { _databaseBO.getDatabase().getDisplayName() }),
                                                    _databaseBO.getImage(true),

                                                    null  // keyCode
                                               ),

                                               new DefaultSCTaskItem(
                                                    HELP_ON_OWNERS,
                                                    Support.getString("TASK_HELP_ON_OWNERS"),
                                                    SQLAnyImageLoader.getImageIcon("help16.png", 1006),

                                                    null  // keyCode
                                               )
                                              };

        // Assumes getOtherTaskList returns a DefaultSCTaskList, or the cast throws
        // ClassCastException.
        DefaultSCTaskList list = (DefaultSCTaskList)ProviderBO.getOtherTaskList(item);

        return new DefaultSCTaskList[] { ProviderBO.getAllConnectedDatabasesTaskList(getDatabaseBO().getDatabase()), list };
    }


     /**
      *  Returns the image representing this business object.
      *  Used, for example, when the business object appears in a
      *  tree.
      *
      *  @return         The image as an Icon.
      */
    public Icon getImage(boolean isOpen)
    {
        // The folder uses the table icon because it groups the tables by owner.
        return TableBO.ICON_TABLE;
    }


    /**
     *  Returns the name, or null, for the specified column. This should
     *  be the same as the owner's value on the database's parent. This
     *  containers's items will be displayed under this name in the UI.
     *
     *  @param column       A column id.
     *
     *  @return             The name. This should not be null.
     */
    public String getDisplayName(int column)
    {
        switch (column)
        {
            // Column 0 and COL_NAME both return the folder name. Any other id gives an empty
            // string.
            case 0:
            case COL_NAME:
            {
                return getDisplayName();
            }

            default:
            {
                return "";
            }
        }
    }


    /**
     *  This will return null.
     *
     *  @return       The item script.
     */
    public String getItemScript()
    {
        // No script is associated with this folder.
        return null;
    }


    /**
     *  Called by Sybase Central to give the object opportunity to
     *  release resources. Once called, the container should be consider
     *  disposed of. Note that the BO created by the application should
     *  do this.
     *
     *  This is not synchronized.
     */
    public void releaseResources()
    {
        // After release, getOwners and getDatabaseBO return null, and WORK_WITH_DB would throw
        // NullPointerException.
        _databaseBO = null;
        _owners = null;

        super.releaseResources();
    }


    /**
     *  Called when the command identified by commandId is to
     *  be performed on the selected items, all of which have been
     *  offered the chance to handle that command already, but none
     *  of which have been able to.
     *
     *  @param id       The command id.
     *  @param targets  An Enumeration of the currently selected items
     *                  in the plugin.
     *  @param data     Command specific data.
     */
    public void onCommand(javax.swing.JFrame parent, int id, Enumeration targets, int data)
    {
        Object  dialogController = null;

        switch (id)
        {
            case HELP_ON_OWNERS:
            {
                Support.showHelpIndex("HELP_ML_OWNER_TASK", parent, true);
                break;
            }
            case WORK_WITH_DB:
            {
                _databaseBO.select();
                break;
            }

            // commands handled by the provider
            case 3150:
            case 3151:
            case 3152:
            {
                Support.getProviderBO().onCommand(parent, id, targets, data);
                break;
            }

            default:
            {
                // connected-database commands start at 3153
                if (id >= 3153)
                {
                    // Maps the id to a position in the connected-database list. Example: 3153 is
                    // the first database and 3154 the second.
                    int offset = 3153;

                    for (Database database : MLConnection.getConnectedDatabasesForRegisteredConnections())
                    {
                        if (offset == id)
                        {
                            try
                            {
                                // Looked up by display name. Errors are shown rather than thrown.
                                Support.getProviderBO().getDatabaseBO(DatabaseBO.getDisplayName(database)).select();
                            }
                            catch (SQLAnyException e)
                            {
                                Support.showSQLAnyException(e);
                            }
                            break;
                        }

                        offset++;

                    }   //  end for
                }
            }
        }
    }
}
