package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCItem5;
import com.sybase.central.SCMenu;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Class representing the base item for all Plugins.
 */
public abstract class SQLAnyBaseItem implements SCItem5
{
    /** Used to indicate that no selection is shown. */
    public static final byte NONE           = 0;
    /** Used to indicate to show selection in the Tree. */
    public static final byte TREE           = 1;  
    /** Used to indicate to show selection in the List. */
    public static final byte LIST           = 2;
    /** String used to separate items when creating detailed name. */
    public static final String DISPLAY_NAME_SEPARATOR = "/";    //NOI18N
    /** Human presentable name of the Unicode string data flavor. */
    public static final String STR_UNICODE_STRING = "Unicode String"; //NOI18N


    //
    //             Static Methods
    //

    /**
     * Finds the paste-able data flavor.
     *
     * @param    target      the object the data is to be pasted into
     * @param    xferable    the source Transferable
     * @param    fglvrs      the list of flavors being transferred
     *
     * @return   the paste-able flavor, or null if not found
     *
     */
    static DataFlavor findPastableDataFlavor(Object target,
        Transferable xferable, String[] fglvrs) {
   
        DataFlavor flavorTmp;
        Object     objElement;
        Object     objData;
        Class      clazz;
        Class[]    interfaces;
        String     strName;
        String     strFlvrName;
        int        idx;
        int        length;
       
        // The transferable must be non-null, because its flavors are read before any check. A null
        // or empty list of offered flavors or accepted names means nothing can be pasted.
        DataFlavor[] invalues = xferable.getTransferDataFlavors();
        
        if ((invalues == null) || (invalues.length == 0)) {
           return null;
        }
        
        if ((fglvrs == null) || (fglvrs.length == 0)) {
           return null;
        }
        
        // get flavor information
        length = fglvrs.length;

        // look through flavors looking for a paste-able one
        for (int i = 0; i < invalues.length; i++) {
            flavorTmp   = invalues[i];
            strFlvrName = flavorTmp.getHumanPresentableName();

            for (idx = 0; idx < length; idx++) {
                strName = fglvrs[idx];

                // A failure to fetch data or load a class only skips this pairing of flavor and
                // name. The scan then goes on with the next accepted name.
                try {
                    // A name match fetches the data so the target can veto it. A veto moves to the
                    // next accepted name for the same flavor, not to the next flavor.
                    if (strFlvrName.equals(strName)) {
                        // the flavor name matches; let the target decide
                        objData = xferable.getTransferData(flavorTmp);

                        if (target instanceof SQLAnyBaseItem) {
                            if (!((SQLAnyBaseItem) target).isPastable(objData)) {
                                continue;
                            }
                        }
                        else if (target instanceof SQLAnyBaseDetailsContainer) {
                            if (!((SQLAnyBaseContainer) target).isPastable(
                                            objData)) {
                                continue;
                            }
                        }

                        // A target that is neither kind of item accepts any flavor whose name
                        // matches.
                        return flavorTmp;
                    }

                    // when the flavor name is not "Unicode String", treat it
                    // as a class name and look for a matching interface
                    if (!strFlvrName.equals(STR_UNICODE_STRING)) {
                        // Class.forName loads and initializes the named class. Only interfaces
                        // declared directly on that class are compared, not inherited ones.
                        objElement = Class.forName(strFlvrName);
                        clazz      = (Class) objElement;
                        interfaces = clazz.getInterfaces();

                        // go through each interface looking for one that we can
                        // paste-in
                        for (Class cls : interfaces) {
                            if (strName.equals(cls.getName())) {
                                return flavorTmp;
                            }
                        }
                    }
                }
                catch (UnsupportedFlavorException ufex) {
                } 
                catch (IOException ioex) {
                } 
                catch (ClassNotFoundException cnfex) {
                }
            }
        }

        return null;
    }
    
    //
    //             Instance fields.
    //
    /* This is the plugin menu when pop-up is not desired */
    protected SQLAnyMenu   _contextMenu;
    /* This is the plugin  menu when pop-up is desired */
    protected SQLAnyMenu   _popupMenu;
    /* The attributes returned by getAttributes. */
    protected int          _attribs;

