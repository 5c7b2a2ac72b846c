package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel with a title bar above its content. A disabled panel greys its title.
 */
public class SybTitledPanel extends JPanel
{
    private JPanel _titledPanel;
    private JLabel _titleLabel;
    private JComponent _content;

    /**
     * @param content   the component shown below the title bar
     * @param title     the title text
     * @param bold      whether the title is drawn in bold
     */
    public SybTitledPanel(JComponent content, String title, boolean bold)
    {
        super(new BorderLayout());
        _content = content;
        _titleLabel = new JLabel(title);
        if (bold) {
            _titleLabel.setFont(_titleLabel.getFont().deriveFont(java.awt.Font.BOLD));
        }
        _titledPanel = new JPanel(new BorderLayout());
        Color background = UIManager.getColor("InternalFrame.activeTitleBackground");
        if (background != null) {
            _titledPanel.setBackground(background);
        }
        _titledPanel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        _titledPanel.add(_titleLabel, BorderLayout.CENTER);
        add(_titledPanel, BorderLayout.NORTH);
        if (content != null) {
            add(content, BorderLayout.CENTER);
        }
    }

    /** The title bar, for its colors and border. */
    public JPanel getTitledPanel()
    {
        return _titledPanel;
    }

    public String getTitle()
    {
        return _titleLabel.getText();
    }

    public void setTitle(String title)
    {
        _titleLabel.setText(title);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        _titleLabel.setEnabled(enabled);
    }

    public void releaseResources()
    {
        removeAll();
        _titledPanel = null;
        _titleLabel = null;
        _content = null;
    }
}
