/*
 * User exception with one string, kept as msg and as the exception message.
 */
package OPUS.OPUS_API.EXCEPTIONS;

public final class NoEntry extends org.omg.CORBA.UserException
{
  public String msg = null;

  public NoEntry (String _msg)
  {
    super (_msg);
    msg = _msg;
  }

} // class NoEntry
