// Stand-in for Firebase JobDispatcher (not served): a job naming its service and tag.
package com.firebase.jobdispatcher;

public final class Job {
    final Class<? extends JobService> service;
    final String tag;

    Job(Builder b) {
        service = b.service;
        tag = b.tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Nothing is checked here, while JobDispatcher's build() throws when the service or tag is
         * missing.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
