/*
 * Shows the activity_register_carpool layout and nothing more; it has no fields, listeners or
 * requests.
 */
package com.mivolix.carpool.carpool.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mivolix.carpool.R;

public class RegisterCarpoolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_carpool);
    }
}
