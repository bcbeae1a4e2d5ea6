/* Stand-in for RxPermissions 0.9 com.tbruyelle.rxpermissions2.Permission: one permission's answer. */
package com.tbruyelle.rxpermissions2;

/**
 * Unlike the library class, this one has no equals or hashCode, so instances compare by identity.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
