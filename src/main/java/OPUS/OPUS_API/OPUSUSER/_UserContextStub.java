/*
 * Turns each UserContext call into a CORBA request: the operation name and arguments are written
 * to the request stream, _invoke sends it, and the reply is read back with the matching helper. A
 * reply carrying a user exception arrives as ApplicationException. Its repository id selects the
 * helper that rebuilds the exception the operation declares, and any other id becomes MARSHAL.
 * When the ORB raises RemarshalException, the method calls itself again with the same arguments,
 * and every path releases the reply stream in finally.
 */
package OPUS.OPUS_API.OPUSUSER;

import OPUS.OPUS_API.Statistics;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Client proxy of UserContext, built like _PipelineAppContextStub.
 */
public class _UserContextStub extends org.omg.CORBA.portable.ObjectImpl implements OPUS.OPUS_API.OPUSUSER.UserContext
{

  //  IDL operations
  public PipelineAppContext registerPipelineApp (String[] args) throws OPUS.OPUS_API.EXCEPTIONS.Severe
  {
    InputStream $in = null;
    try
    {
      // The true flag asks for a reply. The args array then goes out as a count and its strings
      // through ArgsListHelper.
      OutputStream $out = _request ("registerPipelineApp", true);
      OPUS.OPUS_API.OPUSUSER.ArgsListHelper.write ($out, args);
      $in = _invoke ($out);
      // The reply holds an object reference, which PipelineAppContextHelper.read turns into a
      // _PipelineAppContextStub.
      PipelineAppContext $result = OPUS.OPUS_API.OPUSUSER.PipelineAppContextHelper.read ($in);
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      // On an exception reply this stream is kept in $in so that finally releases it, and the
      // helper reads the exception body from it.
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      // Severe is the only user exception this operation declares, so any other id cannot be
      // rethrown as a checked exception and is reported as MARSHAL carrying the id.
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/Severe:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.SevereHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // RemarshalException is the ORB's signal to marshal and send the request again, for instance
      // after a location forward; the recursive call rebuilds it from the same arguments.
      return registerPipelineApp (args);
    }
    finally
    {
      // $in is still null if no reply arrived; otherwise it is the normal or exception reply
      // stream, handed back to the ORB here.
      _releaseReply ($in);
    }
  }

  public String getFilePath (String file) throws OPUS.OPUS_API.EXCEPTIONS.BadVal
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("getFilePath", true);
      $out.write_string (file);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      // BadVal is the only user exception mapped for this single-string call.
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/BadVal:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.BadValHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getFilePath (file);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public String getResourceValue (String file, String key) throws OPUS.OPUS_API.EXCEPTIONS.BadVal, OPUS.OPUS_API.EXCEPTIONS.NoEntry
  {
    InputStream $in = null;
    try
    {
      // The skeleton reads file, then key.
      OutputStream $out = _request ("getResourceValue", true);
      $out.write_string (file);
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
      return getResourceValue (file, key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public KeyValPair[] getResourceClass (String file, String key) throws OPUS.OPUS_API.EXCEPTIONS.BadVal, OPUS.OPUS_API.EXCEPTIONS.NoEntry
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("getResourceClass", true);
      // The arguments go in the same order as in getResourceValue: file first, then key.
      $out.write_string (file);
      $out.write_string (key);
      $in = _invoke ($out);
      // The reply is a counted KeyValPair sequence; a count of zero gives an empty array.
      KeyValPair $result[] = OPUS.OPUS_API.OPUSUSER.ResourceClassHelper.read ($in);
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
      return getResourceClass (file, key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  public String getIOR (String name) throws OPUS.OPUS_API.EXCEPTIONS.Exec
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request ("getIOR", true);
      // The result is a reference in string form; callers turn it back into an object with
      // ORB.string_to_object and then narrow it.
      $out.write_string (name);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      if (0 == $id.compareTo ("IDL:dst.stsci.edu/OPUS/OPUS_API/EXCEPTIONS/Exec:1.0"))
        throw OPUS.OPUS_API.EXCEPTIONS.ExecHelper.read ($in);
      else
        throw new org.omg.CORBA.MARSHAL ($id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getIOR (name);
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
      // No arguments and no result: a normal reply only confirms that the server handled the call.
      $in = _invoke ($out);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String $id = $ex.getId ();
      // ping declares no user exception, so any exception reply is reported as MARSHAL; destroy,
      // resetStats and getStats do the same.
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
      // Statistics come back as a 32-bit call count followed by a 64-bit time, the order in which
      // StatisticsHelper reads them.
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
  private static String[] ids = {"IDL:dst.stsci.edu/OPUS/OPUS_API/OPUSUSER/UserContext:1.0", "IDL:dst.stsci.edu/OPUS/OPUS_API/Pingable:1.0", "IDL:dst.stsci.edu/OPUS/OPUS_API/Gaugable:1.0"};

  public String[] _ids ()
  {
    // Returns a copy, so a caller changing the array cannot change the ids of every stub sharing
    // the static field.
    return ids.clone ();
  }

}
