/*
 * Shows a short toast saying whether the feed dialog published a post, judged only by whether the
 * completion bundle carries a post_id. Errors and cancellation have empty handlers, so on those
 * paths no toast appears.
 */
package com.mellalin.zombiegames.sniperkill;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Listener of the Facebook feed dialog: a result that holds a post_id was published.
 */
public class PostDialogListener implements Facebook.DialogListener {

	/**
	 * The context is kept for the listener's whole life, because onComplete needs it to show
	 * either toast.
	 */
	private Context context;

	public PostDialogListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Bundle values) {
		// Completion alone does not mean a post was made; only a non-null post_id counts as
		// published.
		if (values.getString("post_id") != null) {
			Toast.makeText(context, "Posted on your wall.", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "Not posted.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFacebookError(FacebookError e) {
	}

	@Override
	public void onError(DialogError e) {
	}

	@Override
	public void onCancel() {
	}
}
