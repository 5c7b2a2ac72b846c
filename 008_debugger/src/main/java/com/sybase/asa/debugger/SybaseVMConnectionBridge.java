/*
 * Adapts the connection interface onto an API object, forwarding only Command to its JavaCommand
 * method; every other method does nothing or returns a fixed value (true, zero, an empty array or
 * null).
 */
package com.sybase.asa.debugger;

class SybaseVMConnectionBridge implements IDebugConnection {

  SybaseVMConnectionBridge(IProcDebug connectionFactory) {
    // The factory must actually be an API instance, or this cast throws ClassCastException.
    _api = (API) connectionFactory;
  }

  public boolean Init() {
    return true;
  }

  public void Fini() {
  }

  public void close() {
  }

  public void Connect(Object initData) {
  }

  public void Disconnect() {
  }

  public void Abort() {
  }

  public byte[] Command(byte[] out, int cmd) throws DebugException {
    return _api.JavaCommand(out, cmd);
  }

  public int[] GetExistingVMs() {
    return new int[0];
  }

  public void FreeExistingVMs() {
  }

  public int WaitForDebuggableVM() {
    return 0;
  }

  public String GetVMName(int vm) {
    return null;
  }

  public void ReleaseVM(int max) {
  }

  public boolean attachToVM(int vmId) {
    return true;
  }

  public void detachFromVM(int vmId) {
  }

  private API _api;
}
