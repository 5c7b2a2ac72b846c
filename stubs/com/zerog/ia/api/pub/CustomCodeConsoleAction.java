package com.zerog.ia.api.pub;

/**
 * Stand-in for the installer host's CustomCodeConsoleAction (com.zerog.ia.api.pub): a step of the
 * console installer. The host sets consoleProxy, calls setup (false skips the step), then
 * executeConsoleAction.
 */
public abstract class CustomCodeConsoleAction
{
    protected CustomCodeConsoleProxy consoleProxy;

    public void setConsoleProxy(CustomCodeConsoleProxy proxy)
    {
        consoleProxy = proxy;
    }

    public abstract boolean setup();

    public abstract void executeConsoleAction() throws PreviousRequestException;

    public abstract String getTitle();
}
