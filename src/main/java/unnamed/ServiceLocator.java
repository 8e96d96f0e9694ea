package unnamed;

/**
 * 服务定位器
 * 按类型获取服务
 */
public interface ServiceLocator {
    
    /**
     * 获取指定服务
     * @param serviceClass 服务类
     * @return 服务接口
     */
    LocatableService getService(Class serviceClass);
}
