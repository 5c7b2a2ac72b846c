/*
 * Collects the value and domain constants that generated Java code refers to, and writes each
 * distinct one once as a static final field. mapValue and mapDomain pick a list by domain id,
 * return the label of a matching entry, and otherwise create an entry numbered from the shared
 * counter. generate later writes every recorded value and then every recorded domain. It must run
 * after all mapping calls, because a constant mapped afterwards is never written.
 */
package com.sybase.asa.ultralite.GenJava;

import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.DomainUse;

import java.util.Vector;

/**
 * Generates "constant pool" entries for values and for domains (types).
 */
class ConstantPool {

    /**
     * Walks the value lists by domain id and then the domain lists. Ids with a null list are
     * skipped. Each list is read from its last entry to its first, so fields come out in reverse
     * order of creation.
     */
    void generate( OutputSupport.Unit ul )
    {
        String label;
        String prefix;
        String fname;
        String suffix;
        int id;
        Value v;
        Vector vecV;
        int elem;
        int len = values.length;
        final String constant_prefix = "static final UlValue ";
        for( id = 0; id < len; id++ ) {
            vecV = values[id];
            if( vecV == null ) {
                continue;
            }
            // Reset for each id, because only some cases set the "new " prefix.
            prefix = "";
            // Chooses how the input text is wrapped. For example, id 3 with input "1,2" and label
            // constant_5 gives "static final UlValue constant_5 = new X( new int[] {1,2 } );",
            // where X is RtName.getUlValue(3). Ids 1, 2 and 19–24 also pass the id as the first
            // argument. Ids not listed get the input between double quotes.
            switch( id ) {
            case 1:
            case 2:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                fname = ".constant( " + id + ", ";
                suffix = " );";
                break;
            case 3:
            case 27:
                prefix = "new ";
                fname = "( new int[] {";
                suffix = " } );";
                break;
            case 4:
            case 5:
                fname = ".constant( ";
                suffix = " );";
                break;
            case 6:
            case 13:
            case 14:
                prefix = "new ";
                fname = "( ";
                suffix = " );";
                break;
            default:
                fname = ".constant( \"";
                suffix = "\" );";
                break;
            }
            // The same runtime name is used for every value in this id's list.
            label = RtName.getUlValue( id );
            for( elem = vecV.size(); --elem >= 0; ) {
                v = (Value)vecV.elementAt( elem );
                ul.outLine( constant_prefix
                            + v.label
                            + " = "
                            + prefix
                            + label
                            + fname
                            + v.input
                            + suffix
                            );
            }
        }
        // Now do domains.
        UlDomain d;
        len = domains.length;
        final String domain_prefix = "static final UlDomain ";
        for( id = 0; id < len; id++ ) {
            vecV = domains[id];
            if( vecV == null ) {
                continue;
            }
            // Bit masks select the domain ids whose alloc takes a length and a scale.
            boolean has_scale = (((1 << id) & 0x8000008)!= 0);
            // 0x780 covers ids 7–10 and 0x10001800 covers ids 11, 12 and 28. These ids, plus 3 and
            // 27, also pass a length, so id 8 with length 10 gives "alloc(8, 10 );". Any other id
            // gives only "alloc(5 );", as for id 5.
            boolean has_anything = has_scale
                || ((1 << id & 0x780) != 0)
                || ((1 << id & 0x10001800) != 0);
            for( elem = vecV.size(); --elem >= 0; ) {
                d = (UlDomain)vecV.elementAt( elem );
                ul.outLine( domain_prefix
                            + d._label
                            + " = UlDomain.alloc("
                            + id
                            + (has_anything 
                               ? ( ", "
                                   + d._length
                                   ) 
                               : "")
                            + (has_scale ?  (", " + d._scale) : "")
                            + " );"
                            );
            }
        }
    }

