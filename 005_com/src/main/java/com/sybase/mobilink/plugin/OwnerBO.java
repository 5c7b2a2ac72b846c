package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Owner;
import com.sybase.mobilink.Table;
import com.sybase.mobilink.TableSet;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;

/**
 *  The business object for an MobiLink owner.  This displays
 *  the tables that belong to the owner.  It is added to the
 *  OwnerSetBO.
 *
 */
class OwnerBO
extends SQLAnyBaseContainer
{
    /**
     * Column ids shared by the header definitions and getDisplayName. getDisplayName also treats
     * id 0 as the name column.
     */
    static final int COL_NAME                       = 1;
    static final int COL_TYPE                       = 2;
    static final int COL_COMMENT                    = 3;

    /**
     * Task command ids. OwnerSetBO uses the same numbers for its own tasks, and each class
     * dispatches them in its own onCommand. Ids 3150 to 3152 go to the provider and ids from 3153
     * up select connected databases, so new ids must stay out of that range.
     */
    static final int HELP_ON_TABLES                 = 3001;
    static final int WORK_WITH_DB                   = 3002;

    private OwnerSetBO      _ownerSetBO;
    private Owner           _owner;


    /**
     *  Constructor.
     *
     *  @param ownerSetBO       The parent business object. This
     *                          is an OwnerSetBO.
     *  @param owner            The MobiLink owner instance that this
     *                          business object represents.
     */
    OwnerBO(OwnerSetBO ownerSetBO, Owner owner)
    {
        // The owner name becomes the container's display name, and true lets it hold TableBO
        // children. owner must be non-null because getName is called before any field is set.
        super(owner.getName(), true, ownerSetBO, new MLScriptable(owner));
        _ownerSetBO = ownerSetBO;
        _owner = owner;

        // One header per column id. The ids here must match the cases handled in getDisplayName.
        SQLAnyHeader[] colInfo = { new SQLAnyHeader(
                                        Support.getString("TBLH_NAME"),    // heading
                                        Support.getString("TBLH_NAME_TTIP"),   // tooltip
                                        COL_NAME,                          // id
                                        200),                              // width
                                   new SQLAnyHeader(
                                        Support.getString("TBLH_TYPE"),    // heading
                                        Support.getString("TBLH_TYPE_TTIP"),   // tooltip
                                        COL_TYPE,                          // id
                                        100),                              // width
                                   new SQLAnyHeader(
                                        Support.getString("TBLH_COMMENT"),    // heading
                                        Support.getString("TBLH_COMMENT_TTIP"),   // tooltip
                                        COL_COMMENT,                          // id
                                        250)                              // width
                                  };
        int[] predefinedCols = new int[] { COL_NAME,
                                           COL_TYPE,
                                           COL_COMMENT
                                          };
        setHeadingInfo(colInfo, predefinedCols, COL_NAME);
    }


    /**
     *  Returns the OwnerSetBO.
     *
     *  @return         The OwnerSetBO.
     */
    OwnerSetBO getOwnerSetBO()
    {
        return _ownerSetBO;
    }


    /**
     *  Returns the underlying Owner instance that this business
     *  object represents.
     *
     *  @return         The Owner.
     */
    Owner getOwner()
    {
        return _owner;
    }


    /**
     *  Opens the business object.
     *
     *  @return         true if the BO was opened; false
     *                  if not.
     */
    public boolean open()
    {
        // Already populated, so return without reloading the tables or adding duplicate children.
        if (isOpened())
        {
            return true;
        }

        // Load errors are shown to the user here, so callers only ever see false.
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
     *  Loads the tables of the owner. This method is public instead of
     *  protected so that it can be called indirectly. It is also
     *  overridden so that a SCException is never thrown.
     *
     *  @exception com.sybase.sqlanywhere.util.SQLAnyException
     *                  If there is an error.
     */
    public void populate()
    throws SQLAnyException
    {
        // Guarded here as well as in open because populate is public and can be called directly.
        if (isOpened())
        {
            return;
        }

        // Remove any children left from an earlier partial load before adding the tables again.
        clearItems();

        TableSet tableSet = _owner.getTables();

        try
        {
            // The set must be opened before hasNext/next are used, and it is closed once iteration
            // ends.
            tableSet.open();

            while (tableSet.hasNext())
            {
                Table table = tableSet.next();

                TableBO tableBO = new TableBO(this, table);
                addItem(tableBO);
            }

            tableSet.close();
        }
        catch (MLException e)
        {
            // The MLException is wrapped with a localized message and kept as the cause.
            throw new SQLAnyException(Support.getString("TABLE_ERRM_LOAD_SET_FAILED"), e);
        }
        // Set only after every table was added. After a failure the container stays unopened, and
        // the next open retries from clearItems.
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
        // The panels are built on the first call and cached in the inherited field, so later calls
        // return the same array.
        if (_detailsPanels != null)
        {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] { Support.createDetailsListPanel( Support.getString("TABP_TABLES")) };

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
        // tables.
        DefaultSCTaskItem[] item = new DefaultSCTaskItem[] { new DefaultSCTaskItem(
                                                    WORK_WITH_DB,
                                                    MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                                       new Object[] { _ownerSetBO.getDatabaseBO().getDatabase().getDisplayName() }),
                                                    _ownerSetBO.getDatabaseBO().getImage(true),

                                                    null  // keyCode
                                               ),

                                               new DefaultSCTaskItem(
                                                    HELP_ON_TABLES,
                                                    Support.getString("TASK_HELP_ON_TABLES"),
                                                    SQLAnyImageLoader.getImageIcon("help16.png", 1006),

                                                    null  // keyCode
                                               )
                                              };

        // The cast assumes ProviderBO.getOtherTaskList returns a DefaultSCTaskList. Any other type
        // throws ClassCastException.
        DefaultSCTaskList list = (DefaultSCTaskList)ProviderBO.getOtherTaskList(item);

        // The connected-databases list comes first, followed by this object's own tasks.
        return new DefaultSCTaskList[] { ProviderBO.getAllConnectedDatabasesTaskList(_ownerSetBO.getDatabaseBO().getDatabase()), list };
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
        // Owners are shown with the same icon as users.
        return UserBO.ICON_USER;
    }


    /**
     *  Returns the name, or null, for the specified column. This should
     *  be the same as the column's value on the owner's parent. This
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
            // Column 0 answers the same as COL_NAME. Every other id yields an empty string, never
            // null.
            case 0:
            case COL_NAME:
                return _owner.getName();

            default:
            {
                return "";
            }
        }
    }


    /**
     *  Returns the string representing the type of this object.
     *  Shown in About, displayed in Details, etc. e.g. "Agent",
     *  "Script Version", "Seat", "Database", etc...
     *
     *  Note that this should be human readable.
     *
     *  @return             The type.
     */
    public String getSCItemType()
    {
        return Support.getString("TBLC_TABLE_OWNER");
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
        // After release, getOwner returns null, and commands that go through _ownerSetBO would
        // throw NullPointerException.
        _ownerSetBO = null;
        _owner = null;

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
            case HELP_ON_TABLES:
            {
                Support.showHelpIndex("HELP_ML_TABLE_TASK", parent, true);
                break;
            }
            case WORK_WITH_DB:
            {
                // Selecting the parent database moves the UI focus to that node.
                _ownerSetBO.getDatabaseBO().select();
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
                    // offset is 3153 plus the position of the database in the returned order.
                    // Example: id 3155 selects the third connected database. An id past the end of
                    // the list does nothing.
                    int offset = 3153;

                    for (Database database : MLConnection.getConnectedDatabasesForRegisteredConnections())
                    {
                        if (offset == id)
                        {
                            try
                            {
                                // The BO is found by display name. A failure is shown to the user
                                // and is not passed on.
                                Support.getProviderBO().getDatabaseBO(DatabaseBO.getDisplayName(database)).select();
                            }
                            catch (SQLAnyException e)
                            {
                                Support.showSQLAnyException(e);
                            }
                            // Leaves the for loop once the matching database has been handled.
                            break;
                        }

                        offset++;

                    }   //  end for
                }
            }
        }
    }
}
