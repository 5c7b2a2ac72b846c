/*
 * Each registration call takes the SCProvider it belongs to along with the containers, components
 * or menus it installs. A bottom component also carries a title, a tool tip and its first
 * visibility, and that visibility can be asked back for each provider. The remaining calls take no
 * provider: a text status message, the loaded providers, the name of the selected details tab, and
 * creating a named connection profile, system or not, for a provider.
 */
package com.sybase.central;

import javax.swing.JComponent;
import javax.swing.JMenu;

/**
 * Viewer services that tie a plug-in's tool bar, menus, bottom and status bar components to it.
 */
public interface SCViewerSupport4 extends SCViewerSupport2 {

    void registerTopLevelContainer(SCContainer newContainer, SCProvider provider);

    void unregisterTopLevelContainer(SCContainer oldContainer, SCProvider provider);

    void setToolBarJComponents(JComponent[] appComponents, SCProvider provider);

    void setTopLevelJMenus(JMenu[] topMenus, SCProvider provider);

    void setBottomJComponent(JComponent bottomComponent, String title, String tooltip,
            SCProvider provider, boolean visible);

    boolean isBottomJComponentVisible(SCProvider provider);

    void setStatusBarMessage(String statusText);

    void setStatusBarJComponent(JComponent statusComp, SCProvider provider);

    SCProvider[] getLoadedSCProviders();

    String getSelectedDetailsTabName();

    SCProfile createConnectionProfile(SCProvider provider, String profName, boolean isSystem);
}