    /**
     * Each constructor sets only one of _parent and _detailsParent, and the other stays null.
     * Methods that route to a parent try _detailsParent first.
     */
    private String                _name;
    private SQLAnyBaseContainer        _parent;
    private SQLAnyBaseDetailsContainer _detailsParent;
    private SQLAnyScriptable      _scriptable;
    
    /**
     * Stays 0 until setSortingType is called.
     */
    private int            _sortingType;
    private boolean        _areResourcesReleased;


    //
    //             Methods
    //


    /**
     * Construct a SQLAnyBaseItem.
     *
     * @param     name      The name to assign to this object.
     * @param     parent    The container for this object. 
     */
    public SQLAnyBaseItem(String name, SQLAnyBaseContainer parent) {
        // No scriptable is set here, so getItemScript returns the name until setScriptable is
        // called.
        _name   = name;
        _parent = parent;
     }


    /**
     * Construct a SQLAnyBaseItem.
     *
     * @param     name       The name to assign to this object.
     * @param     parent     The container for this object. 
     * @param     scrblThis  The scriptable object for this object.
     */
    public SQLAnyBaseItem(String name, SQLAnyBaseContainer parent,
        SQLAnyScriptable scrblThis) {

        _name       = name;
        _parent     = parent;
        _scriptable = scrblThis; 
    }

   
    /**
     * Construct a SQLAnyBaseItem.
     *
     * @param     name         The name to assign to this object.
     * @param     parent       The details container for this object. 
     */
    public SQLAnyBaseItem(String name, SQLAnyBaseDetailsContainer parent) {
        _name          = name;
        _detailsParent = parent;
     }


    /**
     * Construct a SQLAnyBaseItem.
     *
     * @param     name       The name to assign to this object.
     * @param     parent     The details container for this object. 
     * @param     scrblThis  The scriptable object for this object.
     */
    public SQLAnyBaseItem(String name,
        SQLAnyBaseDetailsContainer parent, SQLAnyScriptable scrblThis) {

        _name          = name;
        _detailsParent = parent;
        _scriptable    = scrblThis; 
    }


    /**
     * Return the name.
     *
     * @return      The name.
     */
    public String getDisplayName() {
        return _name;
    }
    

    /**
     * Set the name.
     *
     * @param name  The new name.
     */
    public void setDisplayName(String name) {
        _name = name;
    }
    

    /**
     * Return a reference to the parent container.
     *
     * @return      A reference to the parent container.
     */
    public SQLAnyBaseContainer getParent() {
        return _parent;
    }
    
    
    /**
     * Return a reference to the parent details container.
     *
     * @return      A reference to the parent details container.
     */
    public SQLAnyBaseDetailsContainer getDetailsParent() {
        return _detailsParent;
    }

    
    /**
     * Return the scriptable object.
     *
     * @return      The scriptable object.
     */
    public SQLAnyScriptable getScriptable() {
        return _scriptable;
    }
    
    
    /**
     * Set the scriptable object.
     *
     * @param scrptbl The scriptable object.
     */
    public void setScriptable(SQLAnyScriptable scrptbl) {
        _scriptable = scrptbl;
    }


    /**
     * Return the sorting type.
     *
     * @return      The sorting type.
     */
    public int getSortingType() {
        return _sortingType;
    }


    /**
     * Set the sorting type.
     *
     * @param sortingType The sorting type.
     */
    public void setSortingType(int sortingType) {
        _sortingType = sortingType;
    }


    /**
     * Return the value used for sorting on the given column.
     *
     * @param column The column index.
     * @return       Always <code>null</code> in this implementation.
     */
    public Comparable getComparable(int column) {
        return null;
    }


    /**
     * Return the large image for this item.
     *
     * @return       Always <code>null</code> in this implementation.
     */
    public Icon getLargeImage() {
        return null;
    }


    /**
     * Return whether releaseResources has been called on this item.
     *
     * @return <code>true</code> if the resources have been released.
     */
    public boolean areResourcesReleased() {
        return _areResourcesReleased;
    }


    /**
     * Return the display names of this item and its ancestors joined by
     * DISPLAY_NAME_SEPARATOR.
     *
     * @return      The full display name.
     */
    public String getFullDisplayName() {
        return SQLAnyUtils.buildStringList(getFullDisplayNameAsStringList(),
            DISPLAY_NAME_SEPARATOR, '\0', '\0', false, false);
    }


