/*
 * Shows one booth's logo, company name, optional booth number and its co-exhibitors sorted into a
 * list. start puts the booth into the intent as a serializable extra under "boothDataExtra", and
 * onCreate reads it back from there. The view fields marked with BindView are filled by
 * CoExhibitorActivity_ViewBinding. The list gets an adapter and an item click listener only when
 * the booth has co-exhibitor items.
 */
package com.velnevio.mydefaultpname.booths;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.velnevio.ieee2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarHelper;
import com.velnevio.mydefaultpname.base.BaseActivity;
import com.velnevio.mydefaultpname.images.listener.ImageCallback;

import java.util.Collections;
import java.util.List;

public class CoExhibitorActivity extends BaseActivity
{

	@BindView(R.id.booth_logo_iv)	ImageView logo;

	@BindView(R.id.company_name_tv)	TextView	companyName;

	@BindView(R.id.booth_number_tv)	TextView	boothNumber;

	@BindView(android.R.id.list)	ListView	coExhibitors;

	BoothData booth;

	/**
	 * This method populates the Booth Data and launches the activity
	 * 
	 * @param context
	 *            The origin of the call
	 * @param booth
	 *            This is the booth to start the co-exhibitor activity with
	 */
	public static void start(final Context context, final BoothData booth) {
		Intent intent = new Intent(context, CoExhibitorActivity.class);
		// The key must match the one read in onCreate.
		intent.putExtra ("boothDataExtra", booth);
		context.startActivity(intent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velnevio.mydefaultpname.base.BaseActivity#setupActionBar()
	 */
	@Override
	protected final void setupActionBar() {
		actionBar = ActionBarHelper.create(ActionBar.DISPLAY_SHOW_CUSTOM, getSettings());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velnevio.mydefaultpname.base.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.co_exhibitor_display);

		// Read back without a null check, so this activity must be launched through start.
		booth = (BoothData) getIntent().getSerializableExtra("boothDataExtra");

		// The logo is clickable only when one exists; otherwise it is removed from the layout.
		if (booth.hasLogo()) {
			this.imageLoader.display(logo, booth.getBitmapURL(), new ImageCallback());
			logo.setOnClickListener(new LogoClickListener(this));
		} else {
			logo.setVisibility(View.GONE);
		}

		this.companyName.setText(booth.getCompanyName());

		// The booth number is shown only when the event config enables exhibitor booths.
		if (this.getConfig().showExBooths()) {
			this.boothNumber.setText("Booth " + booth.getCompanyBoothNumber());
		} else {
			this.boothNumber.setVisibility(View.GONE);
		}

		CoExhibitorHolder holder = booth.getCoExhibitors();
		if (holder != null && holder.getItems() != null) {
			List coExhibitors = holder.getItems();
			// Sorts the holder's own list in place by the elements' natural order, so the elements
			// must be Comparable.
			Collections.sort(coExhibitors);
			CoExhibitorAdapter adapter =
					new CoExhibitorAdapter(this, coExhibitors, this.imageLoader);
			this.coExhibitors.setAdapter(adapter);
			this.coExhibitors.setOnItemClickListener(new CoExhibitorItemClickListener(
					this, adapter));
		}

	}

}
