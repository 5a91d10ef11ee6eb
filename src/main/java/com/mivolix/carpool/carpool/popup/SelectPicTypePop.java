package com.mivolix.carpool.carpool.popup;

import android.app.Activity;
import android.view.View;

/**
 * Bottom popup offering the camera or the gallery for a picture: the same popup as the rent-car
 * one.
 */
public class SelectPicTypePop extends com.mivolix.carpool.rentcar.popup.SelectPicTypePop {

	/**
	 * Adds no behaviour; it shows exactly what the rent-car SelectPicTypePop shows.
	 */
	public SelectPicTypePop(Activity context, View parent) {
		super(context, parent);
	}
}
