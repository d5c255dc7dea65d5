package com.zenrivan.shop.main.tab1;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.zenrivan.shop.Shop.idleUntil;
import static org.robolectric.Shadows.shadowOf;

/** Follows the dialogs the forwarding screens open (past the loading dialog a request shows) and the clipboard. */
final class Dialogs {
    private Dialogs() {
    }

    /** Taps the view and gives the dialog that opens, once it shows (a request's loading dialog doesn't count). */
    static Dialog opens(View v) {
        Dialog before = ShadowDialog.getLatestDialog();
        v.performClick();
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && d.isShowing()
                    && !(d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlerType() == SweetAlertDialog.PROGRESS_TYPE);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the success dialog a finished save shows and gives it; the clock runs on meanwhile, as a save
     * starts each group a second after the last. */
    static SweetAlertDialog saved() {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing()
                    && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.SUCCESS_TYPE;
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }
}
