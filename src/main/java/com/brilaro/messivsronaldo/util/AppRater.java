/*
 * Shows a rating prompt as a dialog built in code, unless the user has already chosen to stop it.
 * app_launched reads the "dontshowagain" flag from the "apprater" preferences and calls
 * showRateDialog only when the flag is unset. All three buttons dismiss the dialog, but only "No,
 * thanks" writes the flag, so "Remind me later" and the rate button let the prompt appear again on
 * the next call.
 */
package com.brilaro.messivsronaldo.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
    private final static String APP_PNAME = "com.brilaro.messivsronaldo.view";
    private final static String APP_TITLE = "Messi Vs Ronaldo";

    /**
     * Calls showRateDialog directly, with no launch count or delay, so the prompt appears on every
     * call until the flag is set.
     */
    public static void app_launched(Context mContext) {
        // "No, thanks" is kept, and the dialog is not shown again.
        if (mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false)) {
            return;
        }
        showRateDialog(mContext);
    }

    public static void showRateDialog(final Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate '" + APP_TITLE + "'");

        LinearLayout ll = new LinearLayout(mContext);
        // The same WRAP_CONTENT params object sizes both this layout and the dialog content set at
        // the end.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(params);

        TextView tv = new TextView(mContext);
        tv.setText("If you like '" + APP_TITLE + "', Please rate this & feedback us your valuable opinion.");
        tv.setPadding(4, 0, 4, 4);
        ll.addView(tv);

        Button b1 = new Button(mContext);
        b1.setText("Rate '" + APP_TITLE + "'");
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the store page for the package name held in APP_PNAME through a market
                    // URI.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                } catch (ActivityNotFoundException e) {
                    // No app-store application on this device: the dialog just closes.
                }
                dialog.dismiss();
            }
        });
        ll.addView(b1);

        Button b2 = new Button(mContext);
        b2.setText("Remind me later");
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(mContext);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() writes the flag without waiting for the disk, and the next app_launched
                // call reads it and returns early.
                mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("dontshowagain", true).apply();
                dialog.dismiss();
            }
        });
        ll.addView(b3);

        dialog.setContentView(ll, params);
        dialog.show();
    }
}
