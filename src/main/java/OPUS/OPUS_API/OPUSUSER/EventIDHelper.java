/*
 * Reads and writes the ID as a signed 32-bit value, which matches a Java int with no conversion.
 */
package OPUS.OPUS_API.OPUSUSER;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * EventID: an IDL long.
 */
abstract public class EventIDHelper
{
  public static int read (InputStream istream)
  {
    return istream.read_long ();
  }

  public static void write (OutputStream ostream, int value)
  {
    ostream.write_long (value);
  }

} // class EventIDHelper
