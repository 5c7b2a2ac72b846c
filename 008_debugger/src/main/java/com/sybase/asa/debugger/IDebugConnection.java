package com.sybase.asa.debugger;

/**
 * The Java debugger's link to the Java VM of the server.
 */
interface IDebugConnection {
  public boolean Init();
  public void Fini();
  public void close();
  public void Connect(Object initData);
  public void Disconnect();
  public void Abort();
  /**
   * Sends the first len bytes of out and returns the reply.
   */
  public byte[] Command(byte[] out, int len) throws DebugException;
  public int[] GetExistingVMs();
  public void FreeExistingVMs();
  public int WaitForDebuggableVM();
  public String GetVMName(int vm);
  public void ReleaseVM(int max);
  public boolean attachToVM(int vmId);
  public void detachFromVM(int vmId);
}
