/** Stand-in for MNProgressHUD (com.maning.mndialoglibrary, not served): only the members this app calls. */
package com.maning.mndialoglibrary.listeners;

/**
 * Told when the progress dialog closes, whether dismissed by code, cancelled or touched outside.
 */
public interface OnDialogDismissListener {
    void onDismiss();
}
