package com.zerog.ia.api.pub;

/**
 * Stand-in for the installer host's variable access (com.zerog.ia.api.pub): reads, sets and
 * substitutes installer variables.
 */
public interface VariableAccess
{
    /** Replaces every $NAME$ in the text by the variable's value; unknown names stay as they are. */
    String substitute(String text);

    /** Returns the variable's value, or null; the name may be given with or without the $ signs. */
    Object getVariable(String name);

    void setVariable(String name, Object value);
}
