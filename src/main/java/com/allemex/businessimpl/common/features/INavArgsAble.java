package com.allemex.businessimpl.common.features;

import android.os.Bundle;

/** A page that takes the arguments of the route that opened it. */
public interface INavArgsAble {
    void navArgs(Bundle args);
}
