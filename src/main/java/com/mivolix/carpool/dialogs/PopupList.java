/*
 * A PopupWindow subclass that adds no members, so it behaves as a plain PopupWindow.
 */
package com.mivolix.carpool.dialogs;

import android.widget.PopupWindow;

public class PopupList extends PopupWindow
{
}
