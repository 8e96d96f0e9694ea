package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 资源密度辅助类
 * 用于获取资源值
 */
public class ResourceDensityHelper {
    
    /**
     * 获取指定密度的资源值
     * @param resources 资源对象
     * @param resourceId 资源ID
     * @param density 密度
     * @param outValue 输出值
     * @param resolveRefs 是否解析引用
     */
    public static void getValueForDensity(Resources resources, int resourceId, int density, 
                                         TypedValue outValue, boolean resolveRefs) {
        // Fills outValue in place. A density of 0 uses the density of the current configuration.
        resources.getValueForDensity(resourceId, density, outValue, resolveRefs);
    }
}
