package com.sybase.util;

import com.sybase.util.win32.Win32Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

class Launcher implements Runnable
{
   // Message ids
   static final char LAUNCH = 'L';
   static final char SHUTDOWN = 'S';
   static final char PING = 'P';

   // TCP/IP timeout (in milliseconds)
   static final int CLIENT_TCPIP_TIMEOUT = 100;

   // Server socket to listen for clients
   private ServerSocket _socket = null;

   // Main class name of the actual application
   private String _mainClassName;

   // Name of file containing list of classes to preload
   private String _preloadClassListFilename;

   // Launcher thread
   private Thread _thread = null;

   // List of Launcher objects
   private static ArrayList<Launcher> _launcherList = null;

   // String containing PID of current process
   private static String _pidString = null;


   /**
    * Constructor. Registers the launcher in the launcher list and saves the PID of the current process.
    */
   Launcher()
   {
      /*
       * Add this hybernating launcher to the list.
       */

      if (_launcherList == null)
      {
         _launcherList = new ArrayList<Launcher>();
      }
      _launcherList.add(this);

      /*
       * Save and convert the PID of the current process.  This is used for ping().
       */

      if (Win32Util.isInstalled())
      {
         _pidString = Long.toString(Win32Util.getCurrentProcessID());
      }
      else
      {
         _pidString = new String();
      }
   }

   /**
    * Additional initialaization, part of constructor.
    * 
    * @param threadName         Prefix of the launcher thread name
    * @param port               Port on which launcher should listen
    * @param timeout            Accept timeout in seconds, 0 for none
    * @param mainClassName      Name of main class for the application
    * @param preloadServerFile  Name of file with list of classes to preload
    * @return   True if the server socket was created and the thread started, otherwise false
    */
   boolean create(String threadName, int port, int timeout, String mainClassName, String preloadServerFile)
   {
      _mainClassName = mainClassName;
      _preloadClassListFilename = preloadServerFile;

      _thread = new Thread(this, threadName + " loader");
      boolean success = true;
      try
      {
         _socket = new ServerSocket(port);

         if (timeout != 0)
         {
            _socket.setSoTimeout(timeout * 1000);
         }

         _thread.start();
      }
      catch (IOException e)
      {
         success = false;
      }

      return success;
   }

   /**
    * Invoke main() method of the given class.
    * 
    * @param className  Class name
    * @param args       Arguments to pass to the main() method
    *                   Any exception will be ignored.
    */
   static void call(String className, String[] args)
   {
      try
      {
         Class c = Class.forName(className);
         Method m = c.getMethod("main", new Class[] { String[].class });
         Object[] theArgs = new Object[] { args };
         m.invoke(c, theArgs);
      }
      catch (Exception ex)
      {
         // just swallow all exceptions
      }
   }

   /**
    * Check if application is running.
    * 
    * @param className  Name of the application main class
    * @return   True if application is running, otherwise false
    */
   static boolean isRunning(String className)
   {
      boolean isRunning = true;

      try
      {
         Class c = Class.forName(className);
         Method m = c.getMethod("isRunning", (Class[]) null);
         Object retVal = m.invoke(c);
         if (retVal instanceof Boolean)
         {
            isRunning = ((Boolean) retVal).booleanValue();
         }
      }
      catch (Exception ex)
      {
         // assume the application is running
      }

      return isRunning;
   }

   /**
    * Ping a launcher.
    * 
    * @return   True if the ping succeeded, otherwise false
    */
   static boolean ping(int port)
   {
      long pid = getServerProcessID(port);
      return (pid != -1);
   }

   /**
    * Get the PID of another hybernating launcher.
    * 
    * @param port   The TCP/IP port that the hybernating launcher is listening on
    * @return   The PID of the hybernating launcher, or -1 if there was no launcher
    */
   static long getServerProcessID(int port)
   {
      long pid = -1;
      Socket socket = null;

      try
      {
         // Connect to the server socket
         socket = new Socket();
         SocketAddress socketAddress = new InetSocketAddress(InetAddress.getLocalHost(), port);
         socket.connect(socketAddress, CLIENT_TCPIP_TIMEOUT);

         pid = getServerProcessID(socket);
      }
      catch (SocketTimeoutException ioe)
      {
         // no launcher answered in time
      }
      catch (IOException ioe)
      {
         // no launcher
      }
      finally
      {
         if (socket != null)
         {
            try
            {
               socket.close();
            }
            catch (IOException ioe)
            {
               // ignore
            }
         }
      }

      return pid;
   }

