/*
 * Runs UserContextServant.main on a thread over a temporary folder that holds a path file, a
 * resource file and an events file for process app. It waits for the server to write its IOR, then
 * shares one UserContext among all tests. Tests that need a PipelineAppContext get one from
 * register, which passes the process name and p.path. stop destroys the user context, which must
 * end the server thread.
 */
package OPUS.OPUS_API.OPUSUSER;

import static org.junit.Assert.*;

import OPUS.OPUS_API.EXCEPTIONS.BadVal;
import OPUS.OPUS_API.EXCEPTIONS.Exec;
import OPUS.OPUS_API.EXCEPTIONS.NoEntry;
import OPUS.OPUS_API.EXCEPTIONS.Severe;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import server.UserContextServant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.ORB;

/**
 * One test per use of the bindings, against the stand-in server in stubs/ over loopback.
 */
public class BindingsTest
{
  /**
   * Created and deleted by hand in start and stop, since it is not used as a JUnit rule.
   */
  static TemporaryFolder tmp = new TemporaryFolder ();
  static Thread server;
  static ORB orb;
  static UserContext user;

  @BeforeClass
  public static void start () throws Exception
  {
    tmp.create ();
    File $dir = tmp.newFolder ();
    // STAGE1 and STAGE2 feed mapsStages; OUT and OUT.MODE form the two-pair resource class checked
    // in looksUpFilesAndResources.
    Files.writeString (new File ($dir, "p.path").toPath (), "OUT = /out\nOUT.MODE = rw\nSTAGE1.TITLE = Ingest\nSTAGE2.TITLE = Calibrate\n");
    // Only process app has a resource file; the noresource case in looksUpAppValues relies on
    // there being none.
    Files.writeString (new File ($dir, "app.resource").toPath (), "IN = /in\nIN.A = a\nDECRYPT_PASSWORD = pw\n");
    // Events 3 and 7, polled in that order by pollsAndClosesEvents.
    Files.writeString (new File ($dir, "app.events").toPath (), "3\n7\n");
    File $ior = new File ($dir.getParentFile (), "ior");
    server = new Thread (() ->
    {
      try
      {
        UserContextServant.main (new String[] {$dir.getPath (), $ior.getPath ()});
      }
      catch (Exception $ex)
      {
        // Runnable cannot throw checked exceptions, so the thread dies instead, and the wait loop
        // below notices this through isAlive.
        throw new RuntimeException ($ex);
      }
    });
    server.start ();
    // Waits until the IOR file has content or the server thread has ended; in the second case the
    // read below fails the setup.
    while ($ior.length () == 0 && server.isAlive ())
      Thread.sleep (50);
    orb = ORB.init (new String[0], null);
    user = UserContextHelper.narrow (orb.string_to_object (Files.readString ($ior.toPath ())));
  }

  @AfterClass
  public static void stop () throws Exception
  {
    user.destroy ();
    server.join (10000);
    orb.destroy ();
    tmp.delete ();
    // Checked last so that the ORB and the folder are cleaned up even when join times out.
    assertFalse ("destroy ends the server", server.isAlive ());
  }

  static PipelineAppContext register (String process) throws Severe
  {
    return user.registerPipelineApp (new String[] {process, "p.path"});
  }

  @Test
  public void publishesUserContext () throws Exception
  {
    assertTrue (user instanceof _UserContextStub);
    user.ping ();
    // register returns a PipelineAppContext reference, which is not a UserContext, so narrow
    // refuses it.
    assertThrows (org.omg.CORBA.BAD_PARAM.class, () -> UserContextHelper.narrow (register ("other")));
  }

  @Test
  public void looksUpFilesAndResources () throws Exception
  {
    assertTrue (user.getFilePath ("p.path").endsWith (File.separator + "p.path"));
    assertEquals ("/out", user.getResourceValue ("p.path", "OUT"));
    KeyValPair[] $pairs = user.getResourceClass ("p.path", "OUT");
    assertEquals (2, $pairs.length);
    assertEquals ("OUT.MODE", $pairs[1].key);
    assertEquals ("rw", $pairs[1].val);
    assertEquals ("no file none", assertThrows (BadVal.class, () -> user.getFilePath ("none")).msg);
    assertEquals ("no entry NONE", assertThrows (NoEntry.class, () -> user.getResourceValue ("p.path", "NONE")).msg);
    assertThrows (BadVal.class, () -> user.getResourceClass ("none", "OUT"));
  }

