package com.dralabex.baselib.utils.other;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {

    /**
     * Creates the i-th type argument of the nearest generic superclass of o, e.g. the presenter of
     * {@code XActivity extends BaseActivity<XPresenter>}. Returns null when that argument is not a
     * class (raw subclass) or cannot be instantiated.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
                try {
                    return arg instanceof Class ? ((Class<T>) arg).newInstance() : null;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
