/*
 * Runs real transfers inside one Robolectric process. A ReceiverActivity listens on
 * FileSenderTask.PORT, and a picker or contact screen sends to it over the loopback address.
 * startReceiver plays a local-only hotspot starting and decodes the QR code the receiver then
 * draws. scanAndJoin returns that text as the sender's scan result and announces a network whose
 * only route is the loopback gateway, so the sender connects to the receiver in the same host. The
 * transfer threads post to the main looper, so await idles and sleeps until the progress dialog
 * reports completion. Then the DAO records and the FileTransmission folder are checked. The last
 * two tests work the socket exchange by hand from each end: a JSON header written with writeUTF,
 * the raw bytes, then a single boolean reply.
 */
package com.welnovel.filetransmission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.king.zxing.util.CodeUtils;
import com.welnovel.filetransmission.dao.TransmissionRecordDao;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.entitys.FileTransfer;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.service.FileSenderTask;
import com.welnovel.filetransmission.ui.adapter.SelectedMediaSeAdapter;
import com.welnovel.filetransmission.ui.mime.transfer.AffirmTransferActivity;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverActivity;
import com.welnovel.filetransmission.ui.mime.transfer.SelectFileActivity2;
import com.welnovel.filetransmission.utils.WifiLManager;
import com.welnovel.filetransmission.utils.transfer.OnTransferChangeListener;
import com.welnovel.filetransmission.widget.dialog.ProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Sending and receiving: a sender and a receiver in one host, joined over the loopback address. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * Where received files are expected to land; the files being sent stay in root.
     */
    private final File inbox = new File(root, "FileTransmission");
    /**
     * Each receiver started, destroyed after the test so none is left running when the next test
     * opens the same port.
     */
    private final List<ActivityController<?>> receivers = new ArrayList<>();
    private TransmissionRecordDao dao;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the host reports it unmounted
        // Cleared so getInstance builds a database for this test's application.
        ReflectionHelpers.setStaticField(VbftDatabaseManager.class, "instance", null);
        dao = VbftDatabaseManager.getInstance(app).getTransmissionRecordDao();
        // Granted up front so the storage, camera, location and nearby Wi-Fi checks the screens
        // make pass.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> receiver : receivers) {
            receiver.destroy();
        }
    }

    /**
     * Package-private and static so TransferRecordsTest can import it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds: the transfer's threads post to it. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        // At most 500 passes of 20 ms each, about ten seconds, before the final assert fails the
        // test.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(cond.getAsBoolean());
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Starts a receiver; the host reports its local-only hotspot; returns the QR code it shows, decoded. */
    private String startReceiver() {
        // Kept in receivers so tearDown can destroy it.
        ActivityController<ReceiverActivity> receiver = Robolectric.buildActivity(ReceiverActivity.class).setup();
        receivers.add(receiver);
        // A fixed SSID and passphrase, which the decoded QR text must carry.
        SoftApConfiguration hotspot = new SoftApConfiguration.Builder().setSsid("AndroidShare_4821")
                .setPassphrase("k7Qp2mXa9", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
        // The field holds the callback proxy for the local-only hotspot request; calling
        // onHotspotStarted on it plays the system's reply.
        Object proxy = ReflectionHelpers.getField(app.getSystemService(WifiManager.class), "mLOHSCallbackProxy");
        ReflectionHelpers.callInstanceMethod(proxy, "onHotspotStarted", ClassParameter.from(SoftApConfiguration.class, hotspot));
        // Lets the work the callback posted run, including setting the QR image.
        idle();
        ImageView qr = receiver.get().findViewById(R.id.iv_qr);
        // The code is read back from the bitmap on screen, so the test checks what a scanning
        // phone would see.
        return CodeUtils.parseQRCode(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    /** Hands qrText back as the scanner's result; the Wi-Fi asked for comes up with the loopback gateway. */
    private Network scanAndJoin(Activity sender, String qrText) {
        idle();
        // The sender must have started the scanner for a result, and it must be CaptureActivity.
        ShadowActivity.IntentForResult scan = shadowOf(sender).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The QR text comes back as SCAN_RESULT, as the scanner would return it.
        shadowOf(sender).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, qrText));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(7);
        LinkProperties link = new LinkProperties();
        // The link's only route has the loopback address as its gateway, so that is where the
        // sender connects.
        link.addRoute(new RouteInfo(InetAddress.getLoopbackAddress()));
        shadowOf(cm).setLinkProperties(network, link);
        // Every registered callback hears of the network, the sender's request among them.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        return network;
    }

    /** Waits for the sender's progress dialog to say the queue is done. */
    private void awaitSent() throws InterruptedException {
        // Shown dialogs are searched because more than one may be open; the match is the
        // ProgressDialog whose title reads the completed text.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog
                && "传输完成".equals(text(dialog, R.id.tv_title))));
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the photo picker on storage holding count pictures, and taps each one's box. */
    private SelectFileActivity2 pickAll(int count, boolean startEmptyFirst) throws InterruptedException {
        // isPic opens the picker in picture mode.
        SelectFileActivity2 sender = Robolectric.buildActivity(SelectFileActivity2.class,
                new Intent(app, SelectFileActivity2.class).putExtra("isPic", true)).setup().visible().get();
        RecyclerView rv = sender.findViewById(R.id.rv);
        // The picture list arrives asynchronously, so it is awaited until it holds count rows.
        await(() -> rv.getAdapter().getItemCount() == count);
        if (startEmptyFirst) {
            // Start with nothing picked only toasts.
            sender.findViewById(R.id.tv_start).performClick();
            assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        }
        for (int i = 0; i < count; i++) {
            row(rv, i).findViewById(R.id.iv_choose).performClick();
        }
        return sender;
    }

    private File write(File file, byte[] bytes) throws Exception {
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void sendsTwoPicturesToTheReceiver() throws Exception {
        // 300,000 random bytes from a fixed seed, so the size differs from the 5-byte file;
        // records are matched to their contents by size below.
        byte[] big = new byte[300_000];
        new Random(1).nextBytes(big);
        write(new File(root, "a.jpg"), big);
        // A second a.jpg in DCIM gives two pictures with the same name.
        new File(root, "DCIM").mkdir();
        write(new File(root, "DCIM/a.jpg"), "small".getBytes());
        String qrText = startReceiver();
        // The QR text decodes back to the hotspot's SSID and passphrase.
        assertArrayEquals(new String[]{"AndroidShare_4821", "k7Qp2mXa9"}, WifiLManager.getSSidAndShareKey(qrText));

        SelectFileActivity2 sender = pickAll(2, false);
        sender.findViewById(R.id.tv_start).performClick();
        Network network = scanAndJoin(sender, qrText);
        awaitSent();

        // Two sockets bound to the network handed over: one per file.
        assertEquals(2, shadowOf(network).boundSocketCount());
        // the two same-named pictures are both kept, beside each other, with their own bytes and records
        Map<Long, byte[]> sent = new HashMap<>();
        // Keyed by size: 300000 maps to the random bytes, 5 to the small file.
        sent.put((long) big.length, big);
        sent.put(5L, "small".getBytes());
        Set<String> kept = new HashSet<>();
        for (TransmissionRecordEntity record : dao.queryByType("receive")) {
            assertArrayEquals(sent.get(record.getOriginalSize()), Files.readAllBytes(new File(record.getPath()).toPath()));
            kept.add(record.getName());
        }
        // The second a.jpg into the inbox gets the name a(1).jpg.
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "a(1).jpg")), kept);
        for (String type : new String[]{"send", "receive"}) {
            List<TransmissionRecordEntity> records = dao.queryByType(type);
            assertEquals(2, records.size());
            for (TransmissionRecordEntity record : records) {
                // Both records of both pictures are typed as pictures.
                assertEquals("type_picture", record.getFileType());
                File file = new File(record.getPath());
                assertEquals(record.getName(), file.getName());
                // Send records point at the source outside the inbox, and receive records point
                // inside it.
                assertEquals(type.equals("send"), !file.getParentFile().equals(inbox));
            }
        }
    }

    @Test
    public void pickerHoldsNineInItsStripAndStartNeedsOne() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten one-byte pictures, one more than the picker accepts.
            write(new File(root, i + ".jpg"), new byte[]{(byte) i});
        }
        SelectFileActivity2 sender = pickAll(10, true);
        // The tenth tap is refused with the limit toast.
        assertEquals("最多选择9个", ShadowToast.getTextOfLatestToast());
        RecyclerView strip = sender.findViewById(R.id.select_rv);
        // The strip holds the nine pictures accepted.
        assertEquals(9, strip.getAdapter().getItemCount());
        // Removing the first entry from the strip drops the count to eight.
        row(strip, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(8, strip.getAdapter().getItemCount());
        // The counter text follows, showing 8 of 9.
        assertEquals("已选择(8/9)个文件", ((TextView) sender.findViewById(R.id.tv_size)).getText().toString());
    }

    @Test
    public void aFailedFileMovesTheQueueOn() throws Exception {
        write(new File(root, "a.jpg"), new byte[100]);
        write(new File(root, "b.jpg"), new byte[200]);
        String qrText = startReceiver();
        SelectFileActivity2 sender = pickAll(2, false);
        // the first file queued can no longer be read: it has become a folder
        RecyclerView strip = sender.findViewById(R.id.select_rv);
        // The strip's list gives the queued paths, index 0 first.
        File first = new File(((SelectedMediaSeAdapter) strip.getAdapter()).getList().get(0));
        first.delete();
        // The same path becomes a directory, so the file still exists by path but cannot be read
        // as a file.
        first.mkdir();
        sender.findViewById(R.id.tv_start).performClick();
        scanAndJoin(sender, qrText);
        awaitSent();
        // Whichever of the two was not broken.
        String second = first.getName().equals("a.jpg") ? "b.jpg" : "a.jpg";
        // The inbox holds only the second file: the broken one was skipped, and the queue went on.
        assertEquals(Arrays.asList(second), Arrays.asList(inbox.list()));
        assertEquals(second, dao.queryByType("send").get(0).getName());
        // Only the file that arrived gets a send record.
        assertEquals(1, dao.queryByType("send").size());
    }

    @Test
    public void sendsPickedContactsAsOneVCard() throws Exception {
        RoboCursor cursor = new RoboCursor();
        // Name, number and sort key, the columns the contact list reads.
        cursor.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY));
        // The third contact's sort key starts with Z, so it falls under its own letter.
        cursor.setResults(new Object[][]{{"Alice", "111", "Alice"}, {"Amy", "222", "Amy"}, {"张三", "333", "ZHANG 张 SAN 三"}});
        shadowOf(app.getContentResolver()).setCursor(Phone.CONTENT_URI, cursor);
        String qrText = startReceiver();
        AffirmTransferActivity sender = Robolectric.buildActivity(AffirmTransferActivity.class).setup().visible().get();
        RecyclerView rv = sender.findViewById(R.id.rv);
        TextView head = row(rv, 1).findViewById(R.id.tv_compress_name);
        // Row 1 shares the letter A with row 0, so its header is hidden.
        assertEquals(View.GONE, head.getVisibility());
        head = row(rv, 2).findViewById(R.id.tv_compress_name);
        // Row 2 starts a new letter, so its header shows Z.
        assertEquals("Z", head.getText().toString());

        sender.findViewById(R.id.tv_start).performClick();
        // Start with no contact picked only toasts.
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        row(rv, 0).performClick();
        // Picks Alice and the third contact, and leaves Amy out.
        row(rv, 2).performClick();
        sender.findViewById(R.id.tv_start).performClick();
        scanAndJoin(sender, qrText);
        awaitSent();

        File[] received = inbox.listFiles();
        // Both contacts arrive as a single .vcf file.
        assertEquals(1, received.length);
        assertTrue(received[0].getName().endsWith(".vcf"));
        // Two vCard 3.0 entries with CRLF line ends, each holding FN and TEL only; Amy is absent.
        assertEquals("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Alice\r\nTEL:111\r\nEND:VCARD\r\n"
                        + "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:张三\r\nTEL:333\r\nEND:VCARD\r\n",
                new String(Files.readAllBytes(received[0].toPath()), StandardCharsets.UTF_8));
        // The receive record carries the file's name.
        assertEquals(received[0].getName(), dao.queryByType("receive").get(0).getName());
    }

    @Test
    public void qrTextRoundTripsAndReadsThePhoneFormat() {
        // A round trip keeps a space in the SSID and a hyphen in the key.
        assertArrayEquals(new String[]{"Cafe 5G", "pa55-word"},
                WifiLManager.getSSidAndShareKey(WifiLManager.getQrText("Cafe 5G", "pa55-word")));
        // The common WIFI: format is also read with its fields out of order, P before S.
        assertArrayEquals(new String[]{"Office", "secret99"}, WifiLManager.getSSidAndShareKey("WIFI:T:WPA;P:secret99;S:Office;;"));
    }

    @Test
    public void receiverRefusesAndDropsAFileNotMatchingItsMd5() throws Exception {
        startReceiver();
        inbox.mkdirs();
        // A file of the same name already in the inbox, to see whether a refused copy touches it.
        write(new File(inbox, "x.jpg"), "earlier".getBytes());
        FileTransfer header = new FileTransfer(write(new File(root, "x.jpg"), "abc".getBytes()));
        // An md5 that cannot match the bytes sent.
        header.setMd5("0");
        // The test plays the sender, connecting to the receiver's port.
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), FileSenderTask.PORT)) {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF(header.toString());
            out.write("abc".getBytes());
            // The receiver answers false for the mismatch.
            assertFalse(new DataInputStream(socket.getInputStream()).readBoolean());
        }
        // The inbox still holds only the earlier x.jpg with its old content. The refused copy
        // neither replaced it nor stayed under a suffixed name.
        assertEquals(Arrays.asList("x.jpg"), Arrays.asList(inbox.list()));
        assertArrayEquals("earlier".getBytes(), Files.readAllBytes(new File(inbox, "x.jpg").toPath()));
        // No receive record is written for the refused file.
        assertTrue(dao.queryByType("receive").isEmpty());
    }

    @Test
    public void sendsTheHeaderThenTheBytesAndFailsWhenRefused() throws Exception {
        File file = write(new File(root, "doc.txt"), "hello".getBytes());
        FileTransfer transfer = new FileTransfer(file);
        transfer.setSenderName("Pixel");
        List<String> events = new ArrayList<>();
        // A dynamic proxy records the name of each listener callback in order, whatever methods
        // the interface declares.
        OnTransferChangeListener listener = (OnTransferChangeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OnTransferChangeListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
        // The test plays receiver on the port the task connects to.
        try (ServerSocket server = new ServerSocket(FileSenderTask.PORT)) {
            Thread sender = new Thread(new FileSenderTask(transfer, InetAddress.getLoopbackAddress().getHostAddress(), listener, null));
            sender.start();
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                // The header is JSON that Gson reads back into a FileTransfer.
                FileTransfer header = new Gson().fromJson(in.readUTF(), FileTransfer.class);
                assertEquals("doc.txt", header.getFileName());
                assertEquals(5, header.getFileSize());
                // The md5 sent matches the library's digest of the file.
                assertEquals(FileUtils.getFileMD5ToString(file), header.getMd5());
                assertEquals("Pixel", header.getSenderName());
                byte[] body = new byte[5];
                // Exactly the five body bytes follow the header.
                in.readFully(body);
                assertArrayEquals("hello".getBytes(), body);
                // Refusing makes the sender treat the file as failed.
                new DataOutputStream(socket.getOutputStream()).writeBoolean(false);
            }
            // Bounded, so a sender that hangs cannot stall the test for long.
            sender.join(5000);
        }
        // A refused file ends in onTransferFailed, after a single progress report for the five
        // bytes.
        assertEquals(Arrays.asList("onStartComputeMD5", "onStartTransfer", "onProgressChanged", "onTransferFailed"), events);
    }
}
