/*
 * Holds one data type use as a domain id, length and scale, optionally linked to another DomainUse
 * through next. Each constructor and parseInit apply the same length rule when checking is on.
 * Lengths in the domains tested by isNumeric are kept. Domains tested by isBLOB get length 1 when
 * Java is generated. All other domains are capped at 2048. The predicates treat the domain id as a
 * bit position in a fixed mask.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.Parser;

import java.util.Vector;

/**
 * A data type use: domain id together with its length and scale.
 */
public class DomainUse extends Parser.ParsedObject {
    private int	_domain_id;
    private int	_length;
    private int	_scale;
    private DomainUse _next;

    public DomainUse(){ super(); }

    public DomainUse(int domain_id, int length) {
	super();
	// Example: domain_id 7 gives 1<<7 = 128, which matches neither mask, so a length of 5000
	// becomes 2048 while 100 stays 100. Shift binds tighter than &, so the test is (1<<domain_id)
	// & mask.
	if (true) { // length checking
	    if ((1 << domain_id & 0x8000008) != 0) {
		// numeric lengths are left unchanged
	    } else if ((1 << domain_id & 0x1400) != 0) {
		if (Code.generateJava) length = 1;
	    } else {
		// STRING_DOMAIN_LENGTH_LIMIT = 2048;
		length = (length < 2048) ? length : 2048;
	    }
	}
	_domain_id = domain_id;
	_length = length;
	_scale = 0;
    }

    public DomainUse(int domain_id, int length, boolean do_pack, boolean do_check_length) {
	super();
	int scale = 0;
	// Only domains in the numeric mask unpack. Example: length 0x0A05 gives scale 10 and length 5.
	// Other domains keep the whole length with scale 0.
	if (do_pack) {//length scale packing to 16 bits
	    if ((1 << domain_id & 0x8000008) != 0) {
		scale = (length >>> 8) & 0xFF;
		length = length & 0xFF;
	    }
	}
	// When checking is off, the length (or the unpacked low byte) is kept as given, with no cap
	// and no BLOB reset.
	if (do_check_length) { // length checking
	    if ((1 << domain_id & 0x8000008) != 0) {
		// numeric lengths are left unchanged
	    } else if ((1 << domain_id & 0x1400) != 0) {
		if (Code.generateJava) length = 1;
	    } else {
		// STRING_DOMAIN_LENGTH_LIMIT = 2048;
		length = (length < 2048) ? length : 2048;
	    }
	}
	_domain_id = domain_id;
	_length = length;
	_scale = scale;
    }

   public DomainUse(int domain_id, int length, int scale) {
	super();
	if (true) { // length checking
	    if ((1 << domain_id & 0x8000008) != 0) {
		// numeric lengths are left unchanged
	    } else if ((1 << domain_id & 0x1400) != 0) {
		if (Code.generateJava) length = 1;
	    } else {
		// STRING_DOMAIN_LENGTH_LIMIT = 2048;
		length = (length < 2048) ? length : 2048;
	    }
	}
	_domain_id = domain_id;
	_length = length;
	_scale = scale;
    }

    public int		getDomainId() { return _domain_id; }
    public int		getLength() { return _length; }
    public int		getScale() { return _scale; }
    /**
     * Repacks scale and length in the same layout the packing constructor reads: scale 10 and
     * length 5 give 0x0A05. Only the low 8 bits of the length survive, so length 300 with scale 0
     * yields 44.
     */
    public int          getLengthAndScale() { return ( ( (_scale<<8) | (_length&0xff) ) ); }
    /**
     * Java uses only the low five bits of an int shift count, so a domain id of 32 or more tests
     * the same bit as id minus 32.
     */
    public boolean      isString() { return ( ( (1<<_domain_id) & 0x780 ) != 0); }
    public boolean      isBLOB() { return (((1<<_domain_id) & 0x1400) != 0); }
    public boolean      isNumeric() { return (((1<<_domain_id) & 0x8000008) != 0); }
    public DomainUse    getNext() { return _next; }
    public void		setNext(DomainUse next) { _next = next; }
  
    public void		dump(OutputSupport.Unit uy, Vector seen){ } // No need to dump

    public void
    parseInit(Object[] ap) {
      // With exactly three elements the scale is set to 0 and ap[2] is not read. Any other array
      // length reads the scale from ap[2].
      if( ap.length == 3 ) {
          int domain_id        = ((Integer) ap[0]).intValue(); 
          int length        = ((Integer) ap[1]).intValue(); 
          if (true) { // length checking
              if ((1 << domain_id & 0x8000008) != 0) {
                  // numeric lengths are left unchanged
              } else if ((1 << domain_id & 0x1400) != 0) {
                  if (Code.generateJava) length = 1;
              } else {
                  // STRING_DOMAIN_LENGTH_LIMIT = 2048;
                  length = (length < 2048) ? length : 2048;
              }
          }
          _domain_id              = domain_id;
          _length              = length;
          _scale               = 0;
      } else {
          int domain_id        = ((Integer) ap[0]).intValue(); 
          int length        = ((Integer) ap[1]).intValue(); 
          int scale         = ((Integer) ap[2]).intValue(); 
          if (true) { // length checking
              if ((1 << domain_id & 0x8000008) != 0) {
                  // numeric lengths are left unchanged
              } else if ((1 << domain_id & 0x1400) != 0) {
                  if (Code.generateJava) length = 1;
              } else {
                  // STRING_DOMAIN_LENGTH_LIMIT = 2048;
                  length = (length < 2048) ? length : 2048;
              }
          }
          _domain_id              = domain_id;
          _length              = length;
          _scale               = scale;
      }
    }
}
