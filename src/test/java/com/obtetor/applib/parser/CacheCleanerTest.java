/*
 * Creates files with chosen modification times under the app's cache directory, one of them in a
 * subfolder, and checks that clearCache removes files by age and returns how many it removed.
 */
package com.obtetor.applib.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web and preview screens clean their cache when they close: only files older than the given
 * time go, in every folder below.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {

    private static File file(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // An empty file is enough, since only its modification time matters.
        new FileOutputStream(file).close();
        // File systems may round the time; offsets of a whole minute leave room for that.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void onlyFilesOlderThanTheTimeAreDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cache = new File(context.getCacheDir(), "webview");
        long now = System.currentTimeMillis();
        File old = file(new File(cache, "img"), "a.png", now - 60000);
        // A time in the future keeps this file newer than any cutoff near now.
        File fresh = file(cache, "b.html", now + 60000);

        // Cutoff 30 s ago: the file from 60 s ago is older and goes, the one 60 s ahead stays, so
        // 1 is returned.
        assertEquals(1, CacheCleaner.clearCache(cache, now - 30000));
        assertFalse(old.exists());
        assertTrue(fresh.exists());
    }
}
