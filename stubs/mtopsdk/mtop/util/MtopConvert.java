// Stand-in for the maker's mtop SDK (not served): turns a request data object into an MtopRequest, as the SDK does.
package mtopsdk.mtop.util;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;

public class MtopConvert {

    /**
     * API_NAME, VERSION (the subclass's own, read first), NEED_ECODE and NEED_SESSION fill the request; every other non-null instance
     * field becomes a data parameter: strings as they are, anything else as its JSON text.
     */
    public static MtopRequest inputDoToMtopRequest(Object inputDo) {
        MtopRequest request = new MtopRequest();
        Map<String, String> params = new LinkedHashMap<>();
        for (Class<?> c = inputDo.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                String name = f.getName();
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || name.contains("$")) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(inputDo);
                    switch (name) {
                        case "API_NAME": if (request.getApiName() == null) request.setApiName((String) v); break;
                        case "VERSION": if (request.getVersion() == null) request.setVersion((String) v); break;
                        case "NEED_ECODE": request.setNeedEcode(Boolean.TRUE.equals(v)); break;
                        case "NEED_SESSION": request.setNeedSession(Boolean.TRUE.equals(v)); break;
                        case "ORIGINALJSON": break;
                        default:
                            if (v != null && !params.containsKey(name))
                                params.put(name, v instanceof String ? (String) v : JSON.toJSONString(v));
                    }
                } catch (Exception ignored) {
                }
            }
        }
        request.dataParams = params;
        request.setData(JSON.toJSONString(params));
        return request;
    }
}
