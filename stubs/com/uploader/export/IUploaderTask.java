// Stand-in for the maker's AUS uploader SDK (not served): a file to upload.
package com.uploader.export;

import java.util.Map;

public interface IUploaderTask {
    String getBizType();
    String getFilePath();
    String getFileType();
    Map<String, String> getMetaInfo();
}
