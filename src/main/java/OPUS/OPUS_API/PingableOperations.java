/*
 * Liveness check and disposal, shared by both contexts through their operations interfaces.
 */
package OPUS.OPUS_API;

public interface PingableOperations
{
  void ping ();
  void destroy ();
} // interface PingableOperations
