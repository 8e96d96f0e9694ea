package unnamed;

import java.util.Locale;

/**
 * 语言列表
 * 用于处理语言相关功能
 */
public interface LocaleListAccessor {
    
    /**
     * 检查是否为空
     * @return 是否为空
     */
    boolean isEmpty();
    
    /**
     * 获取语言列表大小
     * @return 大小
     */
    int size();
    
    /**
     * 获取指定位置的语言
     * @param index 索引
     * @return 语言对象
     */
    Locale get(int index);
    
    /**
     * 获取语言标签
     * @return 语言标签
     */
    String getTag();
    
    /**
     * 获取原始对象
     * @return 原始对象
     */
    Object getRaw();
}
