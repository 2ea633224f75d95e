/*
 * Returns the same random UUID across calls and launches. It reads the file's first line, or
 * creates the file on the first call.
 */
package com.valriza;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

// The user id: a UUID kept in a file of the app's files folder, made on first use.
class UidFile
{
  private final File file;

  UidFile(Context context, String name)
  {
    this.file = new File(context.getFilesDir(), name);
  }

  String getUid()
  {
    try
    {
      if (this.file.exists())
      {
        BufferedReader reader = new BufferedReader(new FileReader(this.file));
        // An empty file gives null from readLine.
        String uid = reader.readLine();
        reader.close();
        return uid;
      }
      String uid = UUID.randomUUID().toString();
      FileWriter writer = new FileWriter(this.file);
      // Written without a line break, so later reads return exactly the 36-character UUID.
      writer.write(uid);
      writer.close();
      return uid;
    }
    catch (IOException e)
    {
      LogTag.error("error: " + e);
    }
    // Any I/O failure ends here with a null uid.
    return null;
  }
}
