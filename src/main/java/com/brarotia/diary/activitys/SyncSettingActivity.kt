/*
 * Data management screen with an auto-sync switch backed by a stored preference. When the switch
 * is enabled without a logged-in user, it turns itself back off and opens login. Buttons clear
 * stored chat, back up, restore and clear records. Backup, restore and clearing are delegated to
 * SyncSettingViewModel, and clearing first asks through a popup whether to include server data.
 */
package com.brarotia.diary.activitys

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProviders
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.dialog.ClearDataPopup
import unnamed.ActivitySyncSettingBinding
import com.lxj.xpopup.XPopup
import unnamed.SpUtils
import unnamed.LoginRouter
import com.lxj.xpopup.enums.PopupAnimation
import unnamed.SyncSettingViewModel
import unnamed.ToastUtils
import unnamed.UserSession

class SyncSettingActivity : SleepActivity<ActivitySyncSettingBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySyncSettingBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access and obtained through the activity's ViewModel provider, so it is
     * scoped to this activity.
     */
    val viewModel: SyncSettingViewModel by lazy {
        ViewModelProviders.of(this).get(SyncSettingViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        toolbar.toolBarTitle.text = "数据管理"
        // Set before the listener is attached, so restoring the saved state does not write it
        // back.
        binding.autoSyncSetting.isChecked = SpUtils.getBoolean("KEY_AUTO_SYNC")
        binding.autoSyncSetting.setOnCheckedChangeListener { button, checked ->
            onAutoSyncChanged(button, checked)
        }
        binding.clearChatRecord.setOnClickListener { onClearChatClick(it) }
        binding.backupRecord.setOnClickListener { onBackupClick(it) }
        binding.restoreRecord.setOnClickListener { onRestoreClick(it) }
        binding.clearRecord.setOnClickListener { onClearDataClick(it) }
    }

    private fun onAutoSyncChanged(button: CompoundButton, checked: Boolean) {
        if (checked && !UserSession.isLoggedIn()) {
            // Setting isChecked here calls this listener again with false, which only keeps the
            // off state.
            binding.autoSyncSetting.isChecked = false
            LoginRouter.openLogin()
        }
        // The state the switch ends in is kept for the next visit.
        SpUtils.putBoolean("KEY_AUTO_SYNC", button.isChecked)
    }

    private fun onClearChatClick(view: View) {
        // Only the stored chat preference is overwritten; nothing is sent to the view model.
        SpUtils.putString("KEY_CHAT_JSON", "")
        ToastUtils.show("清除成功")
    }

    private fun onBackupClick(view: View) {
        viewModel.backup()
    }

    private fun onRestoreClick(view: View) {
        viewModel.restore()
    }

    /**
     * The popup reports through its callback whether server data should be cleared too, and that
     * flag is passed to clearAllData.
     */
    private fun onClearDataClick(view: View) {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(
                ClearDataPopup(this).also { popup ->
                    popup.setClearCallback {
                        clearAllData(it)
                    }
                }
            ).show()
    }

    private fun clearAllData(clearServer: Boolean) {
        viewModel.clearData(clearServer)
    }
}
