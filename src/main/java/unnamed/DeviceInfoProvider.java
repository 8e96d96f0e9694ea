package unnamed;

/**
 * 设备信息提供者
 * 用于获取设备相关信息
 */
public interface DeviceInfoProvider {
    
    /**
     * 获取Android ID
     * @return Android ID
     */
    String getAndroidId();
    
    /**
     * 获取订阅者ID
     * @return 订阅者ID
     */
    String getSubscriberId();
    
    /**
     * 检查是否在后台运行
     * @return 是否在后台运行
     */
    boolean isBackgroundRunning();
}
