/*
 * Operations callable on a registered pipeline app, with ping, destroy and the statistics calls
 * inherited from the two base interfaces. Each throws clause names the user exceptions that call
 * may raise. Stage titles map to numbers and numbers map back to titles.
 */
package OPUS.OPUS_API.OPUSUSER;

import OPUS.OPUS_API.EXCEPTIONS.BadVal;
import OPUS.OPUS_API.EXCEPTIONS.Exec;
import OPUS.OPUS_API.EXCEPTIONS.NoEntry;
import OPUS.OPUS_API.EXCEPTIONS.Severe;

public interface PipelineAppContextOperations extends OPUS.OPUS_API.PingableOperations, OPUS.OPUS_API.GaugableOperations
{
  String[] args ();
  String path ();
  String processName ();
  String getPathValue (String key) throws BadVal, NoEntry;
  String getDecryptPassword () throws NoEntry, BadVal;
  String getResourceValue (String key) throws BadVal, NoEntry;
  KeyValPair[] getResourceClass (String key) throws NoEntry, BadVal;
  int getStageNumber (String title) throws BadVal;
  String getStageTitle (int number) throws BadVal;
  Event poll () throws NoEntry, Severe;
  void closeEvent (String processName, int type) throws BadVal, Exec;
} // interface PipelineAppContextOperations
