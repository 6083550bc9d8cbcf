/*
 * Pair of strings, filled by KeyValPairHelper as one element of a ResourceClass.
 */
package OPUS.OPUS_API.OPUSUSER;

public final class KeyValPair implements org.omg.CORBA.portable.IDLEntity
{
  public String key = null;
  public String val = null;

  public KeyValPair (String _key, String _val)
  {
    key = _key;
    val = _val;
  }

} // class KeyValPair
