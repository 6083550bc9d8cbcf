/*
 * Writes key and then val as two strings. Read builds a new pair from them in the same order, so
 * both sides must agree on it.
 */
package OPUS.OPUS_API.OPUSUSER;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class KeyValPairHelper
{
  public static KeyValPair read (InputStream istream)
  {
    String $key = istream.read_string ();
    return new KeyValPair ($key, istream.read_string ());
  }

  public static void write (OutputStream ostream, KeyValPair value)
  {
    ostream.write_string (value.key);
    ostream.write_string (value.val);
  }

} // class KeyValPairHelper
