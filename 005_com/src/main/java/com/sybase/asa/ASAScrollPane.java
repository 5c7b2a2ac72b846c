package com.sybase.asa;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * The scroll pane a list is shown in.
 */
public class ASAScrollPane extends JScrollPane
{
    public ASAScrollPane(Component view)
    {
        super(view);
    }
}
