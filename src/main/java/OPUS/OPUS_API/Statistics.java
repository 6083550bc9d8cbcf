package OPUS.OPUS_API;

/**
 * Gaugable statistics: calls served since the last reset, and when that reset was (ms).
 */
public final class Statistics implements org.omg.CORBA.portable.IDLEntity
{
  public int calls = 0;
  public long since = 0;

  public Statistics (int _calls, long _since)
  {
    calls = _calls;
    since = _since;
  }

} // class Statistics
