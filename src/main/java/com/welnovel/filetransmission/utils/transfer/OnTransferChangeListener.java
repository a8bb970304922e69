/*
 * SendBaseActivity is the implementer here: it posts each call to the UI thread and moves to the
 * next queued file after success or failure.
 */
package com.welnovel.filetransmission.utils.transfer;

import com.welnovel.filetransmission.entitys.FileTransfer;

/**
 * What a FileSenderTask reports, from its worker thread.
 */
public interface OnTransferChangeListener {
    void onStartComputeMD5(FileTransfer fileTransfer);

    void onStartTransfer(FileTransfer fileTransfer);

    /**
     * Of these values SendBaseActivity uses only progress, as the bar's percentage.
     */
    void onProgressChanged(FileTransfer fileTransfer, long fileSize, int progress, double speed, long writeProgress, double writeSpeed, long transferTimeMillis);

    void onTransferSucceed(FileTransfer fileTransfer);

    void onTransferFailed(FileTransfer fileTransfer, Exception e);

    void onReceiveFileTransfer(FileTransfer fileTransfer);
}
