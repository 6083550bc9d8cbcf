package OPUS.OPUS_API.OPUSUSER;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class PipelineAppContextHelper
{
  private static String  _id = "IDL:dst.stsci.edu/OPUS/OPUS_API/OPUSUSER/PipelineAppContext:1.0";

  public static String id ()
  {
    return _id;
  }

  public static PipelineAppContext read (InputStream istream)
  {
    return narrow (istream.read_Object (_PipelineAppContextStub.class));
  }

  public static void write (OutputStream ostream, PipelineAppContext value)
  {
    ostream.write_Object (value);
  }

  /**
   * Null stays null, a PipelineAppContext is returned as it is, and a reference of another interface is
   * refused with BAD_PARAM; any other takes a new stub over its delegate.
   */
  public static PipelineAppContext narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof PipelineAppContext)
      return (PipelineAppContext)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _PipelineAppContextStub stub = new _PipelineAppContextStub ();
      stub._set_delegate (delegate);
      return stub;
    }
  }

} // class PipelineAppContextHelper
