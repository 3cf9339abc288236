/* Stand-in for MNProgressHUD (com.maning.mndialoglibrary), which no registry here serves: only the members this app calls. */
package com.maning.mndialoglibrary.listeners;

public interface OnDialogDismissListener {
    void onDismiss();
}
