/*
 * Concrete parse step for MtopDataParseTransformer: parses the response data as JSON into whatever
 * Type the constructor received.
 */
package com.talvario.network.react;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talvario.network.interf.IMtopResponse;

import java.lang.reflect.Type;

/**
 * mtop 接口数据通用解析 transformer
 */
public final class CommonMtopDataParseTransformer<T> extends MtopDataParseTransformer<T> {

    public Type type;

    public CommonMtopDataParseTransformer(@NonNull Type type) {
        this.type = type;
    }

    @Override
    public T parseObject(IMtopResponse response) throws Exception {
        // The data's toString output must be JSON text shaped like type.
        return JSON.parseObject(response.getData().toString(), type);
    }

}
