package com.zerog.ia.api.pub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

/**
 * Stand-in for the installer host's console service (com.zerog.ia.api.pub): prints to standard
 * output and reads the user's answers from standard input. At the end of input every prompt takes
 * its default.
 */
public class ConsoleUtils
{
    private final PrintStream _out = System.out;
    private final BufferedReader _in = new BufferedReader(new InputStreamReader(System.in));

    public void wprintln(String text)
    {
        _out.println(text);
    }

    /** Prints the text keeping its own line breaks. */
    public void wprintlnWithBreaks(String text)
    {
        for (String line : text.split("\n", -1))
            _out.println(line);
    }

    public void enterToContinue()
    {
        _out.print("PRESS <ENTER> TO CONTINUE: ");
        _out.flush();
        readLine();
    }

    /** Asks a yes/no question; "y" or "yes" (any case) is yes, anything else no. */
    public boolean promptAndYesNoChoice(String prompt)
    {
        _out.print(prompt + " (Y/N): ");
        _out.flush();
        String answer = readLine();
        return answer != null && (answer.trim().equalsIgnoreCase("y") || answer.trim().equalsIgnoreCase("yes"));
    }

    /**
     * Lists the choices numbered from 1, marks the default with "->", and returns the index
     * (from 0) of the one the user picks; an empty or wrong answer picks the default.
     */
    public int createChoiceListAndGetValue(String prompt, String[] choices, int defaultIndex)
    {
        for (int i = 0; i < choices.length; i++)
            _out.println((i == defaultIndex ? "  ->" : "    ") + (i + 1) + "- " + choices[i]);
        _out.print(prompt + ": ");
        _out.flush();
        String answer = readLine();
        try
        {
            int n = Integer.parseInt(answer.trim()) - 1;
            if (n >= 0 && n < choices.length)
                return n;
        }
        catch (NumberFormatException | NullPointerException e)
        {
        }
        return defaultIndex;
    }

    private String readLine()
    {
        try
        {
            return _in.readLine();
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
