package com.sybase.asa;

/**
 * Fills the {n} slots of the model's message and SQL patterns.
 */
public class MessageText extends com.sybase.sqlanywhere.util.MessageText
{
    public MessageText(String pattern, Object... args)
    {
        super(pattern, args);
    }
}
