package com.sybase.asa;

/**
 * Result returned from a post-login procedure, containing
 * any warning returned by the procedure.
 */
public class PostLoginProcedureResult
{
  /**
   * Text of any warnings generated.
   */
  public String warningText;

  /**
   * Action indicated by the warning.
   */
 public int warningAction;

  /**
   * Construct object with the result of a post-login procedure
   * @param warningText the warning text
   * @param warningAction the action associated with the warning
   */
  public PostLoginProcedureResult(String warningText, int warningAction)
  {
    // Both values are stored unchecked: warningText may be null, and both fields stay publicly
    // writable.
    this.warningText = warningText;
    this.warningAction = warningAction;
  }
}
