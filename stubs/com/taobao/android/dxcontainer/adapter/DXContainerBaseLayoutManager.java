// Stand-in for the maker's feed container (not served): the lists' layout manager, two columns; a card of a
// "waterfall" section takes one, every other row both.
package com.taobao.android.dxcontainer.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.taobao.android.dxcontainer.vlayout.layout.MarginLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class DXContainerBaseLayoutManager extends GridLayoutManager {
    public final List<MarginLayoutHelper> layoutHelpers = new ArrayList<>();

    public DXContainerBaseLayoutManager(Context context) {
        super(context, 2);
    }

    public List<MarginLayoutHelper> getLayoutHelpers() { return layoutHelpers; }
}
