/*
 * User exception whose text is kept both in msg and in getMessage.
 */
package OPUS.OPUS_API.EXCEPTIONS;

public final class BadVal extends org.omg.CORBA.UserException
{
  public String msg = null;

  public BadVal (String _msg)
  {
    super (_msg);
    msg = _msg;
  }

} // class BadVal
