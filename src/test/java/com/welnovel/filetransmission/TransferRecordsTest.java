/*
 * Works the record list screen for sent and received files: records are put straight into the DAO,
 * and then the screen is driven by taps. setUp marks external storage mounted and clears
 * VbftDatabaseManager's static instance, so getInstance builds a database for this test's
 * application. The helpers write a real file for each record, open the list in send or receive
 * mode and check its title, find a row by file name through the adapter, and tap a view and return
 * the dialog shown last. opened reads the next activity Robolectric recorded as started. One test
 * follows row taps to the viewers and to the more menu's info, rename, share and delete; the other
 * covers multi-select and bulk delete.
 */
package com.welnovel.filetransmission;

import static com.welnovel.filetransmission.TransferTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.flyjingfish.openimagelib.ImageViewerActivity;
import com.welnovel.filetransmission.dao.TransmissionRecordDao;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.entitys.FileTransfer;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.ui.adapter.TransFileAdapter;
import com.welnovel.filetransmission.ui.mime.play.AudioShowActivity;
import com.welnovel.filetransmission.ui.mime.play.VideoShowActivity;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The send and receive record lists. */
@RunWith(RobolectricTestRunner.class)
public class TransferRecordsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();
    private TransmissionRecordDao dao;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the host reports it unmounted
        // Set by reflection, because the static field would otherwise hand back the instance from
        // an earlier test.
        ReflectionHelpers.setStaticField(VbftDatabaseManager.class, "instance", null);
        dao = VbftDatabaseManager.getInstance(app).getTransmissionRecordDao();
    }

    private void record(String type, String name) throws Exception {
        File file = new File(root, name);
        // Each file holds its own name as content, so the viewers, rename and delete work on a
        // real file.
        Files.write(file.toPath(), name.getBytes());
        // The record is built from the file and tagged send or receive, the same tag queryByType
        // filters on.
        dao.insert(TransmissionRecordEntity.of(new FileTransfer(file), type));
    }

    private ReceiverListActivity open(String type, String title) {
        // The type extra picks which records the screen lists, and the title check proves the
        // right mode opened.
        ReceiverListActivity list = Robolectric.buildActivity(ReceiverListActivity.class,
                new Intent(app, ReceiverListActivity.class).putExtra("type", type)).setup().visible().get();
        assertEquals(title, ((TextView) list.findViewById(R.id.base_tv_title)).getText().toString());
        return list;
    }

    private static View row(ReceiverListActivity list, String name) {
        // Idles first so the adapter has its rows. The scan has no bound, so the name must be
        // listed or getItem runs past the end.
        idle();
        RecyclerView rv = list.findViewById(R.id.rv);
        TransFileAdapter adapter = (TransFileAdapter) rv.getAdapter();
        int i = 0;
        while (!adapter.getItem(i).getName().equals(name)) {
            i++;
        }
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Clicks the view with id inside view, and gives the dialog shown last. */
    private static Dialog click(View view, int id) {
        view.findViewById(id).performClick();
        idle();
        // If the tap opened no dialog, this returns whichever dialog was shown before.
        return ShadowDialog.getLatestDialog();
    }

    private String opened() {
        // Each call consumes one recorded start, so it is read right after the tap that caused it.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sendRecordsOpenByFileTypeAndMoreActsOnOne() throws Exception {
        record("send", "p.jpg");
        record("send", "v.mp4");
        record("send", "m.mp3");
        record("receive", "r.jpg");
        ReceiverListActivity list = open(ReceiverListActivity.typeSend, "发送记录");
        RecyclerView rv = list.findViewById(R.id.rv);
        // Three send records; the receive record is not listed in send mode.
        assertEquals(3, rv.getAdapter().getItemCount());
        // A tapped row opens a viewer chosen by file type: image, video or audio.
        row(list, "p.jpg").performClick();
        assertEquals(ImageViewerActivity.class.getName(), opened());
        row(list, "v.mp4").performClick();
        assertEquals(VideoShowActivity.class.getName(), opened());
        row(list, "m.mp3").performClick();
        assertEquals(AudioShowActivity.class.getName(), opened());

        // Two taps nest: the row's more icon shows the edit menu, and its info entry shows the
        // info dialog, which names the file.
        Dialog info = click(click(row(list, "p.jpg"), R.id.iv_more).getWindow().getDecorView(), R.id.ll_info);
        assertEquals("p.jpg", ((TextView) info.findViewById(R.id.tv_name02)).getText().toString());

        Dialog rename = click(click(row(list, "p.jpg"), R.id.iv_more).getWindow().getDecorView(), R.id.ll_rename);
        ((EditText) rename.findViewById(R.id.et_input)).setText("q");
        click(rename.getWindow().getDecorView(), R.id.tv_confirm);
        // The file on disk is renamed: q.jpg exists and p.jpg is gone.
        assertTrue(new File(root, "q.jpg").exists());
        assertFalse(new File(root, "p.jpg").exists());
        // The row is now found as q.jpg, so the list showed the new name after the rename.
        click(click(row(list, "q.jpg"), R.id.iv_more).getWindow().getDecorView(), R.id.ll_share);
        Intent share = shadowOf(app).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        // Delete first asks for confirmation; confirming removes the record, and two send records
        // remain.
        Dialog confirm = click(click(row(list, "q.jpg"), R.id.iv_more).getWindow().getDecorView(), R.id.ll_del);
        click(confirm.getWindow().getDecorView(), R.id.tv_confirm);
        List<TransmissionRecordEntity> left = dao.queryByType("send");
        assertEquals(2, left.size());
        assertFalse(left.get(0).getName().equals("q.jpg") || left.get(1).getName().equals("q.jpg"));
    }

    @Test
    public void manageSelectsAllOnceAndDeletesTheSelection() throws Exception {
        record("receive", "a.jpg");
        record("receive", "b.jpg");
        ReceiverListActivity list = open(ReceiverListActivity.typeReceive, "接收记录");
        // tv_title_right switches the list into selection mode.
        list.findViewById(R.id.tv_title_right).performClick();
        click(row(list, "a.jpg"), R.id.iv_select);
        list.findViewById(R.id.tv_all).performClick();
        // a picked before "全选" is held once, so one tap unpicks it
        click(row(list, "a.jpg"), R.id.iv_select);
        // Deleting the selection goes through an AlertDialog whose positive button confirms.
        AlertDialog confirm = (AlertDialog) click(list.getWindow().getDecorView(), R.id.tv_start);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<TransmissionRecordEntity> left = dao.queryByType("receive");
        // At the end only b was selected, so a is the record left.
        assertEquals(1, left.size());
        assertEquals("a.jpg", left.get(0).getName());
    }
}
