// Stand-in for com.zy.devicelibrary (not served): the storage figures.
package com.zy.devicelibrary.data;

public class StorageData {
    public long memory_card_size;
    public long internal_storage_usable;
}
