/*
 * Builds the message viewer's customization panel, which holds a radio button pair that picks
 * messages only or time and messages, plus a refresh-rate field in seconds. Listeners write each
 * edit at once into the static settings in DBMessageViewerProperties. initialize loads the field
 * from those settings, and destroy detaches the listeners and calls reset, which reloads the
 * settings and drops any edits that were never stored. A help viewer is looked up on first use and
 * kept in static fields shared by every page, including a failed lookup, which is never retried.
 */
package com.sybase.asa.messageViewer;

import com.sybase.asa.common.IntegerTextField;
import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.OEMSupport;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Acts as its own document and item listener, so it must be the same instance that destroy later
 * unregisters.
 */
class DBMessageViewerCustomizationPage extends JPanel implements DocumentListener, ItemListener, CustomizationPage {
   DBMessageViewerCustomizationPage() {
      JPanel refreshPanel = new JPanel();
      SybLabel refreshLabel = new SybLabel();
      JLabel secondsLabel = new JLabel();
      GridBagLayout refreshLayout = new GridBagLayout();
      refreshPanel.setLayout(refreshLayout);
      this.add(this._displayPanel);
      this._displayPanel.setBorder(BorderFactory.createTitledBorder(DBMessageViewer.getI18NMessage("customizer.display")));
      GridBagLayout displayLayout = new GridBagLayout();
      GridBagConstraints messagesOnlyConstraints = new GridBagConstraints();
      this._displayPanel.setLayout(displayLayout);
      this._messageGroup.add(this._messagesOnly);
      this._messagesOnly.setText(DBMessageViewer.getI18NMessage("customizer.messagesOnly"));
      // This is the default choice. The stored preference is applied later, and because both
      // buttons share one group, selecting the other button clears this one.
      this._messagesOnly.setSelected(true);
      this._messagesOnly.setToolTipText(DBMessageViewer.getI18NMessage("customizer.messagesOnlyTip"));
      this._messageGroup.add(this._timeAndMessages);
      this._displayPanel.add(this._messagesOnly);
      this._displayPanel.add(this._timeAndMessages);
      this._timeAndMessages.setText(DBMessageViewer.getI18NMessage("customizer.timeAndMessages"));
      this._timeAndMessages.setToolTipText(DBMessageViewer.getI18NMessage("customizer.timeAndMessagesTip"));
      this.add(refreshPanel);
      refreshPanel.add(refreshLabel);
      refreshPanel.add(this._refreshRate);
      refreshPanel.add(secondsLabel);
      refreshLabel.setText(DBMessageViewer.getI18NMessage("customizer.refreshRate"));
      refreshLabel.setLabelFor(this._refreshRate);
      refreshLabel.setToolTipText(DBMessageViewer.getI18NMessage("customizer.refreshRateTip"));
      this._refreshRate.getDocument().addDocumentListener(this);
      secondsLabel.setText(DBMessageViewer.getI18NMessage("customizer.seconds"));
      GridBagLayout pageLayout = new GridBagLayout();
      // The layout is set only after the children were added. Each child gets its GridBag
      // constraints below through setConstraints rather than through add, so the order does not
      // matter.
      this.setLayout(pageLayout);
      // Placed at gridy 3 with weighty 1, the filler takes all spare height and keeps both panels
      // pinned to the top.
      JLabel filler = new JLabel(" ");
      this.add(filler);
      GridBagConstraints displayConstraints = new GridBagConstraints();
      // Anchor 13 is GridBagConstraints.EAST and fill 2 is HORIZONTAL. Anchor 17, used further
      // down, is WEST.
      displayConstraints.anchor = 13;
      displayConstraints.fill = 2;
      displayConstraints.gridx = 0;
      displayConstraints.gridy = 0;
      displayConstraints.insets = new Insets(5, 5, 0, 5);
      displayConstraints.weightx = 1.0D;
      pageLayout.setConstraints(this._displayPanel, displayConstraints);
      GridBagConstraints refreshPanelConstraints = new GridBagConstraints();
      refreshPanelConstraints.fill = 2;
      refreshPanelConstraints.gridx = 0;
      refreshPanelConstraints.gridy = 1;
      refreshPanelConstraints.weightx = 1.0D;
      pageLayout.setConstraints(refreshPanel, refreshPanelConstraints);
      GridBagConstraints fillerConstraints = new GridBagConstraints();
      fillerConstraints.fill = 2;
      fillerConstraints.gridx = 0;
      fillerConstraints.gridy = 3;
      fillerConstraints.weightx = 1.0D;
      fillerConstraints.weighty = 1.0D;
      pageLayout.setConstraints(filler, fillerConstraints);
      messagesOnlyConstraints.anchor = 17;
      messagesOnlyConstraints.fill = 2;
      messagesOnlyConstraints.gridx = 0;
      messagesOnlyConstraints.gridy = 0;
      messagesOnlyConstraints.weightx = 1.0D;
      messagesOnlyConstraints.insets = new Insets(0, 5, 0, 0);
      displayLayout.setConstraints(this._messagesOnly, messagesOnlyConstraints);
      GridBagConstraints timeAndMessagesConstraints = new GridBagConstraints();
      timeAndMessagesConstraints.anchor = 17;
      timeAndMessagesConstraints.fill = 2;
      timeAndMessagesConstraints.gridx = 0;
      timeAndMessagesConstraints.gridy = 1;
      timeAndMessagesConstraints.weightx = 1.0D;
      timeAndMessagesConstraints.insets = new Insets(0, 5, 0, 0);
      displayLayout.setConstraints(this._timeAndMessages, timeAndMessagesConstraints);
      GridBagConstraints refreshLabelConstraints = new GridBagConstraints();
      refreshLabelConstraints.anchor = 17;
      refreshLabelConstraints.gridx = 0;
      refreshLabelConstraints.gridy = 0;
      refreshLabelConstraints.insets = new Insets(5, 5, 5, 5);
      refreshLayout.setConstraints(refreshLabel, refreshLabelConstraints);
      GridBagConstraints refreshRateConstraints = new GridBagConstraints();
      refreshRateConstraints.anchor = 17;
      refreshRateConstraints.fill = 2;
      refreshRateConstraints.gridx = 1;
      refreshRateConstraints.gridy = 0;
      refreshRateConstraints.insets = new Insets(5, 5, 5, 5);
      // This pads the field's width by twice its preferred height. For example, a field 20 pixels
      // tall gains 40 pixels of width.
      refreshRateConstraints.ipadx = this._refreshRate.getPreferredSize().height * 2;
      refreshRateConstraints.weighty = 1.0D;
      refreshLayout.setConstraints(this._refreshRate, refreshRateConstraints);
      GridBagConstraints secondsConstraints = new GridBagConstraints();
      secondsConstraints.anchor = 17;
      secondsConstraints.fill = 2;
      secondsConstraints.gridx = 2;
      secondsConstraints.gridy = 0;
      secondsConstraints.insets = new Insets(5, 0, 5, 5);
      // The seconds label gets the extra padding and the only horizontal weight in its row, so it
      // soaks up spare width and the label and field stay at the left.
      secondsConstraints.ipadx = 100;
      secondsConstraints.weightx = 1.0D;
      refreshLayout.setConstraints(secondsLabel, secondsConstraints);
      this._timeAndMessages.setSelected(DBMessageViewerProperties.getShowTimeAndMessage());
      // The listener is added after the stored selection is applied, so setting up the page does
      // not call the setter or mark the settings dirty.
      this._timeAndMessages.addItemListener(this);
   }

