package OPUS.OPUS_API;

/**
 * Gaugable statistics: calls served since the last reset, and when that reset was (ms).
 */
public final class Statistics implements org.omg.CORBA.portable.IDLEntity
{
  public int calls = (int)0;
  public long since = (long)0;

  public Statistics (int _calls, long _since)
  {
    calls = _calls;
    since = _since;
  }

} // class Statistics
