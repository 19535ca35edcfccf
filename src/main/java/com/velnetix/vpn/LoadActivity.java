package com.velnetix.vpn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ads.AppOpenAdManager;

import app.api.AppConfigBody;
import app.viewmodel.FBViewModel;
import app.viewmodel.GetAppConfigContinuation;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The launcher screen. It loads the app config and stores its ad switches in "my_pref", then runs
 * the app-open ad, whose end calls goMain. App also opens it, with "noFirst", when the app comes
 * back from the background; the main screen is still under it then.
 */
public final class LoadActivity extends AppCompatActivity {
    public FBViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        viewModel = new ViewModelProvider(this).get(FBViewModel.class);
        viewModel.appConfigLive.observe(this, config -> {
            SharedPreferences.Editor editor = getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, String> entry : config.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
            AppOpenAdManager.loadAppOpenAd(new WeakReference<>(this));
        });
        // Without a config the stored switches stay as they were, and the app goes on.
        viewModel.uiState.observe(this, error -> AppOpenAdManager.loadAppOpenAd(new WeakReference<>(this)));
        viewModel.launch(new GetAppConfigContinuation(viewModel, new AppConfigBody(getPackageName())));
    }

    public final void goMain() {
        if (!getIntent().getBooleanExtra("noFirst", false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