    /**
     * Return the display names of this item and its ancestors as an array.
     *
     * @return      The full display name parts.
     */
    public String[] getFullDisplayNameAsStringArray() {
        List<String> names = getFullDisplayNameAsStringList();
        return names.toArray(new String[names.size()]);
    }


    /**
     * Return the display names of this item and its ancestors as a list,
     * ending with the name of this item.
     *
     * @return      The full display name parts.
     */
    public List<String> getFullDisplayNameAsStringList() {
        List<String> names = null;
        // A details parent takes precedence over a tree parent. The parent's list is extended in
        // place with this item's name, so the name always comes last.
        if (_detailsParent != null) {
            names = _detailsParent.getFullDisplayNameAsStringList();
        } else if (_parent != null) {
            names = _parent.getFullDisplayNameAsStringList();
        }
        names.add(_name);
        return names;
    }


    /**
     * Return the small icon for this item.
     *
     * @return         The icon.
     */
    public Icon getImage() {
        return getImage(false);
    }
   
    
    /**
     * Return an object of the type specified that is an ancestor of this item.
     *
     * This method is used to search up the SQL Central tree to find an
     * ancestor of the item searched for it.
     *
     * @param     clazz          The type of object that is being searched for. 
     * @return                   The ancestor or null if not found.
     */
    public Object getAncestor(Class clazz) {
        SQLAnyBaseContainer parent;

        // A details parent is tested itself, and the walk then continues from its tree parent. The
        // item itself is never tested. A match means the ancestor's runtime class is clazz or a
        // supertype of clazz.
        if (_detailsParent != null) {
            if (_detailsParent.getClass().isAssignableFrom(clazz)) {
                return _detailsParent;
            }
            parent = _detailsParent.getParent();
        } else {
            parent = _parent;
        }

        for (; parent != null; parent = parent.getParent()) {
            if (parent.getClass().isAssignableFrom(clazz)) {
                return parent;
            }
        }
            
        return null;
    }


    /**
     * Select an item in the tree or the list box.
     *
     * @param     selectType  How the item is to be selected.
     *                       (LIST, TREE, NONE).
     */
    public void select(byte selectType) {
        if (_detailsParent != null) {
            // Under a details container only LIST selection has an effect. TREE and NONE are
            // ignored, and the tree-parent branch is not tried.
            switch(selectType) {
                case LIST:
                    _detailsParent.selectListItem(this);
                    break;
                    
                case TREE:
                    // do nothing
                    break;
                    
                case NONE:
                    // do nothing
                    break;
                    
                default:
                    // do nothing
                    break;
            }
            return;
        }
            
            
        if (_parent != null) {
            switch(selectType) {
                case LIST:
                    _parent.selectListItem(this);
                    break;
                    
                case TREE:
                    // Only containers can be selected in the tree. A plain item asked for TREE
                    // selection stays unselected.
                    if (this instanceof SQLAnyBaseContainer) {
                        _parent.selectTreeItem((SQLAnyBaseContainer)this);
                    }
                    break;
                    
                case NONE:
                    // do nothing
                    break;
                    
                default:
                    // do nothing
                    break;
            }
            return;
        }
    }
    
        
    /**
     * Refresh the parent of this item.
     *
     */
    public void refreshParent() {
        // Only one parent is refreshed, with the details parent taking precedence.
        if (_detailsParent != null) {
            _detailsParent.refresh();
            return;
        }
        if (_parent != null) {
            _parent.refresh();
        }
    }
    

    /**
     * Redisplay the tree and list.
     *
     */
    public void redisplay() {
        if (_detailsParent != null) {
            _detailsParent.redisplayItem(this);
            return;
        }
            
            
        if (_parent != null) {
            _parent.redisplayItem(this);
            return;
        }
    }


    /**
     * Remove the item from the tree and list.
     *
     */
    public void remove() {
        if (_detailsParent != null) {
            _detailsParent.removeItem(this);
            return;
        }
            
            
        if (_parent != null) {
            _parent.removeItem(this);
        }
    }


