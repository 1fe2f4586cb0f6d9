package com.evrinex.valrinor.comms;

import android.content.Context;

import com.evrinex.valrinor.interfaces.Changeable;

/** Downloads one vendor's json list; the result arrives as "vendorFlooring_<vendor number>". */
public class GetFloorVendors extends CommonAsyncTask {
    public final int mNumVendor;

    public GetFloorVendors(Changeable c, Context context, int numVendor) {
        super(c, context);
        mNumVendor = numVendor;
    }

    @Override
    public String sender() { return "vendorFlooring_" + mNumVendor; }
}
