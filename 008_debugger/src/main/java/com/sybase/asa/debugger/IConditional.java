package com.sybase.asa.debugger;

/**
 * A breakpoint or watch: enabled flag, condition and hit count.
 */
public interface IConditional {
    public void SetEnabled(boolean enabled);
    public boolean GetEnabled();
    public void SetCondition(String condition);
    public String GetCondition();
    public void SetCount(int count);
    public int GetCount();
    public String GetName() throws DebugException;
}
