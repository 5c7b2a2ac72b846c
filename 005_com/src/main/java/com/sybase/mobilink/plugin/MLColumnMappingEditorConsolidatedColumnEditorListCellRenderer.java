package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;

import welredex.ml.design.schema.DColumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * One instance draws every row as name (with icon), ordinal and type. Each label's width only
 * grows until resetRequiredPopupWidth, so the three parts line up across rows.
 */
class MLColumnMappingEditorConsolidatedColumnEditorListCellRenderer extends JPanel implements ListCellRenderer {
  /**
   * The colors are read once, when the class loads.
   */
  private static final Color FOREGROUND_COLOR = UIManager.getColor("List.foreground");
  private static final Color BACKGROUND_COLOR = UIManager.getColor("List.background");
  private static final Color SELECTION_FOREGROUND_COLOR = UIManager.getColor("List.selectionForeground");
  private static final Color SELECTION_BACKGROUND_COLOR = UIManager.getColor("List.selectionBackground");
  
  private static final int HORIZONTAL_STRUT_WIDTH = 10;
  private JComboBox<?> _comboBox;
  private JLabel _nameLabel;
  private JLabel _numberLabel;
  private JLabel _typeLabel;
  private int _requiredPopupWidth;
  private int _requiredNameLabelWidth;
  private int _requiredNumberLabelWidth;
  private int _requiredTypeLabelWidth;
  
  
  MLColumnMappingEditorConsolidatedColumnEditorListCellRenderer(JComboBox<?> comboBox) {
    super();
    _comboBox = comboBox;
    setOpaque(true);
    // Zero gaps make the two struts the only spacing. FlowLayout lays out children at their
    // preferred sizes, which _updateRequiredPopupWidth sets.
    setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    /*
     * Create the controls.
     */

    /*
     * Consolidated column name.
     */
    _nameLabel = new JLabel();
    /*
     * Align the text in the label to the left.
     */
    _nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
    /*
     * Place the text to the right of the icon.
     */
    _nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
    add(_nameLabel);

    add(Box.createHorizontalStrut(HORIZONTAL_STRUT_WIDTH));

    /*
     * Consolidated column ordinal position.
     */
    _numberLabel = new JLabel();
    /*
     * Align the text in the label to the right.
     */
    _numberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    add(_numberLabel);

    add(Box.createHorizontalStrut(HORIZONTAL_STRUT_WIDTH));

    /*
     * Consolidated column type name.
     */
    _typeLabel = new JLabel();
    /*
     * Align the text in the label to the left.
     */
    _typeLabel.setHorizontalAlignment(SwingConstants.LEFT);
    add(_typeLabel);
  }

  void destroy() {
    _comboBox = null;
    _nameLabel = null;
    _numberLabel = null;
    _typeLabel = null;
  }
  
  
  /**
   * Call this whenever the list contents change. The next renders then grow the widths again from
   * zero.
   */
  void resetRequiredPopupWidth() {
    _requiredPopupWidth = 0;
    _requiredNameLabelWidth = 0;
    _requiredNumberLabelWidth = 0;
    _requiredTypeLabelWidth = 0;
  }
  
  
  /**
   * Accessibility is served by the name label, and returns null after destroy.
   */
  public AccessibleContext getAccessibleContext() {
    return _nameLabel != null ? _nameLabel.getAccessibleContext() : null;
  }

  
  public Component getListCellRendererComponent(
    JList list,
    Object value,
    int index,
    boolean isSelected,
    boolean cellHasFocus)
  {
    /*
     * The object being rendered is a consolidated column object wrapped in a SQLAnyIconTextUserData
     * object.
     */
    SQLAnyIconTextUserData data = (SQLAnyIconTextUserData)value;
    /*
     * Update the labels to reflect the selection state.
     */
    if (isSelected) {
      setForeground(SELECTION_FOREGROUND_COLOR);
      setBackground(SELECTION_BACKGROUND_COLOR);
      _nameLabel.setForeground(SELECTION_FOREGROUND_COLOR);
      _nameLabel.setBackground(SELECTION_BACKGROUND_COLOR);
      _numberLabel.setForeground(SELECTION_FOREGROUND_COLOR);
      _numberLabel.setBackground(SELECTION_BACKGROUND_COLOR);
      _typeLabel.setForeground(SELECTION_FOREGROUND_COLOR);
      _typeLabel.setBackground(SELECTION_BACKGROUND_COLOR);
    } else {
      setForeground(FOREGROUND_COLOR);
      setBackground(BACKGROUND_COLOR);
      _nameLabel.setForeground(FOREGROUND_COLOR);
      _nameLabel.setBackground(BACKGROUND_COLOR);
      _numberLabel.setForeground(FOREGROUND_COLOR);
      _numberLabel.setBackground(BACKGROUND_COLOR);
      _typeLabel.setForeground(FOREGROUND_COLOR);
      _typeLabel.setBackground(BACKGROUND_COLOR);
    }
    // value is null when the combo box has no selected item; all labels are then cleared.
    if (data != null) {
      /*
       * The object being rendered is a consolidated column object wrapped in a SQLAnyIconTextUserData
       * object. Extract the consolidated column object.
       */
      DColumn consolidatedColumn = (DColumn)data.getUserData();

      /*
       * Update the consolidated column name.
       */
      _nameLabel.setIcon(data.getIcon());
      _nameLabel.setText(data.getText());

      /*
       * Update the consolidated column ordinal position.
       */
      _numberLabel.setText(String.valueOf(consolidatedColumn.getOrdinal()));

      /*
       * Update the consolidated column type name.
       */
      _typeLabel.setText(MLColumnMappingEditorTableModel.getTypeName(consolidatedColumn));
    } else {
      /*
       * Clear the consolidated column name.
       */
      _nameLabel.setIcon(null);
      _nameLabel.setText(null);
      
      /*
       * Clear the consolidated column ordinal position.
       */
      _numberLabel.setText(null);
      
      /*
       * Clear the consolidated column type name.
       */
      _typeLabel.setText(null);
    }
    // Ordinal and type appear only in the open popup; the closed box shows the name alone. Their
    // text is still measured below.
    if (_comboBox.isPopupVisible()) {
      /*
       * Show the number and type.
       */
      _numberLabel.setVisible(true);
      _typeLabel.setVisible(true);
    } else {
      /*
       * Hide the number and type.
       */
      _numberLabel.setVisible(false);
      _typeLabel.setVisible(false);
    }
    // This runs on every render, so the widest row drawn so far sets the widths.
    _updateRequiredPopupWidth();
    return this;
  }
  