  @Test
  public void registersPipelineApp () throws Exception
  {
    PipelineAppContext $app = register ("reg");
    assertTrue ($app instanceof _PipelineAppContextStub);
    assertEquals ("reg", $app.processName ());
    // Registration with only a process name is refused with Severe.
    assertThrows (Severe.class, () -> user.registerPipelineApp (new String[] {"reg"}));
  }

  @Test
  public void findsRegisteredObject () throws Exception
  {
    register ("found");
    assertEquals ("found", PipelineAppContextHelper.narrow (orb.string_to_object (user.getIOR ("found"))).processName ());
    assertThrows (Exec.class, () -> user.getIOR ("nobody"));
  }

  @Test
  public void pingsGaugesAndDestroys () throws Exception
  {
    PipelineAppContext $app = register ("gone");
    // Counts include the getStats call that reads them. For the user, reset, ping and getStats
    // give 2. For the app, the reset wipes the ping, and getStats alone gives 1.
    user.resetStats ();
    user.ping ();
    assertEquals (2, user.getStats ().calls);
    $app.ping ();
    $app.resetStats ();
    assertEquals (1, $app.getStats ().calls);
    $app.destroy ();
    // After destroy the object is deactivated, so calls on the old reference fail with
    // OBJECT_NOT_EXIST and the name is gone from getIOR.
    assertThrows (org.omg.CORBA.OBJECT_NOT_EXIST.class, () -> $app.ping ());
    assertThrows (Exec.class, () -> user.getIOR ("gone"));
  }

  @Test
  public void refusesUnknownOperation () throws Exception
  {
    org.omg.CORBA.portable.ObjectImpl $obj = (org.omg.CORBA.portable.ObjectImpl)user;
    // An operation name the server has no case for comes back as the system exception
    // BAD_OPERATION, thrown straight out of _invoke.
    assertThrows (org.omg.CORBA.BAD_OPERATION.class, () -> $obj._invoke ($obj._request ("noSuchOperation", true)));
  }

  @Test
  public void readsAppContext () throws Exception
  {
    PipelineAppContext $app = register ("app");
    assertArrayEquals (new String[] {"app", "p.path"}, $app.args ());
    assertEquals ("p.path", $app.path ());
    assertEquals ("app", $app.processName ());
  }

  @Test
  public void looksUpAppValues () throws Exception
  {
    PipelineAppContext $app = register ("app");
    assertEquals ("/out", $app.getPathValue ("OUT"));
    assertEquals ("/in", $app.getResourceValue ("IN"));
    assertEquals ("a", $app.getResourceClass ("IN")[1].val);
    assertEquals ("pw", $app.getDecryptPassword ());
    assertEquals ("no entry NONE", assertThrows (NoEntry.class, () -> $app.getPathValue ("NONE")).msg);
    // There is no noresource.resource file, so the lookup gives BadVal.
    assertThrows (BadVal.class, () -> register ("noresource").getResourceValue ("IN"));
  }

  @Test
  public void mapsStages () throws Exception
  {
    PipelineAppContext $app = register ("app");
    assertEquals ("Calibrate", $app.getStageTitle (2));
    assertEquals (2, $app.getStageNumber ("Calibrate"));
    // The path file has no STAGE3.TITLE.
    assertThrows (BadVal.class, () -> $app.getStageTitle (3));
  }

  @Test
  public void pollsAndClosesEvents () throws Exception
  {
    PipelineAppContext $app = register ("app");
    // Trace: poll returns the head, 3. Closing 8 fails because 8 is not open. Closing 3 leaves 7
    // for the next poll. Closing 7 empties the list, and poll then throws NoEntry.
    Event $event = $app.poll ();
    assertEquals ("app", $event.processName);
    assertEquals (3, $event.type);
    assertThrows (BadVal.class, () -> $app.closeEvent ("app", 8));
    $app.closeEvent ("app", 3);
    $app.closeEvent ("app", $app.poll ().type);
    assertThrows (NoEntry.class, () -> $app.poll ());
  }

  @Test
  public void serializesAppContext () throws Exception
  {
    ByteArrayOutputStream $bytes = new ByteArrayOutputStream ();
    try (ObjectOutputStream $out = new ObjectOutputStream ($bytes))
    {
      $out.writeObject (register ("app"));
    }
    // The deserialized copy still answers remote calls.
    PipelineAppContext $copy = (PipelineAppContext)new ObjectInputStream (new ByteArrayInputStream ($bytes.toByteArray ())).readObject ();
    assertEquals ("app", $copy.processName ());
  }
}
