/*
 * Lists installed apps in a two-column grid and lets the user pick some for removal. showList
 * loads the app list on an io thread through RxJava, hands it to the adapter on the main thread
 * and switches between the empty text and the grid. It runs from initView and again from every
 * onResume. The title's right button flips an edit mode that shows the bottom bar and enables
 * selection in the adapter. The start button passes the adapter's selected list to uninstallApps,
 * and each load subscription is kept in a CompositeDisposable that onDestroy clears.
 */
package com.prilania.newtoolfile1917.ui.mime.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gysh.jldtcs.R;
import com.lxj.xpopup.XPopup;
import com.welnovel.filetransmission.entitys.AppInfo;
import com.welnovel.filetransmission.utils.VTBVbftStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.prilania.newtoolfile1917.databinding.ActivityAppManageBinding;
import com.prilania.newtoolfile1917.ui.adapter.AppManageAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppManageActivity extends BaseActivity<ActivityAppManageBinding, BasePresenter> {
    /**
     * Edit mode flag, flipped by the title's right button; it drives the title text, the bottom
     * bar and adapter.setEdit together.
     */
    private boolean isEdit;
    private AppManageAdapter adapter;
    private boolean isAllChoose;
    /**
     * Holds each list-load subscription so onDestroy can cut off a load that is still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Clears the select-all flag; called on every edit-mode toggle so a new session starts
     * unselected.
     */
    private void resetSelectState() {
        isAllChoose = false;
    }
    private void showList() {
        // The dialog is hidden by onComplete on success or by onError on failure.
        showLoadingDialog();
        Observable.create(emitter -> {
            // Runs on an io thread because of subscribeOn; the list is emitted as Object and cast
            // back in onNext.
            emitter.onNext(VTBVbftStringUtils.getAllAppInfo2(mContext, true));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // addAllAndClear replaces the adapter contents; an empty or null list
                        // shows tvEmpty and hides the grid.
                        List<AppInfo> resultList = (List<AppInfo>) o;
                        adapter.addAllAndClear(resultList);
                        if (CollectionUtils.isEmpty(resultList)) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            binding.recycler.setVisibility(View.GONE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                            binding.recycler.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        Log.e("-----error",String.valueOf(e.getLocalizedMessage()));
                        hideLoadingDialog();
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }
    /**
     * The "package:" URI selects the app's settings page; NEW_TASK lets a non-Activity context
     * start it, and any exception is only printed, so the caller gets no feedback.
     */
    public static void openAppDetail(Context context, String packageName) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // On confirm, opens the system details page of the first selected app
    private void uninstallApps(List<AppInfo>data) {
        // onClickCallback only calls this after checking the list is not empty, so get(0) always
        // has an element.
        new XPopup.Builder(mContext).asConfirm("温馨提示", "确定要卸载选中的应用吗?", "取消","确定", () -> {
                    AppInfo appInfo = data.get(0);
                openAppDetail(mContext, appInfo.package_name);
        },null, false, R.layout.popup_confirm).show();
    }
    /**
     * ACTION_DELETE asks the system to remove the package; if no activity can start, a short toast
     * reports it.
     */
    private void uninstallApp(Context context,String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "无法卸载该应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, for example from the settings
        // page, so the list reflects the current install state.
        showList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A load still running when the screen closes no longer reaches its views.
        disposables.clear();
        // After clear, neither onComplete nor onError will run, so the dialog must be hidden here.
        hideLoadingDialog();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.included.setTitleStr("App管理");
        binding.included.setTitleRight("管理");
        // Two columns, matching the span of 2 given to the spacing decoration below.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new AppManageAdapter(mContext, new ArrayList<>(),R.layout.item_app_manage);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(14), false));
        binding.recycler.setPadding(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), SizeUtils.dp2px(14));
        // The bottom bar with the start button stays hidden until edit mode is entered.
        binding.clBottom.setVisibility(View.GONE);
        showList();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.tv_title_right) {
            isEdit = !isEdit;
            binding.included.setTitleRight(isEdit ? "完成" : "管理");
            binding.clBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            adapter.setEdit(isEdit);
            resetSelectState();
        } else if (id == R.id.tv_start) {
            List<AppInfo> resultList = adapter.getResultList();
            // An empty selection only shows a toast and returns.
            if (CollectionUtils.isEmpty(resultList)) {
                ToastUtils.showShort("请至少选择一个应用");
                return;
            }
            uninstallApps(resultList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_app_manage);
    }
}
