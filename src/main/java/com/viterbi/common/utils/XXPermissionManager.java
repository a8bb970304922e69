/*
 * Checks whether the requested permissions are held and, if not, runs the request through a
 * headless PermissionFragment added over the activity's content view. Requested names first pass
 * through normalize, so storage is asked for in the form the running API level expects, and
 * isGranted checks that list. The fragment asks in order: first the all-files settings page when
 * needed, then the runtime dialog for the rest. Finally it removes itself and reports one boolean
 * to the PermissionListener.
 */
package com.viterbi.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.viterbi.common.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Asks for permissions: answers true at once when all are granted; otherwise explains in a confirm
 * popup, then asks the system (all-files access through its settings page on API 30+) and answers.
 */
public class XXPermissionManager {
    /**
     * Storage permission names that normalize swaps between, depending on the API level.
     */
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public interface PermissionListener {
        void requestResult(boolean isGranted);
    }

    /**
     * Fragment overload: it delegates with the host activity, so the fragment must be attached or
     * requireActivity throws.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean showConfirm, boolean showPrompt,
            String title, String content, boolean showCancel, Map<String, String> prompts,
            PermissionListener listener, String... permissions) {
        requestPersmissionsOnConfirmPopupPrompt(fragment.requireActivity(), showConfirm, showPrompt, title, content,
                showCancel, prompts, listener, permissions);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(FragmentActivity activity, boolean showConfirm, boolean showPrompt,
            String title, String content, boolean showCancel, Map<String, String> prompts,
            PermissionListener listener, String... permissions) {
        // Works on the normalized list from here on; the raw names are kept only to choose the
        // prompt texts.
        List<String> perms = normalize(permissions);
        // Nothing to ask: the listener is answered synchronously, with no popup and no fragment.
        if (isGranted(activity, perms)) {
            listener.requestResult(true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // These are plain fields rather than arguments, so the system does not restore them on
        // recreation; onCreate detects that case by a null listener.
        fragment.perms = perms;
        fragment.listener = listener;
        fragment.prompt = showPrompt ? prompt(prompts, permissions) : null;
        // Adding the fragment starts the request from its onCreate; commitAllowingStateLoss avoids
        // the exception a plain commit throws after the activity's state is saved.
        Runnable ask = () -> activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitAllowingStateLoss();
        if (!showConfirm) {
            ask.run();
            return;
        }
        // Confirm runs ask, and cancel answers false without asking the system; the cancel button
        // is hidden when showCancel is false.
        new XPopup.Builder(activity).asConfirm(title, content, "取消", "确定", ask::run,
                () -> listener.requestResult(false), !showCancel, R.layout.popup_confirm).show();
    }

    /** All-files access stands for storage read/write below API 30, and they for it from 30 on. */
    private static List<String> normalize(String[] permissions) {
        // LinkedHashSet keeps the caller's order and drops repeats; for example, on API 30+ READ
        // and WRITE both become a single MANAGE entry.
        Set<String> perms = new LinkedHashSet<>();
        boolean fromApi30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        // Example: on API 29, [MANAGE, CAMERA] gives [READ, WRITE, CAMERA]; on API 33, [READ,
        // WRITE, CAMERA] gives [MANAGE, CAMERA].
        for (String p : permissions) {
            if (!fromApi30 && MANAGE.equals(p)) {
                perms.add(READ);
                perms.add(WRITE);
            } else {
                perms.add(fromApi30 && (READ.equals(p) || WRITE.equals(p)) ? MANAGE : p);
            }
        }
        return new ArrayList<>(perms);
    }

    private static boolean isGranted(Context context, List<String> perms) {
        for (String p : perms) {
            // MANAGE reaches here only from API 30 on, where normalize keeps it, so the all-files
            // check is never made on older systems.
            boolean granted = MANAGE.equals(p) ? allFilesAccess()
                    : ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            // Stops at the first missing permission; an empty list counts as granted.
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    private static boolean allFilesAccess() {
        // Asks whether the app may manage all files on primary external storage; this Environment
        // overload exists from API 30.
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    /**
     * Joins the texts keyed by the names as requested, trimmed and each shown once, one per line.
     * With no map or no match the result is empty and no prompt view appears.
     */
    private static String prompt(Map<String, String> prompts, String[] permissions) {
        Set<String> texts = new LinkedHashSet<>();
        for (String p : permissions) {
            if (prompts != null && prompts.get(p) != null) {
                texts.add(prompts.get(p).trim());
            }
        }
        return TextUtils.join("\n", texts);
    }

    /** Shows the prompt over the screen while it asks the system, then removes itself and answers. */
    public static class PermissionFragment extends Fragment {
        /**
         * Set by the caller before the fragment is added.
         */
        List<String> perms;
        PermissionListener listener;
        String prompt;

        /**
         * Both launchers are registered as field initializers, because the Activity Result API
         * requires registration before the fragment is created.
         */
        private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The returned result is ignored and access is checked directly: if granted,
                    // the remaining runtime permissions are asked next, otherwise the request ends
                    // with false.
                    if (allFilesAccess()) {
                        askRuntime();
                    } else {
                        finish(false);
                    }
                });
        /**
         * Granted only when the map is non-empty and holds no false; for example, {CAMERA=true,
         * RECORD_AUDIO=false} gives false, and an empty map from an interrupted request also gives
         * false.
         */
        private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> finish(!result.isEmpty() && !result.containsValue(false)));

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // recreated by the system without its caller
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (perms.contains(MANAGE) && !allFilesAccess()) {
                // All-files access is granted on its settings page rather than through the runtime
                // dialog, so it goes first and the rest waits for its result.
                settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                askRuntime();
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // With no prompt text the fragment has no view and stays invisible. Otherwise a white
            // text panel is pinned to the top of the content frame with 16dp padding, which is
            // 48px at density 3.
            if (TextUtils.isEmpty(prompt)) {
                return null;
            }
            TextView text = new TextView(inflater.getContext());
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setBackgroundColor(Color.WHITE);
            text.setText(prompt);
            // FrameLayout params suit android.R.id.content, the container the fragment is added
            // to.
            text.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            return text;
        }

        private void askRuntime() {
            List<String> runtime = new ArrayList<>(perms);
            // MANAGE is settled by the settings page and is not a runtime permission, so it is
            // left out of the dialog.
            runtime.remove(MANAGE);
            // When MANAGE was the only entry, reaching here means access was granted, so the
            // answer is true.
            if (runtime.isEmpty()) {
                finish(true);
            } else {
                runtimeLauncher.launch(runtime.toArray(new String[0]));
            }
        }

        private void finish(boolean granted) {
            // The removal commit is queued, so the fragment is still attached while the listener
            // below runs.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            listener.requestResult(granted);
        }
    }
}