   /**
    * Get the PID of another hybernating launcher.
    * 
    * @param socket   The connected socket for the hybernating launcher
    * @return   The PID of the hybernating launcher, or -1 if there was no launcher
    */
   static long getServerProcessID(Socket socket)
   {
      long pid = -1;
      OutputStream os = null;
      BufferedReader br = null;

      try
      {
         // Get the output bytes stream and input chars stream
         os = socket.getOutputStream();
         br = new BufferedReader(new InputStreamReader(socket.getInputStream()));

         // Send PING message
         os.write(PING);
         os.flush();

         // Receive PID
         String inputLine = br.readLine();
         if (inputLine != null && inputLine.length() > 0)
         {
            pid = Long.parseLong(inputLine);
         }
      }
      catch (IOException ioe)
      {
         // no PID received
      }
      finally
      {
         if (br != null)
         {
            try
            {
               br.close();
            }
            catch (IOException ioe)
            {
               // ignore
            }
         }

         if (os != null)
         {
            try
            {
               os.close();
            }
            catch (IOException ioe)
            {
               // ignore
            }
         }
      }

      return pid;
   }

   /**
    * Deallocate any operating system resources that the launcher is holding.
    */
   private void destroy()
   {
      // Fails if the launcher has no server socket
      if (_socket == null)
      {
         throw new IllegalStateException();
      }

      _thread = null;

      // Close the server socket explicitly
      if (_socket != null)
      {
         try
         {
            _socket.close();
         }
         catch (IOException ioe)
         {
            // ignore
         }
         _socket = null;
      }

      // If the java launcher is the only one left terminate the JVM
      int i = _launcherList.indexOf(this);
      if (i >= 0)
      {
         _launcherList.remove(i);
      }
      if (_launcherList.size() == 0)
      {
         System.exit(0);
      }
   }

   /* (non-Javadoc)
    * @see java.lang.Runnable#run()
    */
   public void run()
   {
      Socket socket = null;

      // Preload classes from list if list exists
      preloadClasses(_preloadClassListFilename);
      _preloadClassListFilename = null;

      // Repeat until shutdown
      boolean shutdown = false;
      while (!shutdown)
      {
         try
         {
            // Wait for next connection, then process it
            socket = _socket.accept();
            if (socket.getInetAddress().getHostAddress().equals(InetAddress.getLocalHost().getHostAddress()))
            {
               shutdown = talkToClient(socket);
            }
            // Connections from other addresses are ignored
         }
         catch (InterruptedIOException e) // timeout has been reached
         {
            // Don't shutdown: verify application is not running.  If it is, continue.
            if (!isApplicationRunning())
            {
               shutdown = true;
            }
         }
         catch (IOException ioe) // error while accepting connection
         {
            shutdown = true;
         }
         finally
         {
            if (socket != null)
            {
               try
               {
                  socket.close();
               }
               catch (IOException ioe)
               {
                  // ignore
               }
               socket = null;
            }
         }
      }

      destroy();
   }

   /**
    * Talk with hybernating launcher client.
    * 
    * @param socket   socket ot talk on
    * @return         true if should shutdown, otherwise false
    */
   private boolean talkToClient(Socket socket)
   {
      BufferedReader br = null;
      BufferedWriter bw = null;
      final int CONNECTION_LOST = '\uFFFF'; // (char)-1

      char code;
      boolean shutdown = false;

      try
      {
         br = new BufferedReader(new InputStreamReader(socket.getInputStream()));
         bw = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));

