/*
 * Provides file helpers: choosing a storage root, copying a bundled asset to disk, and path
 * checks. getRootPath prefers external storage when it is mounted and falls back to the app's
 * internal files directory.
 */
package com.common.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tools {
	public static final String PetCrash_FOLDER = "Com.Game3d.Parkours";
    
    public static boolean isSdCardAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    public static String fileRoot(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
    
    public static String sdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getRootPath(Context context) {
        return isSdCardAvailable() ? sdCardPath() : fileRoot(context);
    }

    /**
     * Copies asset strSource to strTarget/strSource, keeping its relative path; "data/a.bin" into
     * "/x" creates "/x/data" and writes "/x/data/a.bin". strSource must contain a "/": otherwise
     * lastIndexOf returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    public static void copyResourceFile(Context context, String strSource, String strTarget) throws IOException {
    	
    	Log.d("parkour", "strSource : " + strSource);
    	Log.d("parkour", "strTarget : " + strTarget);

    	String tar = strTarget + "/" + strSource.substring(0, strSource.lastIndexOf("/"));
		File file = new File(tar);
		if (!file.exists()) {
			file.mkdirs();
		}
        AssetManager assetManager = context.getAssets();
        if (assetManager != null) {
            byte[] buf = new byte[2048];
            InputStream in = null;
            OutputStream out = null;
            try {
                File tmpFile = new File(strTarget);
                if (!tmpFile.exists()) {
                    File fsFile = createFileObject(strTarget);
                    fsFile.mkdirs();
                }
                
                File outFile = new File(strTarget + "/" + strSource);
                in = assetManager.open(strSource);
                out = new FileOutputStream(outFile);
                int len = 0;
                // Copies in 2048-byte chunks until read reports the end of the stream.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (FileNotFoundException e) {
                // Both catches log and rethrow, so callers still see the failure, and finally
                // closes whichever streams were opened.
                e.printStackTrace();
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                if (in != null) in.close();
                if (out != null) out.close();
            }
            
        }
    }
    
    private static File createFileObject(String filePath) {
        return new File(stripFileProtocol(filePath));
    }

    public static String stripFileProtocol(String filePath) {
        if (filePath.startsWith("file://")) {
            filePath = filePath.substring(7);
        }
        return filePath;
    }

    public static boolean isFileExist(String fullName) {
        File file = new File(fullName);
        return file.exists();
    }
}
