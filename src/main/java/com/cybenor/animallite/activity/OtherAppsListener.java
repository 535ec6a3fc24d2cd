package com.cybenor.animallite.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The upgrade note's "Other Apps" button: opens the app store's list of this maker's apps.
 */
final class OtherAppsListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    OtherAppsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Cybenor")));
    }
}
