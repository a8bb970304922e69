/*
 * Checks the app's start-up under Robolectric: each test builds MainActivity after reporting
 * storage mounted, granting the needed permissions and turning GPS on, then clicks tabs and
 * entries and checks which activity the app asked to start and with which extras. The helpers tab,
 * click, next and popup each drain the main looper first, so fragment transactions, popups and
 * starts posted by a click have run before anything is asserted. next and opened take started
 * intents off the application's queue one at a time, so a test must consume them in the order its
 * clicks produce them.
 */
package com.prilania.newtoolfile1917;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gysh.jldtcs.R;
import com.kathline.library.content.FileSuffixGroups;
import com.lxj.xpopup.core.BasePopupView;
import com.prilania.newtoolfile1917.ui.mime.encrypt.FileFolderActivity;
import com.prilania.newtoolfile1917.ui.mime.file.AllFileActivity;
import com.prilania.newtoolfile1917.ui.mime.file.AppManageActivity;
import com.prilania.newtoolfile1917.ui.mime.format.ZipAndCompressActivity;
import com.prilania.newtoolfile1917.ui.mime.format.ZipRecordActivity;
import com.prilania.newtoolfile1917.ui.mime.infolist.PersonalInformationDetailActivity;
import com.prilania.newtoolfile1917.ui.mime.infolist.PersonalInformationListActivity;
import com.prilania.newtoolfile1917.ui.mime.infolist.PersonalInformationListShareActivity;
import com.prilania.newtoolfile1917.ui.mime.main.MainActivity;
import com.prilania.newtoolfile1917.ui.mime.main.fra.MyMainFragment;
import com.prilania.newtoolfile1917.ui.mime.main.fra.OneMainFragment;
import com.prilania.newtoolfile1917.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.newtoolfile1917.ui.mime.main.fra.TwoMainFragment;
import com.prilania.newtoolfile1917.ui.mime.pwd.ForgetPwdPopup;
import com.prilania.newtoolfile1917.ui.mime.pwd.InputPwdPopup;
import com.prilania.newtoolfile1917.ui.mime.pwd.SetPwdPopup;
import com.prilania.newtoolfile1917.widget.pop.HomePopup;
import com.welnovel.filetransmission.ui.mime.transfer.AffirmTransferActivity;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverActivity;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverListActivity;
import com.welnovel.filetransmission.ui.mime.transfer.SelectFileActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

