// Stand-in for the Facebook share SDK (stand-in): a hashtag added to a share.
package com.facebook.share.model;

public class ShareHashtag {
    private final String hashtag;

    ShareHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public String getHashtag() {
        return hashtag;
    }

    public static class Builder {
        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(hashtag);
        }
    }
}
