/*
 * Stand-in for the Branch deep-linking SDK (io.branch.sdk.android), whose link service can't be
 * had here. Only the members the app calls. Short links are made and kept here, in memory: a link
 * on the app's link domain (the manifest's io.branch.sdk.LinkDomain meta-data) with the data of the
 * object it was made for. A session started with one of those links calls back with its data; a
 * session with another link of the domain calls back with an error; any other start calls back as
 * an organic open. Callbacks come on the main thread. Nothing is sent anywhere.
 */
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public final class Branch {
    private static final String TAG = "Branch";
    private static Branch instance;

    private final String linkDomain;
    /** Each short link made so far, with the data it opens with. */
    private final Map<String, JSONObject> links = new LinkedHashMap<>();
    private final Map<String, String> requestMetadata = new HashMap<>();
    private boolean delayedInit;
    private Activity sessionActivity;

    private Branch(Context context) {
        String domain = null;
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) domain = meta.getString("io.branch.sdk.LinkDomain");
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no application info", e);
        }
        linkDomain = domain;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch(context.getApplicationContext());
        return instance;
    }

    public static void enableTestMode() {
        Log.d(TAG, "test mode");
    }

    public static void enableLogging() {
        Log.d(TAG, "logging on");
    }

    public static void expectDelayedSessionInitialization(boolean expectDelayedInit) {
        if (instance != null) instance.delayedInit = expectDelayedInit;
    }

    public void setRequestMetadata(String key, String value) {
        requestMetadata.put(key, value);
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    /**
     * The short link for this data: the link already made for equal data, else a new one on the
     * link domain; null without a link domain.
     */
    public synchronized String shortUrl(JSONObject data) {
        if (linkDomain == null) return null;
        for (Map.Entry<String, JSONObject> link : links.entrySet()) {
            if (link.getValue().toString().equals(data.toString())) return link.getKey();
        }
        String url = "https://" + linkDomain + "/" + Integer.toString(links.size() + 1, 36);
        links.put(url, data);
        return url;
    }

    /** What a session opened with [link] reports. */
    synchronized void open(Activity activity, Uri link, boolean reInit, BranchReferralInitListener callback) {
        JSONObject params = new JSONObject();
        BranchError error = null;
        try {
            if (!reInit && sessionActivity == activity) {
                error = new BranchError("Session already initialized", BranchError.ERR_BRANCH_ALREADY_INITIALIZED);
            } else if (link != null && link.getHost() != null && link.getHost().equals(linkDomain)) {
                JSONObject data = links.get(link.toString());
                if (data == null) {
                    error = new BranchError("No link data for " + link, BranchError.ERR_BRANCH_NO_LINK_DATA);
                } else {
                    params = new JSONObject(data.toString())
                            .put("+clicked_branch_link", true).put("~referring_link", link.toString());
                }
            } else {
                params.put("+clicked_branch_link", false);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        sessionActivity = activity;
        Log.d(TAG, "session " + link + " -> " + params + (error == null ? "" : " " + error.getMessage()));
        JSONObject result = params;
        BranchError failure = error;
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(result, failure));
    }

    public static final class InitSessionBuilder {
        private final Activity activity;
        private Uri data;
        private BranchReferralInitListener callback;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withData(Uri uri) {
            data = uri;
            return this;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener listener) {
            callback = listener;
            return this;
        }

        public void init() {
            start(false);
        }

        public void reInit() {
            start(true);
        }

        private void start(boolean reInit) {
            Uri link = data;
            if (link == null && activity != null && activity.getIntent() != null) link = activity.getIntent().getData();
            if (instance != null && callback != null) instance.open(activity, link, reInit, callback);
        }
    }
}
