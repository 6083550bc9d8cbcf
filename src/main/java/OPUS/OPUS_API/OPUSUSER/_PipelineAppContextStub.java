/*
 * Client-side proxy for a remote pipeline application context. Each method marshals its arguments
 * into a request, sends it through the inherited ObjectImpl delegate, and unmarshals the reply.
 * All methods share one pattern. A declared user exception arrives as an ApplicationException, is
 * matched on its repository ID and rethrown as its typed Java exception, and any other ID becomes
 * MARSHAL. A RemarshalException resends the same call, and the reply stream is released in
 * finally. Java serialization stores the reference as a string and rebuilds the delegate from it
 * when reading.
 */
package OPUS.OPUS_API.OPUSUSER;

import OPUS.OPUS_API.Statistics;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class _PipelineAppContextStub extends org.omg.CORBA.portable.ObjectImpl implements OPUS.OPUS_API.OPUSUSER.PipelineAppContext
{

  //  IDL operations
  public String[] args ()
  {
    // Starts null so that finally can release whatever reply stream was obtained, including none
    // if _request or _invoke failed early.
    InputStream $in = null;
    try
    {
      // The _get_ prefix names the read of the args attribute, and true asks the ORB to wait for a
      // reply.
      OutputStream $out = _request ("_get_args", true);
      $in = _invoke ($out);
      // ArgsListHelper decodes the string sequence from the reply.
      String $result[] = OPUS.OPUS_API.OPUSUSER.ArgsListHelper.read ($in);
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      // The exception's own stream is kept so finally can release it. Reading this attribute
      // declares no user exceptions, so any ID becomes MARSHAL carrying that ID.
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // The ORB signals that the request must be sent again, for example after a location forward.
      // The method simply calls itself, so each resend adds one stack frame.
      return args (   );
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public String path ()
  {
    InputStream $in = null;
    try
    {
      // This attribute read follows the same request, reply and release steps as args, but the
      // result is a single string.
      OutputStream $out = _request ("_get_path", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return path (   );
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public String processName ()
  {
    InputStream $in = null;
    try
    {
      // Reads the processName attribute, following the same pattern as path.
      OutputStream $out = _request ("_get_processName", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return processName (   );
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public String getPathValue (String key) throws OPUS.OPUS_API.EXCEPTIONS.BadVal, OPUS.OPUS_API.EXCEPTIONS.NoEntry
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("getPathValue", true);
      // Arguments must be written after _request and before _invoke, in their declared order.
      $out.write_string (key);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      // compareTo returning 0 means the IDs are exactly equal. BadVal and NoEntry are the two
      // exceptions this operation declares, and their helpers read the exception body from $in.
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/BadVal:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.BadValHelper.read ($in);
      else if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/NoEntry:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.NoEntryHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getPathValue (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public String getDecryptPassword () throws OPUS.OPUS_API.EXCEPTIONS.NoEntry, OPUS.OPUS_API.EXCEPTIONS.BadVal
  {
    InputStream $in = null;
    try
    {
      // Sends no arguments, and the result comes back as a plain string. The ID checks below run
      // in a different order than in getPathValue, but each ID still maps to its own exception.
      OutputStream $out = _request ("getDecryptPassword", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/NoEntry:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.NoEntryHelper.read ($in);
      else if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/BadVal:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.BadValHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getDecryptPassword (   );
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public String getResourceValue (String key) throws OPUS.OPUS_API.EXCEPTIONS.BadVal, OPUS.OPUS_API.EXCEPTIONS.NoEntry
  {
    InputStream $in = null;
    try
    {
      // Shares its operation name with the server-side dispatch in UserContextPOA but belongs to a
      // different interface: only the key is sent, with no file.
      OutputStream $out = _request ("getResourceValue", true);
      $out.write_string (key);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/BadVal:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.BadValHelper.read ($in);
      else if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/NoEntry:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.NoEntryHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getResourceValue (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public KeyValPair[] getResourceClass (String key) throws OPUS.OPUS_API.EXCEPTIONS.NoEntry, OPUS.OPUS_API.EXCEPTIONS.BadVal
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("getResourceClass", true);
      $out.write_string (key);
      $in = _invoke ($out);
      // ResourceClassHelper decodes the reply as a sequence of key/value pairs.
      KeyValPair $result[] = OPUS.OPUS_API.OPUSUSER.ResourceClassHelper.read ($in);
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/NoEntry:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.NoEntryHelper.read ($in);
      else if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/BadVal:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.BadValHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getResourceClass (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public int getStageNumber (String title) throws OPUS.OPUS_API.EXCEPTIONS.BadVal
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("getStageNumber", true);
      $out.write_string (title);
      $in = _invoke ($out);
      // An IDL long is 32 bits wide, so read_long yields a Java int.
      int $result = $in.read_long ();
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/BadVal:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.BadValHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // Retries with the same title when the ORB asks for the request to be resent.
      return getStageNumber (title);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public String getStageTitle (int number) throws OPUS.OPUS_API.EXCEPTIONS.BadVal
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("getStageTitle", true);
      // write_long sends the stage number as a 32-bit IDL long.
      $out.write_long (number);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/BadVal:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.BadValHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getStageTitle (number);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public Event poll () throws OPUS.OPUS_API.EXCEPTIONS.NoEntry, OPUS.OPUS_API.EXCEPTIONS.Severe
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("poll", true);
      $in = _invoke ($out);
      // EventHelper decodes the event from the reply. NoEntry and Severe are the only user
      // exceptions mapped to typed exceptions.
      Event $result = EventHelper.read ($in);
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/NoEntry:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.NoEntryHelper.read ($in);
      else if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/Severe:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.SevereHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return poll (   );
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public void closeEvent (String processName, int type) throws OPUS.OPUS_API.EXCEPTIONS.BadVal, OPUS.OPUS_API.EXCEPTIONS.Exec
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("closeEvent", true);
      $out.write_string (processName);
      // EventIDHelper writes the int type argument under its IDL type. It must come after
      // processName, to match the operation's parameter order.
      EventIDHelper.write ($out,type);
      // The reply carries no value, so a normal return from _invoke means the server completed the
      // call.
      $in = _invoke ($out);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/BadVal:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.BadValHelper.read ($in);
      else if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/Exec:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.ExecHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // For a void call the resend replaces the failed attempt, and the method returns once the
      // resent request finishes.
      closeEvent (processName, type);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public void ping ()
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("ping", true);
      // A one-way check in effect: a normal return means the remote object answered, and no user
      // exceptions are declared.
      $in = _invoke ($out);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      ping (   );
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public void destroy ()
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("destroy", true);
      // Sends the destroy operation with no arguments. Only system exceptions or MARSHAL can come
      // back from it.
      $in = _invoke ($out);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      destroy (   );
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public void resetStats ()
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("resetStats", true);
      // Sends resetStats with no arguments; it uses the same release and resend handling as ping.
      $in = _invoke ($out);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      resetStats (   );
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public Statistics getStats ()
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("getStats", true);
      $in = _invoke ($out);
      // StatisticsHelper decodes the statistics value from the reply.
      Statistics $result = OPUS.OPUS_API.StatisticsHelper.read ($in);
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getStats (   );
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  // Type-specific CORBA::Object operations
  private static String[] ids = {"IDL:dst.stsci.edu/OPUS/OPUS_API/OPUSUSER/PipelineAppContext:1.0", "IDL:dst.stsci.edu/OPUS/OPUS_API/Pingable:1.0", "IDL:dst.stsci.edu/OPUS/OPUS_API/Gaugable:1.0"};

  /**
   * Lists the interface IDs this reference supports, this interface first. A copy is returned so
   * the static array stays unchanged.
   */
  public String[] _ids ()
  {
    return ids.clone ();
  }

  /**
   * The serialized form is one modified-UTF-8 string holding the stringified object reference, as
   * written by writeObject. A new ORB parses it, and this stub takes over its delegate, so that ORB
   * stays up for the stub's calls.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    // Reads back the string that writeObject stored. A truncated stream fails here with an
    // IOException before any ORB is created.
    String str = s.readUTF ();
    String[] args = null;
    java.util.Properties props = null;
    // Null arguments and properties start an ORB with default settings.
    ORB orb = ORB.init (args, props);
    try
    {
      org.omg.CORBA.Object obj = orb.string_to_object (str);
      // The cast expects string_to_object to return an ObjectImpl. A ClassCastException is a
      // RuntimeException, so it too is caught below.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _set_delegate (delegate);
    }
    catch (RuntimeException $ex)
    {
      //  don't let an exception cause this orb to hang around.
      orb.destroy ();
      // Rethrown after the ORB is destroyed, so the caller still sees the original cause.
      throw $ex;
    }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    String[] args = null;
    java.util.Properties props = null;
    // A temporary ORB is enough to turn this reference into text, and finally destroys it whether
    // or not writing succeeds.
    ORB orb = ORB.init (args, props);
    try
    {
      // object_to_string turns this stub's reference into its string form, which readObject later
      // parses with string_to_object.
      s.writeUTF (orb.object_to_string (this));
    }
    finally
    {
      //  don't let an exception cause this orb to hang around.
      orb.destroy ();
    }
  }

}