  /**
   * All three texts are measured with the name label's font metrics. The name width counts the
   * icon gap only when there is an icon.
   */
  private void _updateRequiredPopupWidth()
  {
    /*
     * Determine the font, font metrics, icon and text.
     */
    Font font = _nameLabel.getFont();
    FontMetrics fontMetrics = _nameLabel.getFontMetrics(font);
    Icon icon = _nameLabel.getIcon();
    int iconWidth = icon != null ? icon.getIconWidth() : 0;
    int iconTextGap = icon != null ? _nameLabel.getIconTextGap() : 0;
    String text = _nameLabel.getText();
    // Example: icon 16, gap 4, text 60, insets 0 gives a name label width of 80.
    int nameTextWidth = text != null ? fontMetrics.stringWidth(text) : 0;
    Insets nameLabelInsets = _nameLabel.getInsets();
    text = _numberLabel.getText();
    int numberTextWidth = text != null ? fontMetrics.stringWidth(text) : 0;
    Insets numberLabelInsets = _numberLabel.getInsets();
    text = _typeLabel.getText();
    int typeTextWidth = text != null ? fontMetrics.stringWidth(text) : 0;
    Insets typeLabelInsets = _typeLabel.getInsets();
    Insets panelInsets = getInsets();
    /*
     * Determine the total required width.
     */
    int requiredNameLabelWidth =
      iconWidth
      + iconTextGap
      + nameTextWidth
      + nameLabelInsets.left
      + nameLabelInsets.right;
    int requiredNumberLabelWidth =
      numberTextWidth
      + numberLabelInsets.left
      + numberLabelInsets.right;
    int requiredTypeLabelWidth =
      typeTextWidth
      + typeLabelInsets.left
      + typeLabelInsets.right;
    // Popup width is the three label widths, plus two struts (2 x 10 = 20), plus the panel insets,
    // plus a 20 pixel margin. Example: 80 + 12 + 50 + 20 + 0 + 20 = 182.
    int requiredPopupWidth =
      requiredNameLabelWidth
      + requiredNumberLabelWidth
      + requiredTypeLabelWidth
      + (int)(HORIZONTAL_STRUT_WIDTH * 2.0)
      + panelInsets.left
      + panelInsets.right
      + 20;
    /*
     * Update the size of the widgets as necessary.
     */
    if (requiredNameLabelWidth > _requiredNameLabelWidth) {
      _requiredNameLabelWidth = requiredNameLabelWidth;
      _nameLabel.setPreferredSize(
        new Dimension(requiredNameLabelWidth, _nameLabel.getPreferredSize().height));
    }
    if (requiredNumberLabelWidth > _requiredNumberLabelWidth) {
      _requiredNumberLabelWidth = requiredNumberLabelWidth;
      _numberLabel.setPreferredSize(
        new Dimension(requiredNumberLabelWidth, _numberLabel.getPreferredSize().height));
    }
    if (requiredTypeLabelWidth > _requiredTypeLabelWidth) {
      _requiredTypeLabelWidth = requiredTypeLabelWidth;
      _typeLabel.setPreferredSize(
        new Dimension(requiredTypeLabelWidth, _typeLabel.getPreferredSize().height));
    }
    if (requiredPopupWidth > _requiredPopupWidth) {
      _requiredPopupWidth = requiredPopupWidth;
      setPreferredSize(new Dimension(requiredPopupWidth, getPreferredSize().height));
    }
  }
  
}
