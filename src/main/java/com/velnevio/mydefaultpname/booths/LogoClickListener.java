/*
 * Shows a tapped logo enlarged in a dialog by copying the clicked ImageView's current drawable
 * into a new ImageView. The clicked view must be an ImageView, otherwise the cast fails.
 */
package com.velnevio.mydefaultpname.booths;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

public final class LogoClickListener implements View.OnClickListener {

	private final CoExhibitorActivity activity;

	public LogoClickListener(final CoExhibitorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		ImageView logo = new ImageView(this.activity);
		logo.setImageDrawable(((ImageView) view).getDrawable());
		logo.setAdjustViewBounds(true);
		new AlertDialog.Builder(this.activity).setView(logo).show();
	}
}
