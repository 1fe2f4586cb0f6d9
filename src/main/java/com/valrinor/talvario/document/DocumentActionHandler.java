package com.valrinor.talvario.document;

import android.net.Uri;
import android.view.View;

import com.evrinex.valrinor.util.parsedObjects.Item;
import com.taobao.android.nav.Nav;

/** Opens a design of the old document lists in the design detail screen, with its comments when asked. */
public class DocumentActionHandler {
    /** An item that knows its design id. */
    public interface Target {
        String getDesignId();
    }

    private final boolean fromList;
    private final Object source;

    public DocumentActionHandler(Object source) {
        this(false, source);
    }

    public DocumentActionHandler(boolean fromList, Object source) {
        this.fromList = fromList;
        this.source = source;
    }

    public void handleClick(Object item, View view, boolean showComments) {
        String id = item instanceof Target ? ((Target) item).getDesignId() : item instanceof Item ? ((Item) item).getItemID()
                : item instanceof String ? (String) item : null;
        if (id != null) openDocument(id, view, showComments);
    }

    public void openDocument(String designId, View view, boolean showComments) {
        String url = "hsapp://m.app.example/feedDetail?feedId=" + Uri.encode(designId) + "&from=" + (showComments ? "comment" : fromList ? "list" : "push");
        Nav.from(view.getContext()).toUri(url);
    }
}
