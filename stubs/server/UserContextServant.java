/*
 * Serves resource lookups from Properties files in one folder over CORBA: main activates the
 * servant in the root POA, writes its IOR to the file named by the second argument, and runs the
 * ORB. Each lookup reloads the named file, and getResourceClass returns every key starting with
 * the given prefix, sorted by key. Registered pipeline apps are kept by process name for getIOR,
 * and _invoke counts the calls reported by getStats.
 */
package server;

import OPUS.OPUS_API.EXCEPTIONS.BadVal;
import OPUS.OPUS_API.EXCEPTIONS.Exec;
import OPUS.OPUS_API.EXCEPTIONS.NoEntry;
import OPUS.OPUS_API.EXCEPTIONS.Severe;
import OPUS.OPUS_API.OPUSUSER.KeyValPair;
import OPUS.OPUS_API.OPUSUSER.PipelineAppContext;
import OPUS.OPUS_API.OPUSUSER.PipelineAppContextHelper;
import OPUS.OPUS_API.OPUSUSER.UserContextPOA;
import OPUS.OPUS_API.Statistics;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Stand-in for the remote server that hosts users' contexts, not that server: it serves one folder
 * of resource files in java.util.Properties form.
 */
public class UserContextServant extends UserContextPOA
{
  final ORB orb;
  final POA poa;
  final File folder;
  final Map<String, org.omg.CORBA.Object> apps = new HashMap<> ();
  int calls;
  long since = System.currentTimeMillis ();

  UserContextServant (ORB orb, POA poa, File folder)
  {
    this.orb = orb;
    this.poa = poa;
    this.folder = folder;
  }

  // usage: server.UserContextServant folder iorFile
  public static void main (String[] args) throws Exception
  {
    ORB orb = ORB.init (args, null);
    POA poa = POAHelper.narrow (orb.resolve_initial_references ("RootPOA"));
    poa.the_POAManager ().activate ();
    UserContextServant $servant = new UserContextServant (orb, poa, new File (args[0]));
    poa.activate_object ($servant);
    Files.writeString (new File (args[1]).toPath (), orb.object_to_string ($servant._this (orb)));
    orb.run ();
  }

  static Properties load (File file) throws BadVal
  {
    Properties $p = new Properties ();
    try (FileReader $r = new FileReader (file))
    {
      $p.load ($r);
    }
    catch (IOException $ex)
    {
      throw new BadVal ("no file " + file.getName ());
    }
    return $p;
  }

  static String value (Properties p, String key) throws NoEntry
  {
    String $v = p.getProperty (key);
    if ($v == null)
      throw new NoEntry ("no entry " + key);
    return $v;
  }

  static KeyValPair[] pairs (Properties p, String key) throws NoEntry
  {
    TreeMap<String, String> $m = new TreeMap<> ();
    for (String $k : p.stringPropertyNames ())
      if ($k.startsWith (key))
        $m.put ($k, p.getProperty ($k));
    if ($m.isEmpty ())
      throw new NoEntry ("no entry " + key);
    return $m.entrySet ().stream ().map ($e -> new KeyValPair ($e.getKey (), $e.getValue ())).toArray (KeyValPair[]::new);
  }

  public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh)
  {
    calls++;
    return super._invoke ($method, in, $rh);
  }

  public PipelineAppContext registerPipelineApp (String[] args) throws Severe
  {
    if (args.length < 2)
      throw new Severe ("need a process name and a path file");
    try
    {
      PipelineAppContextServant $app = new PipelineAppContextServant (this, args, load (new File (folder, args[1])));
      org.omg.CORBA.Object $ref = poa.servant_to_reference ($app);
      apps.put (args[0], $ref);
      return PipelineAppContextHelper.narrow ($ref);
    }
    catch (org.omg.CORBA.UserException $ex)
    {
      throw new Severe ($ex.getMessage ());
    }
  }

  public String getFilePath (String file) throws BadVal
  {
    File $f = new File (folder, file);
    if (!$f.isFile ())
      throw new BadVal ("no file " + file);
    return $f.getAbsolutePath ();
  }

  public String getResourceValue (String file, String key) throws BadVal, NoEntry
  {
    return value (load (new File (folder, file)), key);
  }

  public KeyValPair[] getResourceClass (String file, String key) throws BadVal, NoEntry
  {
    return pairs (load (new File (folder, file)), key);
  }

  public String getIOR (String name) throws Exec
  {
    if (!apps.containsKey (name))
      throw new Exec ("no application " + name);
    return orb.object_to_string (apps.get (name));
  }

  public void ping ()
  {
  }

  public void destroy ()
  {
    // From another thread, once no connection is busy: the ORB drops a reply that is sent after it stops.
    new Thread (() ->
    {
      for (com.sun.corba.ee.spi.transport.InboundConnectionCache $c : ((com.sun.corba.ee.spi.orb.ORB) orb).getCorbaTransportManager ().getInboundConnectionCaches ())
        while ($c.numberOfBusyConnections () > 0)
          Thread.yield ();
      orb.shutdown (true);
    }).start ();
  }

  public void resetStats ()
  {
    calls = 0;
    since = System.currentTimeMillis ();
  }

  public Statistics getStats ()
  {
    return new Statistics (calls, since);
  }

}
