/*
 * Builds the "Tools" drop-down toolbar button from the plugin's top-level menu. createInstance
 * copies each menu item into a ToolItem, and leaves a null slot for null entries, type 1 entries
 * and entries without a JMenuItem, so array positions match menu positions. The array is handed to
 * the base as both the item list and the icon list. A plain click opens the drop-down, and
 * choosing an entry looks up its ToolItem by the event's index and sends its command ID to the
 * menu extender. destroy() removes both listeners and drops the references.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.DropDownButtonEvent;
import com.sybase.util.DropDownButtonListener;
import com.sybase.util.SybToolBarDropDownButton;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JMenuItem;

public class SQLAnyToolsToolBarButton extends SybToolBarDropDownButton 
                                  implements SCToolBarButton, DropDownButtonListener,
                                             ActionListener 
{
    /**
     * ToolItem is an Icon so the same array can serve as the drop-down icons; it delegates to the
     * wrapped icon and reports size 0 when there is none, while toString() supplies the entry
     * text.
     */
    static class ToolItem implements Icon {
        int cmdID;
        Icon icon;
        String displayText;
        String hintText;

        ToolItem(int cmdID, Icon icon, String displayText, String hintText) {
            this.cmdID      = cmdID;
            this.icon       = icon;
            this.displayText= displayText;
            this.hintText   = hintText;
        }
        
        public String toString() {
            return displayText;
        }

        //
        // implement Icon
        //
        public int getIconWidth() {
            return icon != null ? icon.getIconWidth() : 0;
        }
        public int getIconHeight() {
            return icon != null ? icon.getIconHeight() : 0;
        }
        public void paintIcon(Component c, Graphics g, int x, int y) {
            if (icon != null)
                icon.paintIcon(c, g, x, y);
        }
    }

    public static SQLAnyToolsToolBarButton createInstance(SCMenuExtender plugin) {
        SCMenuItem[] toolsMenus = plugin.getTopLevelMenu().getMenuItems();
        int numItems = toolsMenus.length;
        ToolItem[] items = new ToolItem[numItems];
        for (int i = 0; i < numItems; ++i) {
            ToolItem item;
            SCMenuItem menuItem = toolsMenus[i];
            if (menuItem == null) {
                item = null;
            } else if (menuItem instanceof SQLAnyMenuItem) {
                // A type 1 item is treated as a separator and left as a null slot rather than a
                // command entry.
                if (((SQLAnyMenuItem)menuItem).getType() == 1) {
                    // separator, it seems.
                    item = null;
                } else {
                    item = new ToolItem(menuItem.getCommandId(), 
                                        ((SQLAnyMenuItem)menuItem).getIcon(), 
                                        menuItem.getName(), 
                                        menuItem.getHintText());
                }
            } else {
                // Menu items that aren't SQLAnyMenuItem take their icon from their Swing menu
                // item; without one, the slot stays null.
                JMenuItem jMenuItem = menuItem.getJMenuItem();
                if (jMenuItem == null) {
                    item = null;
                } else {
                    item = new ToolItem(menuItem.getCommandId(),
                                        jMenuItem.getIcon(),
                                        menuItem.getName(),
                                        menuItem.getHintText());
                }
            }
            // Null slots are kept, not removed, so the index from a drop-down event maps straight
            // to this array.
            items[i] = item;
        }
        return new SQLAnyToolsToolBarButton(plugin, items);
    }
        
    private SCMenuExtender _menuExtender;
    private ToolItem[] _toolItems;

    SQLAnyToolsToolBarButton(SCMenuExtender menuExtender, ToolItem[] items) {
        // The items array is passed twice, once as entries and once as their icons.
        super(SQLAnyImageLoader.getImageIcon("utility", 1001), items, items);
        _menuExtender= menuExtender;
        _toolItems= items;

        setText(SQLAnySupport.getString("BTTN_TOOLS"));

        // A click on the main button only opens the list; commands run only through
        // dropDownItemClicked.
        addActionListener(this);           // this shows the menu
        addDropDownButtonListener(this);
    }

    public void destroy() {
        this.removeActionListener(this);
        this.removeDropDownButtonListener(this);
        _menuExtender= null;
        _toolItems= null;
    }

    /**
     * Return the <code>AbstractButton</code> to be displayed in the toolbar.
     * 
     * @return the <code>AbstractButton</code> instance for this toolbar item.
     */
    public AbstractButton getButton() {
        return this;
    }

    /**
     * Return the ID of the command to execute when this toolbar button is
     * pressed.
     * 
     * @return the ID of the command to execute when this toolbar button is
     *         pressed
     */
    public int getCommandId() {
        // The button has no single command of its own; each drop-down entry carries its own
        // command ID.
        return 0;
    }

    // 
    // implement DropDownButtonListener
    //
    public void dropDownOpening(DropDownButtonEvent e) {
    }

    public void dropDownItemClicked(DropDownButtonEvent e) {
        // The event index is the item's position in the menu; null slots such as separators do
        // nothing when chosen.
        ToolItem item= _toolItems[e.getIndex()];
        if (item == null)
            return;

        // The command is sent to the plugin's menu extender with the viewer frame, as if chosen
        // from the menu itself.
        _menuExtender.onCommand(SQLAnySupport.getViewerFrame(), item.cmdID, null);
    }

    //
    // implement ActionListener
    //
    public void actionPerformed(ActionEvent e) {
        showDropDown();
    }
}
