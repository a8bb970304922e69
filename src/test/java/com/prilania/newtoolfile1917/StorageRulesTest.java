/*
 * Checks the rules the file screens rest on, using the app's own database and utility classes,
 * with no activity involved. setUp takes the DatabaseManager for the test application and empties
 * every table, so counts do not depend on the order tests run in. The tests cover folder lookup by
 * album type, file lookup by folder, record lookup by key, the extension and MIME type checks, and
 * the installed-app list read from Robolectric's package manager.
 */
package com.prilania.newtoolfile1917;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.kathline.library.content.ZFileContent;
import com.prilania.newtoolfile1917.dao.DatabaseManager;
import com.prilania.newtoolfile1917.entitys.EncryptFileEntity;
import com.prilania.newtoolfile1917.entitys.FolderEntity;
import com.prilania.newtoolfile1917.entitys.RecordTransEntity;
import com.welnovel.filetransmission.entitys.AppInfo;
import com.welnovel.filetransmission.utils.FileUtil;
import com.welnovel.filetransmission.utils.VTBVbftStringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The rules the file screens rest on: the DAO queries, the file groups and type checks, the app list. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
    private Application app;
    private DatabaseManager db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = DatabaseManager.getInstance(app);
        // Rows from an earlier test would change the size assertions below.
        db.clearAllTables();
    }

    @Test
    public void foldersAreQueriedByTypeAndKeepTheirImages() {
        FolderEntity open = new FolderEntity(FolderEntity.PUBLIC_ALBUM, "open", "", 1L);
        // The image paths are stored with the folder and must come back in the same order.
        open.setImages(Arrays.asList("/a.jpg", "/b.jpg"));
        db.getFolderEntityDao().insert(open);
        db.getFolderEntityDao().insert(new FolderEntity(FolderEntity.PRIVATE_ALBUM, "hidden", "", 2L));
        // Only the public album matches; the private one inserted beside it is left out.
        List<FolderEntity> list = db.getFolderEntityDao().findByType(FolderEntity.PUBLIC_ALBUM);
        assertEquals(1, list.size());
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), list.get(0).getImages());
        // The list returned must accept an insert at the front, as the screen makes one, so an
        // immutable result would throw here.
        list.add(0, new FolderEntity()); // the list screen puts its "new album" tile in front
        // A fresh query still finds the private album by its own type.
        assertEquals("hidden", db.getFolderEntityDao().findByType(FolderEntity.PRIVATE_ALBUM).get(0).getFolderName());
    }

    @Test
    public void filesAreQueriedByFolderAndRecordsByKey() {
        EncryptFileEntity one = new EncryptFileEntity();
        one.setFolderId(1);
        EncryptFileEntity two = new EncryptFileEntity();
        two.setFolderId(2);
        // two is inserted twice and both rows are kept, so folder 2 yields two rows.
        db.getEncryptFileDao().insert(Arrays.asList(one, two, two));
        assertEquals(1, db.getEncryptFileDao().findByFolderId(1).size());
        assertEquals(2, db.getEncryptFileDao().findByFolderId(2).size());

        // Repeated keys are kept too, so FILE_UNZIP counts two. The query matches the key value
        // exactly, which is why the word key finds nothing.
        for (String key : new String[]{"FILE_COMPRESS", "FILE_UNZIP", "FILE_UNZIP"}) {
            RecordTransEntity r = new RecordTransEntity();
            r.setKey(key);
            db.getRecordTransformDao().insert(r);
        }
        assertEquals(1, db.getRecordTransformDao().queryByType("FILE_COMPRESS").size());
        assertEquals(2, db.getRecordTransformDao().queryByType("FILE_UNZIP").size());
        assertTrue(db.getRecordTransformDao().queryByType("key").isEmpty());
    }

    @Test
    public void typesFollowTheNameOrTheMimeType() {
        // Each check takes a name and a MIME type. Either one can decide the match, and an empty
        // or null MIME type leaves the name to decide.
        assertTrue(ZFileContent.isAudio("song.mp3", ""));
        // The extension match ignores case: MP4 counts as video.
        assertTrue(ZFileContent.isVideo("clip.MP4", null));
        assertTrue(ZFileContent.isVideo("clip", "video/mp4"));
        assertTrue(ZFileContent.isImage("photo.jpeg", ""));
        assertFalse(ZFileContent.isImage("notes.txt", "text/plain"));
        assertFalse(ZFileContent.isAudio("mp3", "")); // a name without a dot has no extension
        assertEquals(Arrays.asList("zip"), Arrays.asList(ZFileContent.ARCHIVE)); // the only archive ZipUtils reads

        // FileUtil sorts by extension, ignoring case, into image, video, audio or apk; zip falls
        // into the general file group.
        assertEquals("image", FileUtil.getFileType("/x/a.PNG"));
        assertEquals("video", FileUtil.getFileType("/x/a.mp4"));
        assertEquals("audio", FileUtil.getFileType("/x/a.mp3"));
        assertEquals("apk", FileUtil.getFileType("/x/a.apk"));
        assertEquals("file", FileUtil.getFileType("/x/a.zip"));
    }

    /**
     * Registers a package with the shadow package manager. flags carries FLAG_SYSTEM or nothing,
     * and sourceDir reuses the test app's own path so the package has a file behind it.
     */
    private void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = app.getApplicationInfo().sourceDir;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void theAppListLeavesOutSystemAppsWhenAsked() {
        install("com.example.user", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        // Built from the package name alone; contains finds the listed entry, so AppInfo equality
        // matches these instances.
        AppInfo user = new AppInfo(null, null, "com.example.user", null);
        AppInfo system = new AppInfo(null, null, "com.example.system", null);
        // true asks for user apps only, so the system package is filtered out.
        List<AppInfo> userApps = VTBVbftStringUtils.getAllAppInfo2(app, true);
        assertTrue(userApps.contains(user));
        assertFalse(userApps.contains(system));
    }
}
