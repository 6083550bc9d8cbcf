/*
 * Delegates each element to KeyValPairHelper, so the wire form is a count followed by key and
 * value strings, pair by pair.
 */
package OPUS.OPUS_API.OPUSUSER;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * ResourceClass: a sequence of KeyValPair, its length first.
 */
abstract public class ResourceClassHelper
{
  public static KeyValPair[] read (InputStream istream)
  {
    // A count above 2^31-1 reads as a negative int, and the allocation then throws
    // NegativeArraySizeException.
    KeyValPair $value[] = new KeyValPair[istream.read_ulong ()];
    for (int $i = 0; $i < $value.length; ++$i)
      $value[$i] = KeyValPairHelper.read (istream);
    return $value;
  }

  public static void write (OutputStream ostream, KeyValPair[] value)
  {
    ostream.write_ulong (value.length);
    for (int $i = 0; $i < value.length; ++$i)
      KeyValPairHelper.write (ostream, value[$i]);
  }

} // class ResourceClassHelper
