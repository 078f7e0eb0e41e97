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
 * The web screens and logout clean the cache: only files older than the given time go, in every
 * folder below, and a clean with nothing to delete says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {

    private static File file(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        new FileOutputStream(file).close();
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void onlyFilesOlderThanTheTimeAreDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cache = context.getCacheDir();
        long now = System.currentTimeMillis();
        File old = file(new File(cache, "webview/img"), "a.png", now - 60000);
        File fresh = file(cache, "b.html", now + 60000);

        assertEquals(1, CacheCleaner.clearCache(cache, now));
        assertFalse(old.exists());
        assertTrue(fresh.exists());
    }

    @Test
    public void cleaningAnEmptyCacheReportsNothingCleaned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(CacheCleaner.clean(context));

        file(context.getCacheDir(), "c.tmp", System.currentTimeMillis() - 1000);
        assertTrue(CacheCleaner.clean(context));
        assertEquals(0, context.getCacheDir().listFiles().length);
    }
}
