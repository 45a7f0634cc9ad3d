/*
 * Shows the about screen: version label, back, a privacy policy link and a store rating link, and
 * logs each lifecycle step through BaseApp.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import databinding.AboutAppBinding;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;

public class AboutAppActivity extends Hilt_AboutAppActivity {


    private AboutAppBinding binding;

    @Inject
    BaseApp app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = AboutAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this::back);
        binding.privacyPolicyButton.setOnClickListener(this::showPrivacyPolicy);
        binding.rateButton.setOnClickListener(this::rate);

        // The version is fixed here and inserted into the version resource format.
        binding.versionText.setText(getResources().getString(R.string.version, "1.5.1"));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        app.log("debug", "lifecycle", "Ukoncenie About Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();

        app.log("debug", "lifecycle", "Pauznutie About Activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.log("debug", "lifecycle", "Spustenie About Activity");

    }

    /**
     * Opens the store listing through the market scheme; if no activity handles it,
     * ActivityNotFoundException sends it to the web listing instead.
     */
    public void rate(View v){
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());

        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // Keeps the store screen out of this task's history and opens it as a separate document.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    public void showPrivacyPolicy(View v) {

        // The policy address comes from a string resource.
        Uri uri = Uri.parse(getApplicationContext().getResources().getString(R.string.privacy_policy_url));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }


    /**
     * Standard back behaviour, which finishes this screen.
     */
    public void back(View v) {
        super.onBackPressed();
    }
}
