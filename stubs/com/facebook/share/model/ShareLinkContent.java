// Stand-in for the Facebook share SDK (stand-in): a link to share.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Keeps only the link and hashtag; the SDK's class also carries a quote, a ref and other shared
 * fields.
 */
public class ShareLinkContent {
    private final Uri contentUrl;
    private final ShareHashtag hashtag;

    ShareLinkContent(Builder b) {
        contentUrl = b.contentUrl;
        hashtag = b.hashtag;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public ShareHashtag getShareHashtag() {
        return hashtag;
    }

    public static class Builder {
        private Uri contentUrl;
        private ShareHashtag hashtag;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
