/*
 * Fetches one community feed a page at a time through the design list request and turns each
 * returned design into an Item for the list screens. load fills a ListRequest from the current
 * designType and the given page numbers, then sends it. On a successful reply, load maps the
 * "designs" array through toItem and hands the items and the reply's "hasMore" flag to the
 * Callback. A transport error, an unsuccessful reply or a reply without data ends in onFailed
 * instead. setDesignType affects only later loads, since each request copies the type when it is
 * built.
 */
package com.valrinor.talvario.community;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

import java.util.ArrayList;

/**
 * One community feed ("" newest, "featured", "following") read page by page from the design list
 * API; each design becomes an old-app Item.
 */
public class DesignDataSource {
    public interface Callback {
        /**
         * Items are in reply order; hasMore is false when the reply carries no such flag, since
         * getBooleanValue reads a missing key as false.
         */
        void onLoaded(ArrayList<Item> items, boolean hasMore);

        /**
         * Called for a transport error and also for a reply that is not an API success or has no
         * data, so a caller cannot tell these apart.
         */
        void onFailed();
    }

    /** The design list request; only the fields set are sent. */
    public static class ListRequest extends BaseTalvarioRequest {
        public String designType;
        public int pageNo;
        public int pageSize;

        @Override
        public String getApiName() {
            return "mtop.valrinor.global.mobile.app.design.list.get";
        }

        @Override
        public String getApiVersion() {
            return "1.0";
        }

        @Override
        public boolean getNeedEcode() {
            return false;
        }
    }

    /**
     * Not final because the loader rewrites it when a url picks another feed; the empty string
     * selects the newest feed.
     */
    private String designType;
    private final String title;

    public DesignDataSource(String designType, String title) {
        this.designType = designType;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDesignType() {
        return designType;
    }

    public void setDesignType(String designType) {
        this.designType = designType;
    }

    public void load(int page, int pageSize, final Callback cb) {
        ListRequest r = new ListRequest();
        r.designType = designType;
        r.pageNo = page;
        r.pageSize = pageSize;
        TalvarioMtopfit.rawRequest(r, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                if (!response.isApiSuccess() || response.getData() == null) {
                    cb.onFailed();
                    return;
                }
                JSONObject data = response.getData();
                JSONArray designs = data.getJSONArray("designs");
                ArrayList<Item> items = new ArrayList<>();
                // Positions continue across pages, so page must be 1-based: with page 3 and
                // pageSize 20 the first design gets (3-1)*20+0 = 40. A missing designs array
                // yields an empty list rather than a failure.
                for (int i = 0; designs != null && i < designs.size(); i++) items.add(toItem(designs.getJSONObject(i), (page - 1) * pageSize + i));
                cb.onLoaded(items, data.getBooleanValue("hasMore"));
            }

            @Override
            public void onError(Throwable throwable) {
                cb.onFailed();
            }
        });
    }

    /** A design of the list API in the old item keys. */
    static Item toItem(JSONObject d, int position) {
        // org.json's put declares JSONException, so building the item is wrapped and any such
        // failure is rethrown unchecked as IllegalStateException to the caller, here the network
        // success callback.
        try {
            JSONObject author = d.getJSONObject("author");
            // Copies the fastjson fields under the item keys with tp fixed to "1"; absent numbers
            // become 0 and absent booleans false through the getXValue readers.
            org.json.JSONObject o = new org.json.JSONObject()
                    .put("id", d.getString("id")).put("tp", "1").put("title", d.getString("title"))
                    .put("description", d.getString("description")).put("url", d.getString("image"))
                    .put("lk", d.getIntValue("likeCount")).put("cmt", d.getIntValue("commentCount"))
                    .put("isLiked", d.getBooleanValue("liked")).put("modified", d.getLongValue("modified"))
                    .put("uid", d.getString("userId")).put("pcnt", d.getIntValue("modelCount"));
            if (author != null) {
                String first = author.getString("firstName"), last = author.getString("lastName");
                // Joins first and last name with a space, treating missing parts as empty, then
                // trims, so a design with only the last name "Lee" gets "Lee" and not " Lee"; with
                // no author object neither uname nor uthumb is set.
                o.put("uname", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim()).put("uthumb", author.getString("avatar"));
            }
            return new Item(o, position, true);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
