package com.pelvera.torchscreenonly;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * The main image opens the market page and the exit button closes the screen; each records its own
 * preference first.
 */
public class Splashscreen extends Activity implements View.OnClickListener {

    private static final String SPLASHINTENT = "market://details?id=com.example.ledclock";

    private ImageView mSplashScreenImage;
    private ImageView mExitButton;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

// preference key base, set when the user clicks on the splashscreen image
    public static final String SPLASHCLICKED = "splashclicked";
// preference key base, set when the user clicks on the exit button
    public static final String SPLASHLAUNCHCOUNT = "splashlaunchcount";
// appended to the preference keys; changing it makes the screen use fresh keys
    public static final String SPLASHVERSION = "2";

    private static final int SPLASHREPEATLAUNCH = -10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or requesting the window feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splashscreen);

        mSplashScreenImage = findViewById(R.id.splashscreen_mainimage);
        mExitButton = findViewById(R.id.splashscreen_exit);

        mSplashScreenImage.setOnClickListener(this);
        mExitButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Preferences are held only between onResume and onPause. Clicks arrive while the activity
        // is resumed, so onClick finds them set.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mSharedPreferences = null;
        mEditor = null;
        super.onPause();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == mSplashScreenImage.getId())  { // SPLASHCLICKED 'true' in SHARED PREFS
            mEditor = mSharedPreferences.edit();
            // With SPLASHVERSION "2", the key becomes "splashclicked2".
            mEditor.putBoolean(SPLASHCLICKED + SPLASHVERSION, true);
            // commit writes synchronously, so the flag is stored before finish closes the screen.
            mEditor.commit();
            // start market intent
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SPLASHINTENT)));
            } catch (ActivityNotFoundException e) {
                // no app store: close anyway
            }
            finish();




        } else if (v.getId() == mExitButton.getId()) { // set SPLASHLAUNCHCOUNT to SPLASHREPEATLAUNCH in SHARED PREFS
            mEditor = mSharedPreferences.edit();
            // This stores -10 under "splashlaunchcount2".
            mEditor.putInt(SPLASHLAUNCHCOUNT + SPLASHVERSION, SPLASHREPEATLAUNCH);
            mEditor.commit();

            finish();


        }
    }
}
