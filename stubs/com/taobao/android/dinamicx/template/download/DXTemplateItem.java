// Stand-in for the maker's template renderer (not served): names the template a card is rendered with.
package com.taobao.android.dinamicx.template.download;

public class DXTemplateItem {
    public String name;
    public long version;
    public String templateUrl;
}
