package com.sybase.util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parses a command line of switches ("-c connstr -port 2638 -q") against
 * the switches a program describes.
 */
public class CommandLineParser
{
    private CommandLineParser() {}

    /**
     * Parse the arguments. A switch is an argument starting with '-' whose
     * rest is a described name (case matters); its value, if its type takes
     * one, is the next argument. A switch no entry names goes to the entry
     * of TYPE_LIST if there is one, else comes back with id -1; so does an
     * argument that is no switch.
     *
     * @param programName the program's name, for error messages
     * @return the options in command line order, or null if there are no arguments
     * @throws IllegalArgumentException if a value is missing or is no number
     */
    public static CommandLineOption[] parse(String programName, String[] args,
                                            CommandLineOptionMetaData[] options)
    {
        if (args == null || args.length == 0)
            return null;

        CommandLineOptionMetaData listOption = null;
        HashMap byName = new HashMap();
        for (int i = 0; i < options.length; i++) {
            if (options[i].type == CommandLineOptionMetaData.TYPE_LIST)
                listOption = options[i];
            else
                byName.put(options[i].name, options[i]);
        }

        ArrayList result = new ArrayList();
        HashMap protocols = new HashMap();
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            CommandLineOptionMetaData meta = null;
            if (arg.length() > 1 && arg.charAt(0) == '-')
                meta = (CommandLineOptionMetaData) byName.get(arg.substring(1));
            if (meta == null) {
                if (listOption != null && arg.length() > 1 && arg.charAt(0) == '-')
                    result.add(new CommandLineOption(listOption.id, arg.substring(1)));
                else
                    result.add(new CommandLineOption(-1, arg));
                continue;
            }
            if (meta.type == CommandLineOptionMetaData.TYPE_BOOLEAN) {
                result.add(new CommandLineOption(meta.id, null));
                continue;
            }
            if (i + 1 >= args.length)
                throw new IllegalArgumentException(programName + ": " + arg + " needs a value");
            String value = args[++i];
            switch (meta.type) {
            case CommandLineOptionMetaData.TYPE_INTEGER:
            case CommandLineOptionMetaData.TYPE_LONG:
                result.add(new CommandLineOption(meta.id, value,
                                                 _toNumber(programName, arg, value, meta.type)));
                break;
            case CommandLineOptionMetaData.TYPE_PROTOCOL: {
                ProtocolOption option = new ProtocolOption(meta.id, value);
                ProtocolOption first = (ProtocolOption) protocols.get(meta.name);
                if (first == null) {
                    protocols.put(meta.name, option);
                    result.add(option);
                }
                else {
                    first.append(option);
                }
                break;
            }
            default:
                result.add(new CommandLineOption(meta.id, value));
                break;
            }
        }
        return (CommandLineOption[]) result.toArray(new CommandLineOption[result.size()]);
    }

    private static long _toNumber(String programName, String arg, String value, int type)
    {
        String digits = value.trim();
        long factor = 1;
        if (type == CommandLineOptionMetaData.TYPE_LONG && digits.length() > 1) {
            switch (Character.toLowerCase(digits.charAt(digits.length() - 1))) {
            case 'k': factor = 1024L; break;
            case 'm': factor = 1024L * 1024; break;
            case 'g': factor = 1024L * 1024 * 1024; break;
            }
            if (factor != 1)
                digits = digits.substring(0, digits.length() - 1);
        }
        try {
            return Long.parseLong(digits) * factor;
        }
        catch (NumberFormatException e) {
            throw new IllegalArgumentException(programName + ": " + arg + " " + value
                                               + " is not a number");
        }
    }
}
