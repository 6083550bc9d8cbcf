/*
 * User exception carrying one text, stored in msg and also passed to the superclass.
 */
package OPUS.OPUS_API.EXCEPTIONS;

public final class Exec extends org.omg.CORBA.UserException
{
  public String msg = null;

  public Exec (String _msg)
  {
    super (_msg);
    msg = _msg;
  }

} // class Exec
