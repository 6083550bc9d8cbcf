/*
 * Read fills a new array of exactly the count it reads, one string per slot; write mirrors that
 * layout.
 */
package OPUS.OPUS_API.OPUSUSER;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * ArgsList: a sequence of string, its length first.
 */
abstract public class ArgsListHelper
{
  public static String[] read (InputStream istream)
  {
    // read_ulong returns a Java int, so a count above 2^31-1 turns negative and the allocation
    // throws NegativeArraySizeException.
    String $value[] = new String[istream.read_ulong ()];
    for (int $i = 0; $i < $value.length; ++$i)
      $value[$i] = istream.read_string ();
    return $value;
  }

  public static void write (OutputStream ostream, String[] value)
  {
    ostream.write_ulong (value.length);
    for (int $i = 0; $i < value.length; ++$i)
      ostream.write_string (value[$i]);
  }

} // class ArgsListHelper
