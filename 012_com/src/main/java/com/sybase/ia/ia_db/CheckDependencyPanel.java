/*
 * GUI panel form of the dependency check: setupUI picks the dependency message or, failing that,
 * the installed-by message, and shows it as read-only HTML in a scrolling text pane.
 */
package com.sybase.ia.ia_db;

import com.sybase.ia.IALog;
import com.sybase.ia.ia_db.lang.IADBResourceGetter;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;

public class CheckDependencyPanel extends CustomCodePanel {
    String text = "";
    JTextPane pane = null;
    GUIAccess gui = null;
    IALog iaLog = null;

    @Override
    public String getTitle() {
        String title = IADBResourceGetter.getString("checkdependency_title");
        return title;
    }

    @Override
    public boolean setupUI(CustomCodePanelProxy proxy) {
        iaLog = new IALog((CustomError) proxy.getService(CustomError.class));
        CheckDependency cd = new CheckDependency(proxy, iaLog);

        text = cd.getDependencyText();

        if (text == null || text.length() == 0) {
            text = cd.getInstallByText();

            if (text == null || text.length() == 0)
                return false;
        }

        if (gui == null)
            gui = (GUIAccess) proxy.getService(GUIAccess.class);

        // The pane and its scroll pane are built and added only on the first call; a later call to
        // setupUI on the same panel just replaces the HTML text, so a second scroll pane is never
        // added.
        if (pane == null) {
            pane = new JTextPane();
            pane.setEditable(false);
            pane.setContentType("text/html");
            pane.setText(text);

            JScrollPane js = new JScrollPane(pane);
            js.setOpaque(false);
            js.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            js.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

            setLayout(new BorderLayout());
            add(js);
        } else {
            pane.setText(text);
        }

        return true;
    }
}
