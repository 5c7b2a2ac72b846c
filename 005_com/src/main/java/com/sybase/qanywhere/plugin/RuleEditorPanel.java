package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.ClientMetaData;
import com.sybase.qanywhere.Rule;
import com.sybase.qanywhere.Schedule;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Edits one rule: its schedule (automatic, or a custom schedule edited in the schedule
 * editor) and its condition. The panel works on a copy; getRule returns the edited copy.
 */
class RuleEditorPanel extends JPanel implements ActionListener {

    /**
     * @param rule                 the rule to edit, or null for a new rule
     * @param ruleType             a heading naming the kind of rule, or null for none
     * @param syncSpecificMetaData clients whose names the condition editor offers, or null
     * @param defaultRelation      not used by this panel
     * @param opsType              not used by this panel
     */
    RuleEditorPanel(Rule rule, String ruleType, ClientMetaData[] syncSpecificMetaData,
                    int defaultRelation, boolean opsType) {
        super(new GridBagLayout());

        _rule = rule == null ? new Rule() : new Rule(rule);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 2, 2, 2);
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 3;

        if (ruleType != null) {
            add(new SybLabel(ruleType), c);
            c.gridy++;
        }
        if (_rule.getClient() != null) {
            add(new SybLabel(Support.getString("RULE_EDITOR_PANEL_CLIENT_LABC") + " " + _rule.getClient()), c);
            c.gridy++;
        }

        c.gridwidth = 1;
        add(new SybLabel(Support.getString("RULE_EDITOR_PANEL_SCHEDULE_LABC")), c);
        _automatic = new SybRadioButton(Support.getString("RULE_EDITOR_PANEL_AUTOMATIC_RADB"));
        _custom = new SybRadioButton(Support.getString("RULE_EDITOR_PANEL_CUSTOM_RADB"));
        ButtonGroup group = new ButtonGroup();
        group.add(_automatic);
        group.add(_custom);
        _edit = new SybButton(Support.getString("RULE_EDITOR_PANEL_EDIT_BTTN"));
        c.gridx = 1;
        add(_automatic, c);
        c.gridy++;
        add(_custom, c);
        c.gridx = 2;
        add(_edit, c);

        boolean custom = _rule.getSchedule().getScheduleType() == Schedule.ScheduleType.CUSTOM;
        _automatic.setSelected(!custom);
        _custom.setSelected(custom);
        _edit.setEnabled(custom);
        _automatic.addActionListener(this);
        _custom.addActionListener(this);
        _edit.addActionListener(this);

        Object[] storeVariables = null;
        if (syncSpecificMetaData != null) {
            storeVariables = new Object[syncSpecificMetaData.length];
            for (int i = 0; i < syncSpecificMetaData.length; i++) {
                storeVariables[i] = syncSpecificMetaData[i].getName();
            }
        }
        _conditionEditorPanel = new ConditionEditorPanel(_rule.getCondition().getExpression(), storeVariables, false);
        c.gridx = 0;
        c.gridy++;
        c.gridwidth = 3;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        add(_conditionEditorPanel, c);
    }

    /**
     * The rule as edited: the chosen schedule and the condition text.
     */
    Rule getRule() {
        _rule.getSchedule().setScheduleType(_custom.isSelected()
                                            ? Schedule.ScheduleType.CUSTOM
                                            : Schedule.ScheduleType.AUTOMATIC);
        _rule.getCondition().setExpression(_conditionEditorPanel.getCondition());
        return _rule;
    }

    void releaseResources() {
        if (_conditionEditorPanel != null) {
            _conditionEditorPanel.releaseResources();
            _conditionEditorPanel = null;
        }
        removeAll();
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == _automatic || source == _custom) {
            _edit.setEnabled(_custom.isSelected());
        } else if (source == _edit) {
            JDialog dialog = (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this);
            ScheduleEditor editor = new ScheduleEditor(dialog, _rule.getSchedule());
            editor.setVisible(true);
            editor.releaseResources();
        }
    }

    private Rule _rule;
    private SybRadioButton _automatic;
    private SybRadioButton _custom;
    private SybButton _edit;
    private ConditionEditorPanel _conditionEditorPanel;
}
