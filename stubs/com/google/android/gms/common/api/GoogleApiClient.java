// Stand-in for Google Play services (sign-in stand-in, not served): a client that can't connect (no Play services).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    final Map<Api<?>, Object> apis;

    GoogleApiClient(Map<Api<?>, Object> apis) {
        this.apis = apis;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        /** The client connects with the activity; the connection fails as Play services are missing. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            OnConnectionFailedListener l = failedListener;
            if (l != null) new Handler(Looper.getMainLooper()).post(
                    () -> l.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
            return new GoogleApiClient(apis);
        }
    }
}
