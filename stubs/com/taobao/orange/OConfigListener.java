// Stand-in for the maker's Orange config SDK (not served): told when a namespace's config changes.
package com.taobao.orange;

import java.util.Map;

public interface OConfigListener {
    void onConfigUpdate(String namespace, Map<String, String> configs);
}
