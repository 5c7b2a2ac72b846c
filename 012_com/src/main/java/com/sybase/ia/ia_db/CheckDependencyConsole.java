/*
 * Console form of the dependency check: setup asks CheckDependency for a dependency message,
 * falling back to the installed-by message, and keeps it in text, which executeConsoleAction then
 * prints before waiting for Enter.
 */
package com.sybase.ia.ia_db;

import com.sybase.ia.IALog;
import com.sybase.ia.ia_db.lang.IADBResourceGetter;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.PreviousRequestException;

public class CheckDependencyConsole extends CustomCodeConsoleAction {
    String text = "";

    @Override
    public String getTitle() {
        String title = IADBResourceGetter.getString("checkdependency_title");
        return title;
    }

    /**
     * Returns false when both messages are null or empty, since there is nothing to show; text
     * must be filled here before executeConsoleAction runs.
     */
    @Override
    public boolean setup() {
        IALog iaLog = new IALog((CustomError) consoleProxy.getService(CustomError.class));
        CheckDependency cd = new CheckDependency(consoleProxy, iaLog);
        text = cd.getDependencyText();

        if (text == null || text.length() == 0) {
            text = cd.getInstallByText();

            if (text == null || text.length() == 0)
                return false;
        }

        return true;
    }

    @Override
    public void executeConsoleAction() throws PreviousRequestException {
        ConsoleUtils cu = (ConsoleUtils) consoleProxy.getService(ConsoleUtils.class);
        cu.wprintln(text);
        cu.wprintln(" ");
        cu.enterToContinue(); // require user to press enter to continue
    }
}
