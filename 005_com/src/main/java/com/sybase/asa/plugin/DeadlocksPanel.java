/*
 * Shows the deadlock snapshots handed to load as a directed graph of connections waiting on one
 * another. The panel flips between an empty-message card and a content card. Rows that follow one
 * another with the same snapshot id are grouped into one combo entry, and each entry carries its
 * rows as user data. A change of selection in the combo reaches itemStateChanged, which rebuilds
 * the shared graph model from that entry's rows in setupGraphModel. clear and releaseResources
 * empty or tear down the same combo and model.
 */
package com.sybase.asa.plugin;

import com.sybase.JGraph.DefaultModel;
import com.sybase.JGraph.JGraph;
import com.sybase.JGraph.Node;
import com.sybase.asa.DeadlockedConnection;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
* UI for displaying the information of a deadlock snapshot
 */
class DeadlocksPanel extends JPanel
   implements ItemListener
{
    /**
     * Each item is a SQLAnyTextUserData labelled "id (timestamp)" whose user data is the ArrayList
     * of DeadlockedConnection rows for one snapshot.
     */
    private SQLAnyComboBox _deadlockCombo = null;
    /**
     * Index of the entry last drawn; itemStateChanged compares against it so the graph is rebuilt
     * only when the selection really moves.
     */
    private long _currentDeadlockIndex = 0;
    /**
     * Rows from the latest load; set to null again by clear and releaseResources.
     */
    protected DeadlockedConnection[] _dlc = null;
    protected SybMultiLineLabel _mlLabel = null;
    protected JGraph _graph = null;
    protected SybButton _clearBtn = null;
    protected SybButton _settingsBtn = null;
    protected DefaultModel _model = null;
    
    /** insets for the graph. */
    private static Insets GRAPH_INSETS = new Insets(0, 5, 5, 5);
    
    /** insets for the deadlock label. */
    private static Insets LABEL_INSETS = new Insets(5, 5, 5, 0);
    
    private static Border EMPTY_BORDER = BorderFactory.createEmptyBorder(0, 0, 0, 0);
    

    DeadlocksPanel()
    {
	super();
        init();
    }
    
    private void init() 
    {
	SQLAnyGridBagPanel p = null;
	
        // Card "E" holds the empty message and card "D" holds the combo and graph; load decides
        // which one is shown.
        setLayout(new CardLayout());
	
	///////////////
        // empty panel
	///////////////
	p = new SQLAnyGridBagPanel();
	p.setBorder(EMPTY_BORDER);
	p.setBackground(SystemColor.window);
	_mlLabel = new SybMultiLineLabel();
	_mlLabel.setText(Support.getString("DEADLOCKS_TABP_SENT_EMPTY"));
	_mlLabel.setMinimumSize(new Dimension(1,1));
	p.add(_mlLabel, 
	      0, 0, 
	      GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 
	      1.0, 1.0, 
	      GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
	      SQLAnyPanelConstants.INSETS, 0, 0);

	add(p, "E");
	
	/////////////////////
        // content panel
	// - combo box for selecting deadlock
	// - graph
	/////////////////////
	p = new SQLAnyGridBagPanel();
	p.setBorder(EMPTY_BORDER);
	p.setBackground(SystemColor.window);
		
	// deadlock combo box
	SybLabel label = new SybLabel(Support.getString("DEADLOCKS_LABC_DEADLOCK"));
	p.add(label, 
	      0, 0, 
	      1, 1, 
	      0.0, 0.0, 
	      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
	      LABEL_INSETS, 0, 0);
	_deadlockCombo = new SQLAnyComboBox();
	label.setLabelFor(_deadlockCombo);
	p.add(_deadlockCombo, 
	      1, 0, 
	      1, 1, 
	      1.0, 0.0, 
	      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
	      SQLAnyPanelConstants.INSETS, 0, 0);
		
	// clear deadlock button
	_clearBtn = new SybButton(Support.getString("DEADLOCKS_BTTN_CLEAR"));
	// Both buttons start hidden, and nothing in this panel makes them visible.
	_clearBtn.setVisible(false);
	p.add(_clearBtn,
	      2, 0,
	      1, 1, 
	      0.0, 0.0, 
	      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
	      SQLAnyPanelConstants.INSETS, 0, 0);
	
	// deadlock settings button
	_settingsBtn = new SybButton(Support.getString("DEADLOCKS_BTTN_SETTINGS"));
	_settingsBtn.setVisible(false);
	p.add(_settingsBtn,
	      3, 0,
	      GridBagConstraints.REMAINDER, 1, 
	      0.0, 0.0, 
	      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
	      SQLAnyPanelConstants.INSETS, 0, 0);

	// graph
	_graph = new JGraph(false);
	_graph.setEditable(false);
	_graph.setNodeRenderer(new DeadlockedConnectionNodeRenderer());
	_model = new DefaultModel();
	_graph.setModel(_model);
	p.add(_graph, 
	      0, 1, 
	      GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER,
	      1.0, 1.0, 
	      GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
	      GRAPH_INSETS, 0, 0);
	
	add(p, "D");
		
	// The listener is attached only after the combo, graph and model all exist, so no event can
	// reach a half-built panel.
	_deadlockCombo.addItemListener(this);
    }
    
    String getEmptyMessage()
    {
	return Support.getString("DEADLOCKS_TABP_SENT_EMPTY");
    }
    
    /**
     * Builds one combo entry per run of rows with the same snapshot id, then draws the first
     * entry. For example, ids 7, 7, 9 give "7 (t1)" holding two rows and "9 (t2)" holding one.
     */
    void load(DeadlockedConnection[] dlc)
    {
	long snapshotId = 0;
	String timestamp = "";
	ArrayList snapshot = null;
	_dlc = dlc;
	// A null or empty array keeps the old combo items and graph and only switches to the empty
	// card.
	if (_dlc != null && _dlc.length > 0) {
	    Vector labels = new Vector();
	    _deadlockCombo.removeAllItems();
	    _model.clear();
	    snapshot = new ArrayList();
	    for (int i = 0; i < _dlc.length; i++) {
		if (i == 0) {
		    snapshotId = _dlc[i].snapshotId;
		    timestamp = _dlc[i].snapshotTimestamp;
		}
		// Grouping looks only at the previous row, so rows of one snapshot must be adjacent; ids
		// 7, 9, 7 give three separate entries.
		if (snapshotId != _dlc[i].snapshotId) {
		    labels.add(new SQLAnyTextUserData(snapshotId + " (" + timestamp + ")", snapshot));
		    snapshotId = _dlc[i].snapshotId;
		    timestamp = _dlc[i].snapshotTimestamp;
		    snapshot = new ArrayList();
		    snapshot.add(_dlc[i]);
		} else {
		    snapshot.add(_dlc[i]);
		}	  
	    }
	    // The loop adds a group only when the id changes, so the last group is added here.
	    if (_dlc.length > 0)
		labels.add(new SQLAnyTextUserData(snapshotId + " (" + timestamp + ")", snapshot));
	    
	    // A DefaultComboBoxModel built from a non-empty Vector selects its first element, so the
	    // graph starts on the first snapshot.
	    _deadlockCombo.setModel(new DefaultComboBoxModel(labels));
	    setupGraphModel(_deadlockCombo.getSelectedUserData());
	    ((CardLayout)(getLayout())).show(this, "D");
	} else {
	    ((CardLayout)(getLayout())).show(this, "E");
	}
    }

    void clear()
    {
	_model.clear();
	// The listener is detached while the items are removed, so emptying the combo does not rebuild
	// the graph from a null selection.
	_deadlockCombo.removeItemListener(this);
	_deadlockCombo.removeAllItems();
	_deadlockCombo.addItemListener(this);

	_dlc = null;
    }

    public void itemStateChanged(ItemEvent evt)
    {
	if (evt.getSource() == _deadlockCombo) {
	    // Swing sends both a deselect and a select event for one change; the index check limits
	    // this to a single rebuild.
	    if (_currentDeadlockIndex != _deadlockCombo.getSelectedIndex()) {
		_currentDeadlockIndex = _deadlockCombo.getSelectedIndex();
		setupGraphModel(_deadlockCombo.getSelectedUserData());
	    }
	}
    }
    
    /**
     * Adds every connection as a node in a first pass and the edges in a second pass, so an edge
     * can reach a node that comes later in the list. Anything that is not an ArrayList leaves the
     * graph empty, and items that are not DeadlockedConnection are skipped.
     */
    private void setupGraphModel(Object userData)
    {
	DeadlockedConnection dlc = null;
	Object obj = null;
	_model.clear();
	if (userData instanceof ArrayList) {
	    ArrayList list = (ArrayList)userData;
	    for (int i = 0; i < list.size(); i++) {
		obj = list.get(i);
		if (obj instanceof DeadlockedConnection) {
		    dlc = (DeadlockedConnection)obj;
		    _model.addNode(dlc);
		}
	    }
	    for (int i = 0; i < list.size(); i++) {
		obj = list.get(i);
		if (obj instanceof DeadlockedConnection) {
		    dlc = (DeadlockedConnection)obj;
		    // Nodes are looked up by the string form of the connection id. An edge runs from the
		    // waiting connection to the owning one and is dropped when either end is missing from
		    // this snapshot.
		    Node origNode = _model.getNode(String.valueOf(dlc.waitingConnectionId));
		    Node destNode = _model.getNode(String.valueOf(dlc.owningConnectionId));
		    if (origNode != null && destNode != null) {
			_model.addConnection(origNode, destNode, "");
		    }
		}
	    }
	}
    }
    
    /**
     * Afterwards every field is null, so load, clear and item events can no longer be handled;
     * call this only when the panel is finished with.
     */
    void releaseResources()
    {
	_clearBtn = null;
	_settingsBtn = null;
	_graph.destroy();
	_model.destroy();
	_model = null;
	_graph = null;
	_mlLabel = null;
	_deadlockCombo.removeItemListener(this);
	_deadlockCombo = null;
	_dlc = null;
    }
}
