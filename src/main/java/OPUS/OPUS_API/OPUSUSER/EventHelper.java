/*
 * Writes an Event as its process name and then its type through EventIDHelper; read takes the two
 * in that same order.
 */
package OPUS.OPUS_API.OPUSUSER;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class EventHelper
{
  public static Event read (InputStream istream)
  {
    String $processName = istream.read_string ();
    return new Event ($processName, EventIDHelper.read (istream));
  }

  public static void write (OutputStream ostream, Event value)
  {
    ostream.write_string (value.processName);
    EventIDHelper.write (ostream, value.type);
  }

} // class EventHelper
