/*
 * Marshals Statistics as a 32-bit call count and then a 64-bit time; read must take them in that
 * order.
 */
package OPUS.OPUS_API;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class StatisticsHelper
{
  public static Statistics read (InputStream istream)
  {
    int $calls = istream.read_long ();
    return new Statistics ($calls, istream.read_longlong ());
  }

  public static void write (OutputStream ostream, Statistics value)
  {
    ostream.write_long (value.calls);
    ostream.write_longlong (value.since);
  }

} // class StatisticsHelper
