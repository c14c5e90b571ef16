/*
 * Deletes each existing, writable regular file named in a comma-separated path list; null input
 * does nothing.
 */
package app.core;

import android.util.Log;

import java.io.File;
import java.util.Iterator;

public final class FileDeleter
{
  public static final FileDeleter INSTANCE = new FileDeleter();

  public final void deleteFiles(String files)
  {
    if (files != null)
    {
      Log.d("deleted", "here");
      // Paths are separated by commas.
      Iterator iterator = kotlin.text.StringsKt.split(files, new String[] { "," }, false, 0).iterator();
      while (iterator.hasNext())
      {
        File file = new File((String)iterator.next());
        if ((file.exists()) && (file.isFile()) && (file.canWrite()))
        {
          file.delete();
          // Logged whether or not the delete succeeded.
          Log.d("d_file", "" + file.getName());
        }
      }
    }
  }

  private FileDeleter()
  {
  }
}
