/*
 * Owns at most one SweetAlertDialog at a time. A show message creates and shows it, and a dismiss
 * message closes it and drops it, so a later show builds a new one. Messages can be sent from any
 * thread, because they are always handled on the main looper. When the dialog is cancelable and
 * the user cancels it, the ProgressCancelListener is told.
 */
package com.zenrivan.shop.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shows (what == 1) and dismisses (what == 2) the loading dialog of one request on the main thread.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private SweetAlertDialog pd;

    private Context context;
    private boolean cancelable;
    private String loadingText;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable, String loadingText) {
        // The main looper makes the dialog work run on the UI thread, whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.loadingText = loadingText;
    }

    private void initProgressDialog() {
        // A show message while pd still exists does nothing, so repeated shows never stack
        // dialogs.
        if (pd == null) {
            pd = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            // A null or empty loadingText falls back to the default label.
            pd.setTitleText(TextUtils.isEmpty(loadingText) ? "加载中..." : loadingText);
            pd.setCancelable(cancelable);
            // The cancel listener is registered only for cancelable dialogs, since the user cannot
            // cancel the others.
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
            if (!pd.isShowing()) {
                pd.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // Dropping pd lets the next show message build a new dialog with the same settings.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
