/*
 * Stand-in for the Branch SDK's content object (see io/branch/referral/Branch.java): the data a
 * short link is made for, and the short link itself, kept by the Branch stand-in.
 */
package io.branch.indexing;

import android.content.Context;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class BranchUniversalObject {
    private String canonicalUrl;
    private String title;
    private String description;
    private String imageUrl;

    public BranchUniversalObject setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /** The short link for this object and the link's control parameters; null when none is made. */
    public String getShortUrl(Context context, LinkProperties linkProperties) {
        JSONObject data = new JSONObject();
        try {
            data.put("$canonical_url", canonicalUrl).put("$og_title", title)
                    .put("$og_description", description).put("$og_image_url", imageUrl);
            for (Map.Entry<String, String> param : linkProperties.getControlParams().entrySet()) {
                data.put(param.getKey(), param.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Branch.getAutoInstance(context).shortUrl(data);
    }
}
