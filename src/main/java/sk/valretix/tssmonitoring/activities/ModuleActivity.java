/*
 * Shows a web module, whose URL comes from the "url" intent extra, in a WebView. The stored access
 * token is passed to the page as a "token" cookie and a client id is sent as a header. Loading
 * waits for the cookie callback so the first request already carries the cookie. After each page
 * finishes, an injected script reports jQuery ajax status codes to JavaScriptBridge. A 401
 * triggers a getUsersMe call that rewrites the cookie from preferences and then calls
 * Module.accessTokenRefreshed on the page. Back presses are handed to the page's
 * Module.navigateBack, and the page closes the activity through exit.
 */
package sk.valretix.tssmonitoring.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import network.ApiService;
import app.databinding.ModuleActivityBinding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.AccessToken;
import sk.valretix.tssmonitoring.model.UserInfo.UsersMe;
import utils.SerializationUtils;

public class ModuleActivity extends Hilt_ModuleActivity {
    private ModuleActivityBinding binding;
    private String url;
    SharedPreferences prefs;
    private CookieManager cookieManager;
    ApiService api;
    BaseApp app;

    /**
     * Example: "mailto:x;y?subject=s" splits on ':' and '?' into "mailto", "x;y" and "subject=s".
     * The second part is split on ';' into two recipients, and the query part is dropped.
     */
    protected void openMailto(String url) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        // The data is the bare "mailto:" scheme so that only email apps match ACTION_SENDTO; the
        // recipients travel in EXTRA_EMAIL instead.
        sendIntent.setData(Uri.parse("mailto:"));
        String[] split = url.split("[:?]");
        String recipient = split[1];
        if (!TextUtils.isEmpty(recipient))
            sendIntent.putExtra(Intent.EXTRA_EMAIL, recipient.split(";"));
        startActivity(sendIntent);
    }

    protected void dialPhone(String url) {
        // ACTION_DIAL opens the dialer with the number prefilled and does not place the call.
        Intent sendIntent = new Intent(Intent.ACTION_DIAL);
        sendIntent.setData(Uri.parse(url));
        startActivity(sendIntent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        url = getIntent().getStringExtra("url");
        // The cache is cleared only when online, so cached module content stays available offline.
        if (app.isOnline()) binding.webView.clearCache(true);
        binding.webView.setBackgroundColor(getResources().getColor(R.color.web_background));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Stays null if the key is absent or deserialization throws; the cookie then carries an
        // empty token value.
        AccessToken token = null;
        if (prefs.contains("sk.valretix.tssmonitoring.token"))
            try {
                token = (AccessToken) SerializationUtils.deserialize(prefs.getString("sk.valretix.tssmonitoring.token", null));
            } catch (IOException e) {
                e.printStackTrace();
            }
        cookieManager = CookieManager.getInstance();
        // The cookie is scoped to the module URL with path=/, and the page load happens only in
        // this callback, after the cookie is stored.
        cookieManager.setCookie(url, "token=" + (token != null ? token.getAccessToken() : "") + "; path=/", new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean v) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("X-ClientId", "YOUR_CLIENT_ID");
                binding.webView.loadUrl(url, extraHeaders);

                binding.webView.addJavascriptInterface(new JavaScriptBridge(), "moduleInterface");
                binding.webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Re-run after every finished page because each navigation starts a fresh
                        // document. It depends on the page providing jQuery as $.
                        view.evaluateJavascript("$(document).ajaxComplete(function (event, request, settings) { moduleInterface.ajaxDone(request.status); });", null);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // http and https links stay inside the WebView; mailto and tel links go to
                        // system apps; any other scheme is left to the WebView.
                        if (url.startsWith("http")) return false;
                        else if (url.startsWith("mailto")) {
                            ModuleActivity.this.openMailto(url);
                            return true;
                        } else if (url.startsWith("tel:")) {
                            ModuleActivity.this.dialPhone(url);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        if (url.startsWith("http")) return false;
                        else if (url.startsWith("mailto")) {
                            ModuleActivity.this.openMailto(url);
                            return true;
                        } else if (url.startsWith("tel:")) {
                            ModuleActivity.this.dialPhone(url);
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.log("debug", "lifecycle", "Ukoncenie Modul Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.log("debug", "lifecycle", "Pauznutie Modul Activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.log("debug", "lifecycle", "Spustenie Modul Activity");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the page decides what Back does; leaving happens only through
        // JavaScriptBridge.exit.
        binding.webView.evaluateJavascript("Module.navigateBack();", null);
    }

    /**
     * Exposed to page scripts as "moduleInterface"; its methods are called on a WebView background
     * thread, not on the UI thread.
     */
    public class JavaScriptBridge {
        // On an unauthorized request, refreshes the token cookie and notifies the page
        @JavascriptInterface
        public void ajaxDone(String status) {
            if ("401".equals(status)) {
                api.getUsersMe().enqueue(new Callback<UsersMe>() {
                    @Override
                    public void onFailure(Call<UsersMe> call, Throwable t) {
                        // nothing to do
                    }

                    @Override
                    public void onResponse(Call<UsersMe> call, Response<UsersMe> response) {
                        // The cookie is rewritten from the preference value only after getUsersMe
                        // succeeds and a token is stored; a failed call leaves the page without
                        // notice.
                        if (response.isSuccessful() && prefs.contains("sk.valretix.tssmonitoring.token")) {
                            try {
                                AccessToken token = (AccessToken) SerializationUtils.deserialize(prefs.getString("sk.valretix.tssmonitoring.token", null));
                                // refreshed runs once the new cookie is stored, so the page
                                // retries only when the cookie already holds the token.
                                cookieManager.setCookie(url, "token=" + token.getAccessToken() + "; path=/", this::refreshed);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    private void refreshed(Boolean v) {
                        binding.webView.evaluateJavascript("Module.accessTokenRefreshed();", null);
                    }
                });
            }
        }

        @JavascriptInterface
        public void exit() {
            // Posted to the UI thread because bridge calls arrive on a WebView background thread.
            ModuleActivity.this.runOnUiThread(this::callSuperOnBackPressed);
        }

        private void callSuperOnBackPressed() {
            // Calls the superclass back handling directly, which skips this activity's override
            // that would only ask the page again.
            ModuleActivity.super.onBackPressed();
        }
    }
}
