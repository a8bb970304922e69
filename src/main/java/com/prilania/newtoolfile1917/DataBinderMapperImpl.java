/*
 * Resolves data binding requests for this module's layouts. getDataBinder turns an R.layout id
 * into a local index 1–29 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries the
 * expected "layout/<name>_0" tag, and constructs the matching binding implementation. Ids it does
 * not know yield null. getLayoutId runs the other way, from a tag string back to an R.layout id,
 * and convertBrIdToString turns small bindable property ids into their names. collectDependencies
 * names the mappers of four other modules so the library can reach their layouts too. All tables
 * are static, filled once when their class is initialized, and only read afterwards.
 */
package com.prilania.newtoolfile1917;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gysh.jldtcs.R;
import com.prilania.newtoolfile1917.databinding.ActivityAllFileBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityAppManageBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityFileFolderBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityFolderFilesBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityLauncherBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityMainBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityUserPersonalInformationDetailBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityUserPersonalInformationListBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityUserPersonalInformationListShareBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityZipAndCompressBindingImpl;
import com.prilania.newtoolfile1917.databinding.ActivityZipRecordBindingImpl;
import com.prilania.newtoolfile1917.databinding.FraMain01BindingImpl;
import com.prilania.newtoolfile1917.databinding.FraMain02BindingImpl;
import com.prilania.newtoolfile1917.databinding.FraMain03BindingImpl;
import com.prilania.newtoolfile1917.databinding.FraMainMyBindingImpl;
import com.prilania.newtoolfile1917.databinding.ItemAppManageBindingImpl;
import com.prilania.newtoolfile1917.databinding.ItemFileBindingImpl;
import com.prilania.newtoolfile1917.databinding.ItemFileFolderBindingImpl;
import com.prilania.newtoolfile1917.databinding.ItemImageBindingImpl;
import com.prilania.newtoolfile1917.databinding.LayoutTitleBarBindingImpl;
import com.prilania.newtoolfile1917.databinding.PopupFolderEditBindingImpl;
import com.prilania.newtoolfile1917.databinding.PopupForgetPwdBindingImpl;
import com.prilania.newtoolfile1917.databinding.PopupHomeBindingImpl;
import com.prilania.newtoolfile1917.databinding.PopupPwdInputBindingImpl;
import com.prilania.newtoolfile1917.databinding.PopupSetPwdBindingImpl;
import com.prilania.newtoolfile1917.databinding.VbalItemMediaAudioBindingImpl;
import com.prilania.newtoolfile1917.databinding.VbalItemMediaVideoBindingImpl;
import com.prilania.newtoolfile1917.databinding.VbalItemWordBindingImpl;
import com.prilania.newtoolfile1917.databinding.ViewHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding or removing a layout means changing four places in step: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and an entry in
 * InnerLayoutIdLookup. If one is missed, that layout gets null from getDataBinder, 0 from
 * getLayoutId, or an IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run from 1 to 29 with no gaps, and 0 is never assigned. SparseIntArray.get
     * returns 0 for an absent key, so getDataBinder reads 0 as "not one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYALLFILE = 1;

    private static final int LAYOUT_ACTIVITYAPPMANAGE = 2;

    private static final int LAYOUT_ACTIVITYFILEFOLDER = 3;

    private static final int LAYOUT_ACTIVITYFOLDERFILES = 4;

    private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

    private static final int LAYOUT_ACTIVITYMAIN = 6;

    private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL = 7;

    private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST = 8;

    private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE = 9;

    private static final int LAYOUT_ACTIVITYZIPANDCOMPRESS = 10;

    private static final int LAYOUT_ACTIVITYZIPRECORD = 11;

    private static final int LAYOUT_FRAMAIN01 = 12;

    private static final int LAYOUT_FRAMAIN02 = 13;

    private static final int LAYOUT_FRAMAIN03 = 14;

    private static final int LAYOUT_FRAMAINMY = 15;

    private static final int LAYOUT_ITEMAPPMANAGE = 16;

    private static final int LAYOUT_ITEMFILE = 17;

    private static final int LAYOUT_ITEMFILEFOLDER = 18;

    private static final int LAYOUT_ITEMIMAGE = 19;

    private static final int LAYOUT_LAYOUTTITLEBAR = 20;

    private static final int LAYOUT_POPUPFOLDEREDIT = 21;

    private static final int LAYOUT_POPUPFORGETPWD = 22;

    private static final int LAYOUT_POPUPHOME = 23;

    private static final int LAYOUT_POPUPPWDINPUT = 24;

    private static final int LAYOUT_POPUPSETPWD = 25;

    private static final int LAYOUT_VBALITEMMEDIAAUDIO = 26;

    private static final int LAYOUT_VBALITEMMEDIAVIDEO = 27;

    private static final int LAYOUT_VBALITEMWORD = 28;

    /**
     * This is the highest index, and it equals the 29 used as capacity for both lookup tables.
     */
    private static final int LAYOUT_VIEWHOME = 29;

    /**
     * Keys are R.layout resource ids, which are large and scattered. Values are the dense local
     * indices 1–29. This lets the switch in getDataBinder branch on small constants rather than on
     * resource ids.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

    static {
        // Each resource id is put once. SparseIntArray.put silently replaces an existing key, so a
        // duplicate would leave one local index unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_file, LAYOUT_ACTIVITYALLFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_manage, LAYOUT_ACTIVITYAPPMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_folder, LAYOUT_ACTIVITYFILEFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder_files, LAYOUT_ACTIVITYFOLDERFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_detail, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list_share, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip_and_compress, LAYOUT_ACTIVITYZIPANDCOMPRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip_record, LAYOUT_ACTIVITYZIPRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_manage, LAYOUT_ITEMAPPMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_folder, LAYOUT_ITEMFILEFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_folder_edit, LAYOUT_POPUPFOLDEREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_forget_pwd, LAYOUT_POPUPFORGETPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_home, LAYOUT_POPUPHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pwd_input, LAYOUT_POPUPPWDINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_set_pwd, LAYOUT_POPUPSETPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbal_item_media_audio, LAYOUT_VBALITEMMEDIAAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbal_item_media_video, LAYOUT_VBALITEMMEDIAVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbal_item_word, LAYOUT_VBALITEMWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home, LAYOUT_VIEWHOME);
    }

    /**
     * Returns a new list of four mappers on each call, and the capacity 4 matches the four adds.
     * The data binding library consults these as well, so a layout from one of those modules can
     * still be resolved even though this mapper answers null or 0 for it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.library.middle.DataBinderMapperImpl());
        result.add(new com.welnovel.filetransmission.DataBinderMapperImpl());
        result.add(new com.viterbi.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * The root view must be the one inflated from the layout and tagged "layout/<name>_0". For a
     * known layoutId with the right tag, a new binding is constructed for that view. For an
     * unknown layoutId, the method returns null. A missing tag throws RuntimeException, and any
     * other tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // For example, R.layout.item_file maps to 17 and reaches the LAYOUT_ITEMFILE case. A
        // layout id from another module is not a key, so get returns 0, the if is skipped, and the
        // method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be this module's, so layouts
            // belonging to other mappers never throw here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no default. Every index 1–29 has a case, and each case either returns
            // or throws, so the switch never falls through to the final return.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYALLFILE: {
                    // equals is called on the constant string, not on the tag. A tag that is not a
                    // String, or a String for another layout, fails the comparison and goes to the
                    // throw rather than raising ClassCastException.
                    if ("layout/activity_all_file_0".equals(tag)) {
                        return new ActivityAllFileBindingImpl(component, view);
                    }
                    // The message includes the tag that was received, which shows which layout the
                    // view actually came from.
                    throw new IllegalArgumentException("The tag for activity_all_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAPPMANAGE: {
                    if ("layout/activity_app_manage_0".equals(tag)) {
                        return new ActivityAppManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILEFOLDER: {
                    if ("layout/activity_file_folder_0".equals(tag)) {
                        return new ActivityFileFolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_file_folder is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFOLDERFILES: {
                    if ("layout/activity_folder_files_0".equals(tag)) {
                        return new ActivityFolderFilesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_folder_files is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if ("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                // For example, a root view inflated from activity_main, tagged
                // "layout/activity_main_0", gets index 6 here and an ActivityMainBindingImpl bound
                // to that view.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL: {
                    if ("layout/activity_user_personal_information_detail_0".equals(tag)) {
                        return new ActivityUserPersonalInformationDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_personal_information_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST: {
                    if ("layout/activity_user_personal_information_list_0".equals(tag)) {
                        return new ActivityUserPersonalInformationListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_personal_information_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE: {
                    if ("layout/activity_user_personal_information_list_share_0".equals(tag)) {
                        return new ActivityUserPersonalInformationListShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_personal_information_list_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYZIPANDCOMPRESS: {
                    if ("layout/activity_zip_and_compress_0".equals(tag)) {
                        return new ActivityZipAndCompressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zip_and_compress is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYZIPRECORD: {
                    if ("layout/activity_zip_record_0".equals(tag)) {
                        return new ActivityZipRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zip_record is invalid. Received: " + tag);
                }
                // The fra_main layouts occupy indices 12 to 15 and follow the same pattern: one
                // accepted tag, with a name ending in "_0".
                case  LAYOUT_FRAMAIN01: {
                    if ("layout/fra_main_01_0".equals(tag)) {
                        return new FraMain01BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN02: {
                    if ("layout/fra_main_02_0".equals(tag)) {
                        return new FraMain02BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN03: {
                    if ("layout/fra_main_03_0".equals(tag)) {
                        return new FraMain03BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINMY: {
                    if ("layout/fra_main_my_0".equals(tag)) {
                        return new FraMainMyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPPMANAGE: {
                    if ("layout/item_app_manage_0".equals(tag)) {
                        return new ItemAppManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILE: {
                    if ("layout/item_file_0".equals(tag)) {
                        return new ItemFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILEFOLDER: {
                    if ("layout/item_file_folder_0".equals(tag)) {
                        return new ItemFileFolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_file_folder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGE: {
                    if ("layout/item_image_0".equals(tag)) {
                        return new ItemImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTITLEBAR: {
                    if ("layout/layout_title_bar_0".equals(tag)) {
                        return new LayoutTitleBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPFOLDEREDIT: {
                    if ("layout/popup_folder_edit_0".equals(tag)) {
                        return new PopupFolderEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_folder_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPFORGETPWD: {
                    if ("layout/popup_forget_pwd_0".equals(tag)) {
                        return new PopupForgetPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_forget_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPHOME: {
                    if ("layout/popup_home_0".equals(tag)) {
                        return new PopupHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_home is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPPWDINPUT: {
                    if ("layout/popup_pwd_input_0".equals(tag)) {
                        return new PopupPwdInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_pwd_input is invalid. Received: " + tag);
                }
                // Each popup case, indices 21 to 25, accepts only its own tag. A view from
                // popup_home passed with popup_set_pwd's id throws here.
                case  LAYOUT_POPUPSETPWD: {
                    if ("layout/popup_set_pwd_0".equals(tag)) {
                        return new PopupSetPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_set_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_VBALITEMMEDIAAUDIO: {
                    if ("layout/vbal_item_media_audio_0".equals(tag)) {
                        return new VbalItemMediaAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbal_item_media_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_VBALITEMMEDIAVIDEO: {
                    if ("layout/vbal_item_media_video_0".equals(tag)) {
                        return new VbalItemMediaVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbal_item_media_video is invalid. Received: " + tag);
                }
                case  LAYOUT_VBALITEMWORD: {
                    if ("layout/vbal_item_word_0".equals(tag)) {
                        return new VbalItemWordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbal_item_word is invalid. Received: " + tag);
                }
                // This is the last case, index 29. A new layout needs a new case after this one,
                // with a constant of 30.
                case  LAYOUT_VIEWHOME: {
                    if ("layout/view_home_0".equals(tag)) {
                        return new ViewHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home is invalid. Received: " + tag);
                }
            }
        }
        // This return is reached only when the lookup gave 0, meaning layoutId is not one of the
        // 29 layouts listed above.
        return null;
    }

    /**
     * Returns the R.layout id whose root tag is the given string, or 0 for a null or unknown tag.
     * Resource ids are never 0, so 0 cannot be confused with a real layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key and would return null, which also gives 0. This early return
        // reaches the same result without touching InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first call loads InnerLayoutIdLookup and runs its static block once, and later calls
        // reuse the map. For example, "layout/popup_home_0" gives R.layout.popup_home, while
        // "layout/popup_home_1" gives null and then 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * InnerBrLookup is loaded on the first call. SparseArray.get returns null for any id outside
     * 0–4, so unknown ids come back as null rather than throwing. For example, 3 gives
     * "titleRight".
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * This variant receives several root views. Null or empty arrays return null. For a known
     * layout, the first view must carry a tag or a RuntimeException is thrown. No binding is built
     * from a view array here, so every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // The emptiness check must come first so that views[0] below cannot go out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps bindable property ids 0–4 to their names, and the capacity 5 matches the five puts. Id
     * 0, "_all", is the data binding library's id for "all properties". Because this is a nested
     * class, it is initialized only when convertBrIdToString first uses it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(0, "_all");
            // Ids 1 and 2 differ only in the case of their first letter. They are separate
            // property names and must remain separate entries.
            sKeys.put(1, "OnClickListener");
            sKeys.put(2, "onClickListener");
            sKeys.put(3, "titleRight");
            sKeys.put(4, "titleStr");
        }
    }

    /**
     * This map is the inverse of the tag checks in getDataBinder. Each key is exactly the string a
     * case compares against, and each value is a key of INTERNAL_LAYOUT_ID_LOOKUP, so passing
     * getLayoutId(tag) back as layoutId reaches that same case. HashMap rounds the requested 29 up
     * to 32 buckets with a resize threshold of 24, so the 25th put triggers one resize to 64.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

        static {
            sKeys.put("layout/activity_all_file_0", R.layout.activity_all_file);
            sKeys.put("layout/activity_app_manage_0", R.layout.activity_app_manage);
            sKeys.put("layout/activity_file_folder_0", R.layout.activity_file_folder);
            sKeys.put("layout/activity_folder_files_0", R.layout.activity_folder_files);
            sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_user_personal_information_detail_0", R.layout.activity_user_personal_information_detail);
            sKeys.put("layout/activity_user_personal_information_list_0", R.layout.activity_user_personal_information_list);
            sKeys.put("layout/activity_user_personal_information_list_share_0", R.layout.activity_user_personal_information_list_share);
            sKeys.put("layout/activity_zip_and_compress_0", R.layout.activity_zip_and_compress);
            sKeys.put("layout/activity_zip_record_0", R.layout.activity_zip_record);
            sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
            sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
            sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
            sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
            sKeys.put("layout/item_app_manage_0", R.layout.item_app_manage);
            sKeys.put("layout/item_file_0", R.layout.item_file);
            sKeys.put("layout/item_file_folder_0", R.layout.item_file_folder);
            sKeys.put("layout/item_image_0", R.layout.item_image);
            sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
            sKeys.put("layout/popup_folder_edit_0", R.layout.popup_folder_edit);
            sKeys.put("layout/popup_forget_pwd_0", R.layout.popup_forget_pwd);
            sKeys.put("layout/popup_home_0", R.layout.popup_home);
            sKeys.put("layout/popup_pwd_input_0", R.layout.popup_pwd_input);
            sKeys.put("layout/popup_set_pwd_0", R.layout.popup_set_pwd);
            sKeys.put("layout/vbal_item_media_audio_0", R.layout.vbal_item_media_audio);
            sKeys.put("layout/vbal_item_media_video_0", R.layout.vbal_item_media_video);
            sKeys.put("layout/vbal_item_word_0", R.layout.vbal_item_word);
            // This is the last entry. It must stay in step with the view_home entry in
            // INTERNAL_LAYOUT_ID_LOOKUP and with the LAYOUT_VIEWHOME case.
            sKeys.put("layout/view_home_0", R.layout.view_home);
        }
    }
}
