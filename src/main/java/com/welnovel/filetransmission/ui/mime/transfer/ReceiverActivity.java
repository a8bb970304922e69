/*
 * Hosts a local-only hotspot and a TCP server so a phone that scans the QR code can push files to
 * this device. initView asks for the permission and starts the hotspot, whose callback fills in
 * the QR image. It then opens the server socket and hands listen to the shared pool. listen serves
 * one socket at a time through receive, which writes the file, checks its md5 and replies with one
 * boolean. The server socket and the reservation are shared between the UI thread and the worker,
 * and onDestroy closes both, which also ends the listen loop.
 */
package com.welnovel.filetransmission.ui.mime.transfer;

import android.Manifest;
import android.content.Context;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.king.zxing.util.CodeUtils;
import com.library.middle.util.MediaFileUtils;
import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.databinding.VbftActivityReceiverBinding;
import com.welnovel.filetransmission.entitys.FileTransfer;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.service.FileSenderTask;
import com.welnovel.filetransmission.utils.ExecutorManager;
import com.welnovel.filetransmission.utils.WifiLManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The receiving side: starts a local-only hotspot, shows its SSID and key as a QR code, and saves
 * each file a FileSenderTask sends to the port, one connection per file.
 */
public class ReceiverActivity extends WrapperBaseActivity<VbftActivityReceiverBinding, BasePresenter> {
    private static final String TAG = "ReceiverActivity";
    /**
     * Opened on the UI thread in initView and read by the listen worker; closing it in onDestroy
     * is what stops that worker.
     */
    private ServerSocket serverSocket;
    /**
     * Set only in onStarted and closed in onDestroy; it stays null if the hotspot never starts.
     */
    private WifiManager.LocalOnlyHotspotReservation reservation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbft_activity_receiver);
    }

    @Override
    public void initView() {
        initToolBar("接收文件");
        getImageViewLeft().setImageResource(R.mipmap.vbft_ic_back);
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiManager.LocalOnlyHotspotCallback callback = new WifiManager.LocalOnlyHotspotCallback() {
            @Override
            public void onStarted(WifiManager.LocalOnlyHotspotReservation hotspot) {
                // The hotspot can start after the user has left; onDestroy has already run by then
                // and cannot see it, so it is closed here.
                if (isDestroyed()) {
                    hotspot.close();
                    return;
                }
                reservation = hotspot;
                String ssid;
                String key;
                // From Android 11 the reservation exposes SoftApConfiguration; below that the
                // older WifiConfiguration getter is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SoftApConfiguration config = hotspot.getSoftApConfiguration();
                    ssid = config.getSsid();
                    key = config.getPassphrase();
                } else {
                    WifiConfiguration config = hotspot.getWifiConfiguration();
                    ssid = config.SSID;
                    key = config.preSharedKey;
                }
                // The bitmap is 600 pixels square and carries the text that
                // WifiLManager.getSSidAndShareKey splits back into SSID and key on the sending
                // phone.
                binding.ivQr.setImageBitmap(CodeUtils.createQRCode(WifiLManager.getQrText(ssid, key), 600));
                binding.tvStatus.setText("请在发送端扫描二维码");
            }

            @Override
            public void onFailed(int reason) {
                // Every failure reason gets the same message.
                binding.tvStatus.setText("热点开启失败，请关闭个人热点后重试");
            }
        };
        // from Android 13 a local-only hotspot needs the nearby Wi-Fi devices permission
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, false, false, null, null, false, null, granted -> {
            if (granted) {
                // The callback runs on a main-looper handler, so onStarted can touch the views
                // directly.
                wifiManager.startLocalOnlyHotspot(callback, new Handler(Looper.getMainLooper()));
            }
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.NEARBY_WIFI_DEVICES} : new String[0]);
        try {
            // Listens on the same PORT constant that FileSenderTask uses. If the bind fails, the
            // method returns before listen is queued, so nothing is received even if the hotspot
            // comes up.
            serverSocket = new ServerSocket(FileSenderTask.PORT);
        } catch (IOException e) {
            Log.e(TAG, "listen", e);
            binding.tvStatus.setText("端口被占用，请重试");
            return;
        }
        // listen blocks its pool thread until onDestroy closes the socket.
        ExecutorManager.getInstance().getExecutor().execute(this::listen);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    /**
     * Takes one connection at a time until the server socket is closed.
     */
    private void listen() {
        // Closing the socket from onDestroy makes accept throw; the exception is logged and this
        // check then ends the loop. An error in one transfer is also only logged, and the next
        // connection is taken.
        while (!serverSocket.isClosed()) {
            // try-with-resources closes each socket after receive has written its reply.
            try (Socket socket = serverSocket.accept()) {
                receive(socket);
            } catch (IOException e) {
                Log.e(TAG, "receive", e);
            }
        }
    }

    /**
     * Reads the header and the bytes and saves the file under a free name; records it when its md5
     * matches the header's (else deletes it), then answers the sender whether it did.
     */
    private void receive(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        // The header is one readUTF string holding a JSON FileTransfer, sent ahead of the raw file
        // bytes.
        FileTransfer fileTransfer = new Gson().fromJson(in.readUTF(), FileTransfer.class);
        File dir = new File(Environment.getExternalStorageDirectory(), "FileTransmission");
        dir.mkdirs();
        // getName keeps only the last part of the sender's file name, so any folder parts it
        // carries are dropped before the file is placed in dir.
        File file = MediaFileUtils.freeFile(dir, new File(fileTransfer.getFileName()).getName());
        long size = fileTransfer.getFileSize();
        long done = 0;
        int lastProgress = -1;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Each read is capped at the bytes still due, so nothing past the declared size is
            // consumed: for a 20000-byte file the reads ask for 8192, 8192, then 3616. A size of 0
            // skips the loop, so the division below never sees zero. A stream that ends early
            // leaves the loop with a short file, which the md5 check then compares.
            while (done < size && (len = in.read(buffer, 0, (int) Math.min(buffer.length, size - done))) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // Whole percent, shown only when it changes: after 8192 of 20000 bytes it is 40.
                int progress = (int) (done * 100 / size);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    showProgress("正在接收 " + file.getName(), progress);
                }
            }
        }
        // The hex digests are compared without regard to case.
        boolean ok = FileUtils.getFileMD5ToString(file).equalsIgnoreCase(fileTransfer.getMd5());
        if (ok) {
            fileTransfer.setFilePath(file.getPath());
            TransmissionRecordEntity record = TransmissionRecordEntity.of(fileTransfer, "receive");
            record.setName(file.getName());
            VbftDatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(record);
        } else {
            file.delete();
        }
        // Sent after the record is saved or the file deleted, on the socket that listen closes
        // afterwards.
        new DataOutputStream(socket.getOutputStream()).writeBoolean(ok);
        showProgress((ok ? "已接收 " : "接收失败 ") + file.getName(), ok ? 100 : 0);
    }

    private void showProgress(String status, int progress) {
        // receive runs on the pool thread, so view updates are posted to the UI thread.
        runOnUiThread(() -> {
            binding.tvStatus.setText(status);
            binding.pbProgress.setProgress(progress);
        });
    }

    @Override
    protected void onDestroy() {
        // Closing the server socket ends listen; closing the reservation stops the hotspot.
        super.onDestroy();
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close", e);
        }
        if (reservation != null) {
            reservation.close();
        }
    }
}
