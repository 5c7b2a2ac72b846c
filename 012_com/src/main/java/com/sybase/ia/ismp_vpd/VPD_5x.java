/*
 * Reads an ISMP vpd.properties file into memory as one string per line, looks up or rewrites the
 * version of a software object recorded for a given install directory, and writes the lines back.
 * The constructor loads the file at once. If the file cannot be read, the content stays null,
 * lookups return null, updates return false and save writes nothing. Records are split on '|',
 * with field 12 holding the install location, which is compared through comparePath. Changes stay
 * in memory until save is called.
 */
package com.sybase.ia.ismp_vpd;

import com.sybase.ia.SybaseFileUtil;

import java.io.File;
import java.util.StringTokenizer;

public class VPD_5x {

    boolean isWindows = System.getProperty("os.name").toLowerCase().startsWith("win");
    String vpdFileName = "";
    /**
     * One entry per line as returned by SybaseFileUtil.readAsciiFile; null when reading failed.
     */
    String vpdContent[] = null;

    public VPD_5x(String vpdFileName) {
        this.vpdFileName = vpdFileName;
        this.read();
    }

    //return null for any error condition
    public String getSoftwareObjectVersion(String installDir, String softwareObjectID) {

        if (vpdContent == null || vpdContent.length == 0) {
            return null;
        }
        if (softwareObjectID == null || softwareObjectID.length() == 0) {
            return null;
        }

        String info[] = null;

        // The first record whose field 0 matches the ID, ignoring case, and whose field 12 names
        // the same directory decides the result.
        for (int i = 0; i < vpdContent.length; i++) {
            info = vpdContent[i].split("\\|");
            if (info[0].trim().equalsIgnoreCase(softwareObjectID) && comparePath(info[12], installDir)) {

                StringBuffer buf = new StringBuffer();

                if (info[1].trim().length() > 0) {
                    buf.append(info[1].trim()); //major

                    if (info[2].trim().length() > 0) {
                        buf.append( "." + info[2].trim()); //minor

                        if (info[4].trim().length() > 0) {
                            buf.append( "." + info[4].trim()); //maint

                            if (info[3].trim().length() > 0) {
                                buf.append( "." + info[3].trim()); //update
                            }
                        }
                    }
                }

                return buf.toString();
            }
        }
        return null;
    }

    public boolean setSoftwareObjectVersion(String installDir, String softwareObjectID, String version, String displayVersion) {

        if (vpdContent == null || vpdContent.length == 0) {
            return false;
        }
        if (softwareObjectID == null || softwareObjectID.length() == 0) {
            return false;
        }

        boolean updated = false;

        String info[] = null;

        for (int i = 0; i < vpdContent.length; i++) {

            info = vpdContent[i].split("\\|");
            // Every record for the directory is rejoined with '|', even when nothing in it
            // matches. The ID is searched in every field, not only field 0, and each match is
            // updated.
            if (comparePath(info[12], installDir)) {

                for (int j = 0; j < info.length; j++) {

                    if (info[j].trim().equalsIgnoreCase(softwareObjectID)) {
                        updated = true;

                        info[j + 1] = this.getMajor(version);
                        info[j + 2] = this.getMinor(version);
                        info[j + 4] = this.getMaintenance(version);
                        info[j + 3] = this.getUpdate(version);
                        // A null or empty display version leaves field j+5 as it was.
                        if (displayVersion != null && displayVersion.length() > 0) {
                            info[j + 5] = displayVersion;
                        }
                    }
                }

                StringBuffer buf = new StringBuffer();
                for (int k = 0; k < info.length - 1; k++) {
                    buf.append(info[k] + "|");
                }
                buf.append(info[info.length - 1]);

                vpdContent[i] = buf.toString();
            }
        }

        return updated;
    }

    private boolean read() {

        // Any read failure is swallowed; callers see it only as null content.
        try {
            vpdContent = SybaseFileUtil.readAsciiFile(this.vpdFileName);
        } catch (Exception e) {
            vpdContent = null;
            return false;
        }

        if (vpdContent == null || vpdContent.length == 0) {
            return false;
        }

        return true;
    }

    public boolean save() {

        // Nothing is written when the content is empty, so a file that failed to read is not
        // replaced by an empty one.
        if (vpdContent == null || vpdContent.length == 0) {
            return false;
        }

        try {
            SybaseFileUtil.createAsciiFile(this.vpdFileName, vpdContent);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    private boolean comparePath(String path1, String path2) {

        // Two nulls, or two blank strings, count as equal; a null or blank path against a real one
        // does not.
        if ((path1 == null && path2 != null) || (path1 != null && path2 == null)) {
            return false;
        }

        if (path1 == null && path2 == null) {
            return true;
        }

        path1 = path1.trim();
        path2 = path2.trim();

        if ((path1.length() == 0 && path2.length() != 0) || (path1.length() != 0 && path2.length() == 0)) {
            return false;
        }

        if (path1.length() == 0 && path2.length() == 0) {
            return true;
        }

        // On Windows the comparison ignores case and treats '/' as '\'; elsewhere '\' becomes '/'
        // and case matters. One trailing separator is then dropped, so on Unix "/opt/sybase/"
        // equals "\opt\sybase".
        if (this.isWindows) {
            path1 = path1.toLowerCase().replaceAll("/", "\\\\");
            path2 = path2.toLowerCase().replaceAll("/", "\\\\");
        } else {
            path1 = path1.replaceAll("\\\\", "/");
            path2 = path2.replaceAll("\\\\", "/");
        }

        if (path1.endsWith(File.separator)) {
            path1 = path1.substring(0, path1.length() - 1);
        }
        if (path2.endsWith(File.separator)) {
            path2 = path2.substring(0, path2.length() - 1);
        }

        return path1.equals(path2);
    }

    // other util functions
    private String getMajor(String version) {
        if (version == null) {
            return " ";
        }

        StringTokenizer tok = new StringTokenizer(version, ".");
        if (tok.hasMoreTokens()) {
            String field = tok.nextToken();
            if (field.trim().length() != 0) {
                return field;
            }
        }
        return " ";
    }

    private String getMinor(String version) {
        if (version == null) {
            return " ";
        }

        StringTokenizer tok = new StringTokenizer(version, ".");
        if (tok.hasMoreTokens()) {
            tok.nextToken();//[0]
            if (tok.hasMoreTokens()) {
                String field = tok.nextToken();
                if (field.trim().length() != 0) {
                    return field;
                }
            }
        }
        return " ";
    }

    private String getMaintenance(String version) {
        if (version == null) {
            return " ";
        }

        StringTokenizer tok = new StringTokenizer(version, ".");
        if (tok.hasMoreTokens()) {
            tok.nextToken();//[0]
            if (tok.hasMoreTokens()) {
                tok.nextToken();//[1]
                if (tok.hasMoreTokens()) {
                    String field = tok.nextToken();//[2] - maintenance
                    if (field.trim().length() != 0) {
                        return field;
                    }
                }
            }
        }
        return " ";
    }

    private String getUpdate(String version) {
        if (version == null) {
            return " ";
        }

        StringTokenizer tok = new StringTokenizer(version, ".");
        if (tok.hasMoreTokens()) {
            tok.nextToken();//[0]
            if (tok.hasMoreTokens()) {
                tok.nextToken();//[1]
                if (tok.hasMoreTokens()) {
                    tok.nextToken();//[2] - maintenance
                    if (tok.hasMoreTokens()) {
                        String field = tok.nextToken();//[3] - update
                        if (field.trim().length() != 0) {
                            return field;
                        }
                    }
                }
            }
        }
        return " ";
    }
}
