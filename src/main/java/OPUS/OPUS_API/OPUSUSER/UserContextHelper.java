package OPUS.OPUS_API.OPUSUSER;

abstract public class UserContextHelper
{
  private static String  _id = "IDL:dst.stsci.edu/OPUS/OPUS_API/OPUSUSER/UserContext:1.0";

  public static String id ()
  {
    return _id;
  }

  /**
   * Null stays null, a UserContext is returned as it is, and a reference of another interface is
   * refused with BAD_PARAM; any other takes a new stub over its delegate.
   */
  public static UserContext narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof UserContext)
      return (UserContext)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _UserContextStub stub = new _UserContextStub ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

} // class UserContextHelper
