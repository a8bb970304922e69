/*
 * Sends the files listed in sendQueue to a receiver found through a QR code. startScan checks
 * permissions, Wi-Fi and a non-empty queue before it opens the scanner. The scan result goes to
 * connectWifi, which joins the network the code describes and hands the receiver's address to
 * startTransferQueue. Files then go one at a time: sendNext submits a single FileSenderTask to the
 * shared pool, and the listener, on the main thread, moves sendIndex on after a success or a
 * failure and calls sendNext again, so a file starts only when the one before it has ended.
 * onDestroy cancels the running task and drops the network request and the process binding.
 */
package com.welnovel.filetransmission.ui.mime.transfer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.RouteInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.entitys.FileTransfer;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.service.FileSenderTask;
import com.welnovel.filetransmission.utils.ExecutorManager;
import com.welnovel.filetransmission.utils.VTBVbftStringUtils;
import com.welnovel.filetransmission.utils.WifiLManager;
import com.welnovel.filetransmission.utils.transfer.OnTransferChangeListener;
import com.welnovel.filetransmission.widget.dialog.ProgressDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * The sending side shared by SelectFileActivity2 and AffirmTransferActivity: a subclass fills
 * sendQueue with file paths and calls startScan, which asks permissions, scans the receiver's QR
 * code, joins its Wi-Fi and sends the queue in order with the progress dialog.
 */
public abstract class SendBaseActivity<VB extends ViewDataBinding> extends WrapperBaseActivity<VB, BasePresenter> {

