package unnamed

import com.lxj.xpopup.XPopup

/**
 * Explains why a permission is wanted before the system asks for it: a confirm popup over the top
 * screen; agreeing hands on to the caller, which then makes the system request.
 */
object PermissionHelper {
    @JvmStatic
    fun request(onAgree: ResultConsumer<Boolean>) = requestWithFallback(onAgree, null)

    /** onAgree gets true when the user agrees; onRefuse gets false when the user declines. */
    @JvmStatic
    fun requestWithFallback(onAgree: ResultConsumer<Boolean>, onRefuse: ResultConsumer<Boolean>?) {
        // Declining sends false only when onRefuse is given. Through request(), declining does
        // nothing.
        XPopup.Builder(ActivityTracker.currentContext())
            .asConfirm(
                "权限申请", "需要相册、存储或相机权限，用于选择、拍摄和保存图片", "取消", "去授权",
                { onAgree.accept(true) }, { onRefuse?.accept(false) }, false
            )
            .show()
    }
}
