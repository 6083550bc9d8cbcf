/*
 * Operations on the entry object. registerPipelineApp yields a PipelineAppContext for the given
 * args. Four calls look up file paths, resources and stringified references by name. Ping, destroy
 * and statistics come from the base interfaces.
 */
package OPUS.OPUS_API.OPUSUSER;

import OPUS.OPUS_API.EXCEPTIONS.BadVal;
import OPUS.OPUS_API.EXCEPTIONS.Exec;
import OPUS.OPUS_API.EXCEPTIONS.NoEntry;
import OPUS.OPUS_API.EXCEPTIONS.Severe;

public interface UserContextOperations extends OPUS.OPUS_API.PingableOperations, OPUS.OPUS_API.GaugableOperations
{
  PipelineAppContext registerPipelineApp (String[] args) throws Severe;
  String getFilePath (String file) throws BadVal;
  String getResourceValue (String file, String key) throws BadVal, NoEntry;
  KeyValPair[] getResourceClass (String file, String key) throws BadVal, NoEntry;
  String getIOR (String name) throws Exec;
} // interface UserContextOperations
