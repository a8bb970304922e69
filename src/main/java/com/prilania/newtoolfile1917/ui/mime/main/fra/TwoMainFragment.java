/*
 * File-management tab that shows the same storage meter as the home tab, refreshed in initView and
 * onResume, and routes taps to album, category file-list and app screens. Category buttons pass a
 * suffix group and a title to toFileManager, which asks for MANAGE_EXTERNAL_STORAGE. It then opens
 * AllFileActivity, or AppManageActivity for the app button. The private album is gated by a
 * password kept in SharedPreferences: with none saved the user gets SetPwdPopup, otherwise
 * InputPwdPopup opens the album from its callback.
 */
package com.prilania.newtoolfile1917.ui.mime.main.fra;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gysh.jldtcs.R;
import com.kathline.library.content.FileSuffixGroups;
import com.lxj.xpopup.XPopup;
import com.viterbi.basecore.ContainerManager;
import com.viterbi.basecore.TabKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.newtoolfile1917.databinding.FraMain02Binding;
import com.prilania.newtoolfile1917.entitys.FolderEntity;
import com.prilania.newtoolfile1917.ui.mime.encrypt.FileFolderActivity;
import com.prilania.newtoolfile1917.ui.mime.file.AllFileActivity;
import com.prilania.newtoolfile1917.ui.mime.file.AppManageActivity;
import com.prilania.newtoolfile1917.ui.mime.pwd.InputPwdPopup;
import com.prilania.newtoolfile1917.ui.mime.pwd.SetPwdPopup;
import com.prilania.newtoolfile1917.utils.VTBStringUtils;
import com.zy.devicelibrary.data.StorageData;
import com.zy.devicelibrary.utils.StorageQueryUtil;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    /**
     * Used space is total minus usable, and the bar shows percent used. With 64 GB total and 16 GB
     * usable, the label reads about 48.0GB/64GB and the bar gets 100 - 16*100/64 = 75.
     */
    private void getStorage() {
        StorageData storageData = new StorageData();
        storageData = StorageQueryUtil.queryWithStorageManager(storageData);
        binding.tvStorageValue2.setText(ConvertUtils.byte2FitMemorySize(storageData.memory_card_size - storageData.internal_storage_usable, 1) + "/" + ConvertUtils.byte2FitMemorySize(storageData.memory_card_size, 0));
        int progress = (int) (100 - storageData.internal_storage_usable * 100f / storageData.memory_card_size);
        binding.pbStorage2.setProgress(progress);
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Icons and labels for the five category tiles are set here in code, before the storage
        // meter is filled.
        binding.llImageManager.setContent(R.mipmap.aa_wjgl_ic04,"图片管理");
        binding.llVideoManager.setContent(R.mipmap.aa_wjgl_ic07,"视频管理");
        binding.llMusicManager.setContent(R.mipmap.aa_wjgl_ic06,"音乐管理");
        binding.llDocManager.setContent(R.mipmap.aa_wjgl_ic08,"文档管理");
        binding.llAppManager.setContent(R.mipmap.aa_wjgl_ic06,"App管理");
        getStorage();
        ContainerManager.getInstance().showInContainer(getActivity(),binding.container5);

    }

    @Override
    public void onClickCallback(View v) {

        if (v.getId() == R.id.cl_public_album) {
            FileFolderActivity.start(mContext, FolderEntity.PUBLIC_ALBUM);
        } else if (v.getId() == R.id.cl_private_album) {

            // TextUtils.isEmpty treats both null and "" as no saved password. In that case only
            // the set-password popup is shown, and the album does not open on this tap.
            if (TextUtils.isEmpty(SharedPreferencesUtil.getString(mContext, InputPwdPopup.KEY_PASSWORD))) {
                new XPopup.Builder(mContext)
                        .asCustom(new SetPwdPopup(mContext))
                        .show();

            }else {
                InputPwdPopup pwdPopup=new InputPwdPopup(mContext);
                // The album opens only through this listener, so when to call it is left entirely
                // to InputPwdPopup.
                pwdPopup.setOnPwdClickListener(() -> FileFolderActivity.start(mContext, FolderEntity.PRIVATE_ALBUM));
                new XPopup.Builder(mContext).asCustom(pwdPopup).show();
            }
        } else if (v.getId() == R.id.ll_image_manager) {
            toFileManager(FileSuffixGroups.IMAGE,"图片管理");
        } else if (v.getId() == R.id.ll_video_manager) {
            toFileManager(FileSuffixGroups.VIDEO,"视频管理");
        } else if (v.getId() == R.id.ll_music_manager) {
            toFileManager(FileSuffixGroups.MUSIC,"音乐管理");
        } else if (v.getId() == R.id.ll_doc_manager) {
            toFileManager(FileSuffixGroups.DOCUMENT,"文档管理");
        } else if (v.getId() == R.id.ll_app_manager) {
            // The app tile passes a one-element suffix list, but toFileManager routes it by title
            // to AppManageActivity, so that list goes unused on that path.
            toFileManager(new String[]{"apk"},"App管理");
        }
    }

    private void toFileManager(String[] select,String title) {
        XXPermissionManager
                .requestPersmissionsOnConfirmPopupPrompt(this, true, true, "所有文件访问权限", "为了方便您管理手机内的各类文件，我们需要“所有文件访问权限”。开启后，您可以更全面地查看并管理存储内容。点击“确定”前往设置页面开启。"
                        , true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isGranted) {

                                if (isGranted) {
                                    // The title doubles as the route key: this exact string sends
                                    // the user to AppManageActivity instead of the file list.
                                    // Changing the matching literal in onClickCallback therefore
                                    // changes where that tap goes.
                                    if ("App管理".equals(title)) {
                                        skipAct(AppManageActivity.class);
                                        return;
                                    }
                                    AllFileActivity.start(mContext, select, title);
                                }else {
                                    // On refusal only a toast is shown and no screen opens.
                                    ToastUtils.showShort("请授予存储权限");
                                }

                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so the meter is current whenever the tab is shown again.
        getStorage();
        ContainerManager.getInstance().showOnResume(getActivity(),TabKeys.MAIN_TAB_TWO);
    }
}
