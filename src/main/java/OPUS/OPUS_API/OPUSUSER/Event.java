package OPUS.OPUS_API.OPUSUSER;

/**
 * An event for a pipeline application: the process it is for and its EventID, the two values
 * closeEvent takes back.
 */
public final class Event implements org.omg.CORBA.portable.IDLEntity
{
  public String processName = null;
  public int type = 0;

  public Event (String _processName, int _type)
  {
    processName = _processName;
    type = _type;
  }

} // class Event
