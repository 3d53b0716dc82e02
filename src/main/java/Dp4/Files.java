/*
 * Reads a named file byte by byte through the InStream calls. The constructor resolves the name
 * with prepareFileName and opens it read-only; fileState then marks the file as open (1), closed
 * but reopenable (0) or failed (2). In state 2 every read or positioning call returns 0 or does
 * nothing. Close drops the handle, and Open either reopens the file from streamName or rewinds an
 * open file to offset 0. Failures go to OP.ERROR, or, once setIOError picks a non-zero mode, into
 * the static ioEx that ioStat and getError read.
 */
package Dp4;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Files implements InStream {
  /**
   * Error mode shared by every instance: with 0, failures are reported through OP.ERROR with a
   * code; any other value makes them be kept in ioEx instead.
   */
  private static int iostat = 0; // i/o-status
  /**
   * Shared by all instances and filled only when iostat is non-zero; ioStat returns 1 while it is
   * non-null.
   */
  static Exception ioEx = null; // last exception
  protected static LogStub log;
  protected String streamName = "<undefined>";
  protected boolean eos;
  protected RandomAccessFile file = null;
  /**
   * State 2 is set only when the file is not found, and it is never left, because Close changes
   * only state 1 and Open skips state 2.
   */
  protected int fileState = 0; // 0 - uninitialised 1 - opened(ok) 2 - not opened(bad)

  static Class filesClass;
  static {
    Class cls = filesClass;

    if (cls == null) {
      try {
        cls = Class.forName("Dp4.Files");
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }

      filesClass = cls;
    }
    log = LogStub.getLog(cls.getName());
  }

//@@@@@@@@@@@@@@ CONSTRUCTOR and TAG

  public Files(String name) {
    if (log.isLogEnabled(-2))  log.log(-2,"Files(" + name + ")");
    this.ioEx = null;
    createFile(prepareFileName(name));
  }

  /**
   * Names that already exist, and con, come back unchanged. Other names are made absolute against
   * user.dir (a name counts as absolute when it starts with a file-system root), written with '/'
   * separators, and their missing parent directories are created, though not the file itself.
   */
  public static String prepareFileName(String name) {
    String fileName = name; // some name

    if ("con".equalsIgnoreCase(fileName)) {
      return fileName;
    }

    File tmpFile = new File(fileName);
    if (!tmpFile.exists()) {

      // check absolute/relative (up to Windows)
      boolean isAbsolute = false;

      File[] roots = File.listRoots();
      for (int i = 0; i < roots.length; i++) {
        if (fileName.startsWith(roots[i].getPath())) {
          isAbsolute = true;
          break;
        }
      }

      if (!isAbsolute) { // create absolute name as working dir + name
        // For example, with user.dir /work and root /, out/a.txt becomes /work/out/a.txt, and
        // /work/out is created if absent.
        fileName = System.getProperty("user.dir") + File.separator + name;
      }

      fileName = fileName.replace(File.separatorChar, '/');

      tmpFile = new File(fileName);
      if (!tmpFile.exists()) { // try and create all path elements
        tmpFile = new File(tmpFile.getParent());
        if (!tmpFile.exists()) {
          tmpFile.mkdirs();
        }
      }
    }


    if (log.isLogEnabled(-1))  log.log(-1,"prepareFileName(" + name + ")=" + fileName);

    return fileName;
  }

  public static void setIOError(int code) {
    iostat = code;
  }

  public static int ioStat() {
    if (ioEx == null) {
      return 0;
    } else
      return 1;
  }

  /**
   * Valid only while ioStat() returns 1; ioEx is null otherwise.
   */
  public static String getError() {
    return ioEx.toString();
  }

  public static InStream Old(String name) {
    return new Files(name);
  }

  public static OutStream New(String name) {
    return new FileTrg(name);
  }

  private void createFile(String fileName) {
    eos = false;
    try {
      file = new RandomAccessFile(new File(fileName), "r"); // "r" - for reading
      fileState=1;
      if (log.isLogEnabled(-1))  log.log(-1,"created:" + fileName);
      streamName=fileName;
    } catch (FileNotFoundException ioex) {
      // Only a missing file makes the state 2; the other failures below leave fileState as it was.
      fileState=2;
      log.log(-1,"createFile " + fileName, ioex);
      if (iostat == 0) {
        // With iostat 0 the quoted name is printed before error 34; otherwise the exception is
        // only stored.
        OP.WrStr("'" + fileName + "'");
        OP.ERROR(34); // File not found
      } else {
        ioEx = ioex;
      }
    } catch (Exception ioex) {
      log.log(-1,"createFile " + fileName, ioex);
      if (iostat == 0) {
        OP.WrStr("'" + fileName + "'");
        OP.ERROR(34);
      } else {
        ioEx = ioex;
      }
    }
  }
//@@@@@@@@@@@@ INTERFACE API

  public void Open() {
    // A file in state 2 is never reopened. If Close dropped the handle, the file is reopened from
    // streamName, which holds the name it was opened with.
    if (fileState<2) {
      ioEx = null;
      if (file == null) { // not Inited yet
        createFile(prepareFileName(streamName));
      } else {
        try {
          file.seek(0L); // moveTo 0
        } catch (Exception ioex) {
          log.log(1,"Open " + streamName, ioex);
          if (iostat == 0) {
            if (ioex instanceof IOException) OP.ERROR(803); // stream Pos Error
          } else
            ioEx = ioex;
        }
      }
    }
  }

  public char Read() {
    ioEx = null;
    if (fileState>1) return 0;
    int ch;
    try {
      // Bytes come back as 0 to 255 and are cast to char without charset decoding; end of file and
      // failures both return char 0.
      ch = file.read();
      if (ch == -1)
        return 0;
      if (ch == 13) { // CR or CR LF is returned as '\n'
        long pos = file.getFilePointer(); // save pos
        // Example: bytes 13 10 65 read as '\n' then 'A', and 13 65 also read as '\n' then 'A',
        // because the byte after a lone CR is pushed back by seeking.
        ch = file.read();
        if (ch != 10) // not '\n'
          file.seek(pos); // back
        return '\n'; // replace
      }

    } catch (Exception ioex) {
      log.log(1,"Read",ioex);
      if (iostat == 0) {
      } else {
        ioEx = ioex;
      }
      return 0;
    }

    return (char) ch;
  }

  public int Len() {
    if (fileState>1) return 0;
    try {
      ioEx = null;
      return (int) file.length();
    } catch (Exception ioex) {
      log.log(1,"Len",ioex);
      if (iostat == 0) {
      } else {
        ioEx = ioex;
      }
      return 0;
    }
  }

  public int Get() {
    ioEx = null;
    if (fileState>1) return 0;
    try {
      return (int) file.getFilePointer();
    } catch (Exception ioex) {
      log.log(1,"Get",ioex);
      if (iostat == 0) {
        if (ioex instanceof IOException) OP.ERROR(801); // stream Pos Error
      } else {
        ioEx = ioex;
      }
      return 0;
    }
  }

  public void Set(int position) { // moves onto position (position since Start)
    ioEx = null;
    if (fileState>1) return ;
    try {
      // RandomAccessFile.seek throws IOException for a negative position, which is then reported
      // as error 802 or stored in ioEx.
      file.seek(position);
    } catch (Exception ioex) {
      log.log(1,"Set",ioex);
      if (iostat == 0) {
        if (ioex instanceof IOException) OP.ERROR(802); // stream Pos Error
      } else {
        ioEx = ioex;
      }
    }
  }

  public String Description() {
    return streamName;
  }

  public void Close() { // no exception can be
    // An open file returns to state 0 so that a later Open reopens it; state 2 stays.
    if (fileState==1) fileState=0;
    if (file == null) {
      return;
    }
    ioEx = null;
    try {
      file.close();
      file = null;
    } catch (Exception ioex) {
      log.log(1,"Close",ioex);
      if (iostat == 0) {
      } else {
        ioEx = ioex;
      }
    }
  }

  protected void finalize() throws Throwable {
    Close();
    super.finalize();
  }
  public static Source IFile(String name){
    if (log.isLogEnabled(-2))  log.log(-2,"IFile(" + name + ")");
  // Wraps a new Files for the name in the Source returned by StrmToken.StrmSrc.
  return StrmToken.StrmSrc(new Files(name));
  }
}
