package unnamed;

import android.app.Notification;

import androidx.media3.ui.PlayerNotificationManager;

/**
 * 播放器通知辅助类
 * 通知监听回调的空实现
 */
public final class PlayerNotificationHelper {
    
    /**
     * 通知发布回调，空实现
     * @param listener 通知监听器
     * @param notificationId 通知ID
     * @param notification 通知对象
     * @param ongoing 是否为持续通知
     */
    public static void showNotification(PlayerNotificationManager.NotificationListener listener,
                                      int notificationId,
                                      Notification notification,
                                      boolean ongoing) {
    }
    
    /**
     * 通知取消回调，空实现
     * @param listener 通知监听器
     * @param notificationId 通知ID
     * @param dismissedByUser 是否被用户关闭
     */
    public static void hideNotification(PlayerNotificationManager.NotificationListener listener,
                                      int notificationId,
                                      boolean dismissedByUser) {
    }
}
