// Stand-in for the billy CC component bus (not served): receives the result of an async call.
package com.billy.cc.core.component;

public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