    /**
     * Create a list of items that can be acted on in a batch (multiple
     * objects).
     *
     * @param     nCmdId  the command for which to get the acceptable selection
     * @param     enmElementsOrig  the currently selected elements
     * @return    an array list containing the items that will be operated on
     *
     */
    public ArrayList getBatchList(int nCmdId, Enumeration enmElementsOrig) {
        // Commands 101 and 102 return the whole selection without consulting isOkToBatch. Every
        // element must be a TransferableSCItem, or the cast throws ClassCastException.
        if ((nCmdId == 101)
            || (nCmdId == 102)) {

            // return a list of TransferableSCItem objects
            ArrayList<TransferableSCItem> alItems = new ArrayList();
            while (enmElementsOrig.hasMoreElements()) {
                alItems.add((TransferableSCItem) enmElementsOrig.nextElement());
            }

            return alItems;
        }
        
        // For other commands, a batchable command takes the whole selection, and each element must
        // be a SQLAnyBaseItem. A non-batchable command acts on this item alone and ignores the
        // selection.
        ArrayList<SCItem> alItems = new ArrayList();

        if (isOkToBatch(nCmdId)) {
            while (enmElementsOrig.hasMoreElements()) {
                alItems.add((SQLAnyBaseItem) enmElementsOrig.nextElement());
            }
        } else {
            alItems.add(this);
        }

        return alItems;
    }

    
    // implementations of some SCItem.* interface methods

    /**
     * Cut a list of SCItem objects from this item.
     *
     * @param     frame  A reference to the current plugin frame.
     * @param     enmElementsOrig  the currently selected elements
     */
    public void cutItems(JFrame frame, Enumeration enmElementsOrig) {
        cutItems(frame, enmElementsOrig, null);
    }


