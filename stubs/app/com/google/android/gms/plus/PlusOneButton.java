/*
 * Stand-in for the old Google+ +1 button (com.google.android.gms.plus), a sign-in service that is
 * not served in this form: a plain red view that says "+1".
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** The +1 button of a page. */
public class PlusOneButton extends TextView {

    public PlusOneButton(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(200, 40, 30));
        setTextColor(Color.WHITE);
        setText("+1");
    }

    public void initialize(PlusClient plusClient, String url, int activityRequestCode) {
        setContentDescription(url);
    }
}
