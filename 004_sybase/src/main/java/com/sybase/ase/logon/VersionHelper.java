/*
 * Splits a slash-separated server version string into tokens and maps fields such as version,
 * release, platform, OS, builds, architecture and date to positions counted from the token equal
 * to "Adaptive Server Enterprise". init stores the tokens with one extra empty slot at the end,
 * records the offset of that product token, and then picks a position layout from the token count
 * and the version text. Each getter reads _serverAttributes at _offset plus its field's position,
 * so nothing is parsed again after construction.
 */
package com.sybase.ase.logon;

import java.util.StringTokenizer;

public class VersionHelper {

        /**
         * init compares against VERSION_125 with String.compareTo, which works character by
         * character, not numerically.
         */
        public static final String VERSION_1192    = "11.9.2";
        
        public static final String VERSION_1193    = "11.9.3";
        
        public static final String VERSION_120     = "12.0";
        
        public static final String VERSION_125     = "12.5";
        
        public static final String VERSION_1251    = "12.5.1";
        
        public static final String VERSION_1252    = "12.5.2";
        
        public static final String VERSION_12503   = "12.5.0.3";
        
        public static final String VERSION_12501   = "12.5.0.1";
        
        public static final String VERSION_15      = "15";
        
        /**
         * Index of the product token. It stays -1 when no token matches, which shifts every read
         * one slot to the left; when the name appears more than once, the last match wins.
         */
        private short _offset = -1;
        
        /**
         * -1 until init assigns the layout; this and the other position fields are relative to
         * _offset.
         */
        private int _serverTypeIndx = -1;
        
        private int _serverVersionIndx;
        
        private int _serverReleaseIndx;
        
        private int _serverPlatformIndx;
        
        private int _serverOSIndx;
        
        private int _serverBuild1Indx;
        
        private int _serverBuild2Indx;
        
        private int _serverBuild3Indx;
        
        private int _serverDateIndx;
        
        private int _serverCodelineIndx;
        
        private int _serverArchitectureIndx;
        
        String _versionString = null;
        
        /**
         * The tokens in order plus one trailing empty slot, which layouts point at for fields the
         * string does not carry.
         */
        String[] _serverAttributes = null;
        
        public VersionHelper (String versionString) {
                _versionString = versionString;
                init();
        }
        
        private void init () {
                String productName  = "Adaptive Server Enterprise";
                // StringTokenizer skips empty tokens, so "a//b" gives two tokens, not three.
                StringTokenizer strtok = new StringTokenizer(_versionString, "/");
                short count = (short) strtok.countTokens();
                _serverAttributes = new String[count + 1];//we need always have the last member empty(date)
                _serverAttributes[count] = "";
                short i = 0;
                
        /* We do the following loop because of the unpredictable nature of 
        * slash seperated string
        * old format
        * 12.0/Server Edition/1.0/Specific Release/IBM 386/Windows NT 4.0/---/P/Fri Nov  3 14:38:10 2000
        * new format
        * 12.5/ESD#2/P/Sun_svr4/OS 5.8/1/64-bit/OPT/Mon Nov 25 15:25:22 2002
        * Adaptive Server Enterprise is the mark from which we
        * parse the properties of the server
        */
                while(strtok.hasMoreTokens()) {
                        String its = strtok.nextToken();
                        if( its.equals(productName) ) {
                                _offset = i;
                        }
                        _serverAttributes[i++] = its;
                }
                if( _serverTypeIndx == -1 ) { 
                        _serverTypeIndx         = 0;
                        // The version position must be set here because getVersion is called a few
                        // lines below.
                        _serverVersionIndx      = 1;
                        // Needs at least _offset + 4 tokens, or these reads throw. Of the two
                        // tokens after the version, the longer becomes build 1 and the other the
                        // release type; on equal lengths the later one is the release. For
                        // example, lengths 1 and 5 make the 1-character token the release.
                        String tmp = _serverAttributes[_offset + 2];
                        if (_serverAttributes[_offset + 3].length() > tmp.length()) {
                                _serverReleaseIndx = 2;
                                _serverBuild1Indx = 3;
                        } else {
                                _serverBuild1Indx = 2;
                                _serverReleaseIndx = 3;
                        }
                        // The comparison is lexicographic: "12.5.1" and "15" pass, "12.0" does
                        // not. This layout, with a codeline and two further builds, also needs
                        // more than ten tokens.
                        if ((getVersion().compareTo(VERSION_125) >= 0) && (count > 10)) {
                                _serverPlatformIndx     = 4;
                                _serverOSIndx               = 5;
                                _serverCodelineIndx     = 6;
                                _serverBuild2Indx               = 7;
                                _serverArchitectureIndx = 8;
                                _serverBuild3Indx               = 9;
                                // The date is the last token, at position count - 1 from _offset.
                                _serverDateIndx             = count - 1;
                        } else {
                                // With exactly ten tokens there is no codeline field, so its
                                // position is count, which from offset 0 is the empty trailing
                                // slot.
                                if(count == 10) {
                                        _serverPlatformIndx     = 4;
                                        _serverOSIndx               = 5;
                                        _serverCodelineIndx     = count;
                                        _serverBuild2Indx               = 6;    
                                        _serverArchitectureIndx = 7;
                                        _serverBuild3Indx               = 8;
                                        _serverDateIndx             = count - 1;
                                } else {
                                        //Parsing an ASA string.
                                        _serverBuild1Indx               = count;
                                        _serverPlatformIndx             = 3;
                                        _serverOSIndx                   = 4;
                                        _serverCodelineIndx             = count;
                                        _serverBuild2Indx               = 5;    
                                        _serverArchitectureIndx         = 6;
                                        _serverBuild3Indx               = 7;
                                        _serverDateIndx                 = count - 1;
                                }
                        }
                }
        }
        
        // ASE, Server Edition, 1.0, Specific Release, IBM 386, Windows NT 4.0, ---, P, Fri Nov  3 14:38:10 2000
        public String getType() {
                // Reads position 0 from _offset, which is the product token itself.
                return _serverAttributes[_offset + _serverTypeIndx];
        }
        
        // IBM 386 (32-bit)
        public String getPlatform() {
                // Joins platform and architecture; for example, "Sun_svr4" and "64-bit" give
                // "Sun_svr4 (64-bit)".
                return _serverAttributes[_offset + _serverPlatformIndx] + " (" +
                        _serverAttributes[_offset + _serverArchitectureIndx] + ")";
        }
        
        // Windows NT 4.0
        public String getOperatingSystem() {
                return _serverAttributes[_offset + _serverOSIndx];
        }
        
        // "---" or "OPT" , could be more than one build - seperated by white space
        public String getBuild1() {
                return _serverAttributes[_offset + _serverBuild1Indx];
        }
        
        // "---" or "OPT" , could be more than one build - seperated by white space
        public String getBuild2() {
                return _serverAttributes[_offset + _serverBuild2Indx];
        }
        
        //Fri Nov  3 14:38:10 2000
        public String getBuildDate() {
                return _serverAttributes[_offset + _serverDateIndx];
        }
        
        // "12.0" or "11.9.2" format
        public String getVersion() {
                // Also used inside init to choose the layout, so it relies on _serverVersionIndx
                // already being set there.
                return _serverAttributes[_offset + _serverVersionIndx];
        }
        
        //Specific Release or ESD
        public String getReleaseType() {
                // Returns whichever of the two tokens after the version init judged the shorter,
                // or the later one on a tie.
                return _serverAttributes[_offset + _serverReleaseIndx];
        }
}
