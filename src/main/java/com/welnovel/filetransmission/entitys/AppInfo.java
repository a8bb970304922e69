/*
 * Holds an installed app's icon, label, package name and preformatted size string, with equality
 * and hashing based on the package name alone.
 */
package com.welnovel.filetransmission.entitys;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * An installed app; two entries are the same app when their package names match.
 */
public class AppInfo {
    public Bitmap icon;
    public String label;
    public String package_name;
    private final String size;

    public AppInfo(Bitmap icon, String label, String packageName, String size) {
        this.icon = icon;
        this.label = label;
        this.package_name = packageName;
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        // Two entries whose package names are both null count as equal. Changing package_name
        // while an entry sits in a hash set makes that entry unfindable.
        return o instanceof AppInfo && Objects.equals(package_name, ((AppInfo) o).package_name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(package_name);
    }
}
