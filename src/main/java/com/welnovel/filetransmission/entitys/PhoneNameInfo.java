package com.welnovel.filetransmission.entitys;

/**
 * A contact row; nameHead is its section letter (set on the first row of a section only), select
 * is 0 hidden, above 0 selected, below 0 unselected.
 */
public class PhoneNameInfo {
    private final String name;
    private final String phoneNumber;
    private final String nameHead;
    private int select = -1;

    public PhoneNameInfo(String name, String phoneNumber, String nameHead) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.nameHead = nameHead;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNameHead() {
        return nameHead;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