    /**
     * Returns the label of an earlier domain with the same id, length and scale, or creates and
     * records a new one. Two uses of id 8, length 10, scale 0 share one domain_N label, while
     * length 20 gets a new label. The id must be 0–30, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    String mapDomain( DomainUse domain )
    {
        UlDomain ud = null;
        int domain_id = domain.getDomainId();
        int size = domain.getLength();
        int scale = domain.getScale();
        Vector vecUsed = domains[domain_id];
        // The first domain for an id creates the list, so nothing is searched in that case.
        if( vecUsed == null ) {
            vecUsed = new Vector(16);
            domains[domain_id] = vecUsed;
        } else {
            int elem;
            for( elem = vecUsed.size(); --elem >= 0; ) {
                ud = (UlDomain)vecUsed.elementAt( elem );
                if( ud.matches( domain_id, size, scale ) ) {
                    return ud._label;
                }
            }
        }
        ud = new UlDomain( domain_id, size, scale );
        vecUsed.addElement( ud );
        return ud._label;
    }

    /**
     * Deduplicates values within the list for their domain id, by input text, length and scale. A
     * second "5" with the same length and scale returns the first one's constant_N label.
     */
    String mapValue( String input, DomainUse domain )
    {
        Value v = null;
        int domain_id = domain.getDomainId();
        Vector vecUsed = values[domain_id];
        if( vecUsed == null ) {
            vecUsed = new Vector(4);
            values[domain_id] = vecUsed;
        } else {
            int elem;
            for( elem = vecUsed.size(); --elem >= 0; ) {
                v = (Value)vecUsed.elementAt( elem );
                if( v.matches( input, domain ) ) {
                    return v.label;
                }
            }
        }
        v = new Value( input, domain );
        vecUsed.addElement( v );
        return v.label;
    }

    /**
     * Every time a domain or value is created, a new id is assigned.
     */
    int constant_ctr = 0;

    /**
     * Values and domains used so far, indexed by domain id.
     */
    private Vector values[] = new Vector[ 31 ];        
    /**
     * Both arrays hold 31 lists, for domain ids 0 to 30. A list stays null until its first
     * constant is mapped, and generate relies on that to skip unused ids.
     */
    private Vector domains[] = new Vector[ 31 ];        

    /**
     * A domain constant.
     */
    private final class UlDomain {
        /**
         * Domain id
         */
        int _id;
        /**
         * Length
         */
        int _length;
        /**
         * Scale
         */
        int _scale;
        /**
         * Generated label
         */
        String _label;

        UlDomain( int id, int size, int scale ) {
            this._id = id;
            this._length = size;
            this._scale = scale;
            // constant_ctr belongs to the enclosing pool and is shared with Value labels. Numbers
            // are therefore unique across both kinds: a first domain becomes domain_0 and a value
            // mapped next becomes constant_1.
            this._label = new StringBuffer( "domain_" )
                .append( constant_ctr ++ )
                .toString();
        }
        /**
         * All three fields must be equal for a match; any difference creates a new domain.
         */
        boolean matches( int id, int size, int scale ) {
            if( id != this._id ) return false;
            if( size != this._length ) return false;
            if( scale != this._scale ) return false;
            return true;
        }
    }
    /**
     * A value constant UlValue.
     */
    private final class Value {
        /**
         * Text version as it appears in the  source file.
         */
        String input;
        /**
         * Domain.
         */
        DomainUse dom;
        /**
         * Generated label.
         */
        String label;
        Value( String input, DomainUse dom ) {
            this.input = input;
            this.dom = dom;
            // Draws from the same counter as UlDomain, so value and domain numbers interleave.
            this.label = new StringBuffer( "constant_" )
                .append( constant_ctr ++ )
                .toString();
        }
        /**
         * True if the input text, length and scale are the same.
         */
        boolean matches( String input, DomainUse dom ) {
            // The domain id is not compared here, because the list being searched already belongs
            // to that id. Text is compared with equals, so "5" and "5.0" become separate
            // constants.
            if( ! input.equals( this.input ) ) return false;
            if( dom.getLength() != this.dom.getLength() ) return false;
            if( dom.getScale() != this.dom.getScale() ) return false;
            return true;
        }
    }//Value
}
