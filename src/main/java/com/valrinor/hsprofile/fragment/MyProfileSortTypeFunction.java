/*
 * Adapts a Kotlin one-argument function to the profile fragment: each invoke casts its argument to
 * a sort-type update event, hands it to the fragment and returns null.
 */
package com.valrinor.hsprofile.fragment;

import com.valrinor.hsprofile.event.SortTypeUpdateEvent;

import kotlin.jvm.functions.Function1;

public final class MyProfileSortTypeFunction implements Function1 {
    public final MyProfileFragment fragment;

    public MyProfileSortTypeFunction(MyProfileFragment receiver) {
        this.fragment = receiver;
    }

    @Override
    public final Object invoke(Object event) {
        this.fragment.handleSortTypeUpdate((SortTypeUpdateEvent) event);
        return null;
    }
}
