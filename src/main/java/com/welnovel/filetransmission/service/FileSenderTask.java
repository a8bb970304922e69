/*
 * Runs one outgoing transfer as a Runnable. It hashes the file, connects to the receiver, writes
 * the JSON header and then streams the bytes, reporting each stage to the listener. Any exception
 * inside the transfer, including a false reply from the receiver, ends in onTransferFailed.
 */
package com.welnovel.filetransmission.service;

import android.net.Network;

import com.blankj.utilcode.util.FileUtils;
import com.welnovel.filetransmission.entitys.FileTransfer;
import com.welnovel.filetransmission.utils.transfer.OnTransferChangeListener;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends one file to the receiver: the FileTransfer header (JSON, writeUTF), then the bytes; the
 * receiver answers with a boolean, true when the md5 of what it saved matches the header's.
 */
public class FileSenderTask implements Runnable {
    /** The port the receiver listens on. */
    public static final int PORT = 19527;

    private final FileTransfer fileTransfer;
    private final String serverIp;
    private final OnTransferChangeListener listener;
    private final Network network;

    public FileSenderTask(FileTransfer fileTransfer, String serverIp, OnTransferChangeListener listener, Network network) {
        this.fileTransfer = fileTransfer;
        this.serverIp = serverIp;
        this.listener = listener;
        this.network = network;
    }

    @Override
    public void run() {
        listener.onStartComputeMD5(fileTransfer);
        File file = new File(fileTransfer.getFilePath());
        // The digest is computed before connecting, so it can be placed in the header for the
        // receiver to check.
        fileTransfer.setMd5(FileUtils.getFileMD5ToString(file));
        // When a Network is given, its socket factory binds the socket to that network; otherwise
        // the default route is used. The connect timeout is 10 seconds.
        try (InputStream in = new FileInputStream(file);
             Socket socket = network == null ? new Socket() : network.getSocketFactory().createSocket()) {
            socket.connect(new InetSocketAddress(serverIp, PORT), 10000);
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            // writeUTF prefixes a two-byte length, so the encoded header must stay within 65535
            // bytes or the call throws.
            out.writeUTF(fileTransfer.toString());
            listener.onStartTransfer(fileTransfer);
            long size = fileTransfer.getFileSize();
            long done = 0;
            long start = System.currentTimeMillis();
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // Whole percent: 8192 of 1000000 bytes gives 0, so the listener fires only when
                // the percent changes. An empty file never enters the loop, so a size of 0 is
                // never divided by.
                int progress = (int) (done * 100 / size);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    long millis = System.currentTimeMillis() - start;
                    // Kilobytes per second, with at least 1 ms of elapsed time to avoid dividing
                    // by zero: 2048000 bytes in 1000 ms gives 2000.
                    double speed = done / 1024.0 / Math.max(millis, 1) * 1000;
                    listener.onProgressChanged(fileTransfer, size, progress, speed, done, speed, millis);
                }
            }
            // Flushing before waiting for the reply keeps buffered bytes from staying unsent while
            // both sides wait.
            out.flush();
            if (!new DataInputStream(socket.getInputStream()).readBoolean()) {
                throw new IOException("md5 mismatch: " + fileTransfer.getFileName());
            }
            listener.onTransferSucceed(fileTransfer);
        } catch (Exception e) {
            listener.onTransferFailed(fileTransfer, e);
        }
    }
}
