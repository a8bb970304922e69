/*
 * Compression tab. Two buttons open ZipAndCompressActivity in mode 0 or 1, each only after toStart
 * has obtained MANAGE_EXTERNAL_STORAGE. The two record buttons open ZipRecordActivity with the
 * same 0/1 split and no permission check. initView and onResume hand the layout container and this
 * tab's key to ContainerManager.
 */
package com.prilania.newtoolfile1917.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.gysh.jldtcs.R;
import com.viterbi.basecore.ContainerManager;
import com.viterbi.basecore.TabKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.newtoolfile1917.databinding.FraMain03Binding;
import com.prilania.newtoolfile1917.ui.mime.format.ZipAndCompressActivity;
import com.prilania.newtoolfile1917.ui.mime.format.ZipRecordActivity;
import com.prilania.newtoolfile1917.utils.VTBStringUtils;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {
    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Runs the given action only if the storage permission is granted. On refusal it shows a short
     * toast and drops the action, so callers must put their navigation inside the Runnable rather
     * than after the call.
     */
    private void  toStart(Runnable runnable){
        XXPermissionManager
                .requestPersmissionsOnConfirmPopupPrompt(this, true, true, "存储权限申请", "\n" +
                                "所有文件访问权限--\n" +
                                "为了方便您对手机内的各类文档进行压缩与解压处理，我们需要申请“所有文件访问权限”。开启后，您可以更高效地管理及处理压缩文件。点击“确定”前往设置页面开启。"
                        , true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isGranted) {

                                if (isGranted) {
                                 runnable.run();
                                }else {
                                    ToastUtils.showShort("请授予存储权限");
                                }

                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }
    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvCompressFile) {
            // The navigation is wrapped in a lambda so that it runs only from the permission
            // callback; the other button differs only in passing mode 1.
            toStart(()-> ZipAndCompressActivity.start(mContext,0));
        }else if (v.getId() == R.id.tvUploadFile) {
            toStart(()-> ZipAndCompressActivity.start(mContext,1));
        }else if (v.getId()==R.id.cl_compress_record){
            // Record lists open straight away with no storage request; 0 pairs with the compress
            // button's mode and 1 with the other button's.
            ZipRecordActivity.start(mContext,0);
        }else if (v.getId()==R.id.cl_unzip_record){
            ZipRecordActivity.start(mContext,1);
        }
    }

    @Override
    public void initView() {
        ContainerManager.getInstance().showInContainer(getActivity(),binding.container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this tab's key on every resume, separately from the initView call that fills the
        // container.
        ContainerManager.getInstance().showOnResume(getActivity(), TabKeys.MAIN_TAB_THREE);
    }
}
