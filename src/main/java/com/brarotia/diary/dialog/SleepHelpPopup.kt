/*
 * Bottom sheet that shows a WeChat QR code and ID taken from the app config, and lets the user
 * copy the ID or save the QR code to the album. onCreate binds the views and then requests the
 * config. The success handler stores the response, loads the QR image and, when a description and
 * an ID are both present, builds the tappable copy text. The save handler reads that stored
 * response, and a successful save dismisses the sheet.
 */
package com.brarotia.diary.dialog

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.androidnetworking.error.ANError
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.model.resp.RespAppConfigsBean
import com.brarotia.diary.view.PopTitleView
import unnamed.ActivityTracker
import unnamed.ApiCallback
import unnamed.ClipboardUtils
import unnamed.ConfigResponse
import unnamed.ImageLoader
import unnamed.PictureSelectHelper
import unnamed.ResultConsumer
import unnamed.SleepDiaryApi
import unnamed.ToastUtils

class SleepHelpPopup(context: Context?) : BottomPopupView(context!!) {
    // 标题
    private var titleView: PopTitleView? = null
    // 微信引导文案
    private var wxDesView: TextView? = null
    // 保存到相册
    private var saveAlbumView: View? = null
    // 二维码
    private var qrCodeView: ImageView? = null

    /**
     * Set only by a successful config request and null until then; the save handler uses it to
     * choose between the remote QR URL and the bundled image.
     */
    private var response: ConfigResponse? = null

    /**
     * Kept as a separate Lazy, so the helper is built on the first save tap and bound to whichever
     * activity is on top at that moment.
     */
    private val picSelectHelperLazy = lazy { PictureSelectHelper(activity) }

    private val picSelectHelper by picSelectHelperLazy

    /**
     * Read from the tracker on each access; the !! throws if no activity is on top.
     */
    private val activity: Activity
        get() = ActivityTracker.getTopActivity()!!

    /**
     * Colours the four characters of 点击复制 and makes them clickable, so the string must contain
     * that marker; the success handler always appends it. A tap copies the config's wechatId, not
     * the visible text.
     */
    fun buildCopySpan(string: String, config: RespAppConfigsBean?): SpannableStringBuilder {
        val builder = SpannableStringBuilder(string)
        val cpIdx = string.indexOf("点击复制")
        builder.setSpan(
            ForegroundColorSpan(ActivityTracker.getColor(R.color.color_app_secondary)),
            cpIdx,
            cpIdx + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                ClipboardUtils.copy(activity, config?.wechatId)
                ToastUtils.show("复制成功")
            }

            // Left empty without calling super, so no default link colour or underline is applied
            // and the ForegroundColorSpan colour shows.
            override fun updateDrawState(ds: TextPaint) {

            }
        }

        builder.setSpan(
            span,
            cpIdx,
            cpIdx + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return builder
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sleep_help
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.pop_layout)?.setPadding(0, 0, 0, BarUtils.getNavBarHeight())

        titleView = findViewById(R.id.vPopTitleView)

        wxDesView = findViewById(R.id.vWxDes)

        saveAlbumView = findViewById(R.id.vSaveAlbum)

        qrCodeView = findViewById(R.id.vWxQrCode)

        saveAlbumView?.setOnClickListener(this::onSaveAlbumClick)

        titleView?.vPopLeftBtn?.visibility = View.INVISIBLE
        titleView?.vPopRightBtn?.setOnClickListener(this::onCloseClick)

        val map = HashMap<String, String>()
        SleepDiaryApi.getAppConfig(map, object : ApiCallback<ConfigResponse>() {
            override fun onError(anError: ANError?) {
                super.onError(anError)
            }

            override fun onSuccess(resp: ConfigResponse) {
                super.onSuccess(resp)
                response = resp
                ImageLoader.load(resp.data?.wechatQrcodeUrl, qrCodeView)

                // Without both values no copy text is set, but the QR image has already been
                // requested above.
                if (StringUtils.isEmpty(resp.data?.wechatQrcodeDes) || StringUtils.isEmpty(resp.data?.wechatId)) {
                    return
                }

                wxDesView?.apply {
                    text = buildCopySpan(
                        "${resp.data?.wechatQrcodeDes}\n微信ID：${resp.data?.wechatId} 点击复制",
                        resp.data
                    )
                }

                // This routes taps on the text to the ClickableSpan; without it the copy link does
                // nothing.
                wxDesView?.movementMethod = LinkMovementMethod.getInstance()
            }
        })
    }

    private fun onCloseClick(root: View) {
        dismiss()
    }

    private fun onSaveAlbumClick(root: View) {
        val callback: ResultConsumer<Boolean> = ResultConsumer<Boolean> { success ->
            onResult(success)
        }
        val qrCodeUrl = response?.data?.wechatQrcodeUrl
        // A non-empty remote URL is downloaded and saved. Otherwise, including a tap before the
        // config arrives, the bundled wx_qr_code drawable is decoded and saved.
        if (!StringUtils.isEmpty(qrCodeUrl)) {
            picSelectHelper.requestAndSaveFile(response?.data?.wechatQrcodeUrl, callback)
        } else {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.wx_qr_code)
            picSelectHelper.saveBitmap(bitmap, ResultConsumer<Boolean> { success ->
                onResult(success)
            })
        }
    }

    /**
     * A failed save leaves the sheet open.
     */
    private fun onResult(success: Boolean) {
        if (success) dismiss()
    }
}