    /**
     * Cut a list of SCItem objects from this item.
     *
     * @param     frame  A reference to the current plugin frame.
     * @param     enmElementsOrig  the currently selected elements
     * @param     strMsg the message to use in prompting for delete situations
     */
    public void cutItems(JFrame frame, Enumeration enmElementsOrig,
        String strMsg) {
        // The list holds the transferables from command 101, not items, and is unwrapped further
        // down before deleting.
        ArrayList<SQLAnyBaseItem> alItems = getBatchList(101,
            enmElementsOrig);

        // The user is asked to confirm only for a non-empty message. A null or empty message
        // deletes without prompting.
        if (strMsg != null) {
            if (strMsg.length() > 0) {
                // ask to see if user wants to delete these items
                if (!DeleteObjectsDialog.showDialog(frame, alItems, true,
                    strMsg)) {
                    // user canceled the delete
                    return;
                }
            }
        }
            
        // Elements that do not wrap a SQLAnyBaseItem are dropped here, so fewer items than were
        // selected may be deleted.
        alItems = _getItemsFromTransferables(alItems);

        if (alItems != null) {
            // ask is false because any confirmation has already happened above.
            deleteItems(frame, alItems, false);
        }
    }
     
   
    /**
     * Copy a list of SCItem objects from this item.
     *
     * @param     frame      A reference to the current plugin frame.
     * @param     enmElementsOrig  The currently selected elements
     */
    @Override
    public void copyItems(JFrame frame, Enumeration enmElementsOrig) {
    }
    
    
    /**
     * Delete a list of SCItem objects from this item.
     *
     * @param     frame  A reference to the current plugin frame.
     * @param     enmElementsOrig  the currently selected elements
     */
    @Override
    public void deleteItems(JFrame frame, Enumeration enmElementsOrig) {
        // Command 106 is batchable by default, so the whole selection is passed. ask is true so
        // the override can confirm.
        ArrayList<SQLAnyBaseItem> alItems = getBatchList(106,
            enmElementsOrig);
            deleteItems(frame, alItems, true);
    }
    
    
    /**
     * Actually delete a list of SCItem objects that are children of this item.
     * This implementation does nothing.
     *
     * @param     frame         A reference to the current plugin frame.
     * @param     items         The list of objects to be deleted.
     * @param     ask           <CODE>true</CODE> if you want to ask the user 
     *                          before deleting.
     */
    public void deleteItems(JFrame frame, ArrayList items,
        boolean ask) {
    }
    
    
    /**
     * Paste a list of SCItem objects to this item.
     *
     * @param     frame        The current plugin frame.
     * @param     enmElementsOrig  The currently selected elements
     * @param     fglvrs       The list of flavors being pasted in.
     */
    public void pasteItems(JFrame frame, Enumeration enmElementsOrig,
        String[] fglvrs) throws SQLAnyException {
        
        // if there are no elements, return
        if ((enmElementsOrig == null) || (!enmElementsOrig.hasMoreElements())) {
              return;
        }

        // check to see if the elements can be pasted
        ArrayList alFinal = new ArrayList();
        // One holder is reused for every element. It is reset before each paste so a paste that
        // stores nothing does not re-add the previous item.
        ObjectRef objRef = new ObjectRef();

        try {
            while (enmElementsOrig.hasMoreElements()) {
                Transferable xferable = (Transferable)
                enmElementsOrig.nextElement();

                // find the paste-able flavor
                DataFlavor flavor = findPastableDataFlavor(this, xferable,
                    fglvrs);

                // Elements with no pastable flavor are skipped silently here, whereas arePastable
                // rejects the whole set for one such element.
                if (flavor == null) {
                    continue;
                }
                // in case the paste is unsuccessful, set data to null
                objRef.object = null;

                // try to paste each item in succession, stopping if a failure 
                // occurs
                if (!pasteItem(frame, xferable.getTransferData(flavor), objRef)) {
                    //----- there was a failure
                    break;
                }

                // remember the pasted item so it can be selected
                if (objRef.object instanceof SQLAnyBaseItem) {
                    SQLAnyBaseItem item = (SQLAnyBaseItem)objRef.object;
                    if (item != null) {
                        alFinal.add(item);
                    }
                }
            }
        }
        catch (UnsupportedFlavorException ufex) {
            // A fetch error aborts the whole paste, and nothing pasted earlier gets selected.
            throw new SQLAnyException(SQLAnySupport.getString(
                "ERRM_PASTE_FAILED"), ufex); //NOI18N
        }
        catch (IOException ioex) {
            throw new SQLAnyException(SQLAnySupport.getString(
                "ERRM_PASTE_FAILED"), ioex); //NOI18N
        }

        // nothing was pasted
        if (alFinal.size() <= 0) {
            return;
        }

        // show the just pasted-in items selected
        SQLAnyBaseItem[] aItems = (SQLAnyBaseItem[])alFinal.toArray(
        new SQLAnyBaseItem[alFinal.size()]);

        // Selection goes through the parent of the first pasted item, so all pasted items are
        // taken to share it. Here the tree parent is preferred over the details parent.
        SQLAnyBaseItem item = (SQLAnyBaseItem) alFinal.get(0);

        SQLAnyBaseContainer parent = item.getParent();

        if (parent != null) {
            parent.selectItems(aItems);
        } else {
            SQLAnyBaseDetailsContainer detailsParent =
            item.getDetailsParent();

            if (detailsParent != null) {
                detailsParent.selectItems(aItems);
            }
        }
    }


    /**
     * Determine if this object can accept a paste of the item specified
     * by the the string.
     *
     * @param  objItem  the object to determine if this item can accept
     * @return   <code>true</code> if this item supports the paste
     */
    public boolean isPastable(Object objItem) {
         // The default accepts any data, so only overrides can veto a flavor in
         // findPastableDataFlavor.
         return true;
    }


    /**
     * Paste the item specified.
     *
     * @param         frame     A reference to the current plugin frame.
     * @param         item      The item to be pasted.
     * @param         objRef    An ObjectRef that will be filled with the item 
     *                          pasted-in.
     * @return                  <CODE>true</CODE> if the item was properly pasted in,
     *                          <CODE>false</CODE> if a failure occured.
     */
    public boolean pasteItem(JFrame frame, Object item, ObjectRef objRef) {
        // The default reports failure, so pasteItems stops at the first pastable element unless
        // this is overridden.
        return false;
    }

        
    //
    //             Methods
    //

