/*
 * Fills CoExhibitorActivity's four view fields by looking up each id in the given root view with
 * the required type. unbind sets them back to null. Utils.findRequiredViewAsType throws if a view
 * is missing or has the wrong type.
 */
package com.velnevio.mydefaultpname.booths;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.ieee2018.R;

public class CoExhibitorActivity_ViewBinding implements Unbinder {
  private CoExhibitorActivity target;

  public CoExhibitorActivity_ViewBinding(CoExhibitorActivity target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.booth_logo_iv, "field 'logo'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyName'", TextView.class);
    target.boothNumber = Utils.findRequiredViewAsType(source, R.id.booth_number_tv, "field 'boothNumber'", TextView.class);
    target.coExhibitors = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'coExhibitors'", ListView.class);
  }

  @Override
  public void unbind() {
    CoExhibitorActivity target = this.target;
    // Can be called only once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.companyName = null;
    target.boothNumber = null;
    target.coExhibitors = null;
  }
}