   // The field shows seconds; the stored rate is in milliseconds
   public void changedUpdate(DocumentEvent event) {
      // Each keystroke writes straight to the shared static setting and marks it dirty. For
      // example, typing 5 stores 5000.
      DBMessageViewerProperties.setRefreshRate(this._refreshRate.getValue() * 1000);
   }

   public void insertUpdate(DocumentEvent event) {
      // Inserts and removals both go through the same path, so every text change updates the
      // stored rate.
      this.changedUpdate(event);
   }

   public void removeUpdate(DocumentEvent event) {
      this.changedUpdate(event);
   }

   public void itemStateChanged(ItemEvent event) {
      // Picking either button changes this one's selection, so listening on it alone covers both
      // choices.
      DBMessageViewerProperties.setShowTimeAndMessage(this._timeAndMessages.isSelected());
   }

   public void initialize() {
      // The division is integer division, so a stored 4500 ms shows as 4 and the default of 4000
      // shows as 4.
      this._refreshRate.setValue(DBMessageViewerProperties.getRefreshRate() / 1000);
   }

   public boolean validateChanges() {
      // Nothing is checked here, so any integer the field yields is accepted, including 0.
      return true;
   }

   public String getTitle() {
      return DBMessageViewer.getI18NMessage("dbmessageviewer.messageViewer");
   }

