package com.brarotia.diary

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import org.greenrobot.eventbus.Subscribe
import unnamed.EventBusHelper
import unnamed.ViewToolBarBinding

/**
 * Base of the app's screens. Shows the toolbar (back button, title, menu) above the screen's binding
 * and calls the init hooks in order: status bar, intent, data, views, listeners, extra toast.
 * A screen gives its binding as [binding] or [viewBinding]; each defaults to the other, so a screen
 * overrides one of them. The toolbar is reached as toolbar, toolbar(), getToolBar(), titleBar or
 * getTitleBar(), all the same view.
 *
 * @param lightStatusBar dark status-bar icons over a light bar
 * @param showToolBar false for a screen that draws its own top bar
 */
abstract class SleepActivity<VB : ViewBinding>(
    private val lightStatusBar: Boolean = true,
    private val showToolBar: Boolean = true
) : AppCompatActivity() {

    /**
     * Each default reads the other, so a screen that overrides neither recurses until the stack
     * overflows on first use in onCreate.
     */
    open val binding: VB
        get() = viewBinding

    open val viewBinding: VB
        get() = binding

    /**
     * Inflated on first access. With showToolBar false, it is still inflated if any toolbar
     * accessor is used.
     */
    private val toolBarBinding by lazy { ViewToolBarBinding.inflate(layoutInflater) }

    val toolbar: ViewToolBarBinding
        get() = toolBarBinding

    val titleBar: ViewToolBarBinding
        @JvmName("titleBar") get() = toolBarBinding

    fun toolbar(): ViewToolBarBinding = toolBarBinding

    fun getToolBar(): ViewToolBarBinding = toolBarBinding

    fun getTitleBar(): ViewToolBarBinding = toolBarBinding

    fun getActivityContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (showToolBar) {
            val content = LinearLayout(this)
            content.orientation = LinearLayout.VERTICAL
            content.addView(toolBarBinding.root)
            // Height 0 with weight 1 lets the screen fill whatever height the toolbar leaves.
            content.addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            setContentView(content)
            // Routed through onBackPressed so a screen's own back handling also applies to the
            // toolbar button.
            toolBarBinding.toolBarBack.setOnClickListener { onBackPressed() }
        } else {
            setContentView(binding.root)
        }
        // The hooks run in a fixed order: intent and arguments are read before initData, data is
        // ready before the views are built, and listeners are attached after the views exist.
        initStatusBar()
        initIntent()
        readArguments()
        readIntentArguments()
        readIntentExtras()
        initData()
        createAnimation()
        initView()
        initViews()
        setupViews()
        initListener()
        showExtraToast()
        // EventBus refuses a subscriber without @Subscribe methods.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBusHelper.register(this)
        }
    }

    open fun initStatusBar() {
        BarUtils.setStatusBarLightMode(this, lightStatusBar)
    }

    open fun initIntent() {}

    open fun readArguments() {}

    open fun readIntentArguments() {}

    open fun readIntentExtras() {}

    open fun initData() {}

    open fun initView() {}

    open fun initViews() {}

    open fun setupViews() {}

    open fun initListener() {}

    open fun showExtraToast() {}

    /** The opening transition; the system's default unless a screen overrides it. */
    open fun createAnimation() {}

    /** The closing transition, run by finish; the system's default unless a screen overrides it. */
    open fun finishAnimation() {}

    override fun finish() {
        super.finish()
        // Runs after super.finish, so a transition a screen sets in finishAnimation applies to
        // this close.
        finishAnimation()
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }
}
