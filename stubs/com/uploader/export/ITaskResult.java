// Stand-in for the maker's AUS uploader SDK (not served): where an uploaded file ended up.
package com.uploader.export;

import java.util.Map;

public interface ITaskResult {
    String getFileUrl();
    Map<String, String> getResult();
    String getBizResult();
}
