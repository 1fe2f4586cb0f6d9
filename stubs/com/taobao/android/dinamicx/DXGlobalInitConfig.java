// Stand-in for the maker's template renderer (not served): process-wide widgets, data parsers and image loading.
package com.taobao.android.dinamicx;

import com.taobao.android.dinamicx.expression.parser.IDXDataParser;
import com.taobao.android.dinamicx.model.DXLongSparseArray;
import com.taobao.android.dinamicx.template.download.HttpDownloader;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dinamicx.widget.IDXWebImageInterface;

public class DXGlobalInitConfig {
    public DXLongSparseArray<IDXDataParser> dataParsers;
    public DXLongSparseArray<IDXBuilderWidgetNode> widgets;
    public IDXWebImageInterface webImageInterface;
    public HttpDownloader downloader;
    public boolean debug;
    public int screenOrientation;

    public static class Builder {
        final DXGlobalInitConfig c = new DXGlobalInitConfig();

        public Builder withDxDataParserMap(DXLongSparseArray<IDXDataParser> m) { c.dataParsers = m; return this; }
        public Builder withDebug(boolean d) { c.debug = d; return this; }
        public Builder withDxWidgetMap(DXLongSparseArray<IDXBuilderWidgetNode> m) { c.widgets = m; return this; }
        public Builder withDxDownloader(HttpDownloader d) { c.downloader = d; return this; }
        public Builder withWebImageInterface(IDXWebImageInterface i) { c.webImageInterface = i; return this; }
        public Builder withScreenOrientation(int o) { c.screenOrientation = o; return this; }
        public DXGlobalInitConfig build() { return c; }
    }
}
