/*
 * Lists the viewer's connections in a multi-select table with description, name and provider
 * columns, and on OK disconnects each selected connection through its provider. The constructor
 * configures the table and reads the connection Vector once from the viewer support. onInitDialog
 * fills and sorts the rows, and selection changes then refresh the standard buttons. onOk maps the
 * sorted table rows back to Vector positions before disconnecting. releaseResources detaches the
 * listener and drops the session, viewer support and connection references.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Opens a Disconnect dialog that contains a list of all connections and lets
 * the users pick which ones to disconnect
 */

class DisconnectDlg extends DefaultSCPageController
        implements ScjResourceConstants, ListSelectionListener, IConstants,
                    IHelpConstants
  {

    DisconnectDlg(SCDialogSupport dialogSupport, ScjSession session,
                  ScjViewerSupport viewerSupport)
      {
        super(dialogSupport, new DisconnectDlgJPanel());

        _session = session;
        _viewerSupport = viewerSupport;
        // onOk indexes this Vector by data index, so its order must match the order in which
        // fillConnectionList adds the rows.
        _connections = viewerSupport.getConnectionList();
        DisconnectDlgJPanel disconnect_dlg_jpanel = (DisconnectDlgJPanel)getJPanel();
        JLabel jlabel_label = disconnect_dlg_jpanel.jlabel_label;
        _scmultil_list = disconnect_dlg_jpanel.scmultil_list;

        // multiple selections are allowed
        _scmultil_list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // we want the horizontal scrollbar if necessary
        _scmultil_list.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // set up the list 
        StringBuffer sb = new StringBuffer();
        // The three localized headings are joined with ", " into one string, and the widths string
        // below supplies one width for each of them.
        sb.append(session.getString(
                                    "STR_DISCONN_DLG_CONN_DESC"));
        sb.append(", ");
        sb.append(session.getString(
                                    "STR_DISCONN_DLG_CONN_NAME"));
        sb.append(", ");
        sb.append(session.getString(
                                    "STR_DISCONN_DLG_PLUGIN_NAME"));
        _scmultil_list.setColumnHeadings(sb.toString());
        _scmultil_list.setColumnWidths("175, 175, 175");  //NOI18N
        // The first column shows icon plus text, which is where addRowWithIcon puts the connection
        // icon for each row.
        _scmultil_list.setColumnHasIconTextData(0, true);
        _scmultil_list.getScrollPane().setPreferredSize(new Dimension(500, 200));

        // setup the label
        jlabel_label.setText(
                             _session.getString("STR_DISCONN_DLG_LABEL"));
        jlabel_label.setLabelFor(_scmultil_list);
        
        // add our ListSelectionListener
        _scmultil_list.addListSelectionListener(this); 
        
      } // DisconnectDlg()
      
  public void onInitDialog()
  {
    fillConnectionList();
  }
  
  public void onHelp()
  {
    _session.showHelpIndex("HELP_DISCONNECTDLG_INDEX",
                            _dialogSupport);
  }
  
  private void fillConnectionList()
  {
    // The listener is detached while the list is cleared, refilled and sorted, so valueChanged
    // does not fire for each step; enableButtons runs once at the end instead.
    Enumeration en = _connections.elements();
    
    // turn off our ListSelectionListener
    _scmultil_list.removeListSelectionListener(this);

    // clear the list
    _scmultil_list.clear();
    while (en.hasMoreElements())
    {
        ScjConnection connection = (ScjConnection)en.nextElement();
      
      Vector v = new Vector();
      // Values are added in heading order: description, name, then provider display name.
      v.addElement(connection.description); // connection description
      v.addElement(connection.displayName); // connection name
      v.addElement(connection.provider.getDisplayName()); // provider name

      _scmultil_list.addRowWithIcon(JCOMP_CONNECTION_ICON, v);
    }

    // sort the entire list
    _scmultil_list.sort();

    // turn on our ListSelectionListener
    _scmultil_list.addListSelectionListener(this);

    enableButtons();
  }

  private void enableButtons()
  {
    if (_scmultil_list.getSelectedRowCount() != 0)
    {
      // a selection exists, so OK is enabled as well
      _dialogSupport.setEnabledStandardButtons(11);
    }
    else
    {
      // nothing selected, so OK stays disabled
      _dialogSupport.setEnabledStandardButtons(10);
    }
  }
  
  public boolean onOk()
  {
    int[] selectedRows = _scmultil_list.getSelectedRows();
    ArrayList<ScjConnection> selectedConnections = new ArrayList<ScjConnection>();
    
    int convertedIndex = 0;

    // Because the list is sorted, a table row index can differ from the Vector index; for example,
    // table row 0 may hold Vector element 2, so every selected row goes through
    // getDataIndexForTableIndex. Walking from the last selected row means connections are
    // collected, and later disconnected, in reverse table order.
    for (int i = selectedRows.length - 1; i >= 0; i--)
    {
      SCSortingTableModel scstm = 
        (SCSortingTableModel)_scmultil_list.getModel();

      // convert from the SCMultiList index to the list index
      convertedIndex = scstm.getDataIndexForTableIndex(selectedRows[i]);
      
      selectedConnections.add((ScjConnection)_connections.
                              elementAt(convertedIndex));
    }
    
    // Disconnects run only after every index has been resolved, so the lookups above read the list
    // before any provider acts.
    for (int i = 0; i < selectedConnections.size(); i++)
    {
        ScjConnection connection = (ScjConnection)selectedConnections.get(i);
      
      // Each provider gets the dialog's parent window and its own connection data.
      connection.provider.disconnect(
                        (JFrame)_dialogSupport.getJDialog().getParent(),
                        connection.data);
    }
    
    // Once all disconnect calls have returned, the result is whatever the superclass onOk reports.
    return super.onOk();
  }        
    
  public void releaseResources()
  {
    // remove the listeners
    _scmultil_list.removeListSelectionListener(this);

    _scmultil_list.releaseResources();
    _session = null;
    _viewerSupport = null;
    _connections = null;

    super.releaseResources();
  }
    
  /**
   * Only events from the table's own selection model refresh the buttons.
   */
  public void valueChanged(ListSelectionEvent event)
  {
    // check for the table's ListSelectionModel
    if (event.getSource() == _scmultil_list.getSelectionModel())
    {
      enableButtons();
    }
  } // valueChanged()

  private ScjSession _session = null;
  private ScjViewerSupport _viewerSupport = null;

  private SCMultiList _scmultil_list;

  /**
   * Holds ScjConnection elements; each one is cast back to ScjConnection when the rows are filled
   * and when onOk resolves a selection.
   */
  private Vector _connections;

  }
