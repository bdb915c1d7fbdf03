/*
 * Shows the activity_joining_letter layout and has no other behaviour.
 */
package com.torvira;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class JoiningLetter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joining_letter);
    }
}
