/*
 * Stores whether the user chose carpooling or car rental, then opens that side's home screen. Each
 * of the two buttons writes carpoolOrRent to shared preferences (1 for carpool, 2 for rental)
 * before starting the matching activity.
 */
package com.mivolix.carpool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.carpool.activity.MainActivity;
import com.mivolix.carpool.rentcar.activity.HomeActivity;

/**
 * 选择拼车或租车：记下所选（carpoolOrRent 1 拼车 / 2 租车），进入它的首页
 */
public class SelectCarPoolOrRentCarActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_carpool_or_rent_car);
        findViewById(R.id.btn_select_carpool).setOnClickListener(this);
        findViewById(R.id.btn_select_rent_car).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click that does not come from the carpool button is treated as rental, so only these
        // two buttons should be wired to this listener.
        boolean carpool = v.getId() == R.id.btn_select_carpool;
        AbSharedUtil.putInt(this, "carpoolOrRent", carpool ? 1 : 2);
        startActivity(new Intent(this, carpool ? MainActivity.class : HomeActivity.class));
        // Finishing takes the picker off the back stack, so pressing Back on the chosen home
        // screen does not return here.
        finish();
    }
}
