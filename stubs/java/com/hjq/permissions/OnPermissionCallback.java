/* Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: only the members this app calls. */
package com.hjq.permissions;

import java.util.List;

/** The outcome of a permission request. */
public interface OnPermissionCallback {

    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was refused for good (the platform will show no rationale for it). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