/** The app's start: launcher, main screen with its four tabs, and each tab's entries. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The Robolectric application; its shadow grants and revokes permissions and queues every
     * activity start the screens make.
     */
    private Application app;
    /**
     * Built fresh in setUp; tab and tabBar read this field, so reassigning it, as the launcher
     * test does, points those helpers at the new activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the host reports it unmounted
        // Granting these up front lets screens that check them go ahead;
        // homeEntriesOpenTheirScreens later revokes the contacts read permission to reach the
        // refusing branch.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS on makes the receive entry see location as enabled;
        // receiveWithLocationOffOpensLocationSettings turns both providers off to take the other
        // branch.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // setup() runs create, start and resume, so the tab fragments are attached before any test
        // clicks.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherOpensMainScreenOnHomeTab() throws Exception {
        // The same intent the system launcher sends, limited to this package, so the first match
        // is whichever activity the manifest declares as the launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        // The class is loaded by its manifest name, so the test does not depend on which class
        // that is.
        Activity launcher = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        // The launcher only forwards: it must finish itself, and the next started intent, checked
        // just below through opened, must name MainActivity.
        assertTrue(launcher.isFinishing());
        // recreate rebuilds the activity from saved state, so the checks below run against
        // restored fragments: the four tabs in order with only the first visible.
        main = Robolectric.buildActivity(MainActivity.class, opened(MainActivity.class)).setup().recreate().get(); // as on rotation
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        Class<?>[] tabs = {OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class, MyMainFragment.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(tabs[i], fragments.get(i).getClass());
            assertEquals(i == 0, fragments.get(i).isVisible());
        }
        // Walks the tabs from last to first so every click changes the selection, ending back on
        // tab 0; after each click exactly the fragment and bar child at index i are visible and
        // selected.
        for (int i = 3; i >= 0; i--) {
            tab(i);
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, fragments.get(j).isVisible());
                assertEquals(i == j, tabBar().getChildAt(j).isSelected());
            }
        }
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        View home = tab(0);
        // Popup choices by index: 0 and 1 open the file picker, 2 opens the transfer confirmation
        // directly.
        int[] choices = {R.id.tv_pic, R.id.tv_video, R.id.tv_phone};
        for (int i = 0; i < 3; i++) {
            click(home, R.id.cl_send);
            BasePopupView popup = popup();
            assertTrue(popup instanceof HomePopup);
            click(popup, choices[i]);
            // For i = 0 the isPic extra must be true and for i = 1 false; since the default is
            // false, a missing extra would pass only for i = 1.
            if (i < 2) {
                assertEquals(i == 0, opened(SelectFileActivity2.class).getBooleanExtra("isPic", false));
            } else {
                opened(AffirmTransferActivity.class);
            }
        }
        click(home, R.id.cl_receive);
        opened(ReceiverActivity.class);
        click(home, R.id.cl_send_record);
        // Both record entries open the same list screen; only the type extra tells send from
        // receive.
        assertEquals(ReceiverListActivity.typeSend, opened(ReceiverListActivity.class).getStringExtra("type"));
        click(home, R.id.cl_receive_record);
        assertEquals(ReceiverListActivity.typeReceive, opened(ReceiverListActivity.class).getStringExtra("type"));
        // With the contacts read permission withdrawn, choosing the third popup entry must start
        // nothing, so next() returns null.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        click(home, R.id.cl_send);
        click(popup(), R.id.tv_phone);
        assertNull(next());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsTheHostsStorageAndSwitches() throws Exception {
        // Total 32<<20 blocks, free and available 8<<20 each; at the shadow's 4096-byte blocks
        // that is 128 GB total and 32 GB free, so 96 GB used, shown as "96.0GB/128GB" with
        // progress 96/128 = 75.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 32 << 20, 8 << 20, 8 << 20);
        // A separate activity built after the stats are registered, so its home tab reads the
        // stubbed storage.
        ActivityController<MainActivity> phone = Robolectric.buildActivity(MainActivity.class).setup();
        int[] icons = {R.id.iv_bluetooth, R.id.iv_wifi, R.id.iv_location}, states = {R.id.tv_bluetooth_status, R.id.tv_wifi_status, R.id.tv_location_status};
        // Row 0 holds the off images and row 1 the on images, each in the order of the icons
        // array.
        int[][] images = {{R.mipmap.aa_sy_ic03_false, R.mipmap.aa_sy_ic02_false, R.mipmap.aa_sy_ic01_false}, {R.mipmap.aa_sy_ic03, R.mipmap.aa_sy_ic02, R.mipmap.aa_sy_ic01}};
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Pass 0 turns every switch off and pass 1 turns them all on.
        for (int on = 0; on < 2; on++) {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on == 1);
            ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on == 1);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, on == 1);
            // The network provider stays off so the location status follows GPS alone.
            shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
            // Pausing and resuming makes the home tab read the switches again; the same fragment
            // view is then checked.
            phone.pause().resume();
            View home = phone.get().getSupportFragmentManager().getFragments().get(0).getView();
            assertEquals("96.0GB/128GB", ((TextView) home.findViewById(R.id.tv_storage_value)).getText().toString());
            assertEquals(75, ((ProgressBar) home.findViewById(R.id.pb_storage)).getProgress());
            for (int i = 0; i < 3; i++) {
                assertEquals(on == 1 ? "ON" : "OFF", ((TextView) home.findViewById(states[i])).getText().toString());
                ImageView icon = home.findViewById(icons[i]);
                // The icon is filled after the click returns, so the check waits up to about three
                // seconds.
                FilesJobsTest.waitFor(() -> icon.getDrawable() != null);
                // Only the centre pixel of the decoded resource and of the shown bitmap are
                // compared; native graphics mode is what gives the bitmaps real pixels.
                assertEquals(center(BitmapFactory.decodeResource(app.getResources(), images[on][i])), center(((BitmapDrawable) icon.getDrawable()).getBitmap()));
            }
        }
    }

    /**
     * Copies to ARGB_8888 so both bitmaps are read in the same format, then reads the midpoint,
     * e.g. pixel (50, 25) of a 100x50 bitmap.
     */
    private static int center(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false).getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void receiveWithLocationOffOpensLocationSettings() {
        // With both providers off, location counts as off, so the receive entry sends the user to
        // the system location settings instead of the receiver screen, and starts nothing else.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(tab(0), R.id.cl_receive);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
        assertNull(next());
    }

    @Test
    public void filesEntriesOpenTheirScreens() {
        View files = tab(1);
        click(files, R.id.cl_public_album);
        // The public album opens with type 2; the default of 0 makes a missing extra fail.
        assertEquals(2, opened(FileFolderActivity.class).getIntExtra("type", 0));
        int[] ids = {R.id.ll_image_manager, R.id.ll_video_manager, R.id.ll_music_manager, R.id.ll_doc_manager};
        // groups and titles line up with ids by index, so entry i must open the file list with
        // title i and suffix group i.
        String[][] groups = {FileSuffixGroups.IMAGE, FileSuffixGroups.VIDEO, FileSuffixGroups.MUSIC, FileSuffixGroups.DOCUMENT};
        String[] titles = {"图片管理", "视频管理", "音乐管理", "文档管理"};
        for (int i = 0; i < 4; i++) {
            click(files, ids[i]);
            Intent intent = opened(AllFileActivity.class);
            assertEquals(titles[i], intent.getStringExtra("title"));
            assertArrayEquals(groups[i], intent.getStringArrayExtra("filterArray"));
        }
        click(files, R.id.ll_app_manager);
        opened(AppManageActivity.class);
    }

    @Test
    public void privateAlbumAsksForPasswordAndOpensOnlyWithTheRightOne() {
        View files = tab(1);
        // In a fresh application no password has been set yet, so the first tap shows the
        // set-password popup and starts nothing.
        click(files, R.id.cl_private_album);
        BasePopupView set = popup();
        assertTrue(set instanceof SetPwdPopup);
        assertNull(next());
        // The password is typed twice and an answer given; confirm then stores them.
        type(set, R.id.et_pwd, "123456");
        type(set, R.id.et_pwd_again, "123456");
        type(set, R.id.et_answer, "blue");
        click(set, R.id.tv_confirm);

        // With a password stored, the same entry now asks for it instead.
        click(files, R.id.cl_private_album);
        BasePopupView input = popup();
        assertTrue(input instanceof InputPwdPopup);
        // A wrong password starts nothing.
        type(input, R.id.et_pwd, "654321");
        click(input, R.id.tv_confirm);
        assertNull(next());
        // The forget link opens its own popup; the test keeps typing into the input popup it still
        // holds.
        click(input, R.id.tv_forget);
        assertTrue(popup() instanceof ForgetPwdPopup);
        type(input, R.id.et_pwd, "123456");
        click(input, R.id.tv_confirm);
        // The right password opens the private album, type 1.
        assertEquals(1, opened(FileFolderActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void compressEntriesOpenTheirScreens() {
        View compress = tab(2);
        // By index, i % 2 gives types 0, 1, 0, 1, and i < 2 picks the compress screen; e.g. i = 3
        // must open ZipRecordActivity with type 1. The default of -1 makes a missing extra fail.
        int[] ids = {R.id.tvCompressFile, R.id.tvUploadFile, R.id.cl_compress_record, R.id.cl_unzip_record};
        for (int i = 0; i < 4; i++) {
            click(compress, ids[i]);
            assertEquals(i % 2, opened(i < 2 ? ZipAndCompressActivity.class : ZipRecordActivity.class).getIntExtra("type", -1));
        }
    }

    @Test
    public void mineShowsVersionAndOpensInformationLists() {
        View mine = tab(3);
        assertEquals("V1.0", ((TextView) mine.findViewById(R.id.tv_version)).getText().toString());
        click(mine, R.id.tv_info_list);
        // Built from the intent actually started, so the list screen gets the extras the mine tab
        // passed.
        Activity list = Robolectric.buildActivity(PersonalInformationListActivity.class, opened(PersonalInformationListActivity.class)).setup().get();
        list.findViewById(R.id.ll_user_base).performClick();
        Intent detail = opened(PersonalInformationDetailActivity.class);
        assertEquals("USER_BASE", detail.getStringExtra("type"));
        // The detail screen for USER_BASE must list one row.
        assertEquals(1, rows(Robolectric.buildActivity(PersonalInformationDetailActivity.class, detail).setup().get()));
        click(mine, R.id.tv_share_list);
        // The share list must list five rows.
        assertEquals(5, rows(Robolectric.buildActivity(PersonalInformationListShareActivity.class,
                opened(PersonalInformationListShareActivity.class)).setup().get()));
    }

    /**
     * Bar children are indexed like the fragments, which launcherOpensMainScreenOnHomeTab checks.
     */
    private ViewGroup tabBar() {
        return main.findViewById(R.id.ll_tab);
    }

    /**
     * Clicks bar child index, drains the looper so the fragment transaction runs, and returns the
     * view of the fragment at the same index.
     */
    private View tab(int index) {
        tabBar().getChildAt(index).performClick();
        idle();
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /**
     * Fails with a null pointer if the screen has no adapter set on the recycler.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    /**
     * Drains the looper after the click so any start, popup or fragment change it posted has
     * happened.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Only sets the text; the confirm click that follows drains the looper.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Drains the looper so the popup has been shown, then returns the first child of the latest
     * dialog's content; the cast fails if that child is not a BasePopupView.
     */
    private static BasePopupView popup() {
        idle();
        return (BasePopupView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Each call takes one intent off the queue; null when nothing more was started.
     */
    private Intent next() {
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Asserts the next started intent names cls and returns it for extra checks; fails if nothing
     * was started.
     */
    private Intent opened(Class<?> cls) {
        Intent intent = next();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Runs the tasks due on the main looper; it does not wait for work on other threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
