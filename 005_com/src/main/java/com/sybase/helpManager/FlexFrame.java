package com.sybase.helpManager;

import java.awt.Image;
import java.awt.Window;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Provides the framing functionality for use by HelpViewer.
 */
class FlexFrame
{

    private FlexFramePosition _fp = null;

    protected Window _helpwindow = null;

    /**
     * @param parent JDialog owner
     * @param title window title
     */
    protected FlexFrame(JDialog parent, String title)
    {
        // JDialog(owner, title) creates a non-modal dialog owned by parent.
        _helpwindow = new JDialog(parent, title);
        initProps();
    }
    
    /**
     * @param title window title
     */
    FlexFrame(String title)
    {
        _helpwindow = new JFrame(title);
        initProps();
    }
    
    
    /**
     * Initializes position, size, and frame properties
     */
    protected void initProps()
    {
        // FlexFramePosition reads the saved size and location when it is constructed. As a
        // listener, it then records later moves and resizes.
        _fp = new FlexFramePosition(this);

        _helpwindow.addComponentListener(_fp);
        _helpwindow.setSize(_fp.getSize());
        _helpwindow.setLocation(_fp.getLocation());
    }


    /**
     * HelpViewer will set its preconfigured GUI-added Java Swing component here
     */
    void setContent(JComponent c)
    {
        ((JFrame) _helpwindow).getContentPane().add(c);
    }


    void setIconImage(Image i)
    {
        // Only a JFrame takes an icon. In the dialog variant the image is ignored.
        if(_helpwindow instanceof JFrame)
        {
            ((JFrame) _helpwindow).setIconImage(i);
        }
    }

    
    void setVisible(boolean b)
    {
        _helpwindow.setVisible(b);
    }


    boolean isVisible()
    {
        return _helpwindow.isVisible();
    }


    protected boolean isUserClosed()
    {
        return _fp.isUserClosed();
    }

    void dispose()
    {
        _helpwindow.dispose();
    }
    
    
    void addKeyListener(KeyListener k)
    {
        _helpwindow.addKeyListener(k);
    }
    
}
