/*
 * Click callback that opens this app's store listing. It first tries a market link restricted to
 * the Play Store app, then the web listing with any handler, and shows a toast if neither starts.
 * Each link is tried twice; the retry adds FLAG_ACTIVITY_NEW_TASK, which starting an activity from
 * a non-activity context requires. The fragment's context must be set, or the
 * uninitialized-property exception is thrown first.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.velnetix.vpn.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenPlayStoreAction extends Lambda implements Function1 {
    public final MainFragment fragment;

    public OpenPlayStoreAction(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Context context = this.fragment.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=com.velnetix.vpn"));
        intent.setPackage("com.android.vending");
        boolean success = false;
        // The first catch takes any exception, but the retry catches only
        // ActivityNotFoundException, so another failure on the retry propagates out of the
        // callback.
        try {
            context.startActivity(intent);
            success = true;
        } catch (Exception unused) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                success = true;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // Fall back to the web store page when the Play Store app is unavailable
        if (!success) {
            // The same intent is reused, so a flag added by the first retry is still set on this
            // attempt.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.velnetix.vpn"));
            // Clearing the package lets the system choose any app that handles the https link,
            // such as a browser.
            intent.setPackage(null);
            boolean success2 = false;
            try {
                context.startActivity(intent);
                success2 = true;
            } catch (Exception unused) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    success2 = true;
                } catch (ActivityNotFoundException ignored) {
                }
            }
            // Reached only when all four start attempts have failed.
            if (!success2) {
                Toast.makeText(context, context.getString(com.velnetix.vpn.R.string.no_google_play_toast), Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
