/*
 * Reads a stringified UserContext reference from a file and calls each operation of the bindings
 * once, printing one line per call through show. It does the user-context lookups first. It then
 * registers a PipelineAppContext from the process name and path file, and queries it with every
 * key given after the third argument. It walks stages and events until an exception ends them,
 * copies a stub through Java serialization, and finally resets statistics and destroys both
 * contexts.
 */
import OPUS.OPUS_API.EXCEPTIONS.BadVal;
import OPUS.OPUS_API.EXCEPTIONS.NoEntry;
import OPUS.OPUS_API.OPUSUSER.Event;
import OPUS.OPUS_API.OPUSUSER.KeyValPair;
import OPUS.OPUS_API.OPUSUSER.PipelineAppContext;
import OPUS.OPUS_API.OPUSUSER.PipelineAppContextHelper;
import OPUS.OPUS_API.OPUSUSER.UserContext;
import OPUS.OPUS_API.OPUSUSER.UserContextHelper;
import OPUS.OPUS_API.Statistics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.omg.CORBA.ORB;

/**
 * A short pipeline application, the library's caller: one line per result.
 * usage: Example iorFile process pathFile key...
 */
public class Example
{
  interface Call
  {
    Object run () throws org.omg.CORBA.UserException;
  }

  /**
   * Prints "what: result". A KeyValPair array becomes space-separated key=val items, and a user
   * exception prints its class name and message. System exceptions are not caught here and end
   * main.
   */
  static void show (String what, Call call)
  {
    try
    {
      Object $result = call.run ();
      if ($result instanceof KeyValPair[])
      {
        StringBuilder $b = new StringBuilder ();
        for (KeyValPair $p : (KeyValPair[])$result)
          $b.append (" ").append ($p.key).append ("=").append ($p.val);
        $result = $b.toString ().trim ();
      }
      System.out.println (what + ": " + $result);
    }
    catch (org.omg.CORBA.UserException $ex)
    {
      System.out.println (what + ": " + $ex.getClass ().getSimpleName () + " " + $ex.getMessage ());
    }
  }

  public static void main (String[] args) throws Exception
  {
    ORB orb = ORB.init (args, null);
    // The file text is trimmed so that a trailing newline does not reach string_to_object.
    UserContext user = UserContextHelper.narrow (orb.string_to_object (Files.readString (Path.of (args[0])).trim ()));
    String process = args[1], pathFile = args[2];
    show ("ping", () -> { user.ping (); return "ok"; });
    show ("getFilePath " + pathFile, () -> user.getFilePath (pathFile));
    for (int i = 3; i < args.length; ++i)
    {
      String key = args[i];
      show ("getResourceValue " + key, () -> user.getResourceValue (pathFile, key));
      show ("getResourceClass " + key, () -> user.getResourceClass (pathFile, key));
    }
    // This call is not wrapped in show, so a Severe reply ends the program.
    PipelineAppContext app = user.registerPipelineApp (new String[] {process, pathFile});
    show ("args", () -> String.join (" ", app.args ()));
    show ("path", app::path);
    show ("processName", app::processName);
    for (int i = 3; i < args.length; ++i)
    {
      String key = args[i];
      show ("getPathValue " + key, () -> app.getPathValue (key));
      show ("app getResourceValue " + key, () -> app.getResourceValue (key));
    }
    show ("getDecryptPassword", app::getDecryptPassword);
    show ("stages", () ->
    {
      // The loop exits only by exception: the first number with no title makes getStageTitle throw
      // BadVal, which show prints as the stages line.
      for (int n = 1; ; ++n)
      {
        String title = app.getStageTitle (n);
        System.out.println ("getStageTitle " + n + ": " + title + ", getStageNumber: " + app.getStageNumber (title));
      }
    });
    show ("events", () ->
    {
      // This loop ends the same way, when poll throws NoEntry; each event is closed with its own
      // name and type.
      for (;;)
      {
        Event event = app.poll ();
        System.out.println ("poll: " + event.processName + " " + event.type);
        app.closeEvent (event.processName, event.type);
      }
    });
    show ("getIOR " + process, () -> PipelineAppContextHelper.narrow (orb.string_to_object (user.getIOR (process))).processName ());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream ();
    try (ObjectOutputStream out = new ObjectOutputStream (bytes))
    {
      out.writeObject (app);
    }
    PipelineAppContext copy = (PipelineAppContext)new ObjectInputStream (new ByteArrayInputStream (bytes.toByteArray ())).readObject ();
    show ("serialized copy processName", copy::processName);
    Statistics stats = user.getStats ();
    show ("getStats", () -> stats.calls + " calls since " + stats.since);
    // A getStats reply counts that call itself, as BindingsTest shows, so right after the resets
    // each printed count is 1.
    show ("resetStats", () -> { user.resetStats (); app.resetStats (); return user.getStats ().calls + " " + app.getStats ().calls; });
    // The app is destroyed first, because destroying the user context ends the server.
    show ("destroy", () -> { app.destroy (); user.destroy (); return "ok"; });
    orb.destroy ();
  }
}
