/*
 * Plays one audio resource passed in the intent through a GSY video player. readArguments stores
 * the resource, and initView pads the back button below the status bar and calls initPlayer.
 * initPlayer sets up looping, cached playback without touch, rotation or fullscreen handling, sets
 * the speed and starts playing. onDestroy releases whichever player getPlayer returns, and a
 * timer-done event delivered on the main thread closes the screen.
 */
package com.brarotia.diary.activitys

import com.blankj.utilcode.util.BarUtils
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.event.AudioPlayerTimerDoneEvent
import com.brarotia.diary.model.resp.RespStaticResourceBean
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AudioPlayerBinding
import unnamed.DebugLog
import unnamed.StatusBarUtils

class AudioPlayerActivity : SleepActivity<AudioPlayerBinding>(false, false) {

    override val binding by lazy {
        AudioPlayerBinding.inflate(layoutInflater)
    }

    private var resource: RespStaticResourceBean? = null

    /**
     * Playback speed factor applied in initPlayer; 0.8 plays at four fifths of normal speed.
     */
    private var speed = 0.8f

    override fun initStatusBar() {
        StatusBarUtils.init(this)
    }

    override fun readArguments() {
        // The launching intent must carry a RespStaticResourceBean under "data". The cast is to a
        // non-null type, so a missing extra throws here.
        resource = intent.getSerializableExtra("data") as RespStaticResourceBean
    }

    override fun initView() {
        super.initView()
        binding.vBack.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.vBack.setOnClickListener {
            finish()
        }


        //初始化播放器
        initPlayer()
    }

    override val viewBinding: AudioPlayerBinding
        get() = binding


    /**
     * Returns the full-window player when one exists, otherwise the inline view, so callers reach
     * the instance that is actually in use.
     */
    fun getPlayer(): GSYVideoPlayer {
        var gsyVideoPlayer: GSYVideoPlayer? = null
        if (binding.vAudioSampleVideo.fullWindowPlayer != null) {
            gsyVideoPlayer = binding.vAudioSampleVideo.fullWindowPlayer
        } else {
            gsyVideoPlayer = binding.vAudioSampleVideo
        }
        return gsyVideoPlayer!!
    }

    private fun initPlayer() {
        val url: String? = resource?.audioPath
        val mapHeadData = HashMap<String, String>()
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(false)
            .setUrl(url)
            .setMapHeadData(mapHeadData)
            .setLooping(true)
            .setCacheWithPlay(true)
            .setVideoTitle("")
            .setVideoAllCallBack(PlayerCallbacks())
            .setLockClickListener { view, lock ->
                DebugLog.log("initPlayer lockClick")
            }
            .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                DebugLog.log("initPlayer progress $progress secProgress $secProgress currentPosition $currentPosition duration $duration")
                // This runs on each progress update, so the loading title keeps showing the
                // resource's subtitle.
                binding.vAudioSampleVideo.setLoadingTitle(resource?.subTitle)
            }.build(binding.vAudioSampleVideo)

        //播放速度
        binding.vAudioSampleVideo.setSpeedPlaying(speed, true)
        // The speed is set before startPlayLogic, so it is already in place when playback begins.
        binding.vAudioSampleVideo.startPlayLogic()

    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while the activity's views still exist.
        getPlayer().release()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerDoneEvent(event: AudioPlayerTimerDoneEvent) { //退出当前音频播放器
        finish()
    }

}
