/*
 * Shows a FirstFragment filling the window's content area, which holds the charge form the tests
 * drive.
 */
package com.lorvetor.softposintent;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // Without this check, a recreated activity would stack a second fragment on top of the
            // restored one.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FirstFragment())
                    .commit();
        }
    }
}
