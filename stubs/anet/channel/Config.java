// Stand-in for the maker's network SDK (not served): app key and environment of a session center.
package anet.channel;

import anet.channel.entity.ENV;

public class Config {
    public final String appkey;
    public final ENV env;

    private Config(String appkey, ENV env) {
        this.appkey = appkey;
        this.env = env;
    }

    public static class Builder {
        private String appkey;
        private ENV env = ENV.ONLINE;

        public Builder setAppkey(String appkey) { this.appkey = appkey; return this; }
        public Builder setEnv(ENV env) { this.env = env; return this; }
        public Config build() { return new Config(appkey, env); }
    }
}
