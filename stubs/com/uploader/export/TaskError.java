// Stand-in for the maker's AUS uploader SDK (not served): why an upload failed.
package com.uploader.export;

public class TaskError {
    public String code, subcode, info;

    public TaskError(String code, String subcode, String info) { this.code = code; this.subcode = subcode; this.info = info; }

    @Override public String toString() { return code + "/" + subcode + ": " + info; }
}