   public void destroy() {
      this._refreshRate.getDocument().removeDocumentListener(this);
      this._timeAndMessages.removeItemListener(this);
      // This reloads the values from system properties. Edits made since the last store are thrown
      // away, while stored edits survive because store copies them into system properties.
      DBMessageViewerProperties.reset();
   }

   private HelpViewer getHelpViewer() {
      // The two static fields cache the result for all pages. Once _notFound is set, later calls
      // return null without searching again.
      if (_helpViewer == null && _notFound == null) {
         String helpPrefix = OEMSupport.getOEMSupport().getHelpPrefix();
         if (helpPrefix == null || helpPrefix.length() == 0) {
            helpPrefix = "dbma";
         }

         String helpSuffix = OEMSupport.getOEMSupport().getHelpSuffix();
         if (helpSuffix == null || helpSuffix.length() == 0) {
            // When the OEM support provides no suffix, the suffix becomes "10".
            helpSuffix = Long.toString(10L);
         }

         try {
            // With a help folder set, the folder, prefix and suffix are passed to the factory.
            // Otherwise a help set name is built, such as "dbma.hs" when no OEM prefix exists.
            if (DBMessageViewer._helpFolder != null) {
               _helpViewer = FactoryHelp.getViewer(DBMessageViewer._helpFolder, helpPrefix, helpSuffix);
            } else {
               _helpViewer = FactoryHelp.getViewer(helpPrefix + ".hs");
            }
         } catch (HelpNotFoundException e) {
            _notFound = e;
         }
      }

      return _helpViewer;
   }

   public void showHelp() {
      if (this.getHelpViewer() != null) {
         // The second getHelpViewer call returns the cached viewer. The window holding this page
         // is passed along with the topic key.
         this.getHelpViewer().turnPage("HELP_DBMESSAGE_VIEWER_CUSTOMIZATION", SwingUtilities.windowForComponent(this));
      }

   }

   public void updateHelp() {
      if (this.getHelpViewer() != null) {
         this.getHelpViewer().turnPageSilent("HELP_DBMESSAGE_VIEWER_CUSTOMIZATION", SwingUtilities.windowForComponent(this));
      }

   }

   public Component getComponent() {
      return this;
   }

   private static HelpNotFoundException _notFound = null;
   private static HelpViewer _helpViewer = null;
   ButtonGroup _messageGroup = new ButtonGroup();
   JPanel _displayPanel = new JPanel();
   SybRadioButton _messagesOnly = new SybRadioButton();
   SybRadioButton _timeAndMessages = new SybRadioButton();
   IntegerTextField _refreshRate = new IntegerTextField();

   /**
    * A table whose column 0 reports Boolean, so JTable's default renderer and editor show it as
    * check boxes, while the other columns render as plain objects.
    */
   static class PropertyTable extends JTable {
      PropertyTable(TableModel model) {
         super(model);
      }

      public Class getColumnClass(int column) {
         if (column == 0) {
            return Boolean.class;
         } else {
            return Object.class;
         }
      }
   }

   static class CustomizerTableModel extends DefaultTableModel {
      CustomizerTableModel(Vector columnNames, int rowCount) {
         super(columnNames, rowCount);
      }

      CustomizerTableModel(int rowCount, int columnCount) {
         super(rowCount, columnCount);
      }

      CustomizerTableModel(Vector data, Vector columnNames) {
         super(data, columnNames);
      }

      /**
       * Only column 0, the check-box column in PropertyTable, can be edited.
       */
      public boolean isCellEditable(int row, int column) {
         return column == 0;
      }
   }
}
