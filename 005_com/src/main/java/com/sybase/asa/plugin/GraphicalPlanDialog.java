/*
 * Shows an access plan, given as text, in a modal dialog that holds an AccessPlanViewer above an
 * OK button. Both constructors make the dialog modal to their owner, build the content through
 * init and position the dialog relative to that owner. The OK button only hides the dialog. The
 * listener and viewer are let go only when releaseResources is called.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.planview.AccessPlanViewer;
import com.sybase.util.DialogUtils;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringReader;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Class to display an access plan graphically.
 */
class GraphicalPlanDialog
    extends JDialog
    implements ActionListener
{

    /**
     * Both fields are non-null from init until releaseResources clears them.
     */
    AccessPlanViewer _planViewer = null;
    JButton _ok = null;

    GraphicalPlanDialog(JFrame f, String plan)
    {
        super(f, true);
        init(plan);

        setLocationRelativeTo(f);
    }

    GraphicalPlanDialog(JDialog d, String plan)
    {
        super(d, true);
        init(plan);

        setLocationRelativeTo(d);
    }

    private void init(String plan)
    {
        Container panel = getContentPane();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // The empty border is applied only when the content pane is a JComponent, since Container
        // itself has no setBorder.
        if(panel instanceof JComponent) {
            ((JComponent)panel).setBorder
                (BorderFactory.createEmptyBorder(10, 10, 10, 10));
        }

        _planViewer = new AccessPlanViewer(this, null, null, null);
        // The plan string is fed to the viewer through a StringReader, so a caller holding plan
        // text needs no stream.
        _planViewer.setPlan(new StringReader(plan));

        // enforce a reasonable minimum size for the access plan viewer
        Dimension dim = _planViewer.getPreferredSize();
        // Example: a preferred size of 450 by 500 becomes 600 by 500; each side is only ever
        // raised, never shrunk.
        dim.width = Math.max(600, dim.width);
        dim.height = Math.max(300, dim.height);
        _planViewer.setPreferredSize(dim);

        
        //  add a button for the user to dismiss the dialog
        _ok = new JButton(Support.getString("BTTN_GRAPHICAL_PLAN_OK"));
        // The dialog is its own listener; actionPerformed checks the source so that only this
        // button hides it.
        _ok.addActionListener(this);

        panel.add(_planViewer);
        panel.add(Box.createVerticalStrut(10));
        panel.add(_ok);

        // Making OK the default button lets Enter close the dialog.
        getRootPane().setDefaultButton(_ok);

        setTitle(Support.getString("WINT_GRAPHICAL_PLAN"));
        // Packing comes last, so the final size reflects the viewer's adjusted preferred size.
        pack();
    }


    /**
     * The null checks let a repeated call skip the button and viewer steps rather than dereference
     * null.
     */
    void releaseResources()
    {
        // remove the listener on the ok button
        if(_ok != null) {
            _ok.removeActionListener(this);
            _ok = null;
        }

        // release the access plan viewer
        if(_planViewer != null) {
            _planViewer.destroy();
            _planViewer = null;
        }

        // remove the dialog's components
        DialogUtils.removeComponents(this);
    }



    /**
     * handle button clicks.
     */
    public void actionPerformed(ActionEvent event)
    {
        // Hiding does not release the viewer; that still needs a call to releaseResources.
        if(event.getSource() == _ok) {
            setVisible(false);
        }
    }



}
