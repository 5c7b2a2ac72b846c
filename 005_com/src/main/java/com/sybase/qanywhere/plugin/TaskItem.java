package com.sybase.qanywhere.plugin;

import com.sybase.central.DefaultSCTaskItem;

import javax.swing.Icon;

/**
 * A task of the plug-in's task lists: a command number with its text, image and tool tip.
 */
class TaskItem extends DefaultSCTaskItem {

    TaskItem(int commandId, String text, Icon image, String toolTip) {
        super(commandId, text, image, toolTip);
    }
}
