package com.sybase.asa.ultralite.schema;

/**
 * Shared UltraLite definitions
 */
public class UlDefn {

  /** Connect traverse forward */
  public final static byte UL_FORWARD = 1;

  /** Connect traverse backward */
  public final static byte UL_BACKWARD = -1;

  public final static int UL_NO_CONNECTION = 15;

  /** A column has no nulls */
  public final static int UL_NO_NULLS = 0;

  /** A column has some nulls */
  public final static int UL_SOME_NULLS = 1;

  /** A column has only nulls */
  public final static int UL_ALL_NULLS = 2;

  // index description flags

  public final static int ULI_NO_FLAG = 0;
  /**
   * Index description flags are single bits that are combined with OR; ULI_NO_FLAG means no bit is
   * set.
   */
  public final static int ULI_UNIQUE_INDEX = 0x01;
  public final static int ULI_UNIQUE_KEY = 0x02;
  public final static int ULI_FOREIGN = 0x04;
  public final static int ULI_CHECK_ON_COMMIT = 0x10;
  public final static int ULI_NULLABLE = 0x20;
}
