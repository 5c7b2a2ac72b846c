/*
 * Wraps a class handle held by the debugger API, fetching name, file, methods, line table and id
 * on first use and caching them in fields. The line table is built from the method list, so line
 * lookups first load methods, and each line entry keeps the index of its method in that list.
 * Source text is read separately through the debugger and served by 1-based line number. The
 * handle is released to the API when the object is finalized.
 */
package com.sybase.asa.debugger;

import java.io.IOException;
import java.io.InputStream;

public class DebugClass
implements IDebugClass, IDebugDisplayText {

    private DebugAPI         _debugger;
    private int              _id;
    private String           _name;
    private DebugMethod []   _methods;
    private DebugLineNumber [] _lines;
    /**
     * Returned as is by GetLineNumbers when set.
     */
    private int []           _iLines;
    private String           _file;
    /**
     * Minus one marks an id not yet fetched from the API.
     */
    private int              _clsId;
    private String []        _source;


    DebugClass(DebugAPI debugger, int id) {
        _debugger = debugger;
        _id = id;
        _clsId = -1;
    }


    /**
     * Frees the API's global handle for this class once the wrapper is collected.
     */
    protected void finalize() {
        _debugger.GlobalFree(_id);
    }


    public int Classify() throws DebugException {
        return _debugger.ClassClassify(_id);
    }


    public int GetSize() throws DebugException {
        return _debugger.ClassSize(_id);
    }


    public DebugField [] GetFields() throws DebugException {
        return _debugger.ClassFields(_id);
    }


    public DebugClass GetSuper() throws DebugException {
        return _debugger.ClassSuper(_id);
    }


    public String GetFileName() throws DebugException {
        if (_file == null)
            _file = _debugger.ClassFile(_id);
        
        return _file;
    }


    public String GetName() throws DebugException {
        if(_name == null)
            _name = _debugger.ClassName(_id);
        
        return _name;
    }


    public String getDisplayText() throws DebugException {
        return GetName();
    }


    public int[] GetLineNumbers() throws DebugException {
    	if(_iLines != null)
    		return _iLines;
    	
        GetLines();

        // Builds a fresh array of just the line numbers, in the same order as the line table.
        int [] lines = new int [_lines.length];
		for (int i = 0; i < lines.length; i++)
			lines[i] = _lines[i].GetLine();
				
        return lines;
    }


    public DebugLineNumber [] GetLines() throws DebugException {
        if (_lines != null)
            return _lines;

        // Methods must be loaded first, since the line table is indexed by position in the method
        // list.
        GetMethods();
        
        int nLines = 0;
        short [][] lines = new short [_methods.length][];
        for (int iMethod = 0; iMethod < _methods.length; ++iMethod)
        {
        	short[] sLine = _debugger.MethodLines( _methods[iMethod].GetId() );
        	lines[iMethod] = sLine;
        	nLines += sLine.length / 2;
        }

        _lines = new DebugLineNumber[nLines];
        // Entries are laid out method by method in method-list order, keeping pair order within
        // each method.
        for (int iMethod = 0, index = 0; iMethod < lines.length; iMethod++)
        {
			for (int a = 0; a < lines[iMethod].length; a+=2) {
				short line = lines[iMethod][a];
				short pc = lines[iMethod][a+1];
			    _lines[index] = new DebugLineNumber(line, pc, iMethod);
			    ++index;
			}
        }

        return _lines;
    }


    public DebugMethod [] GetMethods() throws DebugException {
        if (_methods == null)
            _methods = _debugger.ClassMethods(_id);

        return _methods;
    }


    public DebugMethod FindMethod(String name) throws DebugException {
        GetMethods();
        for (int i = 0; i < _methods.length; i++)
            if (_methods[i].GetName().equals(name))
                return _methods[i];

        return null;
    }


    public DebugLineNumber FindLine(int line) throws DebugException {
        GetLines();
        if (_lines == null)
            return null;

        for (int i = 0; i < _lines.length; i++) {
            DebugLineNumber dbgLine = _lines[i];

            if (dbgLine.GetLine() == line)
                return dbgLine;
        }

        return null;
    }


    public DebugLineNumber FindClosestLine(int line) throws DebugException {
        GetLines();
        if (_lines == null)
            return null;

        DebugLineNumber closest = null;
        for (int i = 0; i < _lines.length; i++) {
            DebugLineNumber dbgLine = _lines[i];

            if (dbgLine.GetLine() <= line) {
                if ( closest == null  || dbgLine.GetLine() >= closest.GetLine()) {
                    closest = dbgLine;
                }
            }
        }

        return closest;
    }


    /**
     * Only entries of the given method count; among them the one with the largest pc not above the
     * given pc wins, so pcs 0, 4 and 9 with pc 6 give the entry at 4. On equal pcs the first entry
     * is kept.
     */
    public DebugLineNumber FindLineByPC(int methodIndex, int pc)  throws DebugException {
        GetLines();
        if (_lines == null)
            return null;

        DebugLineNumber dbgLine = null;
        for (int i = 0; i < _lines.length; i++) {
            DebugLineNumber line = _lines[i];
            
            int curMethodIndex = line.GetMethodIndex();
            if (curMethodIndex == methodIndex && line.GetPC() <= pc) {
                if (dbgLine == null || line.GetPC() > dbgLine.GetPC()){
                    dbgLine = line;
                }
            }
        }

        return dbgLine;
    }


    public int GetProcId() {
        // The process id is the handle negated, e.g. handle 5 gives -5.
        return -_id;
    }


    public int GetId() throws DebugException {
        if (_clsId == -1)
            _clsId = _debugger.ClassId(_id);

        return _clsId;
    }


    public boolean HaveSourceLines() {
        return _source != null;
    }


    public void LoadSourceLines(InputStream stream) throws DebugException {
        _source = Util.ReadSourceLines(stream);
    }


    public void UnLoadSourceLines() {
        _source = null;
    }


    /**
     * Does nothing if source is already held, whether real text or the empty array below.
     */
    public void LoadSourceLines() throws DebugException {
        try {
            if (HaveSourceLines())
                return;

            InputStream stream = _debugger.OpenSourceFile(GetName(), GetFileName());
            if (stream == null) {
                // Source code not found.
                _source = new String [0];
            }
            else {
                LoadSourceLines(stream);
                stream.close();
            }
        }
        catch (IOException e) {
            // Read and close failures surface as a DebugException wrapping the I/O error.
            throw new DebugException(e);
        }
    }


    public String [] GetSourceLines()
    throws DebugException {
        LoadSourceLines();
        return _source;
    }


    public String GetSourceLine(int line)
    throws DebugException {
        String sline = null;
        int    i = line - 1;

        try {
            sline = _source[i];
        }
        catch (NullPointerException x) {
            // No source held at all is reported as an error naming the class.
            throw new DebugException(Util.Subst1(Util.rs("ErrorSourceNotFound"), _name));
        }
        catch (ArrayIndexOutOfBoundsException x) {
            // line out of range: no source line, return null
        }

        return sline;
    }


    public int GetSourceSize() {
        if ( _source == null )
            return 0;

        return _source.length;
    }

}