    /**
     * Update the passed in bitmask with the paste flag, if necessary, based on
     * the paste-ability of the elements being passed in.
     *
     * @param     iCmdMask    bitmask of elements eligible to be displayed
     * @param     enmElements elements that are being pasted
     * @param     fglvrs  flavors being pasted-in
     * @return    revised value for bitmask
     */
    public int addPasteToMask(int iCmdMask, Enumeration enmElements,
        String[] fglvrs) {

        if (arePastable(enmElements, fglvrs)) {
            // The bit is ORed in only when every element is pastable. All other bits of the mask
            // are kept.
            iCmdMask |= 0x10;
        }

        return iCmdMask;
    }


    /**
     * Check whether all of the given elements can be pasted into this item.
     *
     * @param    enmElements the elements being transferred
     * @param    fglvrs    the list of flavors being transferred
     * @return   <code>true</code> if it is valid for the items to be pasted
     */
    public boolean arePastable(Enumeration enmElements, String[] fglvrs) {
        Transferable xferable;
        
        // return false if there are no elements
        if ((enmElements == null) || (!enmElements.hasMoreElements())) {
            // The check consumes the enumeration, so the caller cannot iterate it again
            // afterwards.
            return false;
        }

        // iterate through all of the elements being pasted
        while (enmElements.hasMoreElements()) {
            // check to see if each element is of the proper type to paste
            xferable = (Transferable) enmElements.nextElement();

            // find the paste-able flavor
            DataFlavor flavor = findPastableDataFlavor(this, xferable, fglvrs);

            if (flavor == null) {
                return false;
            }
        }

        // return when every item in the list has been checked to be pasteable
        return true;
    }
    

    /**
     * Perform a command on the item.
     *
     * @param     frame          The current plugin frame.
     * @param     cmd            The command to perform on these items.
     * @param     elements       The list of items that will be operated on.
     * @param     cmdUIFlags     The command UI flags.
     */
    public void onCommand(JFrame frame, int cmd, Enumeration elements,
        int cmdUIFlags) {
    }

    
    /**
     * Return a hashtable containing the properties for this class.
     *
     * @return             The property table.
     */
    public Hashtable getPropertyHashtable() {
        return null;
    }


    /**
     * Return the script for this object.
     * This is used as header information in the scripting menu option.  In the
     * script, this appears below the header and above the body.  This information
     * is usually the actual SQL to create the object.
     *
     * @return               The script for this item.
     */
    public String getItemScript() {
        String itemScript = null;
        
        // The name is the fallback both when there is no scriptable and when getScript throws.
        // After releaseResources the name is null, so null is returned.
        if (_scriptable != null) {
            try {
                itemScript = _scriptable.getScript();
            }
            catch (SQLAnyException saex) {
                itemScript = _name;
            }
        } else {
            itemScript = _name;
        }

        return itemScript;
    }


    /**
     * Returns <code>true</code> if this item can be 'batched' in a
     * user action together.  In other words, this indicates to the framework
     * whether to take a group of selected items and perform an action on
     * all them at once, or repeat the action individually for each.  E.g. a
     * delete confirmation dialog will ask the user once for the whole group,
     * instead of for each item individually.  This default implementation
     * returns <code>true</code> only for the commands 101, 102 and 106.
     *
     * @param    command    The command for which the distinction between
     *                       individual and group will be decided.
     * @return  <code>true</code> if it is ok to 'batch' items together
     */
    public boolean isOkToBatch(int command) {
        return command == 101 || command == 102 || command == 106;
    }
 
    
    //----- methods from SCItem, unless otherwise indicated

    /**
     * Return a unique ID for this class, which is the class name.
     *
     * @return    The ID for this class.
     *
     */
    @Override
    public String getId() {
        // Every instance of the same class returns the same ID.
        return this.getClass().getName();
    }


    //
    //             Methods
    //
   
    /**
     * Return this item's unique key. Generates a key based on this class's name
     * and this instance's name. Because SQL Central will not allow more than
     * one instance of this class to exist with the same key, the key should be
     * chosen to be semantically unique.
     *
     * @return   This classes keyname.
     */
    public String getKey() {
        // For example, class a.b.Table with the name T1 gives "a.b.Table.T1". After
        // releaseResources the name is null and the key ends in ".null".
        return this.getClass().getName() + '.' + _name;
    }


