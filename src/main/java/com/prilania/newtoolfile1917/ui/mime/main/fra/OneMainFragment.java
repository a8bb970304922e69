/*
 * Home tab that shows how much device storage is used, shows whether Bluetooth, Wi-Fi and location
 * are on, and routes taps to file-transfer screens. getStatus reads the storage figures and the
 * state of each radio, then fills the meter, the icons and the ON/OFF labels. It runs from
 * initView and again on each onResume. The send button opens a HomePopup, and the index it returns
 * leads to a storage or contacts permission request and then to a picker or transfer screen. The
 * receive button first needs location services on Android 10 and later, then storage and
 * fine-location permission, while the two record buttons open the list screen without any
 * permission check.
 */
package com.prilania.newtoolfile1917.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.gysh.jldtcs.R;
import com.library.middle.callback.ResultCallback;
import com.lxj.xpopup.XPopup;
import com.welnovel.filetransmission.ui.mime.transfer.AffirmTransferActivity;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverActivity;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverListActivity;
import com.welnovel.filetransmission.ui.mime.transfer.SelectFileActivity2;
import com.viterbi.basecore.ContainerManager;
import com.viterbi.basecore.TabKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.newtoolfile1917.databinding.FraMain01Binding;
import com.prilania.newtoolfile1917.utils.VTBStringUtils;
import com.prilania.newtoolfile1917.widget.pop.HomePopup;
import com.zy.devicelibrary.data.StorageData;
import com.zy.devicelibrary.utils.StorageQueryUtil;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The callback reads the returned Intent only when the result
     * code is RESULT_OK.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        result.getData();
                    }
                }
            });

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void bindEvent() {
        // Hands onClickCallback to the layout binding, so every view it wires ends up in the one
        // id switch below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Fills in storage and radio state when the view is first set up; onResume repeats this
        // each time the tab comes back.
        getStatus();
        ContainerManager.getInstance().loadIntoContainer(getActivity(),binding.container5);

    }
/**
 * Asks for both read and write contacts permission behind a confirm popup. AffirmTransferActivity
 * opens only when the request is granted, and a refusal does nothing visible here.
 */
