/*
 * Exercises each file screen from its own static start method: setUp clears the database and
 * builds a plain host activity, and launch runs a start call, checks the intent it queued and
 * builds the activity from that intent. Test files are written under the shadow external storage
 * with file(), and work done off the main thread is awaited with waitFor, which sleeps and drains
 * the main looper in turns. List rows are made to exist by row(), which lays the RecyclerView out
 * at a fixed size, and popups are driven through the latest dialog: pop clicks a view in it and
 * input types into its text field then confirms. idle, waitFor, file and row are package-visible
 * statics that AppStartTest reuses.
 */
package com.prilania.newtoolfile1917;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.flyjingfish.openimagelib.ImageViewerActivity;
import com.gysh.jldtcs.R;
import com.kathline.library.content.FileSuffixGroups;
import com.kathline.library.content.ZFileBean;
import com.prilania.newtoolfile1917.dao.DatabaseManager;
import com.prilania.newtoolfile1917.entitys.EncryptFileEntity;
import com.prilania.newtoolfile1917.entitys.FolderEntity;
import com.prilania.newtoolfile1917.entitys.RecordTransEntity;
import com.prilania.newtoolfile1917.ui.adapter.FileAdapter;
import com.prilania.newtoolfile1917.ui.mime.encrypt.FileFolderActivity;
import com.prilania.newtoolfile1917.ui.mime.encrypt.FolderFilesActivity;
import com.prilania.newtoolfile1917.ui.mime.file.AllFileActivity;
import com.prilania.newtoolfile1917.ui.mime.file.AppManageActivity;
import com.prilania.newtoolfile1917.ui.mime.format.ZipAndCompressActivity;
import com.prilania.newtoolfile1917.ui.mime.format.ZipRecordActivity;
import com.prilania.newtoolfile1917.utils.FileUtils;
import com.welnovel.filetransmission.entitys.AppInfo;
import com.welnovel.filetransmission.ui.mime.play.AudioShowActivity;
import com.welnovel.filetransmission.ui.mime.play.VideoShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Albums, the file manager, the app manager, compression, compression records and players, each
 * from its screen's own start call, on files made on the host's storage.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {
    private Application app;
    private Activity host;
    /**
     * Cleared in setUp so each test starts with no albums, encrypted entries or compression
     * records.
     */
    private DatabaseManager db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the host reports it unmounted
        db = DatabaseManager.getInstance(app);
        db.clearAllTables();
        // Used only as the context handed to the screens' start methods; its starts land in the
        // application's queue.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Polls up to 300 times, sleeping 10 ms and draining the main looper each time, so about three
     * seconds; if the condition holds on the first check it returns at once, and if it never holds
     * the final assert fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Creates any missing parent folders and overwrites an existing file; the text is written with
     * the default charset.
     */
    static File file(String path, String text) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes());
        }
        return f;
    }

    /** Builds the activity that the screen's own start call asked for. */
    private <T extends Activity> T launch(Class<T> cls, Runnable start) {
        start.run();
        // Null, and a failed test, if the start call queued nothing.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Lets the screen's posted loading start before the test looks at it.
        idle();
        return activity;
    }

    /**
     * An exact 1080 by 6000 layout makes the RecyclerView bind holders for the rows that fit; a
     * position outside that height, or -1 from indexOf, has no holder and fails.
     */
    static View row(Activity a, int rvId, int position) {
        RecyclerView rv = a.findViewById(rvId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity a, int rvId) {
        return ((RecyclerView) a.findViewById(rvId)).getAdapter().getItemCount();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks a view of the popup shown last. */
    static void pop(int id) {
        // Fails if no dialog has been shown yet.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The text of the toast shown last; blankj's toasts carry it in their own view. */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Used for every name prompt: create, rename; an empty string tests the empty-name branch.
     */
    static void input(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(text);
        pop(R.id.tv_confirm);
    }

    /**
     * Consumes the next started intent and checks both the class and the path extra.
     */
    private void assertStarted(Class<?> cls, String path) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(path, i.getStringExtra("path"));
    }

    @Test
    public void albumsAreCreatedRenamedAndDeletedWithTheirFiles() throws Exception {
        // A type 2 screen with no albums yet lists one tile, the add tile, whose click prompts for
        // a name.
        FileFolderActivity a = launch(FileFolderActivity.class, () -> FileFolderActivity.start(host, 2));
        waitFor(() -> count(a, R.id.rv) == 1);
        click(row(a, R.id.rv, 0));
        // An empty name creates nothing.
        input("");
        assertTrue(db.getFolderEntityDao().findByType(2).isEmpty());
        click(row(a, R.id.rv, 0));
        // A real name creates the album, which then sits at index 1 after the add tile.
        input("Trip");
        waitFor(() -> count(a, R.id.rv) == 2);
        // The only type 2 album, since the tables were cleared.
        long id = db.getFolderEntityDao().findByType(2).get(0).getId();

        // The more button on the album's tile opens the menu with rename and delete.
        click(row(a, R.id.rv, 1).findViewById(R.id.iv_more));
        pop(R.id.tv_rename);
        input("Sea");
        assertEquals("Sea", db.getFolderEntityDao().findById(id).getFolderName());

        // the tile shows the album's first image, and no cover once the album is emptied
        ImageView cover = row(a, R.id.rv, 1).findViewById(R.id.iv_cover);
        FolderEntity sea = db.getFolderEntityDao().findById(id);
        sea.setImages(Arrays.asList(file("DCIM/c.png", "png").getPath()));
        // Images and count are stored separately, so both are set for the tile to show a cover.
        sea.setCount(1);
        db.getFolderEntityDao().updateFolders(sea);
        reload(a);
        waitFor(() -> cover.getDrawable() != null);
        sea.setImages(new ArrayList<>());
        sea.setCount(0);
        db.getFolderEntityDao().updateFolders(sea);
        reload(a);
        // Waits until the size label shows the zero-count text, then checks the cover was cleared.
        waitFor(() -> "0张".equals(((TextView) row(a, R.id.rv, 1).findViewById(R.id.tv_size)).getText().toString()));
        assertNull(((ImageView) row(a, R.id.rv, 1).findViewById(R.id.iv_cover)).getDrawable());

        // A record that belongs to the album, so the delete below must remove dependent records as
        // well.
        EncryptFileEntity record = new EncryptFileEntity();
        record.setFolderId(id);
        db.getEncryptFileDao().insert(Arrays.asList(record));
        click(row(a, R.id.rv, 1).findViewById(R.id.iv_more));
        pop(R.id.tv_delete);
        // Confirms in the delete dialog that the menu item opened.
        pop(R.id.tv_confirm);
        assertNull(db.getFolderEntityDao().findById(id));
        assertTrue(db.getEncryptFileDao().findByFolderId(id).isEmpty());
        // Only the add tile remains.
        assertEquals(1, count(a, R.id.rv));
    }

    /** Back on the screen, as after leaving an album: it reloads on resume. */
    private static void reload(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /** Picks the files in the album's picker, as the picker hands them back. */
    private static void pick(FolderFilesActivity a, File... files) {
        ShadowEnvironment.addExternalDir("sdcard"); // a storage volume, so all-files access reads as granted
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            // ShadowMediaPlayer rejects data sources it has no info for, so each picked path is
            // registered with a zero duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(0, 0));
            paths.add(f.getPath());
        }
        // The add button must open AllFileActivity for a result with the image suffix group; the
        // result is then handed back directly with a paths list, without running the picker.
        click(a, R.id.tv_add);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AllFileActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(Arrays.equals(FileSuffixGroups.IMAGE, pick.getStringArrayExtra("filterArray")));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
    }

    /**
     * Leaves the screen in selection mode with every row selected, so the caller's delete or move
     * acts on all picked images.
     */
    private FolderFilesActivity albumWithPickedImages(int type, File... images) throws Exception {
        FolderEntity folder = new FolderEntity(type, "Album", "", 1L);
        db.getFolderEntityDao().insert(folder);
        // The only album of this type, since the tables were cleared.
        long id = db.getFolderEntityDao().findByType(type).get(0).getId();
        FolderFilesActivity a = launch(FolderFilesActivity.class, () -> FolderFilesActivity.start(host, type, id));
        pick(a, images);
        // Waits for both the list and the stored count, which are updated separately.
        waitFor(() -> count(a, R.id.rv) == images.length && db.getFolderEntityDao().findById(id).getCount() == images.length);
        List<String> paths = new ArrayList<>();
        for (EncryptFileEntity record : db.getEncryptFileDao().findByFolderId(id)) {
            paths.add(record.getFilePath());
        }
        // The folder's image list must match the record paths in the same order.
        assertEquals(paths, db.getFolderEntityDao().findById(id).getImages());
        click(row(a, R.id.rv, 0));
        // The first row opens the image viewer on the stored path, which for a private album is
        // the moved file's path.
        assertStarted(ImageViewerActivity.class, paths.get(0));
        // Enters selection mode and selects every row.
        click(a, R.id.tv_title_right);
        click(a, R.id.tv_all);
        return a;
    }

    // public album: records point at the files where they are; delete drops only the records
    @Test
    public void publicAlbumImportsOpensAndDeletes() throws Exception {
        File image = file("DCIM/a.jpg", "jpg");
        FolderFilesActivity a = albumWithPickedImages(2, image);
        assertTrue(image.exists());
        // Delete drops the rows and sets the album count to 0 while the file stays on disk.
        click(a, R.id.tv_del);
        waitFor(() -> count(a, R.id.rv) == 0);
        assertTrue(image.exists());
        assertEquals(0, db.getFolderEntityDao().findByType(2).get(0).getCount());
    }

    // private album: the files move into the encrypt folder, and back out to the decode folder;
    // two of one name keep their own bytes both ways, and a file that can't be moved in is refused
    @Test
    public void privateAlbumHidesTheFilesAndMovesThemOut() throws Exception {
        // Two files with one name in different folders and different contents.
        File image = file("DCIM/b.png", "png");
        File twin = file("Pictures/b.png", "twin");
        FolderFilesActivity a = albumWithPickedImages(1, image, twin);
        // Both originals are gone once they are imported.
        assertFalse(image.exists() || twin.exists());
        List<EncryptFileEntity> records = db.getEncryptFileDao().findByFolderId(db.getFolderEntityDao().findByType(1).get(0).getId());
        // Compared as sets, since the record order need not follow the pick order.
        assertEquals(texts("png", "twin"), texts(read(records.get(0).getFilePath()), read(records.get(1).getFilePath())));
        click(a, R.id.tv_move);
        waitFor(() -> count(a, R.id.rv) == 0);
        String out = FileUtils.getDecodeBaseFolder();
        // The second file of one name gets a (1) suffix, b.png and b(1).png; sets are compared
        // because either file may get the suffix.
        assertEquals(texts("png", "twin"), texts(read(out + "/b.png"), read(out + "/b(1).png")));
        assertTrue(db.getFolderEntityDao().findByType(1).get(0).getImages().isEmpty());

        // A path with no file behind it must bring the failure toast and add no record.
        pick(a, new File(image.getParent(), "gone.png"));
        waitFor(() -> "添加失败".equals(toast()));
        assertEquals(0, db.getEncryptFileDao().findByFolderId(db.getFolderEntityDao().findByType(1).get(0).getId()).size());
    }

    /**
     * Decodes the bytes with the default charset, matching how file() wrote them.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()));
    }

    private static HashSet<String> texts(String... texts) {
        return new HashSet<>(Arrays.asList(texts));
    }

    /**
     * Finds a row by file name in the adapter's list, since the list order is not fixed by the
     * test; returns -1 when absent.
     */
    private int indexOf(Activity a, String name) {
        List<ZFileBean> list = ((FileAdapter) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter()).getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFileName().equals(name)) return i;
        }
        return -1;
    }

    @Test
    public void fileManagerListsOpensRenamesAndDeletes() throws Exception {
        // The music filter must list the two mp3 files and skip the text file.
        File song = file("Music/song.mp3", "a");
        File other = file("Music/b.mp3", "b");
        file("Docs/d.txt", "d");
        AllFileActivity a = launch(AllFileActivity.class, () -> AllFileActivity.start(host, FileSuffixGroups.MUSIC, "音乐管理"));
        waitFor(() -> count(a, R.id.recycler) == 2);
        // Music is shown as a plain list; the image screen below must use a grid.
        assertFalse(((RecyclerView) a.findViewById(R.id.recycler)).getLayoutManager() instanceof GridLayoutManager);
        click(row(a, R.id.recycler, indexOf(a, "song.mp3")));
        assertStarted(AudioShowActivity.class, song.getPath());

        // Renaming to "tune" keeps the extension: tune.mp3 must exist and the adapter's entry must
        // carry the new path.
        click(row(a, R.id.recycler, indexOf(a, "song.mp3")).findViewById(R.id.iv_more));
        pop(R.id.ll_rename);
        input("tune");
        File tune = new File(song.getParent(), "tune.mp3");
        assertTrue(tune.exists());
        assertEquals(tune.getPath(), ((FileAdapter) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter())
                .getList().get(indexOf(a, "tune.mp3")).getFilePath());

        // Enter selection, select all, start the delete and confirm; both mp3 files must leave the
        // disk.
        click(a, R.id.tv_title_right);
        click(a, R.id.tv_all);
        click(a, R.id.tv_start);
        pop(R.id.tv_confirm);
        waitFor(() -> !tune.exists() && !other.exists());

        file("Pictures/p.jpg", "p");
        AllFileActivity images = launch(AllFileActivity.class, () -> AllFileActivity.start(host, FileSuffixGroups.IMAGE, "图片管理"));
        waitFor(() -> count(images, R.id.recycler) == 1);
        assertTrue(((RecyclerView) images.findViewById(R.id.recycler)).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void appManagerOpensTheDetailsOfThePickedApp() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Its source path points at a file that exists on the shadow storage.
        info.applicationInfo.sourceDir = file("base.apk", "apk").getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // Opened by a plain intent, as this screen has no start method used here.
        AppManageActivity a = launch(AppManageActivity.class, () -> host.startActivity(new Intent(host, AppManageActivity.class)));
        RecyclerView rv = a.findViewById(R.id.recycler);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        int i = 0;
        while (!((AppInfo) ((com.viterbi.common.base.BaseRecylerAdapter<?>) rv.getAdapter()).getItem(i)).package_name.equals(info.packageName)) i++;
        click(a, R.id.tv_title_right);
        click(row(a, R.id.recycler, i).findViewById(R.id.iv_select));
        click(a, R.id.tv_start);
        // Confirming must open the system details page for the selected package, with a package:
        // data URI.
        pop(R.id.tv_confirm);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.notes", details.getDataString());
    }

    @Test
    public void compressesTheSelectedFilesAndUnzipsTheSelectedArchive() throws Exception {
        file("Docs/a.txt", "A");
        file("Docs/b.txt", "B");
        // Type 0 is the compress mode, which lists the two text files.
        ZipAndCompressActivity a = launch(ZipAndCompressActivity.class, () -> ZipAndCompressActivity.start(host, 0));
        waitFor(() -> count(a, R.id.recycler) == 2);
        // Starting with nothing selected only toasts the nothing-selected message.
        click(a, R.id.tv_start);
        assertEquals("请选择文件", toast());
        click(row(a, R.id.recycler, 0).findViewById(R.id.iv_select));
        click(row(a, R.id.recycler, 1).findViewById(R.id.iv_select));
        // Called directly rather than through click() so the looper is not drained before the next
        // check.
        a.findViewById(R.id.tv_start).performClick();
        // the click returns before the work is done: it runs off the main thread
        assertEquals("请选择文件", toast());
        // Waits for the success toast and the single compress record together.
        waitFor(() -> "压缩成功".equals(toast()) && db.getRecordTransformDao().queryByType(ZipRecordActivity.FILE_COMPRESS).size() == 1);
        List<RecordTransEntity> zips = db.getRecordTransformDao().queryByType(ZipRecordActivity.FILE_COMPRESS);
        assertEquals(1, zips.size());
        File dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.file_name));
        // The archive is written in the folder named by the file_name string under external
        // storage, and the record's path is that folder plus its name.
        assertEquals(new File(dir, zips.get(0).getName()).getPath(), zips.get(0).getPath());
        try (ZipFile zip = new ZipFile(zips.get(0).getPath())) {
            // Both files sit at the archive's root under their own names.
            assertTrue(zip.getEntry("a.txt") != null && zip.getEntry("b.txt") != null);
        }

        File archive = new File(Environment.getExternalStorageDirectory(), "Download/pack.zip");
        archive.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            out.putNextEntry(new ZipEntry("inside.txt"));
            out.write("x".getBytes());
        }
        // Type 1 is the unzip mode, which lists two archives: pack.zip and the one just made.
        ZipAndCompressActivity u = launch(ZipAndCompressActivity.class, () -> ZipAndCompressActivity.start(host, 1));
        waitFor(() -> count(u, R.id.recycler) == 2);
        List<ZFileBean> list = ((FileAdapter) ((RecyclerView) u.findViewById(R.id.recycler)).getAdapter()).getList();
        // Picks whichever row holds pack.zip, since the list order is not fixed.
        click(row(u, R.id.recycler, list.get(0).getFileName().equals("pack.zip") ? 0 : 1).findViewById(R.id.iv_select));
        u.findViewById(R.id.tv_start).performClick();
        // Right after the click the latest toast is still the earlier compress one, so the unzip
        // has not run synchronously.
        assertEquals("压缩成功", toast());
        waitFor(() -> "解压成功".equals(toast()));
        // The archive is extracted into the same folder, and the unzip record keeps the source
        // archive's path.
        assertTrue(new File(dir, "inside.txt").exists());
        assertEquals(archive.getPath(), db.getRecordTransformDao().queryByType(ZipRecordActivity.FILE_UNZIP).get(0).getPath());
    }

    /**
     * Stores one record under the given type key with the file's path and name.
     */
    private RecordTransEntity record(String key, File f) {
        RecordTransEntity r = new RecordTransEntity();
        r.setKey(key);
        r.setPath(f.getPath());
        r.setName(f.getName());
        db.getRecordTransformDao().insert(r);
        return r;
    }

    @Test
    public void recordsAreListedByTypeRenamedWithTheirExtensionAndDeleted() throws Exception {
        File zip = file("文件管理/a.zip", "z");
        record(ZipRecordActivity.FILE_COMPRESS, zip);
        record(ZipRecordActivity.FILE_UNZIP, file("Download/u.zip", "u"));
        // Type 0 lists only compress records, so the unzip record is hidden.
        ZipRecordActivity a = launch(ZipRecordActivity.class, () -> ZipRecordActivity.start(host, 0));
        waitFor(() -> count(a, R.id.recycler) == 1);
        // Each pair is a typed name and the expected toast: empty, unchanged, with a dot, then the
        // valid "b" with no toast check. The first three leave the file in place; "b" renames
        // a.zip to b.zip.
        for (String[] name : new String[][]{{"", "请输入文件名"}, {"a", "文件名未改变"}, {"b.txt", "文件名不能包含点号"}, {"b", null}}) {
            click(row(a, R.id.recycler, 0).findViewById(R.id.iv_more));
            pop(R.id.ll_rename);
            input(name[0]);
            if (name[1] != null) assertEquals(name[1], ShadowToast.getTextOfLatestToast());
            // The original file still exists exactly when the rename was refused.
            assertEquals(name[1] != null, zip.exists());
        }
        RecordTransEntity renamed = db.getRecordTransformDao().queryByType(ZipRecordActivity.FILE_COMPRESS).get(0);
        // The extension is kept: typing "b" stores b.zip.
        assertEquals("b.zip", renamed.getName());
        assertTrue(new File(renamed.getPath()).exists() && renamed.getPath().endsWith("/b.zip"));

        click(a, R.id.tv_title_right);
        click(a, R.id.tv_all);
        click(a, R.id.tv_start);
        pop(R.id.tv_confirm);
        // Deleting all compress records must leave the unzip record untouched.
        waitFor(() -> count(a, R.id.recycler) == 0);
        assertTrue(db.getRecordTransformDao().queryByType(ZipRecordActivity.FILE_COMPRESS).isEmpty());
        assertEquals(1, db.getRecordTransformDao().queryByType(ZipRecordActivity.FILE_UNZIP).size());
    }

    @Test
    public void playersPlayTheirFile() throws Exception {
        String song = file("Music/s.mp3", "s").getPath();
        // A 60-second duration lets the shadow player accept this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioShowActivity audio = launch(AudioShowActivity.class, () -> AudioShowActivity.start(host, song));
        ImageView play = audio.findViewById(com.welnovel.filetransmission.R.id.iv_play);
        // The audio screen starts playing on open, so the button shows the pause icon; clicking it
        // pauses and shows the play icon.
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(play);
        assertEquals(android.R.drawable.ic_media_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        String movie = file("Movies/m.mp4", "m").getPath();
        VideoShowActivity video = launch(VideoShowActivity.class, () -> VideoShowActivity.startActivity(host, movie, ""));
        ShadowVideoView view = Shadow.extract(video.findViewById(com.welnovel.filetransmission.R.id.video_view));
        assertEquals(movie, view.getVideoPath());
        // The video view must have the movie's path and be in the started state right after the
        // screen opens.
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());

    }
}
