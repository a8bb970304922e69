/*
 * Screen that lists every phone number row from the contacts provider, lets the user toggle rows,
 * and on start writes the selected rows to a vCard file whose path goes into the inherited send
 * queue. Contacts load once in initView before the adapter is built, and writeVCard reads the
 * selection state that the adapter stores on each PhoneNameInfo.
 */
package com.welnovel.filetransmission.ui.mime.transfer;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileIOUtils;
import com.welnovel.filetransmission.R;
import com.welnovel.filetransmission.databinding.VbftActivityAffirmTransferBinding;
import com.welnovel.filetransmission.entitys.PhoneNameInfo;
import com.welnovel.filetransmission.ui.adapter.MainHistoryList3Adapter;
import com.viterbi.common.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the contacts picked from the phone's list as one vCard file.
 */
public class AffirmTransferActivity extends SendBaseActivity<VbftActivityAffirmTransferBinding> {
    /**
     * One entry per phone number row, so a contact with two numbers appears twice.
     */
    private final List<PhoneNameInfo> contacts = new ArrayList<>();
    private MainHistoryList3Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbft_activity_affirm_transfer);
    }

    @Override
    public void initView() {
        initToolBar("传输联系人");
        getImageViewLeft().setImageResource(R.mipmap.vbft_ic_back);
        loadContacts();
        adapter = new MainHistoryList3Adapter(mContext, contacts, R.layout.vbft_item_contact);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // A click only changes that row's selection; sending waits for the start button.
        adapter.setOnItemClickLitener((view, position, item) -> adapter.setSelect(position));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_start) {
            if (adapter.getSelectCount() == 0) {
                ToastUtils.showShort("请选择联系人");
                return;
            }
            // The queue is reset to just the vCard path and the index to 0, so entries from
            // earlier sends are not sent again.
            sendQueue.clear();
            sendQueue.add(writeVCard().getPath());
            sendIndex = 0;
            startScan();
        }
    }

    /**
     * The phone's numbers by sort key; the first row of each letter carries the letter as its head.
     */
    private void loadContacts() {
        String lastHead = null;
        // Reading the provider needs the contacts permission; a null cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY}, null, null, Phone.SORT_KEY_PRIMARY)) {
            while (cursor != null && cursor.moveToNext()) {
                String sortKey = cursor.getString(2);
                char letter = sortKey == null || sortKey.isEmpty() ? '#' : Character.toUpperCase(sortKey.charAt(0));
                String head = letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
                // Example: sort keys "adam", "anna", "bob" give heads "A", "", "B", and keys not
                // starting with A to Z share "#". lastHead is updated on every row, so only the
                // first row of a run carries its letter.
                contacts.add(new PhoneNameInfo(cursor.getString(0), cursor.getString(1), head.equals(lastHead) ? "" : head));
                lastHead = head;
            }
        }
    }

    private File writeVCard() {
        StringBuilder text = new StringBuilder();
        for (PhoneNameInfo info : contacts) {
            if (info.getSelect() > 0) {
                // Each selected row becomes its own vCard 3.0 entry with CRLF line ends; the name
                // and number are written as they are.
                text.append("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:").append(info.getName())
                        .append("\r\nTEL:").append(info.getPhoneNumber()).append("\r\nEND:VCARD\r\n");
            }
        }
        // The millisecond timestamp in the name keeps the files from separate sends apart.
        File file = new File(getExternalFilesDir(null), "contacts_" + System.currentTimeMillis() + ".vcf");
        FileIOUtils.writeFileFromString(file, text.toString());
        return file;
    }
}
