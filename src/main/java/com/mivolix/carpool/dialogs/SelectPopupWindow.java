/*
 * A focusable PopupWindow as wide as the screen and as tall as its content, built from whatever
 * layout id the caller passes. It wires no listeners itself, so callers reach the inflated views
 * through getmMenuView and attach their own. The three CHOOSE_ constants are public ids for
 * callers to use.
 */
package com.mivolix.carpool.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mivolix.carpool.adapter.MyArrayAdapter;

public class SelectPopupWindow extends PopupWindow  
{   
	private  Context context;
    private android.view.View mMenuView;  
	private MyArrayAdapter adapter=null;
    private ListView lv;
    public   static  final  int CHOOSE_ROADLINE=101;
    public   static  final  int CHOOSE_CFD=102;
    public   static  final  int CHOOSE_MDD=103;
    public SelectPopupWindow(Activity context,int layout) {  
        super(context);  
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        mMenuView = inflater.inflate(layout, null);
        // The width comes from the full display width in pixels, so on a 1080 px wide screen the
        // popup is 1080 px wide.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        
        this.setContentView(mMenuView);  
        this.setWidth(w);  
        this.setHeight(LayoutParams.WRAP_CONTENT);  
        this.setFocusable(true);  
        // A focusable PopupWindow closes on an outside touch or the back key only when it has a
        // non-null background, here a transparent one.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);  
        this.setBackgroundDrawable(dw);
    }
    /**
     * Returns the inflated root so callers can find and wire its children.
     */
    public View getmMenuView() {
		return mMenuView;
	}  
    
}
