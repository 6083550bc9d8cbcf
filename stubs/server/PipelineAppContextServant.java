/*
 * Answers each request by operation name in one switch. Attribute reads come from the registration
 * args, process name first and path file second. Lookups use the path Properties or a resource
 * file loaded again on every call. poll only peeks at the first event id read at construction, and
 * closeEvent removes it. Every request is counted before it is handled, so a getStats reply
 * includes itself. BadVal and NoEntry go back as exception replies, and any other user exception
 * becomes INTERNAL.
 */
package server;

import OPUS.OPUS_API.EXCEPTIONS.BadVal;
import OPUS.OPUS_API.EXCEPTIONS.BadValHelper;
import OPUS.OPUS_API.EXCEPTIONS.NoEntry;
import OPUS.OPUS_API.EXCEPTIONS.NoEntryHelper;
import OPUS.OPUS_API.OPUSUSER.ArgsListHelper;
import OPUS.OPUS_API.OPUSUSER.Event;
import OPUS.OPUS_API.OPUSUSER.EventHelper;
import OPUS.OPUS_API.OPUSUSER.EventIDHelper;
import OPUS.OPUS_API.OPUSUSER.KeyValPair;
import OPUS.OPUS_API.OPUSUSER.ResourceClassHelper;
import OPUS.OPUS_API.Statistics;
import OPUS.OPUS_API.StatisticsHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Stand-in for the remote server's PipelineAppContext, not that server: answers what
 * _PipelineAppContextStub sends, from the path file and the files <processName>.resource and
 * <processName>.events of the folder.
 */
public class PipelineAppContextServant extends Servant implements InvokeHandler
{
  final UserContextServant user;
  final String[] args;
  final Properties path;
  final List<Integer> events = new ArrayList<> ();
  int calls;
  long since = System.currentTimeMillis ();

  PipelineAppContextServant (UserContextServant user, String[] args, Properties path)
  {
    this.user = user;
    this.args = args;
    this.path = path;
    try
    {
      for (String $line : Files.readAllLines (new File (user.folder, args[0] + ".events").toPath ()))
        if (!$line.isBlank ())
          events.add (Integer.valueOf ($line.trim ()));
    }
    catch (IOException $ex)
    {
      // No events file: no events.
    }
  }

  Properties resource () throws BadVal
  {
    return UserContextServant.load (new File (user.folder, args[0] + ".resource"));
  }

  public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh)
  {
    calls++;
    OutputStream out;
    String $s;
    try
    {
      switch ($method)
      {
        case "_get_args":
          ArgsListHelper.write (out = $rh.createReply (), args);
          return out;
        case "_get_path":
          $s = args[1];
          break;
        case "_get_processName":
          $s = args[0];
          break;
        case "getPathValue":
          $s = UserContextServant.value (path, in.read_string ());
          break;
        case "getResourceValue":
          $s = UserContextServant.value (resource (), in.read_string ());
          break;
        case "getResourceClass":
          KeyValPair[] $pairs = UserContextServant.pairs (resource (), in.read_string ());
          ResourceClassHelper.write (out = $rh.createReply (), $pairs);
          return out;
        case "getDecryptPassword":
          $s = UserContextServant.value (resource (), "DECRYPT_PASSWORD");
          break;
        case "getStageTitle":
          int $n = in.read_long ();
          $s = path.getProperty ("STAGE" + $n + ".TITLE");
          if ($s == null)
            throw new BadVal ("no stage " + $n);
          break;
        case "getStageNumber":
          String $title = in.read_string ();
          for (String $k : path.stringPropertyNames ())
            if ($k.matches ("STAGE\\d+\\.TITLE") && $title.equals (path.getProperty ($k)))
            {
              (out = $rh.createReply ()).write_long (Integer.parseInt ($k.replaceAll ("\\D", "")));
              return out;
            }
          throw new BadVal ("no stage " + $title);
        case "poll":
          if (events.isEmpty ())
            throw new NoEntry ("no open event");
          EventHelper.write (out = $rh.createReply (), new Event (args[0], events.get (0)));
          return out;
        case "closeEvent":
          String $name = in.read_string ();
          Integer $type = EventIDHelper.read (in);
          if (!args[0].equals ($name) || !events.remove ($type))
            throw new BadVal ("no open event " + $type + " of " + $name);
          return $rh.createReply ();
        case "ping":
          return $rh.createReply ();
        case "destroy":
          user.apps.remove (args[0]);
          user.poa.deactivate_object (user.poa.servant_to_id (this));
          return $rh.createReply ();
        case "resetStats":
          calls = 0;
          since = System.currentTimeMillis ();
          return $rh.createReply ();
        case "getStats":
          StatisticsHelper.write (out = $rh.createReply (), new Statistics (calls, since));
          return out;
        default:
          throw new org.omg.CORBA.BAD_OPERATION ($method);
      }
    }
    catch (BadVal $ex)
    {
      BadValHelper.write (out = $rh.createExceptionReply (), $ex);
      return out;
    }
    catch (NoEntry $ex)
    {
      NoEntryHelper.write (out = $rh.createExceptionReply (), $ex);
      return out;
    }
    catch (org.omg.CORBA.UserException $ex)
    {
      throw new org.omg.CORBA.INTERNAL ($ex.toString ());
    }
    (out = $rh.createReply ()).write_string ($s);
    return out;
  }

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return new String[] {"IDL:dst.stsci.edu/OPUS/OPUS_API/OPUSUSER/PipelineAppContext:1.0", "IDL:dst.stsci.edu/OPUS/OPUS_API/Pingable:1.0", "IDL:dst.stsci.edu/OPUS/OPUS_API/Gaugable:1.0"};
  }

}
