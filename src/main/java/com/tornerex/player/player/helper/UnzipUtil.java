/*
 * Extracts a zip archive, given by file path, into a target directory that is created on
 * construction. Entry names are appended straight onto location, so location needs a trailing
 * separator, as in "out/" plus "img/a.png". Any error is logged and stops extraction, and files
 * written before it are left in place.
 */
package com.tornerex.player.player.helper;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtil {
    public String location;
    public String zipFile;
    public UnzipUtil(String zipFile, String location) {
        this.zipFile = zipFile;
        this.location = location;

        dirChecker("");
    }

    public void unzip() {
        ZipInputStream zin = null;
        try  {
            FileInputStream fin = new FileInputStream(zipFile);
            zin = new ZipInputStream(fin);
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                Log.v("Decompress", "Unzipping " + ze.getName());

                if(ze.isDirectory()) {
                    dirChecker(ze.getName());
                } else {
                    // Example: with location "base/out/", the entry "../x.txt" resolves to
                    // "base/x.txt". That path lacks the "base/out/" prefix, so the entry is
                    // skipped.
                    File outFile = new File(location + ze.getName());
                    // skip entries that would end up outside the target directory
                    if (!outFile.getCanonicalPath().startsWith(new File(location).getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    // Parent folders are created here because a file entry can come without an
                    // earlier directory entry.
                    outFile.getParentFile().mkdirs();
                    FileOutputStream fout = new FileOutputStream(outFile);
                    try {
                        // Copies the entry in 8 KB chunks. read returns -1 at the end of the
                        // current entry, not at the end of the archive.
                        byte[] buffer = new byte[8192];
                        int len = 0;
                        while((len = zin.read(buffer)) != -1) {
                            fout.write(buffer, 0, len);
                        }
                    } finally {
                        fout.close();
                    }
                    zin.closeEntry();
                }

            }
            zin.close();
        } catch(Exception e) {
            Log.e("Decompress", "unzip", e);
        } finally {
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * The mkdirs result is ignored, so a directory that cannot be created only shows up later as a
     * FileOutputStream failure.
     */
    public final void dirChecker(String dir) {
        File f = new File(location + dir);

        if(!f.isDirectory()) {
            f.mkdirs();
        }
    }
}