private void clickAddressBook(){
    XXPermissionManager
            .requestPersmissionsOnConfirmPopupPrompt(this, true, true, "通讯录权限申请", "为了传输及保存联系人信息，我们需要获取通讯录权限，点击“确定”前往授权", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isGranted) {

                    if (isGranted) {
                        skipAct(AffirmTransferActivity.class);
                    }

                }
            }, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
}

    /**
     * The flag is forwarded unchanged to SelectFileActivity2 once MANAGE_EXTERNAL_STORAGE is
     * granted; on refusal nothing opens.
     */
    private void clickNewSelectFile(boolean isPhoto) {
        XXPermissionManager
                .requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                        "所有文件权限申请", "为了访问及保存您的文件，我们需要获取存储权限，点击“确定”前往授权", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isGranted) {

                                if (isGranted) {
                                    SelectFileActivity2.start(mContext, isPhoto);
                                }


                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    public void onClickCallback(View v) {

        if (v.getId() == R.id.cl_send) {
            XPopup
                    .Builder builder = new XPopup
                    .Builder(mContext);
            HomePopup pop = new HomePopup(mContext, new ResultCallback<Integer>() {
                @Override
                public void result(Integer data) {

                    // HomePopup reports 1 for photos, 2 for videos and 3 for contacts. Any
                    // other value is ignored.
                    switch (data) {
                        // Cases 1 and 2 both go through the storage permission and differ only in
                        // the flag passed to the picker; 3 takes the contacts path instead.
                        case 1:
                            clickNewSelectFile(true);
                            break;
                        case 2:
                            clickNewSelectFile(false);
                            break;
                        case 3:
                            clickAddressBook();
                            break;
                    }
                }
            });

            builder
                    .asCustom(pop)
                    .show();
        }  else if (v.getId() == R.id.cl_receive) {
            // On Android 10 (Q) and later the receive flow needs location services switched on.
            // When both the GPS and network providers are off, it sends the user to location
            // settings and returns, so the permission request below is skipped and the user has to
            // tap again after coming back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!isOPen(mContext)) {
                    openGPS(mContext);
                    return;
                }
            }
            // Storage and fine location are requested together, and ReceiverActivity opens only if
            // the request as a whole is granted.
            XXPermissionManager
                    .requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                            "所有文件权限,定位权限", "存储权限：用于保存传输的文件内容\n 定位权限：用于搜索并发现周围的传输设备", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                            new XXPermissionManager.PermissionListener() {
                                @Override
                                public void requestResult(boolean isGranted) {

                                    if (isGranted) {
                                      skipAct(ReceiverActivity.class);
                                    }
                                }
                            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);

        } else if (v.getId() == R.id.cl_send_record) {
            // typeSend is opened from the send-record button and typeReceive from the
            // receive-record button.
            ReceiverListActivity.start(mContext, ReceiverListActivity.typeSend);
        } else if (v.getId() == R.id.cl_receive_record) {
            ReceiverListActivity.start(mContext, ReceiverListActivity.typeReceive);
        }
    }

    private void getStatus() {
        StorageData storageData = new StorageData();
        storageData = StorageQueryUtil.queryWithStorageManager(storageData);
        // Used space is total minus usable, shown with one decimal place over the total with none.
        // For example, a total of 128 GB with 32 GB usable gives about 96.0GB/128GB.
        binding.tvStorageValue.setText(ConvertUtils.byte2FitMemorySize(storageData.memory_card_size - storageData.internal_storage_usable, 1) + "/" + ConvertUtils.byte2FitMemorySize(storageData.memory_card_size, 0));
        // Percent used, with 100f making the division floating point so it does not truncate. With
        // 32 GB usable of 128 GB this is 100 - 25 = 75. A zero total yields an infinite or NaN
        // quotient instead of an exception, and the int cast then gives an extreme value or 0.
        int progress = (int) (100 - storageData.internal_storage_usable * 100f / storageData.memory_card_size);
        binding.pbStorage.setProgress(progress);

        boolean bluetooth = isBluetoothEnabled();
        boolean wifi = isWifiEnabled(mContext);
        boolean location = isLocationEnabled(mContext);

        // Each icon has an on and an off drawable, chosen by the matching flag computed just
        // above.
        Glide.with(mContext)
                .load(bluetooth ? R.mipmap.aa_sy_ic03 : R.mipmap.aa_sy_ic03_false)
                .into(binding.ivBluetooth);
        Glide.with(mContext)
                .load(wifi ? R.mipmap.aa_sy_ic02 : R.mipmap.aa_sy_ic02_false)
                .into(binding.ivWifi);
        Glide.with(mContext)
                .load(location ? R.mipmap.aa_sy_ic01 : R.mipmap.aa_sy_ic01_false)
                .into(binding.ivLocation);
        binding.tvBluetoothStatus.setText(bluetooth ? "ON" : "OFF");
        binding.tvWifiStatus.setText(wifi ? "ON" : "OFF");
        binding.tvLocationStatus.setText(location ? "ON" : "OFF");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each return to the tab, so a radio or location switched in system settings
        // (for example after openGPS) shows its new state.
        getStatus();
        ContainerManager.getInstance().showOnResume(getActivity(),TabKeys.MAIN_TAB_ONE);
    }

    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, and that case is reported as
     * off.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        }
        return false;
    }

    public static boolean isWifiEnabled(Context context) {
        // The service is looked up through the application context, so it is not tied to the
        // hosting activity. A missing service counts as off.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        }
        return false;
    }

    /**
     * Shows a short prompt and then opens the system location-source settings under request code
     * 3000.
     */
    public void openGPS(Context context) {
        Toast
                .makeText(context, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT)
                .show();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 3000);

    }

    /**
     * Location counts as on if either the GPS or the network provider is enabled, so network-only
     * location still shows ON.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return false;
    }
    /**
     * Applies the same GPS-or-network test as isLocationEnabled; this is the check the receive
     * button uses to decide whether to send the user to settings.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS 定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }


}
