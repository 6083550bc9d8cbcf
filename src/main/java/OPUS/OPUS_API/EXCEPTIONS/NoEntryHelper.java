/*
 * Writes NoEntry as a repository id followed by its message string. Read takes both back in that
 * order and builds a new NoEntry from the message alone.
 */
package OPUS.OPUS_API.EXCEPTIONS;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NoEntryHelper
{
  private static String  _id = "IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/NoEntry:1.0";

  public static String id ()
  {
    return _id;
  }

  public static NoEntry read (InputStream istream)
  {
    // Drops the repository id, which the stub has matched.
    istream.read_string ();
    return new NoEntry (istream.read_string ());
  }

  public static void write (OutputStream ostream, NoEntry value)
  {
    ostream.write_string (id ());
    ostream.write_string (value.msg);
  }

} // class NoEntryHelper
