/*
 * Serializable Hutool Func0 that makes a new instance of the stored class through
 * ReflectUtil.newInstanceIfPossible on every call. callWithRuntimeException is delegated to shared
 * default logic.
 */
package unnamed;

import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.util.ReflectUtil;

import java.io.Serializable;

public final class ClassSupplier implements Func0, Serializable {
    public final Class clazz;

    public ClassSupplier(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public final Object call() {
        return ReflectUtil.newInstanceIfPossible(this.clazz);
    }

    @Override
    public Object callWithRuntimeException() {
        return Func0Defaults.callWithRuntimeException(this);
    }
}