    /**
     * The simple name of the concrete subclass, so log lines show which screen was sending.
     */
    private String TAG = getClass().getSimpleName();
    private WifiManager wifiManager;
    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started; startScan launches it later.
     */
    private ActivityResultLauncher scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
            , new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled scan, or one that returns no data, does nothing and leaves the
                    // queue as it was.
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            wifiManager.startScan();
                            String qrText = CameraScan.parseScanResult(result.getData());
                            connectWifi(qrText);
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);
    }

    private void connectWifi(String qrText) {
        wifiManager.startScan();
        Log.e("-------------------", "wifiInfo: -->received");
        // For "WIFI:S:Hot;T:WPA;P:abc;;" the text up to the first colon is cut off and the rest is
        // split on semicolons, giving {"Hot", "abc"}; a missing S: or P: field leaves that slot
        // null.
        String[] ssidAndKey = WifiLManager.getSSidAndShareKey(qrText);
        boolean isSuccess = false;
        // Only the branch below Android 10 uses this configuration.
        WifiConfiguration conf = WifiLManager.createWifiConfig(ssidAndKey[0], ssidAndKey[1]);
        Log.e("-------------------", "addNetworkwifi: -->" + ssidAndKey[0]);
        // From Android 10, apps targeting it cannot add networks through addNetwork, so the join
        // becomes a network request for this SSID and passphrase, which the system asks the user
        // to approve.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier specifier =
                    new WifiNetworkSpecifier.Builder()
                            .setSsid(ssidAndKey[0])
                            .setWpa2Passphrase(ssidAndKey[1])
                            .build();
            NetworkRequest request =
                    new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                            .setNetworkSpecifier(specifier)
                            .build();
            // cm and callback are kept in fields so that onDestroy can unregister the request and
            // undo the binding.
            cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);
                        // Kept and passed to every FileSenderTask of this run.
                        transferNetwork = network;
                        // Binding the whole process makes its sockets use the joined network
                        // rather than the device's default one, which may be mobile data.
                        cm.bindProcessToNetwork(network);
                        // 网络就绪后，从 LinkProperties 拿网关（接收端 IP）
                        String gatewayIp = getGatewayIp(cm, network);
                        Log.e(TAG, "Q+ gatewayIp = " + gatewayIp);
                        // Without a gateway nothing is sent; the request and the binding stay in
                        // place until onDestroy.
                        if (StringUtils.isEmpty(gatewayIp)) {
                            Log.e(TAG, "LinkProperties = " + cm.getLinkProperties(network));
                            ToastUtils.showShort("获取接收端IP失败，请重试");
                            return;
                        }
                        // onAvailable runs on a ConnectivityManager thread, so the first file is
                        // submitted from there; later files follow from the listener on the main
                        // thread.
                        startTransferQueue(gatewayIp);
                    }
                };
                cm.requestNetwork(request, callback);
            }
        } else {
            String gatewayIp = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
            int netId = wifiManager.addNetwork(conf);
            Log.e("-------------------", "addNetwork: -->" + netId);
            // addNetwork returns -1 when it fails, so only a positive id is enabled; enableNetwork
            // with true also disables the other saved networks, and a false result shows the
            // failure toast.
            if (netId > 0) {
                isSuccess = wifiManager.enableNetwork(netId, true);
            }
            Log.e("-------------------", "isSuccess--" + isSuccess);
            if (isSuccess) {
                startTransferQueue(gatewayIp);
            } else {
                ToastUtils.showShort(getString(R.string.vbft_toast_02));
            }
        }
    }

    private ConnectivityManager.NetworkCallback callback;
    private ConnectivityManager cm;
    private Network transferNetwork;   // 关键：专用网络上下文

    protected void startScan() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                "相机,定位和存储权限",
                "• 相机权限：用于扫描设备二维码以建立连接\n" +
                        "• 定位权限：用于搜索并发现周围的传输设备\n" +
                        "• 存储权限：用于访问及保存传输的文件内容",
                true, VTBVbftStringUtils.getPersmissionsPrompt(mContext), granted -> {
                    // Denied permissions end the attempt here without a message.
                    if (!granted) return;
                    // With Wi-Fi off, the user is sent to the Wi-Fi settings and has to start
                    // again afterwards; nothing of this attempt is kept.
                    if (!wifiManager.isWifiEnabled()) {
                        ToastUtils.showLong(getString(R.string.vbft_toast_06));
                        WifiLManager.openWifi(mContext);
                        return;
                    }
                    // An empty queue stops before the scanner opens, so a scan always has files to
                    // send.
                    if (sendQueue == null || sendQueue.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.vbft_toast_03));
                        return;
                    }
                    wifiManager.startScan();
                    scanLauncher.launch(new Intent(mContext, CaptureActivity.class));
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION});
    }


    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the worker sending the current file; the success and failure
        // bodies check isFinishing and isDestroyed, so a late callback does not start the next
        // file.
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (taskFuture != null) {
            taskFuture.cancel(true);
        }
        taskFuture = null;
        task = null;
        sendQueue.clear();
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback);
            // Passing null returns the process to the default network once the hotspot request has
            // been released.
            cm.bindProcessToNetwork(null); // 清理
        }
    }

    private static String getGatewayIp(ConnectivityManager cm, Network network) {
        LinkProperties lp = cm.getLinkProperties(network);
        if (lp == null) return null;
        for (RouteInfo r : lp.getRoutes()) {
            if (r != null && r.isDefaultRoute() && r.getGateway() != null) {
                return r.getGateway().getHostAddress();
            }
        }
        return null;
    }


    /**
     * Filled by the subclass before startScan; sendIndex is the position of the file being sent
     * and also drives the (n/total) title.
     */
    protected final List<String> sendQueue = new ArrayList<>();
    protected int sendIndex = 0;
    private String serverIp;
    private FileSenderTask task;
    private Future taskFuture;
    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;

    /**
     * Each call restarts the queue at its first file with the given address.
     */
    private void startTransferQueue(String serverIp) {
        this.serverIp = serverIp;
        sendIndex = 0;
        sendNext();
    }

    private void sendNext() {
        // A missing address stops the run with a toast and leaves sendIndex where it is.
        if (StringUtils.isEmpty(serverIp)) {
            ToastUtils.showShort("未获取到接收端IP");
            return;
        }
        // Past the last file, the dialog shows the finished title at 100 percent and stays open;
        // runOnUiThread is needed because this branch can be reached from onAvailable's thread
        // when every file is missing.
        if (sendIndex >= sendQueue.size()) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) return;
                builder.setTitle("传输完成");
                builder.setProgress(100);
            });
            return;
        }
        String path = sendQueue.get(sendIndex);
        File file = new File(path);
        // Missing files are skipped without a record: with [a, b] and a deleted, index 0 is passed
        // over and b is sent at index 1.
        if (!file.exists()) {
            sendIndex++;
            sendNext(); // 跳过不存在
            return;
        }
        // The sender name goes into the header, and "Unknown" is used when no username was saved.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        FileTransfer fileTransfer = new FileTransfer(file);
        fileTransfer.setSenderName(sp.getString("username", "Unknown"));

        // task and taskFuture hold only the current file, which is the one onDestroy cancels.
        task = new FileSenderTask(fileTransfer, serverIp, onTransferChangeListener, transferNetwork);
        taskFuture = ExecutorManager.getInstance().getExecutor().submit(task);
    }

    /**
     * Each body is posted with runOnUiThread, so the dialog, sendIndex and the next submission are
     * handled on the main thread, whichever thread the task reports from.
     */
    private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {
        @Override
        public void onStartComputeMD5(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) return;
            });
        }

        @Override
        public void onStartTransfer(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                // With sendIndex 0 and three queued files, the title reads (1/3).
                builder.setTitle("正在传输 (" + (sendIndex + 1) + "/" + sendQueue.size() + ")");
                builder.setProgress(0);
                dialog.show();
            });
        }

        @Override
        public void onProgressChanged(FileTransfer fileTransfer, long fileSize, int progress, double speed, long writeProgress, double writeSpeed, long transferTimeMillis) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) return;
                builder.setProgress(progress);
            });
        }

        @Override
        public void onTransferSucceed(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) return;
                // Only succeeded files are written to the transfer records, tagged "send".
                TransmissionRecordEntity entity = TransmissionRecordEntity.of(fileTransfer, "send");
                VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(entity);
                Log.e(TAG, "onTransferSucceed: " + new Gson().toJson(entity));
                // 继续下一个
                sendIndex++;
                // sendIndex advances only here and in onTransferFailed, which keeps one file in
                // flight at a time.
                sendNext();
            });
        }

        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception e) {
            runOnUiThread(() -> {
                // The error is logged before the check, so it is logged even after the screen has
                // closed.
                Log.e("fileTransfer--->", e.toString());
                if (isFinishing() || isDestroyed()) return;
                // A failed file is skipped with no record, and the queue goes on.
                sendIndex++;
                sendNext();
            });
        }

        @Override
        public void onReceiveFileTransfer(FileTransfer fileTransfer) {
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) return;
                // This screen only logs a received header; it does not handle incoming files.
                Log.e("fileReceive--->", fileTransfer.toString());
            });
        }
    };
}
