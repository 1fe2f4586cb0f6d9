package com.evrinex.valrinor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evrinex.valrinor.interfaces.Changeable;
import com.valrinor.talvario.helpers.base.BaseActivity;

/**
 * Base of the old item streams: a screen around one list (id android:id/list in its layout) whose
 * rows come from the stream's requests, answered through setResult.
 */
public abstract class BaseStreamActivity extends BaseActivity implements Changeable {
    /** How the stream lays out its rows (2 designs and rooms, 4 new designs, 5 articles). */
    protected int streamMode;
    private ListView listView;

    public ListView getListView() {
        if (listView == null) {
            listView = (ListView) findViewById(android.R.id.list);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onListItemClick(listView, view, position, id);
                }
            });
        }
        return listView;
    }

    public void setListAdapter(ListAdapter adapter) {
        getListView().setAdapter(adapter);
    }

    public ListAdapter getListAdapter() {
        return getListView().getAdapter();
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }
}