    /**
     * Return the non pop-up context menu.
     *
     * @return  the context menu
     */
    public SCMenu getContextMenu() {
        return _contextMenu;
    }

    
    /**
     * Release the resources of this item when it is removed from the framework.
     */
    @Override
    public void releaseResources() {
        // After this, getDisplayName returns null, and the parent-routing methods select, refresh,
        // redisplay and remove do nothing.
        _contextMenu          = null;
        _popupMenu            = null;
        _name                 = null;
        _parent               = null;
        _detailsParent        = null;
        _scriptable           = null;
        _areResourcesReleased = true; 
    }


    @Override
    public SCItem4 getDuplicateItem() {
        return null;
    }


    @Override
    public int[] getEnabledContextCmdIds() {
        return null;
    }


    /**
     * Return the flags of the toolbar buttons that are enabled.
     *
     * @param    selectedObjects - <code>Enumeration</code> of selected elements.
     * @return the enabled button flags.
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedObjects) {
        return 96;
    }


    /**
     * Returns always the empty string.
     *
     * @return    the empty string
     */
    @Override
    public String getSCItemType() {
        return ""; // NOI18N
    }


    /**
     * Return an icon for use in a Java ListBox or Tree.
     *
     * @param    largeImage <code>true</code> for the large image.
     * @return         Always <code>null</code> in this implementation.
     */
    public Icon getImage(boolean largeImage) {
        return null;
    }


    /**
     * Return the attributes of this item.
     *
     * @return the attributes.
     */
    public int getAttributes() {
        return _attribs;
    }


    /**
     * Returns the context menu for this SCItem object containing the menu items
     * that should appear if the item is right-clicked on or whenever a context
     * menu is desired. Returning <CODE>null</CODE> from this method indicates
     * that no context menu is available.
     *
     * @return  the pop-up menu
     * @param     popup  Indicates whether context menu can pop up. If
     *            <code>true</code> then pop-ups are allowed on this item; if
     *            <code>false</code> the context menu will be implemented on
     *            the plugin menu on SCViewer.
     * @param     elements  The list of elements to return the context menu for;
     *           this will only have elements when the context menu is on SCItem
     *           object lists. For other lists (e.g., string lists), elements
     *           will be an empty list.
     */
    public SCMenu getContextMenu(boolean popup, Enumeration elements) {
        // Either menu may still be null, which means no context menu is available.
        return popup ? _popupMenu: _contextMenu;
    }


    /**
     * Returns the display name for this SCItem object, which will be used to
     * label it in tree and list views.
     *
     * @param    whichName  Indicates whether to get the normal name, aternate
     *                      name, or extended name.
     */
    public String getDisplayName(int whichName) {
        return _name;
    }


    /**
     * Not currently supported.
     *
     * @return  <CODE>0</CODE>
     * @param     action  The drop action to query.
     * @param     flavors  An array of data flavors of the source being dragged.
     */
    public int queryDropItems(int action, DataFlavor[] flavors)  {
        return 0;
    }

	
	/**
     * Not currently supported.
     *
     * @return   <CODE>0</CODE>
     * @param     action  The drop action to query.
     * @param     flavors  An array of data flavors of the source being dragged.
     * @param     elements  The selected elements.
     */
    public int queryDropItems(int action, DataFlavor[] flavors,
        Enumeration elements) {

        return 0;
    }
  
   
    private ArrayList<SQLAnyBaseItem> _getItemsFromTransferables(
        ArrayList<SQLAnyBaseItem> alSelected) {
        // Every element must be a Transferable, or the cast throws. The result can be shorter than
        // the input, or empty, but is never null.
        int nSize = alSelected.size();
        ArrayList<SQLAnyBaseItem> alTmpItems = new ArrayList(nSize);

        for (int i = 0; i < nSize; i++) {
            SQLAnyBaseItem item = _getItemFromTransferable(
                (Transferable) alSelected.get(i));

            if (item == null) {
                continue;
            }

            alTmpItems.add(item);
        }

        return alTmpItems;
    }
    
    
    private SQLAnyBaseItem _getItemFromTransferable(Transferable trans) {
        SCItem item;

        //---------- Vet parameter ----------
        if (!(trans instanceof TransferableSCItem)) {
            return null;
        }
    
        item = ((TransferableSCItem) trans).getSCItem();
        if (!(item instanceof SQLAnyBaseItem)) {
            return null;
        }
        
        return (SQLAnyBaseItem) item;
    }

}
