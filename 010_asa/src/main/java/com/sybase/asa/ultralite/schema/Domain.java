/*
 * Answers questions about integer domain ids and writes domain-specific names into generated
 * output. The `is*` tests and `adjustLength` check whether bit `domain_id` is set in a fixed mask.
 * The output helpers all hand off to `Code.gen`. The `out*Name` helpers pass one domain as the
 * result and both operands, then add "_NULLS" for nullable use.
 */
package com.sybase.asa.ultralite.schema;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.DomainUse;

// ==========================================================================
// Domain static methods/maps:

public final class Domain {

  // Adjust domain length.
  public static final int adjustLength(int domain_id, int length) {
    int len = length;
    // This mask matches `isNumeric`, so those lengths pass through unchanged; the next mask
    // matches `isBLOB`.
    if (((1<<domain_id) & 0x8000008) != 0) {
    } else if (((1<<domain_id) & 0x1400) !=0) {
      // BLOBs get a length of 1 when generating Java.
      if (Code.generateJava) {
	len = 1; // Set the length
      }
    } else {
      // Every other domain is capped, so a length of 4000 becomes 2048 while a length of 100 stays
      // 100.
      if (len > 2048) {
        len = 2048;
      }
    }
    return len;
  }

  public static final void outNullRef(OutputSupport.Unit dst, DomainUse domain) {
    Code.gen.outNullRef(dst, domain);
  }

  public static final void outDomainName(OutputSupport.Unit dst, DomainUse domain) {
    Code.gen.outDomainName(dst, domain);
  }

  public static final void outCmpName(OutputSupport.Unit dst, DomainUse domain, boolean nullable) {
    Code.gen.genOperatorCode(dst, "CMP", domain,domain,domain);
    // The suffix is appended right after the generated operator name, so the nullable variant's
    // name is that name plus "_NULLS".
    if (nullable) dst.outStr("_NULLS");
  }

  public static final void outStoreName(OutputSupport.Unit dst, DomainUse domain, boolean nullable) {
    Code.gen.genOperatorCode(dst, "STORE", domain,domain,domain);
    if (nullable) dst.outStr("_NULLS");
  }

  public static final void outRetrieveName(OutputSupport.Unit dst, DomainUse domain, boolean nullable) {
    Code.gen.genOperatorCode(dst, "RETRIEVE", domain,domain,domain);
    if (nullable) dst.outStr("_NULLS");
  }

  public static final void outBlobInfoName(OutputSupport.Unit dst, DomainUse domain, boolean nullable) {
    Code.gen.genOperatorCode(dst, "BLOBINFO", domain,domain,domain);
    if (nullable) dst.outStr("_NULLS");
  }

  // Return whether or not the given domain is a 'signed' domain.
  static final boolean isSigned(int domain_id) {
    // Java uses only the low five bits of an int shift count, so ids are meaningful only from 0 to
    // 31; id 32 would test bit 0.
    return (((1<<domain_id) & 0x100006) != 0);
  }
  static final boolean isBig(int domain_id) {
    return (((1<<domain_id) & 0x900000) != 0);
  }
  public static final boolean isNumeric(int domain_id) {
    return (((1<<domain_id) & 0x8000008) != 0);
  }
  public static final boolean isString(int domain_id) {
    return (((1<<domain_id) & 0x780) != 0);
  }
  static final boolean isBit(int domain_id) {
    // Unlike the other tests, this checks a single id directly instead of using a mask.
    return (domain_id == 24);
  }

  public static final boolean isBinary(int domain_id) {
    // Bit 12 is in both this mask and the BLOB mask 0x1400, so that id counts as both binary and
    // BLOB.
    return (((1<<domain_id) & 0x10001800) != 0);
  }

  public static final boolean isBLOB(int domain_id) {
    return (((1<<domain_id) & 0x1400) != 0);
  }

  // ======================================================================
  // Operator naming.

  public static final void outStringAppend(OutputSupport.Unit dst) {
    Code.gen.outStringAppend(dst, false);
  }

  public static final void outStringAppendNullable(OutputSupport.Unit dst) {
    Code.gen.outStringAppend(dst, true);
  }

  // Single domain used for all operands.
  public static final void genOperatorCode(OutputSupport.Unit dst, String funct_name,
					   DomainUse result) {
    // The one domain is repeated as result, first and second operand.
    Code.gen.genOperatorCode(dst, funct_name, result, result, result);
  }

  // Result domain and one domain for both operands.
  public static final void genOperatorCode(OutputSupport.Unit dst, String funct_name,
					   DomainUse result, DomainUse column) {
    Code.gen.genOperatorCode(dst, funct_name, result, column, column);
  }

  // Result domain and a domain for each operand.
  public static final void genOperatorCode(OutputSupport.Unit dst, String funct_name,
					   DomainUse result, DomainUse first,
					   DomainUse second) {
    Code.gen.genOperatorCode(dst, funct_name, result, first, second);
  }

} // end class Domain
