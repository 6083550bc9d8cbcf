/*
 * User exception holding a single message, readable as msg or through getMessage.
 */
package OPUS.OPUS_API.EXCEPTIONS;

public final class Severe extends org.omg.CORBA.UserException
{
  public String msg = null;

  public Severe (String _msg)
  {
    super (_msg);
    msg = _msg;
  }

} // class Severe
