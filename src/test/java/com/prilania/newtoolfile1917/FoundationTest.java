/*
 * Drives the app's data binding and its shared popups inside a plain Robolectric activity, and
 * checks each one through the views a user would touch. Every test uses one AppCompatActivity that
 * setUp builds fresh. The show helper hands a popup to XPopup and drains the main looper, so the
 * popup is on screen before any tap. The click helper drains the looper again, so dismissals and
 * toasts a tap queues have run before the asserts. The password tests read or seed values under
 * the keys InputPwdPopup declares, which links setting, entering and recovering a password.
 */
package com.prilania.newtoolfile1917;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.gysh.jldtcs.R;
import com.library.middle.widget.pop.FileEditPopup;
import com.library.middle.widget.pop.FileInfoPopup;
import com.library.middle.widget.pop.FileReNamePopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.prilania.newtoolfile1917.databinding.ActivityAllFileBinding;
import com.prilania.newtoolfile1917.databinding.ActivityAllFileBindingImpl;
import com.prilania.newtoolfile1917.ui.mime.pwd.ForgetPwdPopup;
import com.prilania.newtoolfile1917.ui.mime.pwd.InputPwdPopup;
import com.prilania.newtoolfile1917.ui.mime.pwd.SetPwdPopup;
import com.prilania.newtoolfile1917.widget.view.FullScreenImageView;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.XXPermissionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Data binding through the app's DataBinderMapperImpl, and the shared popups. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    /**
     * Host for every popup and binding in the test; nothing shown on it carries into the next
     * test, because setUp replaces it.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() drives create, start and resume, so the window exists before a popup is attached
        // to it or a layout is bound.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Drains the main looper after showing, so any work XPopup queues there has run before the
     * test reads isShow or looks up views. Returns the same instance, typed as passed, so callers
     * keep its concrete class.
     */
    private <T extends BasePopupView> T show(T popup) {
        new XPopup.Builder(activity).asCustom(popup).show();
        idle();
        return popup;
    }

    /**
     * Robolectric's paused main looper runs posted tasks only when asked; show and click call this
     * after they start UI work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performClick runs the listener at once; the idle afterwards lets a dismissal or toast that
     * the listener queued complete before any assert.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Only sets the text and does not idle; the click that follows drains the looper.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void mapperBindsActivityLayoutAndRoutesClicksThroughIncludes() {
        // Binding goes through the app's generated mapper; the instanceof check proves
        // activity_all_file maps to the generated Impl class.
        ActivityAllFileBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_all_file);
        assertTrue(binding instanceof ActivityAllFileBindingImpl);
        List<Integer> clicked = new ArrayList<>();
        // One listener is set on the outer binding, yet the ids recorded below come from views in
        // included layouts, so the variable must reach those includes.
        binding.setOnClickListener(v -> clicked.add(v.getId()));
        binding.included.setTitleStr("图片管理");
        // One tap in each place: the title bar looked up from the root, the bound bottom include,
        // and tv_start looked up from the root.
        binding.getRoot().findViewById(R.id.iv_title_back).performClick();
        binding.clBottom.tvAll.performClick();
        binding.getRoot().findViewById(R.id.tv_start).performClick();
        // The list must match the tap order exactly, so a listener that fired twice, or not at
        // all, changes it.
        assertEquals(List.of(R.id.iv_title_back, R.id.tv_all, R.id.tv_start), clicked);
        // The title set on the included binding appears in tv_title when looked up from the root
        // of the whole layout.
        assertEquals("图片管理", ((TextView) binding.getRoot().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void fileEditPopupReportsEachActionKey() {
        List<String> keys = new ArrayList<>();
        // A new popup is shown for each id because each tap closes the popup it came from; keys
        // gathers the string each action reports.
        int[] ids = {R.id.ll_info, R.id.ll_rename, R.id.ll_share, R.id.ll_del};
        for (int id : ids) {
            FileEditPopup popup = show(new FileEditPopup(activity, keys::add));
            click(popup, id);
            // Each action dismisses its popup as well as reporting.
            assertFalse(popup.isShow());
        }
        // Four taps in id order give the four keys in the same order.
        assertEquals(List.of("info", "rename", "share", "del"), keys);
    }

    @Test
    public void fileReNamePopupRefusesBadNamesAndKeepsExtension() {
        List<String> names = new ArrayList<>();
        // The popup gets the current base name and the extension separately, and its callback
        // receives the full new name.
        FileReNamePopup popup = show(new FileReNamePopup(activity, "notes", ".txt", names::add));
        // A blank name, the unchanged name and a name with a dot are each refused: the popup stays
        // open and names stays empty.
        for (String bad : new String[]{"  ", "notes", "a.b"}) {
            type(popup, R.id.et_input, bad);
            click(popup, R.id.tv_confirm);
            assertTrue(popup.isShow());
        }
        // Surrounding spaces are trimmed and the kept extension is added, so " plan " is reported
        // as plan.txt.
        type(popup, R.id.et_input, " plan ");
        click(popup, R.id.tv_confirm);
        assertEquals(List.of("plan.txt"), names);
        assertFalse(popup.isShow());
    }

    @Test
    public void fileInfoPopupShowsRealFile() throws Exception {
        // A real 2048-byte file on disk, so the popup has to read its name, path, size and date
        // from the file system.
        File file = new File(activity.getFilesDir(), "info.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        FileInfoPopup popup = show(new FileInfoPopup(activity, file.getPath()));
        assertEquals("info.bin", text(popup, R.id.tv_name02));
        assertEquals(file.getPath(), text(popup, R.id.tv02));
        // The size text only has to start with 2, which holds whether 2048 bytes is shown as a
        // byte count or in kilobytes.
        assertTrue(text(popup, R.id.tv03).startsWith("2"));
        // The modified time must read as four-digit year, month, day, then hours, minutes and
        // seconds, matched digit by digit.
        assertTrue(text(popup, R.id.tv04).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void setPwdPopupChecksInputBeforeSaving() {
        SetPwdPopup popup = show(new SetPwdPopup(activity));
        // Each row holds password, repeat, security answer and the expected toast. The rows follow
        // the order in which the checks fire, so each row clears the earlier mistakes and leaves
        // exactly one.
        String[][] cases = {
                {"", "", "", "请输入密码"},
                {"12345", "12345", "a", "请输入6位数密码"},
                {"123456", "", "a", "请再次输入密码"},
                {"123456", "654321", "a", "两次密码输入不一致"},
                {"123456", "123456", "", "请输入密保答案"},
        };
        for (String[] c : cases) {
            type(popup, R.id.et_pwd, c[0]);
            type(popup, R.id.et_pwd_again, c[1]);
            type(popup, R.id.et_answer, c[2]);
            click(popup, R.id.tv_confirm);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // After every refused row the stored password is still empty, so a check that toasted
            // but saved anyway fails here.
            assertTrue(TextUtils.isEmpty(SharedPreferencesUtil.getString(activity, InputPwdPopup.KEY_PASSWORD)));
        }
        String question = text(popup, R.id.tv_question); // shown from the start, saved untapped
        // The default question is the first entry of the pwd_question array.
        assertEquals(activity.getResources().getStringArray(R.array.pwd_question)[0], question);
        assertFalse(question.isEmpty());
        // The password fields still hold 123456 from the last row, so only the answer is filled
        // before confirming.
        type(popup, R.id.et_answer, "blue");
        click(popup, R.id.tv_confirm);
        // All three values are stored under InputPwdPopup's keys, the same keys the two tests
        // below seed.
        assertEquals("123456", SharedPreferencesUtil.getString(activity, InputPwdPopup.KEY_PASSWORD));
        assertEquals(question, SharedPreferencesUtil.getString(activity, InputPwdPopup.KEY_PWD_QUESTION));
        assertEquals("blue", SharedPreferencesUtil.getString(activity, InputPwdPopup.KEY_PWD_ANSWER));
        assertFalse(popup.isShow());
    }

    @Test
    public void inputPwdPopupAcceptsOnlyStoredPassword() {
        // The stored password is seeded directly, so the popup has a value to compare against.
        SharedPreferencesUtil.putString(activity, InputPwdPopup.KEY_PASSWORD, "123456");
        InputPwdPopup popup = show(new InputPwdPopup(activity));
        // A one-element array so the lambda can count the calls.
        int[] verified = {0};
        popup.setOnPwdClickListener(() -> verified[0]++);
        type(popup, R.id.et_pwd, "111111");
        // A wrong password gives the error toast and leaves the listener uncalled.
        click(popup, R.id.tv_confirm);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, verified[0]);
        type(popup, R.id.et_pwd, "123456");
        // The stored password calls the listener exactly once and closes the popup.
        click(popup, R.id.tv_confirm);
        assertEquals(1, verified[0]);
        assertFalse(popup.isShow());
    }

    @Test
    public void forgetPwdPopupTellsPasswordOnlyForRightAnswer() {
        // Password, question and answer are seeded under the same keys SetPwdPopup writes.
        SharedPreferencesUtil.putString(activity, InputPwdPopup.KEY_PASSWORD, "123456");
        SharedPreferencesUtil.putString(activity, InputPwdPopup.KEY_PWD_QUESTION, "你的小学叫什么？");
        SharedPreferencesUtil.putString(activity, InputPwdPopup.KEY_PWD_ANSWER, "blue");
        ForgetPwdPopup popup = show(new ForgetPwdPopup(activity));
        // The stored question is shown as it was saved.
        assertEquals("你的小学叫什么？", text(popup, R.id.tv_question));
        type(popup, R.id.et_answer, "red");
        click(popup, R.id.tv_confirm);
        // A wrong answer toasts an error and keeps the popup open for another try.
        assertEquals("密保输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShow());
        type(popup, R.id.et_answer, "blue");
        click(popup, R.id.tv_confirm);
        // The right answer reveals the stored password in a toast and closes the popup.
        assertEquals("密保输入正确,密码是 123456", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShow());
    }

    @Test
    public void permissionManagerAnswersOnceOnEachPath() {
        List<Boolean> answers = new ArrayList<>();
        // Each run asks for CAMERA through the manager's confirm-popup flow and records the
        // boolean it reports; the idle lets the explanation dialog appear.
        Runnable ask = () -> {
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(activity, true, true, "t", "c", true,
                    null, answers::add, Manifest.permission.CAMERA);
            idle();
        };
        ask.run();
        ShadowDialog.getLatestDialog().onBackPressed(); // closing the explanation refuses
        idle();
        ask.run();
        // Confirming the explanation sends the real request, which the activity shadow records so
        // it can be answered by hand.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answering PERMISSION_DENIED is the second path, and it must report false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // With CAMERA granted beforehand, the third run reports true. Exactly three entries show
        // that no path reported twice.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ask.run();
        assertEquals(List.of(false, false, true), answers);
    }

    @Test
    public void fullScreenImageViewFillsItselfWithEachNewBitmap() {
        FullScreenImageView view = new FullScreenImageView(activity);
        // Fixed 300 by 200 pixel layout params give the view a known size once it is laid out.
        activity.setContentView(view, new ViewGroup.LayoutParams(300, 200));
        idle();
        // a view already laid out lays itself out again for the bitmap, and stretches it to its size
        view.setImageBitmap(Bitmap.createBitmap(100, 25, Bitmap.Config.ARGB_8888));
        idle();
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // A 100 by 25 bitmap, a ratio of 4:1, comes back as 300 by 200, a ratio of 3:2, so the
        // bitmap fills the view and its aspect ratio is not kept.
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
    }
}
