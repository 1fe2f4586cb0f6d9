// Stand-in for the maker's network SDK (not served): the registered interceptors, in order.
package anetwork.channel.interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InterceptorManager {
    private static final List<Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) INTERCEPTORS.add(interceptor);
    }

    public static boolean contains(Interceptor interceptor) {
        return INTERCEPTORS.contains(interceptor);
    }
}
