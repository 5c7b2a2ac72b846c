/*
 * Represents one row of a debugger variable tree table. A row can be a local variable, an object
 * field, an array element or a range of array elements, and each row has display name, value and
 * type strings. Constructors ask the debugger, through the shared LocalVarModel, whether a value
 * is an array or object and so can be expanded. Children are only built when load() runs, which
 * LocalVarNodeExpander calls before the tree expands a node. load() adds a superclass node and the
 * non-static fields for objects, and adds either element nodes or range sub-nodes for arrays,
 * handing each child to the model's insertNodeInto at the end of the child list. _fullName builds
 * up an expression path that modifyValue evaluates and that the expander uses as the key for
 * expansion state.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.debugger.DebugAddress;
import com.sybase.asa.debugger.DebugClass;
import com.sybase.asa.debugger.DebugException;
import com.sybase.asa.debugger.DebugExpression;
import com.sybase.asa.debugger.DebugField;
import com.sybase.asa.debugger.DebugLocal;
import com.sybase.asa.debugger.DebugValue;
import com.sybase.asa.debugger.Util;
import com.sybase.treeTable.JTreeTableNode;

import java.util.ArrayList;

import javax.swing.Icon;

class LocalVarNode implements JTreeTableNode {

    /**
     * Node kinds held in _nodeType: plain leaf values, expandable arrays or objects, and range
     * nodes that stand for a slice of an array.
     */
    static final int NOT_EXPANDABLE = 1;

    static final int EXPANDABLE = 2;

    static final int EXPANDABLE_SUBNODE = 3;

    /**
     * Number of elements each range node covers when it loads; load() takes a range node's first
     * element as ten times its sibling index, which lines up with this value.
     */
    static final int ARRAY_RANGE = 10;

    static final String EMPTY_STRING = "";

    /**
     * Prefix for the child that names a superclass, e.g. "extends Base"; it also becomes part of
     * that child's _fullName.
     */
    static final String EXTENDS_STRING = "extends ";

    private LocalVarModel _model;

    private String _name;

    /**
     * Expression path from the root variable, e.g. "a.b[3]", built by appending "." plus a field
     * name or "[i]" at each level; modifyValue evaluates it. The base constructor starts it equal
     * to the name.
     */
    private String _fullName = null;

    private String _value;

    private String _type;

    /**
     * Root nodes are never leaves, whatever their _nodeType.
     */
    private boolean _root = false;

    /**
     * Children in display order, added through insert().
     */
    private ArrayList<LocalVarNode> _children = new ArrayList<LocalVarNode>();

    private LocalVarNode _parent = null;

    /**
     * Debugger class of the value; it stays null for roots and for locals that are out of scope or
     * not addresses.
     */
    private DebugClass _debugClass = null;

    /**
     * Address of the value in the debuggee; when it is null, load() looks it up by name before
     * adding children.
     */
    private DebugAddress _debugAddress = null;

    private int _nodeType = NOT_EXPANDABLE;

    /**
     * Set at the start of load() so children are built at most once, even when loading fails part
     * way.
     */
    private boolean _loaded = false;

    /**
     * Every other constructor starts here, so a node defaults to NOT_EXPANDABLE with _fullName
     * equal to its display name.
     */
    LocalVarNode(LocalVarModel model, String name, String value, String type, boolean root) {
        super();
        _model = model;
        _name = name;
        _value = value;
        _type = type;
        _root = root;
        _fullName = name;
    }

    /**
     * Node for a local variable. It becomes expandable only if the local is in scope and its value
     * is an address of array or object class; any debugger error leaves it a leaf. _debugAddress
     * stays null here, so load() fetches it later by name.
     */
    LocalVarNode(LocalVarModel model, String name, String value, String type, DebugLocal dbgLocal) {
        this(model, name, value, type, false);
        DebugValue debugValue = null;
        try {
            if (dbgLocal == null)
                return;
            // If the item is not in scope, leave the node unexpandable.
            boolean inScope = false;

            inScope = _model.debugger.isJavaDebugLocalInScope(_model.connId, dbgLocal);

            if (inScope == false)
                return;

            // The lookup uses the local's own name, not the display name passed in.
            debugValue = _model.debugger.getJavaDebugValue(_model.connId, dbgLocal.GetName());
            if (debugValue == null || !debugValue.isAddress())
                return;

            _debugClass = debugValue.getDebugClass();
            switch (_debugClass.Classify()) {
            case 8: // array
            case 9: // object
                // If the local variable is an array or object set the expandability
                // state.
                _nodeType = EXPANDABLE;
                break;
            default:
                break;
            }
        } catch (DebugException ex) {
            _nodeType = NOT_EXPANDABLE;
        }
    }

    /**
     * Node for a value whose class is already known; className is looked up as a debugger value
     * only to check that it resolves to an address before the class decides expandability.
     */
    LocalVarNode(LocalVarModel model, String name, String value, String type, DebugClass klass,
            String className, String fullName) {
        this(model, name, value, type, false);
        DebugValue debugValue = null;
        _debugClass = klass;
        _fullName = fullName;

        try {
            // See if the address exists in debuggee process
            debugValue = _model.debugger.getJavaDebugValue(_model.connId, className);
            if (debugValue.isAddress()) {
                switch (_debugClass.Classify()) {
                case 8: // array
                case 9: // object
                    // If the field is an array or object set the expandability state.
                    _nodeType = EXPANDABLE;
                    break;
                default:
                    break;
                }
            }
        } catch (DebugException ex) {
            _nodeType = NOT_EXPANDABLE;
        }
    }

    /**
     * Node for a field or element whose class and address are already resolved; addNode builds
     * children this way, so the only debugger call here is the classification.
     */
    LocalVarNode(LocalVarModel model, String name, String value, String type, DebugClass klass,
            String className, DebugAddress address, String fullName) {
        this(model, name, value, type, false);
        _debugClass = klass;
        _debugAddress = address;
        _fullName = fullName;

        try {
            switch (_debugClass.Classify()) {
            case 8: // array
            case 9: // object
                // If the field is an array or object set the expandability state.
                _nodeType = EXPANDABLE;
                break;
            default:
                break;
            }
        } catch (DebugException ex) {
            _nodeType = NOT_EXPANDABLE;
        }

    }

    // Node for array range
    LocalVarNode(LocalVarModel model, String name, DebugClass klass, DebugAddress address,
            String fullName) {
        // A range node holds the array's class and address, not an element's; when loaded, it uses
        // its sibling position to pick its slice.
        this(model, name, EMPTY_STRING, EMPTY_STRING, false);
        _debugClass = klass;
        _debugAddress = address;
        _nodeType = EXPANDABLE_SUBNODE;
        _fullName = fullName;
    }

    // Node for a named value looked up in the debugger.
    LocalVarNode(LocalVarModel model, String name) {
        // This node fills in its own value and type from the debugger, so its display text shows
        // the lookup result, a not-in-scope label, or the exception text on failure.
        this(model, name, EMPTY_STRING, EMPTY_STRING, false);
        DebugValue debugValue = null;
        try {
            debugValue = _model.debugger.getJavaDebugValue(_model.connId, name);
            // A missing value means the item is not in scope.
            if (debugValue == null) {
                _nodeType = NOT_EXPANDABLE;
                _value = Support.getString("LABL_NOT_IN_SCOPE");
                _type = "";
            } else if (debugValue.isAddress()) {
                _debugClass = debugValue.getDebugClass();
                _debugAddress = debugValue.getAddr();
                switch (_debugClass.Classify()) {
                case 8: // array
                case 9: // object
                    _nodeType = EXPANDABLE;
                    // Array, object and other address classes all get value and type text from the
                    // debugger; only expandability differs between them.
                    _value = _model.debugger.getJavaFieldValue(_model.connId, _debugClass,
                            _debugAddress);
                    _type = _model.debugger.getJavaFieldType(_model.connId, _debugClass,
                            _debugAddress);
                    break;
                default:
                    _nodeType = NOT_EXPANDABLE;
                    _value = _model.debugger.getJavaFieldValue(_model.connId, _debugClass,
                            _debugAddress);
                    _type = _model.debugger.getJavaFieldType(_model.connId, _debugClass,
                            _debugAddress);
                }
            } else {
                _nodeType = NOT_EXPANDABLE;
                // Values that are not addresses are shown through toString and have no type text.
                _value = debugValue.toString();
                _type = "";
            }

        } catch (DebugException ex) {
            _nodeType = NOT_EXPANDABLE;
            _value = ex.toString();
            _type = "";
        }
    }

    public Icon getIcon() {
        return null;
    }

    /**
     * Writes a new value into the debuggee, only for leaf nodes with a non-empty _fullName. The
     * target is _fullName evaluated as an expression and must be an address; newValue is also
     * evaluated as a debugger expression and assigned to it. Returns false when the node is
     * expandable, has no path, or either expression cannot be built; throws DebugException when
     * the target is not an address.
     */
    boolean modifyValue(String newValue) throws DebugException {
        if (_nodeType == NOT_EXPANDABLE && _fullName != null && _fullName.length() != 0) {

            DebugExpression targetExpr = _model.debugger
                    .getJavaDebugExpression(_model.connId, _fullName);
            if (targetExpr != null) {
                DebugValue targetValue = targetExpr.eval();
                if (targetValue.isAddress() == false) {
                    throw new DebugException(Util.rs("ErrorNotAssignable"));
                }

                // Get expression to new value, which allows DebugExpression to be more useful
                // than just calling asJavaString, for example converting a string expression to
                // an array of bytes.
                DebugExpression sourceExpr = _model.debugger.getJavaDebugExpression(_model.connId,
                        newValue);

                if (sourceExpr != null) {

                    // Do the assignment, then refresh the value.
                    targetValue.Assign(sourceExpr.eval());
                    // The display text keeps the text as typed rather than reading the value back
                    // from the debuggee.
                    _value = newValue;
                    return true;

                }
            }
        }
        return false;
    }

    public boolean isLeaf() {
        // EXPANDABLE_SUBNODE range nodes also count as non-leaves here.
        if (isRoot() || _nodeType != NOT_EXPANDABLE) {
            return false;
        }
        return true;
    }

    public String toString() {
        return _name;
    }

    LocalVarNode getParent() {
        return _parent;
    }

    Object[] getChildren() {
        return _children.toArray();
    }

    /**
     * Nodes from the root down to this node, root first.
     */
    LocalVarNode[] getPath() {
        return getPathToRoot(this, 0);
    }

    /**
     * Recurses up through the parents counting depth, allocates the array once past the top, and
     * fills it on the way back so the root lands at index 0. For a node two levels below the root,
     * depth reaches 3, giving an array of length 3: the root goes to 3-3=0, its child to 3-2=1,
     * and this node to 3-1=2.
     */
    LocalVarNode[] getPathToRoot(LocalVarNode aNode, int depth) {
        LocalVarNode[] retNodes;

        if (aNode == null) {
            // Depth zero means the starting node itself was null, so there is no path and null is
            // returned.
            if (depth == 0) {
                retNodes = null;
            } else {
                retNodes = new LocalVarNode[depth];
            }
        } else {
            depth++;
            retNodes = getPathToRoot(aNode.getParent(), depth);
            retNodes[retNodes.length - depth] = aNode;
        }
        return retNodes;
    }

    /**
     * Separating this functionality from the constructor means we can avoid creating an infinite number of objects for
     * objects that may contain pointers to themselves. Children are only created once the node is expanded.
     */
    void load() {
        if (_loaded)
            return;
        // Marked before any work, so a failed or partial load is not retried.
        _loaded = true;
        DebugValue childValue = null;
        try {
            if (_nodeType == EXPANDABLE_SUBNODE) {
                // Derive information about which array elements to add by our sibling position.
                LocalVarNode parentNode = getParent();
                // First element index of this range: for example, the third range child (index 2)
                // covers elements 20 to 29.
                int index = 10 * parentNode.getIndex(this);
                addArrayNodes(_debugClass, _debugAddress, index, index + ARRAY_RANGE - 1);

            } else if (_debugClass != null) {
                if (_debugAddress == null) {
                    // Here the _debugClass was generated on the fly, so we have
                    // to actually retrieve the debug address
                    childValue = _model.debugger.getJavaDebugValue(_model.connId, toString());
                    // If the value found by name is not an address, _debugAddress stays null.
                    if (childValue.isAddress())
                        _debugAddress = childValue.getAddr();
                }
                switch (_debugClass.Classify()) {
                case 8: // array
                    // The whole array, 0 to size-1; addArrayNodes splits large arrays into range
                    // nodes.
                    addArrayNodes(_debugClass, _debugAddress, 0, _debugAddress.GetArraySize() - 1);
                    break;
                case 9: // object
                    // First the base class is added
                    DebugClass baseClass = _debugClass.GetSuper();
                    if (baseClass != null) {
                        // A superclass named Base gives a child "extends Base" whose fullName ends
                        // in ".extends Base"; it shares this object's address.
                        String name = EXTENDS_STRING + baseClass.GetName();
                        addNode(name, baseClass, baseClass.GetName(), _debugAddress, _fullName
                                + "." + name);
                    }
                    DebugField[] fields = _debugClass.GetFields();
                    for (int i = 0; i < fields.length; i++) {
                        DebugField field = fields[i];
                        // Static fields are skipped; each instance field is located relative to
                        // this object's address, and its class is read from the value at that
                        // address.
                        if (!field.GetIsStatic()) {
                            DebugAddress elementAddr = field.GetAddress(_debugAddress);
                            addNode(field.GetName(), field.GetClass(elementAddr),
                                    field.GetClass(elementAddr).GetName(), elementAddr, _fullName
                                            + "." + field.GetName());
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        } catch (DebugException ex) {
        }
    }

    private void addNode(String name, DebugClass klass, String className, DebugAddress address,
            String fullName) throws DebugException {
        // Builds a fully resolved child, reading its value and type text from the debugger, and
        // appends it at the end of the child list through the model.
        LocalVarNode node = new LocalVarNode(_model, name, _model.debugger.getJavaFieldValue(
                _model.connId, klass, address), _model.debugger.getJavaFieldType(_model.connId,
                klass, address), klass, className, address, fullName);
        _model.insertNodeInto(node, this, _children.size());
    }

    /**
     * Adds children for elements start to end inclusive. Up to 20 elements get one node each,
     * named "[i]"; more are grouped into range nodes whose size is a power of ten, grown until
     * there are at most 20 groups. For 0 to 999: 1000/10 = 100 groups is too many, 1000/100 = 10
     * fits, so ten nodes "[0 : 99]" through "[900 : 999]" are added.
     */
    public void addArrayNodes(DebugClass klass, DebugAddress address, int start, int end)
            throws DebugException {
        StringBuilder buffer = new StringBuilder();
        int range = end - start + 1;
        DebugClass elementClass = address.GetElementClass();
        if (range > 20) {
            // Hierarchical method -- can populate this on-demand
            // since we just need to know the start and end values.
            // This will cause intermediate range nodes to be created as
            // necessary.
            int step = 10;
            if (step < range) {
                while ((range / step) > 20) {
                    step *= 10;
                }
                for (int low = start; low <= end; low += step) {
                    int high = (low + step) - 1;
                    // The last group is clipped to end: 0 to 24 with step 10 gives [0 : 9], [10 :
                    // 19], [20 : 24].
                    if (high > end)
                        high = end;
                    buffer.append('[').append(low).append(' ').append(':').append(' ')
                            .append(high).append(']');
                    // Range nodes reuse the array's own address and this node's _fullName.
                    addArraySubNode(buffer.toString(), klass, address, _fullName);
                    buffer.setLength(0);
                }
            }
        } else {
            // Flat method populates all nodes when children are requested.
            for (int low = start; low <= end; low++) {
                buffer.append('[').append(low).append(']');
                // An element's fullName appends "[i]" with no dot, e.g. "arr[3]".
                addNode(buffer.toString(), elementClass, buffer.toString(), address
                        .GetArrayElement(low), _fullName + buffer.toString());
                buffer.setLength(0);
            }
        }
    }

    private void addArraySubNode(String name, DebugClass klass, DebugAddress address, String fullName)
            throws DebugException {
        LocalVarNode node = new LocalVarNode(_model, name, klass, address, fullName);
        _model.insertNodeInto(node, this, _children.size());
    }

    void nodeChanged() {
        // Tells the model's listeners that this node changed, using the parent's path and this
        // node's index; a node without a parent fires nothing.
        LocalVarNode parent = getParent();
        if (parent != null) {
            LocalVarNode[] path = parent.getPath();
            int index = _model.getIndexOfChild(parent, this);
            int[] indices = { index };
            Object[] objects = { this };
            _model.fireTreeNodesChanged(_model, path, indices, objects);
        }
    }

    void insert(LocalVarNode node, int index) {
        // The child is linked and then a change event for this node is fired, rather than an
        // insertion event.
        _children.add(index, node);
        node.setParent(this);
        nodeChanged();
    }

    void setParent(LocalVarNode parent) {
        _parent = parent;
    }

    int getChildCount() {
        Object[] children = getChildren();
        return (children == null) ? 0 : children.length;
    }

    int getIndex(LocalVarNode node) {
        return _children.indexOf(node);
    }

    void remove(int childIndex) {
        _children.remove(childIndex);
    }

    boolean isRoot() {
        return _root;
    }

    void setName(String item) {
        // This setter and the value and type setters fire nodeChanged so the table shows the new
        // text.
        _name = item;
        nodeChanged();
    }

    String getName() {
        return _name;
    }

    String getFullName() {
        return _fullName;
    }

    void setValue(String item) {
        _value = item;
        nodeChanged();
    }

    String getValue() {
        return _value;
    }

    void setType(String item) {
        _type = item;
        nodeChanged();
    }

    String getType() {
        return _type;
    }
}