         // Process commands until the connection is lost, an unknown command arrives or shutdown is requested.
         do
         {
            code = (char) br.read(); // blocks until data available
            if (code == LAUNCH)
            {
               handleLaunch(br);
            }
            else if (code == PING)
            {
               bw.write(_pidString);
               bw.newLine();
               bw.flush();
            }
            else if (code == SHUTDOWN)
            {
               shutdown = true; // means completely exit loop, destroy launcher
               code = CONNECTION_LOST;
            }
            else
            // any other command or CONNECTION_LOST
            {
               code = CONNECTION_LOST;
            }
         }
         while (code != CONNECTION_LOST);
      }
      catch (IOException ioe) // error while talking to the client
      {
         // ignore
      }
      finally
      {
         if (br != null)
         {
            try
            {
               br.close();
               br = null;
            }
            catch (IOException ioe)
            {
               // ignore
            }
         }

         if (bw != null)
         {
            try
            {
               bw.close();
               bw = null;
            }
            catch (IOException ioe)
            {
               // ignore
            }
         }
      }

      return shutdown;
   }

   /**
    * Reads a string from the input stream.
    */
   private String readString(InputStream input) throws IOException
   {
      // the string length is read from the first byte
      int length = input.read();
      if (length < 0)
      {
         throw new IOException("Connection lost");
      }
      byte[] data = new byte[length]; // create array and read length
      input.read(data);
      return new String(data);
   }

   /**
    * Handle a command to launch (re-run) the application.
    * 
    * @param br  Buffered reader
    */
   private void handleLaunch(BufferedReader br) throws IOException
   {
      // Read working directory, read line = both working directory and CR/LF are read
      String workDir = br.readLine();
      if (workDir != null && workDir.length() > 0)
      {
         System.setProperty("user.dir", workDir);
         if (Win32Util.isInstalled())
         {
            Win32Util.setCurrentWorkingDirectory(workDir);
         }
      }

      // Read number of arguments and arguments
      String numArgsString = br.readLine();
      int numArgs;
      try
      {
         numArgs = Integer.parseInt(numArgsString);
      }
      catch (NumberFormatException e)
      {
         throw new IOException("Invalid argument count");
      }
      if (numArgs < 0)
      {
         throw new IOException("Invalid argument count");
      }
      ArrayList<String> argList = new ArrayList<String>();
      for (int indx = 0; indx < numArgs; indx++)
      {
         String arg = br.readLine();
         if (arg == null)
         {
            throw new IOException("Connection lost");
         }
         argList.add(arg);
      }
      String[] args = argList.toArray(new String[argList.size()]);

      call(_mainClassName, args);
   }

   /**
    * Check if application is running.
    * 
    * @return   True if the application is running, otherwise false
    */
   private boolean isApplicationRunning()
   {
      boolean isRunning = (_mainClassName != null) && isRunning(_mainClassName);
      return isRunning;
   }

   /**
    * Preload classes based on the list read from a file.
    * 
    * @param listFileName Name of file-containing list-of-classes to load
    */
   private void preloadClasses(String listFileName)
   {
      BufferedReader br = null;
      int numLines = 0;

      ArrayList<String> classList = new ArrayList<String>();

      try
      {
         br = new BufferedReader(new FileReader(listFileName));

         String line;
         do
         {
            line = br.readLine();
            if (line == null)
            {
               break;
            }
            numLines++;
            if (line.trim().length() != 0)
            {
               // Search for string looking like: [Loaded java.lang.Object from c:\j2se_1.3.0\jre\lib\rt.jar]
               int index = line.indexOf("[Loaded ");
               if (index != -1)
               {
                  int indexStart = index + "[Loaded ".length();
                  int indexEnd = line.indexOf(' ', indexStart);
                  if (indexEnd == -1)
                  {
                     indexEnd = line.indexOf(']', indexStart);
                  }
                  if (indexEnd != -1)
                  {
                     String token = line.substring(indexStart, indexEnd);
                     classList.add(token);
                  }
               }
               else
               {
                  if (line.indexOf(' ') == -1)
                  {
                     classList.add(line);
                  }
               }
            }
         }
         while (true);
      }
      catch (FileNotFoundException e)
      {
         // no class list file
      }
      catch (IOException e)
      {
         // stop reading the list
      }
      finally
      {
         if (br != null)
         {
            try
            {
               br.close();
            }
            catch (IOException ioe)
            {
               // ignore
            }
            br = null;
         }
      }

      int numClasses = classList.size();
      if (numClasses > 0)
      {
         long startTime = System.currentTimeMillis();

         for (int indx = 0; indx < numClasses; indx++)
         {
            String className = classList.get(indx);
            // Load classes
            try
            {
               Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {
               // skip unknown classes
            }
            catch (UnsatisfiedLinkError e)
            {
               // skip classes whose native code is missing
            }
         }

         long endTime = System.currentTimeMillis();
      }
   }

   /**
    * Should debugging messages be shown?
    *
    * @return Should debugging messages be shown?
    */
   protected static boolean dbgEnabled()
   {
      return false;
   }

}
