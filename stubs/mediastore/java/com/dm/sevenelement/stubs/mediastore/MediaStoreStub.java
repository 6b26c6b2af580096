// Stand-in for the device's media store (the gallery), a host this machine lacks. It is the
// plainest provider that lets the app's own saving code (ImageDownloader.saveImage) run: each
// insert gets an entry whose file is kept in a folder, under RELATIVE_PATH/DISPLAY_NAME.
// Register it under the "media" authority, e.g. Robolectric.setupContentProvider(MediaStoreStub.class, "media").
package com.dm.sevenelement.stubs.mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreStub extends ContentProvider {

    /** The folder that holds the saved files; each provider instance has its own. */
    public static File root;
    private final List<File> entries = new ArrayList<>();

    @Override
    public boolean onCreate() {
        try {
            root = Files.createTempDirectory("mediastore").toFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = folder == null ? root : new File(root, folder);
        dir.mkdirs();
        entries.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        return ContentUris.withAppendedId(uri, entries.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = entries.get((int) ContentUris.parseId(uri));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** The files saved so far. */
    public static List<File> savedFiles() {
        List<File> files = new ArrayList<>();
        collect(root, files);
        return files;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) collect(f, out); else out.add(f);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null here; the device's media provider answers a query with a cursor over its
        // matching rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Every entry reports image/png here, whatever its name; the real provider gives each
        // entry's own MIME type.
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed and 0 comes back; the real provider deletes the matching rows. Update
        // likewise changes nothing.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
