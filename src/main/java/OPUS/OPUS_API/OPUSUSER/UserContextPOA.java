/*
 * Dispatches incoming remote requests for a user-context servant. The ORB calls _invoke with an
 * operation name, and a static table maps that name to a case number. Each case reads its
 * arguments from the request stream and calls the abstract operation that a subclass implements.
 * It then writes either a normal reply or, for a declared user exception, an exception reply. The
 * same dispatch also serves the ping/destroy and statistics operations of the two inherited
 * interfaces, and _this turns the activated servant into a typed reference.
 */
package OPUS.OPUS_API.OPUSUSER;

import OPUS.OPUS_API.Statistics;
import OPUS.OPUS_API.StatisticsHelper;

import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class UserContextPOA extends Servant
  implements UserContextOperations, InvokeHandler
{
  /**
   * Maps each operation name to its case label in the _invoke switch. It is filled once by the
   * static block and only read afterward, so a name added here needs a matching case below.
   */
  private static Hashtable _methods = new Hashtable();
  static
  {
    _methods.put ("registerPipelineApp", new Integer (0));
    _methods.put ("getFilePath", new Integer (1));
    _methods.put ("getResourceValue", new Integer (2));
    _methods.put ("getResourceClass", new Integer (3));
    _methods.put ("getIOR", new Integer (4));
    _methods.put ("ping", new Integer (5));
    _methods.put ("destroy", new Integer (6));
    _methods.put ("resetStats", new Integer (7));
    _methods.put ("getStats", new Integer (8));
  }

  public OutputStream _invoke (String $method, InputStream in,
                               ResponseHandler $rh)
  {
    OutputStream out = null;
    // An unknown name yields null and is rejected as BAD_OPERATION. For example, "getStats" maps
    // to 8 and reaches the last case.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

      //  OPUS::OPUS_API::OPUSUSER::registerPipelineApp

      case 0:
      {
        // Only the declared user exception Severe becomes an exception reply here; any other
        // exception from the implementation leaves _invoke unhandled.
        try
        {
          String[] args = ArgsListHelper.read (in);
          PipelineAppContext $result = registerPipelineApp (args);
          // The reply stream is created only after the operation returns, so a thrown Severe never
          // leaves a half-written normal reply behind.
          out = $rh.createReply();
          PipelineAppContextHelper.write (out,$result);
          break;
        }
        catch (OPUS.OPUS_API.EXCEPTIONS.Severe $ex)
        {
          out = $rh.createExceptionReply ();
          OPUS.OPUS_API.EXCEPTIONS.SevereHelper.write (out, $ex);
          break;
        }
      }


      //  OPUS::OPUS_API::OPUSUSER::getFilePath

      case 1:
      {
        try
        {
          String file = in.read_string ();
          String $result = getFilePath (file);
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
        catch (OPUS.OPUS_API.EXCEPTIONS.BadVal $ex)
        {
          out = $rh.createExceptionReply ();
          OPUS.OPUS_API.EXCEPTIONS.BadValHelper.write (out, $ex);
          break;
        }
      }


      //  OPUS::OPUS_API::OPUSUSER::getResourceValue

      case 2:
      {
        try
        {
          String file = in.read_string ();
          // Arguments are read in the order the caller wrote them, file first and then key;
          // swapping the two reads would swap the values.
          String key = in.read_string ();
          String $result = getResourceValue (file, key);
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
        catch (OPUS.OPUS_API.EXCEPTIONS.BadVal $ex)
        {
          out = $rh.createExceptionReply ();
          OPUS.OPUS_API.EXCEPTIONS.BadValHelper.write (out, $ex);
          break;
        }
        catch (OPUS.OPUS_API.EXCEPTIONS.NoEntry $ex)
        {
          out = $rh.createExceptionReply ();
          OPUS.OPUS_API.EXCEPTIONS.NoEntryHelper.write (out, $ex);
          break;
        }
      }


      //  OPUS::OPUS_API::OPUSUSER::getResourceClass

      case 3:
      {
        try
        {
          String file = in.read_string ();
          String key = in.read_string ();
          KeyValPair[] $result = getResourceClass (file, key);
          out = $rh.createReply ();
          ResourceClassHelper.write (out, $result);
          break;
        }
        catch (OPUS.OPUS_API.EXCEPTIONS.BadVal $ex)
        {
          out = $rh.createExceptionReply ();
          OPUS.OPUS_API.EXCEPTIONS.BadValHelper.write (out, $ex);
          break;
        }
        catch (OPUS.OPUS_API.EXCEPTIONS.NoEntry $ex)
        {
          out = $rh.createExceptionReply ();
          OPUS.OPUS_API.EXCEPTIONS.NoEntryHelper.write (out, $ex);
          break;
        }
      }


      //  OPUS::OPUS_API::OPUSUSER::getIOR

      case 4:
      {
        try
        {
          String name = in.read_string ();
          String $result = getIOR (name);
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
        catch (OPUS.OPUS_API.EXCEPTIONS.Exec $ex)
        {
          out = $rh.createExceptionReply ();
          OPUS.OPUS_API.EXCEPTIONS.ExecHelper.write (out, $ex);
          break;
        }
      }


      //  OPUS::OPUS_API::Pingable::ping

      case 5:
      {
        // Cases 5 to 8 take no arguments and declare no user exceptions, so they reply directly
        // with no try block.
        ping ();
        out = $rh.createReply ();
        break;
      }


      //  OPUS::OPUS_API::Pingable::destroy

      case 6:
      {
        destroy ();
        out = $rh.createReply ();
        break;
      }


      //  OPUS::OPUS_API::Gaugable::resetStats

      case 7:
      {
        resetStats ();
        out = $rh.createReply ();
        break;
      }


      //  OPUS::OPUS_API::Gaugable::getStats

      case 8:
      {
        Statistics $result = getStats ();
        out = $rh.createReply ();
        StatisticsHelper.write (out, $result);
        break;
      }

      // Unknown names were already rejected above, so this is reached only if the table holds a
      // number with no matching case.
      default:
        throw new org.omg.CORBA.BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  }

  /**
   * The first ID names the servant's own interface, and the other two name the inherited
   * interfaces whose operations cases 5 to 8 serve.
   */
  private static String[] repositoryIds =
  {
    "IDL:dst.stsci.edu/OPUS/OPUS_API/OPUSUSER/UserContext:1.0",
    "IDL:dst.stsci.edu/OPUS/OPUS_API/Pingable:1.0",
    "IDL:dst.stsci.edu/OPUS/OPUS_API/Gaugable:1.0"
  };

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // Returns a copy, so callers cannot change the shared static array.
    return repositoryIds.clone ();
  }

  public UserContext _this ()
  {
    // _this_object obtains the servant's object reference through its ORB and POA, and narrow
    // converts that generic reference to the typed UserContext.
    return UserContextHelper.narrow (super._this_object ());
  }

  public UserContext _this (org.omg.CORBA.ORB orb)
  {
    return UserContextHelper.narrow (super._this_object (orb));
  }

} // class UserContextPOA
