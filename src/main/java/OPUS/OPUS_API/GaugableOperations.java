/*
 * Call-counter operations, inherited by both the user and pipeline app contexts.
 */
package OPUS.OPUS_API;

public interface GaugableOperations
{
  void resetStats ();
  Statistics getStats ();
} // interface GaugableOperations
