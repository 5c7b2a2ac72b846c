package com.sybase.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A profile (.ini) file: named sections of "key=value" lines. As with the
 * Windows profile functions, section and key names ignore case, lines
 * starting with ';' are comments, and a file that does not exist yet reads
 * as empty and is created by save().
 */
public class Profile
{
    /** section name in lower case -> Section, in file order */
    private LinkedHashMap _sections = new LinkedHashMap();
    private String _path = null;

    private static class Section
    {
        String name;
        /** key in lower case -> String[] { key, value } */
        LinkedHashMap entries = new LinkedHashMap();

        Section(String n) { name = n; }
    }

    public Profile() {}

    /**
     * Read the profile file at the path; save() writes it back there.
     */
    public void open(String path) throws IOException
    {
        _sections.clear();
        _path = path;
        BufferedReader in;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
        }
        catch (FileNotFoundException e) {
            if (new File(path).exists())
                throw e;
            return;
        }
        try {
            Section sect = null;
            String line;
            while ((line = in.readLine()) != null) {
                String s = line.trim();
                if (s.length() == 0 || s.charAt(0) == ';')
                    continue;
                if (s.charAt(0) == '[' && s.indexOf(']') > 0) {
                    sect = getSection(s.substring(1, s.indexOf(']')).trim(), true);
                }
                else if (sect != null && s.indexOf('=') > 0) {
                    int eq = s.indexOf('=');
                    String key = s.substring(0, eq).trim();
                    sect.entries.put(key.toLowerCase(),
                                     new String[] { key, s.substring(eq + 1).trim() });
                }
            }
        }
        finally {
            in.close();
        }
    }

    /** forget the contents; changes not saved are lost */
    public void close()
    {
        _sections.clear();
        _path = null;
    }

    /** write the profile to the file it was opened from */
    public void save() throws IOException
    {
        export(_path);
    }

    /** write the profile to the file at the path */
    public void export(String path) throws IOException
    {
        PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(path)));
        try {
            boolean first = true;
            for (Iterator it = _sections.values().iterator(); it.hasNext();) {
                Section sect = (Section) it.next();
                if (!first)
                    out.println();
                first = false;
                out.println("[" + sect.name + "]");
                for (Iterator e = sect.entries.values().iterator(); e.hasNext();) {
                    String[] kv = (String[]) e.next();
                    out.println(kv[0] + "=" + kv[1]);
                }
            }
        }
        finally {
            out.close();
        }
        if (out.checkError())
            throw new IOException(path);
    }

    /** the value of the key in the section, or null */
    public String getValue(String section, String key)
    {
        Section sect = getSection(section, false);
        if (sect == null)
            return null;
        String[] kv = (String[]) sect.entries.get(key.toLowerCase());
        return kv == null ? null : kv[1];
    }

    /** set the value of the key in the section, adding both as needed */
    public void addValue(String section, String key, String value)
    {
        getSection(section, true).entries.put(key.toLowerCase(),
                                              new String[] { key, value });
    }

    public void removeValue(String section, String key)
    {
        Section sect = getSection(section, false);
        if (sect != null)
            sect.entries.remove(key.toLowerCase());
    }

    public void removeSection(String section)
    {
        _sections.remove(section.toLowerCase());
    }

    /** the names of the sections, in file order */
    public String[] getSections()
    {
        ArrayList names = new ArrayList();
        for (Iterator it = _sections.values().iterator(); it.hasNext();)
            names.add(((Section) it.next()).name);
        return (String[]) names.toArray(new String[names.size()]);
    }

    private Section getSection(String name, boolean create)
    {
        Section sect = (Section) _sections.get(name.toLowerCase());
        if (sect == null && create) {
            sect = new Section(name);
            _sections.put(name.toLowerCase(), sect);
        }
        return sect;
    }
}
