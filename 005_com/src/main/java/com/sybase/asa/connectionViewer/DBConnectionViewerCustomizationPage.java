/*
 * Builds a settings panel with a sorted three-column table (display checkbox, property name,
 * description) and a refresh-rate field in seconds. Edits are written straight into the static
 * DBConnectionViewerProperties. Ticking or clearing a checkbox adds or removes that property name.
 * Each change to the rate field stores the rate in milliseconds in both the properties and the
 * viewer. initialize re-syncs the checkboxes and the rate from the stored settings. destroy
 * detaches the listeners and reloads the settings. The help viewer is created lazily and shared by
 * all instances.
 */
package com.sybase.asa.connectionViewer;

import com.sybase.asa.common.IntegerTextField;
import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.OEMSupport;
import com.sybase.util.Platform;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * This class implements the customization page for the DBConnectionViewer.
 *
 *
 * @see DBConnectionViewer
 */
class DBConnectionViewerCustomizationPage extends JPanel
                                  implements TableModelListener,
                                             DocumentListener,
                                             CustomizationPage {

  static class PropertySet {
    Vector data = null;

    int displayWidth = 0;
    int propertyNameWidth = 0;
    int propertyDescriptionWidth = 0;
  }

  /**
   * Constructor for the page
   * @param viewer the DBConnectionViewer to access
   */
  DBConnectionViewerCustomizationPage(DBConnectionViewer viewer) {

    // create the refresh rate panel
    JPanel refreshRatePanel;
    SybLabel refreshRateLabel;
    JLabel refreshRateSecondsLabel;

    refreshRatePanel = new JPanel();
    refreshRateLabel = new SybLabel();
    refreshRateSecondsLabel = new JLabel();

    GridBagLayout gbl_refreshRatePanel = new GridBagLayout();
    refreshRatePanel.setLayout(gbl_refreshRatePanel);
    // These components are added before any layout is set, but each one gets explicit constraints
    // below. GridBagLayout reads those constraints when it lays the panel out.
    add(refreshRatePanel);
    refreshRatePanel.add(refreshRateLabel);
    refreshRatePanel.add(_refreshRate);

    refreshRatePanel.add(refreshRateSecondsLabel);

    // create the property selection table
    _propertyLabel = new SybLabel(DBConnectionViewer
        .getI18NMessage("customizer.select"));
    JScrollPane propertyScrollPane = new JScrollPane();

    // scroll bar policies differ on Mac
    if (Platform.isMacOS()) {
      propertyScrollPane
          .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      propertyScrollPane
          .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    } else {
      propertyScrollPane
          .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      propertyScrollPane
          .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }
    // The column order is fixed: 0 is display, 1 is the name and 2 is the description. initialize,
    // tableChanged and PropertyTable.getColumnClass all use these indices.
    _propertyTableColumnNames = new Vector<>(3);
    _propertyTableColumnNames.add(DBConnectionViewer
        .getI18NMessage("customizer.display"));
    _propertyTableColumnNames
        .add(DBConnectionViewer.getI18NMessage("customizer.propertyName"));
    _propertyTableColumnNames
        .add(DBConnectionViewer
            .getI18NMessage("customizer.propertyDescription"));
    // The table starts empty. Rows are loaded with setDataVector once the text widths have been
    // measured.
    _propertyTable = new PropertyTable(
        new CustomizerTableModel(new Vector(), _propertyTableColumnNames));
    // With auto-resize off, columns keep their computed widths, and a table wider than the
    // viewport scrolls horizontally.
    _propertyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    _propertyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _propertyTable.getTableHeader().setDefaultRenderer(
        new LeftAlignedHeaderRenderer());
    _propertyTable.getTableHeader().setReorderingAllowed(false);
    propertyScrollPane.getViewport().add(_propertyTable);
    _propertyLabel.setLabelFor(_propertyTable);
    refreshRateLabel.setText(DBConnectionViewer
        .getI18NMessage("customizer.refreshRate"));
    refreshRateLabel.setLabelFor(_refreshRate);

    refreshRateLabel.setToolTipText(DBConnectionViewer
        .getI18NMessage("customizer.refreshRateTip"));
    // From here on, every edit of the rate field reaches changedUpdate.
    _refreshRate.getDocument().addDocumentListener(this);
    refreshRateSecondsLabel.setText(DBConnectionViewer
        .getI18NMessage("customizer.seconds"));
    // setup this panel
    GridBagLayout gbl = new GridBagLayout();
    setLayout(gbl);
    add(_propertyLabel);
    add(propertyScrollPane);

    // heavy constraints need to be set up ourselves...
    GridBagConstraints gbc;

    // This panel has three rows. The label is in row 0, the table in row 1 takes all spare
    // vertical space through weighty, and the refresh-rate panel is in row 2.
    gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.EAST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets = new Insets(5, 5, 0, 5);
    gbc.weightx = 1;
    gbl.setConstraints(_propertyLabel, gbc);

    gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0;
    gbc.gridy = 1;

    gbc.insets = new Insets(0, 5, 0, 5);
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbl.setConstraints(propertyScrollPane, gbc);

    gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.weightx = 1;
    gbl.setConstraints(refreshRatePanel, gbc);

    // The refresh-rate panel has three columns. The label is in column 0, the field in column 1,
    // and the seconds label in column 2 absorbs the spare width.
    gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets = new Insets(5, 5, 5, 5);
    gbl_refreshRatePanel.setConstraints(refreshRateLabel, gbc);

    gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.insets = new Insets(5, 5, 5, 5);
    // Widens the field by twice its preferred height, for example 40 extra pixels for a
    // 20-pixel-high field. Without this, the field's preferred width would follow only its short
    // text.
    gbc.ipadx = _refreshRate.getPreferredSize().height * 2;
    gbc.weighty = 1;
    gbl_refreshRatePanel.setConstraints(_refreshRate, gbc);

    gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.insets = new Insets(5, 0, 5, 5);
    gbc.ipadx = 100;
    gbc.weightx = 1;
    gbl_refreshRatePanel.setConstraints(refreshRateSecondsLabel, gbc);

    _connectionViewer = viewer;

    // set up the table data
    Vector propertyTableData = new Vector();
    Vector thisRow;
    // Each maximum starts at its header's text width, so no column ends up narrower than its
    // heading.
    int maxDisplayWidth = 0;
    int maxPropertyNameWidth = 0;
    int maxPropertyDescriptionWidth = 0;
    FontMetrics fm = _propertyTable.getFontMetrics(_propertyTable.getFont());
    maxDisplayWidth = fm.stringWidth(DBConnectionViewer
        .getI18NMessage("customizer.display"));
    maxPropertyNameWidth = fm.stringWidth(DBConnectionViewer
        .getI18NMessage("customizer.propertyName"));
    maxPropertyDescriptionWidth = fm.stringWidth(DBConnectionViewer
        .getI18NMessage("customizer.propertyDescription"));

    // grab the keys and sort them *before* adding them to the table
    Object[] unsortedArray = _connectionViewer._propertyDescriptions
        .keySet().toArray();
    // Arrays.sort uses natural ordering, so the keys must be mutually Comparable. For String keys
    // the rows come out in case-sensitive alphabetical order.
    Arrays.sort(unsortedArray);

    for (Object element : unsortedArray) {
      String propertyName = element.toString();
      String propertyDescription = _connectionViewer._propertyDescriptions.get(propertyName);
      int width = 0;
      width = fm.stringWidth(propertyName);
      if (width > maxPropertyNameWidth) {
        maxPropertyNameWidth = width;
      }
      width = fm.stringWidth(propertyDescription);
      if (width > maxPropertyDescriptionWidth) {
        maxPropertyDescriptionWidth = width;
      }
      thisRow = new Vector<>(3);
      // checkConnectionProperty lowercases the name and returns its index in the saved list. -1
      // means the property is not shown, so its checkbox starts unchecked.
      if (DBConnectionViewerProperties
          .checkConnectionProperty(propertyName) > -1) {
        thisRow.add(Boolean.TRUE);
      } else {
        thisRow.add(Boolean.FALSE);
      }
      thisRow.add(propertyName);
      thisRow.add(propertyDescription);
      propertyTableData.add(thisRow);
    }

    // add the table to the model and layout the tables
    ((CustomizerTableModel) _propertyTable.getModel())
        .setDataVector(propertyTableData, _propertyTableColumnNames);

    // Widths are set only after setDataVector, because that call rebuilds the table's columns. The
    // padding leaves room beyond the measured text: a 120-pixel longest name gives a 124-pixel
    // column. The page is not yet a table model listener at this point, so loading the rows
    // triggers no tableChanged.
    _propertyTable.getColumnModel().getColumn(0)
                  .setPreferredWidth(maxDisplayWidth + 8);
    _propertyTable.getColumnModel().getColumn(1)
                  .setPreferredWidth(maxPropertyNameWidth + 4);
    _propertyTable
        .getColumnModel()
        .getColumn(2)
        .setPreferredWidth(maxPropertyDescriptionWidth + 4);

    // With resizing off, the columns keep the widths computed above.
    _propertyTable.getColumnModel().getColumn(0).setResizable(false);
    _propertyTable.getColumnModel().getColumn(1).setResizable(false);
    _propertyTable.getColumnModel().getColumn(2).setResizable(false);

  }

  /**
   * Initialize the page.
   */
  public void initialize() {
    // Detaching first keeps the setValueAt calls below from reaching tableChanged. There they
    // would re-add checked properties, and addConnectionProperty appends without checking for
    // duplicates.
    _propertyTable.getModel().removeTableModelListener(this);
    int propertyCount = _propertyTable.getRowCount();
    for (int i = 0; i < propertyCount; i++) {
      if (DBConnectionViewerProperties
          .checkConnectionProperty((String) _propertyTable.getValueAt(i, 1)) > -1) {
        _propertyTable.setValueAt(Boolean.TRUE, i, 0);
      } else {
        _propertyTable.setValueAt(Boolean.FALSE, i, 0);
      }
    }
    _propertyTable.getModel().addTableModelListener(this);
    // The stored rate is in milliseconds and the field shows whole seconds, so 4000 shows as 4 and
    // 2500 as 2. setValue replaces the field text, which fires this page's document listener. The
    // shown value is then written back as seconds times 1000.
    _refreshRate.setValue(DBConnectionViewerProperties.getRefreshRate() / 1000);
  }

  /**
  * There is no way to invalidate the current changes
  * @return true
  */
  public boolean validateChanges() {
    return true;
  }

  /**
  * return this page's title
  */
  public String getTitle() {
    return DBConnectionViewer.getI18NMessage("dbconnectionviewer.connectionViewer");
  }

  /**
   * Clean up and destroy the page
   */
  public void destroy() {
    // reset reloads the values from the system properties. Edits that store has not copied there
    // are dropped.
    _propertyTable.getModel().removeTableModelListener(this);
    _refreshRate.getDocument().removeDocumentListener(this);
    DBConnectionViewerProperties.reset();
  }

  // variables to set up the help viewer
  private static HelpNotFoundException _notFound = null;
  /**
   * Both fields are static, so all pages share one viewer. A recorded failure stops any further
   * lookup attempts.
   */
  private static HelpViewer _helpViewer = null;

  /**
   * Returns a helpviewer for the help book
   */
  private HelpViewer getHelpViewer() {
    // The viewer is created on the first call only. After a HelpNotFoundException, later calls
    // return null without trying again.
    if (_helpViewer == null && _notFound == null) {
      // When the OEM values are null or empty, the book defaults to "dbma" and the version to
      // "10".
      String book = OEMSupport.getOEMSupport().getHelpPrefix();
      if (book == null || book.length() == 0)
        book = "dbma";
      String helpVersion = OEMSupport.getOEMSupport().getHelpSuffix();
      if (helpVersion == null || helpVersion.length() == 0)
        helpVersion = Long.toString(10L);
      try {
        // With a help folder, the viewer is built from the folder, book and version. Otherwise it
        // is looked up by the book name plus ".hs", such as "dbma.hs".
        if (DBConnectionViewer._helpFolder != null) {
          _helpViewer = FactoryHelp.getViewer(DBConnectionViewer._helpFolder, book,
                                              helpVersion);
        } else {
          _helpViewer = FactoryHelp.getViewer(book + ".hs");
        }
      } catch (HelpNotFoundException hex) {
        _notFound = hex;
      }
    }
    return _helpViewer;
  }

  /**
   * Shows the help for this page
   */
  public void showHelp() {
    // Both help methods do nothing when no viewer could be created.
    if (getHelpViewer() != null) {
      getHelpViewer().turnPage("HELP_DBCONNECTION_VIEWER_CUSTOMIZATION", SwingUtilities
          .windowForComponent(this));
    }
  }

  public void updateHelp() {
    if (getHelpViewer() != null) {
      getHelpViewer().turnPageSilent("HELP_DBCONNECTION_VIEWER_CUSTOMIZATION",
                                     SwingUtilities.windowForComponent(this));
    }
  }

  /**
  * Returns the Component for this page
  */
  public Component getComponent() {
    return this;
  }

  /**
   * Only the event's first row is read. This fits the single checkbox edits that
   * CustomizerTableModel allows. The checkbox's new value decides between adding and removing the
   * property.
   */
  public void tableChanged(TableModelEvent e) {
    String propertyName;
    int row;
    row = e.getFirstRow();
    if (_connectionViewer != null) {
      // a modification has been done to the table at row 'row'
      // but only the display boolean value has been modified
      propertyName = (String) _propertyTable.getValueAt(row, 1);
      if (((Boolean) _propertyTable.getValueAt(row, 0)).booleanValue()) {
        DBConnectionViewerProperties.addConnectionProperty(propertyName);
      } else {
        DBConnectionViewerProperties.removeConnectionProperty(propertyName);
      }
    }
  }

  public void changedUpdate(DocumentEvent e) {
    // The field is in seconds and both consumers expect milliseconds: 5 becomes 5000. An empty
    // field reads as 0 because IntegerTextField.getText returns "0". The viewer takes the rate at
    // once, and it is saved when the properties are stored.
    DBConnectionViewerProperties.setRefreshRate(_refreshRate.getValue() * 1000);
    _connectionViewer.setRefreshRate(_refreshRate.getValue() * 1000);
  }

  /**
   * Typing and deleting both route here, so each keystroke updates the rate.
   */
  public void insertUpdate(DocumentEvent e) {
    changedUpdate(e);
  }

  public void removeUpdate(DocumentEvent e) {
    changedUpdate(e);
  }

  // ---------------------------------------------------------------------
  // Implementation
  // ---------------------------------------------------------------------

  DBConnectionViewer _connectionViewer;
  SybLabel _propertyLabel;

  static class PropertyTable extends JTable {

    PropertyTable(TableModel tableModel) {
      super(tableModel);
    }

    /**
     * Declaring column 0 as Boolean makes JTable render and edit it as a checkbox.
     */
    @Override
		public Class getColumnClass(int columnIndex) {
      if (columnIndex == 0) {
        return Boolean.class;
      } else {
        return Object.class;
      }
    }

  }

  PropertyTable _propertyTable;
  Vector<String> _propertyTableColumnNames;
  /**
   * Field initializers run before the constructor body, so this field already exists when the
   * constructor places it and registers on its document.
   */
  IntegerTextField _refreshRate = new IntegerTextField();

  static class CustomizerTableModel extends DefaultTableModel {

    CustomizerTableModel(Vector data, int width) {
      super(data, width);
    }

    CustomizerTableModel(int x, int y) {
      super(x, y);
    }

    CustomizerTableModel(Vector data, Vector columnNames) {
      super(data, columnNames);
    }

    /**
     * Only the display column is editable
     */
    @Override
		public boolean isCellEditable(int row, int column) {
      // Only column 0 is editable, so user edits raise table events only for the checkboxes.
      return column == 0;
    }
  }

  // the aligned headers
  static class LeftAlignedHeaderRenderer extends DefaultTableCellRenderer {

    LeftAlignedHeaderRenderer() {
      super();
      // The horizontal alignment stays at DefaultTableCellRenderer's leading default rather than a
      // header's usual centering. This call only places the text to the left of any icon.
      setHorizontalTextPosition(SwingConstants.LEFT);
    }

    /**
     *  Override the DefaultTableCellRenderer to use the look of a table header
     */
    @Override
  	public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        // The superclass sets the text and the cell colors. The lines below replace the border and
        // colors with the table header's look.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        if (!table.isEnabled()) {
          setForeground(UIManager.getColor("TextField.inactiveForeground"));
        } else {
          setForeground(UIManager.getColor("TableHeader.foreground"));
        }
        // When a header exists, its colors override the UIManager ones. A disabled table keeps the
        // inactive foreground, because the header foreground is applied only when the table is
        // enabled.
        JTableHeader header = table.getTableHeader();
        if (header != null) {
          if (table.isEnabled()) {
            setForeground(header.getForeground());
          }
          setBackground(header.getBackground());
        }
        return this;
    }

  }
}
