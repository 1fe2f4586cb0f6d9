/*
 * Runs the category and local vendor initializations through RxSchedulers.runIO with a 5000
 * millisecond delay argument. The two steps run in order inside one task.
 */
package com.valrinor.hstoolv1;

import com.evrinex.valrinor.comms.GetAllCategsTask;
import com.evrinex.valrinor.util.parsedObjects.LocalVendors;
import com.talvario.rxpack.RxSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 区分于模块层级，类用处在于
 * 给 HSTool 的 lib 执行初始化操作
 */
public class InitHSTool {

    public void init() {
        RxSchedulers.runIO(() -> {
            GetAllCategsTask.init();
            LocalVendors.init();
        }, 5000, TimeUnit.MILLISECONDS);
    }
}
