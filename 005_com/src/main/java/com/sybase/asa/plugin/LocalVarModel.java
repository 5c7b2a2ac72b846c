/*
 * A tree-table model for the debugger's local variables, with name, value and data type columns
 * over a tree of LocalVarNode objects under a hidden empty root. Nodes are inserted and removed
 * through methods that fire the matching tree-model events. Full names of expanded nodes are kept,
 * so a node inserted again under a remembered name is loaded and re-expanded in the attached
 * JTree; setJTree must therefore be called before such an insert. A one-shot flag lets the next
 * setValueAt call be skipped.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.debugger.Debugger;
import com.sybase.treeTable.AbstractTreeTableModel;
import com.sybase.treeTable.TreeTableModel;

import java.util.Hashtable;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class LocalVarModel extends AbstractTreeTableModel
{
    /**
     * Column headings; their count sets the number of columns, and their order matches the cases
     * in getValueAt.
     */
    protected static String[] cNames =
    {
        Support.getString( "TBLH_NAME" ),
        Support.getString( "TBLH_VALUE" ),
        Support.getString( "TBLH_DATA_TYPE" )
    };

    /**
     * Column 0 reports TreeTableModel.class, which makes it the tree column; the other two are
     * plain strings.
     */
    protected static Class[] cTypes =
    {
        TreeTableModel.class,
        String.class,
        String.class
    };

    /**
     * One-shot: when set, the next setValueAt is skipped and the flag resets itself.
     */
    protected boolean _ignoreSetValue = false;

    Debugger debugger = null;
    int connId = 0;
    /**
     * Maps each expanded node's full name to itself; only whether a key is present matters.
     */
    private Hashtable<String, String>    _expandedNodes = new Hashtable<String, String>();
    private JTree           _tree = null;
    /**
     * Set once in the constructor; decides whether the value column can be edited.
     */
    private boolean         _editable = false;

    LocalVarModel( boolean editable )
    {
        super( null );
        _editable = editable;
        // The root carries empty strings and only groups the top-level variables.
        root = new LocalVarNode( this, "", "", "", true );
    }

    public int getChildCount( Object node )
    {
        Object[] children = getChildren( node );

        return( ( children == null ) ? 0 : children.length );
    }

    public Object getChild( Object node, int i )
    {
        return( getChildren( node )[ i ] );
    }

    public int getColumnCount()
    {
        return( cNames.length );
    }

    public String getColumnName( int column )
    {
        return( cNames[ column ] );
    }

    public Class getColumnClass( int column )
    {
        return( cTypes[ column ] );
    }

    /**
     * Any column other than 0, 1 or 2 gives null.
     */
    public Object getValueAt( Object node, int column )
    {
        LocalVarNode localVarNode = (LocalVarNode)node;
        Object answer = null;

        switch( column )
        {
            case 0:
            {
                answer = localVarNode.getName();
                break;
            }

            case 1:
            {
                answer = localVarNode.getValue();
                break;
            }

            case 2:
            {
                answer = localVarNode.getType();
                break;
            }
        }
        
        return( answer );
    }

    void setIgnoreValue( boolean ignore )
    {
        _ignoreSetValue = ignore;
    }

    /**
     * A null value is stored as an empty string; column 1 sets the value, column 2 sets the type,
     * and column 0 is not written.
     */
    public void setValueAt( Object value, Object node, int column )
    {
        if ( _ignoreSetValue )
        {
            _ignoreSetValue = false;
            return;
        }
        
        String newValue;
        if ( value == null )
            newValue = "";
        else
            newValue = value.toString();
        
        LocalVarNode localVarNode = (LocalVarNode)node;
        switch( column )
        {
            case 1:
            {
                localVarNode.setValue( newValue );
                break;
            }

            case 2:
            {
                localVarNode.setType( newValue );
                break;
            }
        }
    }

    public boolean isLeaf( Object node )
    {
        return( ( (LocalVarNode)node ).isLeaf() );
    }

    protected Object[] getChildren( Object node )
    {
        return( ( (LocalVarNode)node ).getChildren() );
    }

    /**
     * A null parent means the root, and the index is then replaced by the root's child count, so
     * the node is appended at the end whatever idx was passed. The event is fired with the
     * parent's path before any reload. A child whose full name was recorded as expanded is loaded
     * and expanded in the JTree, so setJTree must have been called first.
     */
    public void insertNodeInto( LocalVarNode newChild, LocalVarNode parent, int idx )
    {
        // make parent root if null is passed
        if ( parent == null ) {

            parent = (LocalVarNode)root;
            idx = getChildCount( parent );

        }

        newChild.setParent( parent );
        parent.insert( newChild, idx );
        int[] newIndex = new int[1];
        Object[] newNode = new Object[1];
        newIndex[0] = idx;
        newNode[0] = newChild;
        fireTreeNodesInserted( this, parent.getPath(), newIndex, newNode );
        if( isExpanded( newChild.getFullName() ) == true ) {
            newChild.load();
            _tree.expandPath( new TreePath( newChild.getPath() ) );

        }
    }

    /**
     * Return the last data leaf node
     **/
    public LocalVarNode getLastNode()
    {
        // Takes the root's last child, then follows first children downward until it reaches a
        // node with none; with no top-level children the result is null.
        LocalVarNode last = (LocalVarNode)root;
        Object[] list;
        int childCount;
        
        childCount = last.getChildCount();
        
        /*
         * If there are no children, then its just the root node. Return null
         * as there is no data.
         */
        if ( childCount <= 0 )
            return null;
        
        last = (LocalVarNode)last.getChildren()[childCount - 1];
        list = last.getChildren();
        
        while ( list.length > 0 )
        {
            last = (LocalVarNode)list[0];
            list = last.getChildren();
        }
        
        return last;
    }
    
    /**
     * Throws IllegalArgumentException for a node without a parent.
     */
    public void removeNodeFromParent( LocalVarNode node )
    {
        LocalVarNode parent = node.getParent();
        if ( parent == null )
            throw new IllegalArgumentException( "Node does not have a parent." );
        // The index is read before removal, because once the node is gone it can no longer be
        // located, and the event must report the old position.
        int index = parent.getIndex( node );
        int[] childIndices = new int[1];
        Object[] removedArray = new Object[1];
        
        childIndices[0] = index;
        
        parent.remove( index );
        
        removedArray[0] = node;
        
        fireTreeNodesRemoved( this, parent.getPath(), childIndices, removedArray );
    }

    /**
     * Top-level children are handled from last to first, so removing one doesn't shift the indexes
     * still to be visited.
     */
    void clear()
    {
        LocalVarNode child;
        LocalVarNode parent;
        // if there are children in the list, get rid of them
        for ( int i = ((LocalVarNode)root).getChildCount() - 1; i >= 0; i-- )
        {
            child = (LocalVarNode)((LocalVarNode)root).getChildren()[i];
            // Descends through first children, detaching each from its parent. Only top-level
            // removals go through removeNodeFromParent and fire model events; nested ones call
            // parent.remove(0) directly, relying on the node being its parent's first child.
            while ( true )
            {
                // if this is a top level node, just remove it
                if ( child.getParent() == root )
                {
                    removeNodeFromParent( child );
                    child.setParent( null );
                }
                else
                {
                    parent = child.getParent();
                    parent.remove( 0 );
                    child.setParent( null );
                }
                if ( child.getChildren().length > 0 )
                    child = (LocalVarNode)child.getChildren()[0];

                if ( child.getChildren().length <= 0 )
                    break;
            }
        }
    }

    void setJTree( JTree tree )
    {
        _tree = tree;
    }

    /**
     * Stores the debugger and connection ID in package-visible fields.
     */
    void setDebuggerInfo( Debugger debugger, int connId )
    {
        this.debugger = debugger;
        this.connId = connId;
    }
    
    public boolean isCellEditable( Object node, int column )
    {
        LocalVarNode n = (LocalVarNode)node;
        // The tree column always reports editable, while the value column is editable only when
        // the model was built as editable.
        if( getColumnClass( column ) == TreeTableModel.class ) {

            return( true );

        }

        if( column == 1 && _editable == true ) {
            
            return( true );
            
        }

        return( false );

    }

    void addExpansion( String nodeFullName )
    {
        _expandedNodes.put( nodeFullName, nodeFullName );
    }

    void removeExpansion( String nodeFullName )
    {
        _expandedNodes.remove( nodeFullName );
    }

    boolean isExpanded( String nodeFullName )
    {
        return( _expandedNodes.get( nodeFullName )!= null );

    }

    /**
     * Clears and drops the expansion map and the tree reference, so the expansion methods and the
     * expanding path of insertNodeInto are not to be used afterward.
     */
    void releaseResources()
    {
        debugger = null;
        _expandedNodes.clear();
        _expandedNodes = null;
        _tree = null;

    }
}
