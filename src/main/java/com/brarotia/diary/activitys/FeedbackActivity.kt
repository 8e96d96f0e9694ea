/*
 * Runs a feedback form with a description, a contact field and up to three pictures taken from the
 * gallery or camera, then sends them through SleepDiaryApi.uploadFeedback and closes. initView
 * wires the inputs, the picture grid and the picker callback. The picker's results replace the
 * grid's data with compressed file paths. submitFeedback checks the text fields, turns the grid
 * entries that exist as files into a file list, and sends that list with two form parts.
 * PicAdapter draws each grid cell as a square that is a third of the available width.
 */
package com.brarotia.diary.activitys

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import java.io.File
import unnamed.FeedbackBinding
import unnamed.FormPart
import unnamed.ImageLoader
import unnamed.PictureSelectHelper
import unnamed.SleepDiaryApi
import unnamed.toast

class FeedbackActivity: SleepActivity<FeedbackBinding>(){

    override val binding: FeedbackBinding by lazy{ FeedbackBinding.inflate(layoutInflater)}
    val picker by lazy {PictureSelectHelper(this)}
    override fun initView() {
        super.initView()
        // Works around the known issue where the window does not resize for the soft keyboard in
        // full-screen layouts, so the inputs stay reachable.
        KeyboardUtils.fixAndroidBug5497(this)
        getToolBar().toolBarTitle.text = "用户反馈"
        binding.vEditDes.hint = "具体清晰描述有助于我们快速解决您的问题"
        binding.vFeedbackSubmit.setOnClickListener {
            submitFeedback()
        }

        // Three starting cells: an "add" tile plus two empty strings, which the adapter draws as
        // invisible placeholders.
        val list = mutableListOf<String>()
        list.add("add")
        list.add("")
        list.add("")

        picAdapter = PicAdapter(list)

        // Only the "add" cell reacts to a tap, and it opens the gallery with a limit of three
        // pictures.
        picAdapter!!.setOnItemClickListener { adapter, view, position ->

             if(adapter.data[position] == "add"){
                 picker.openGalleryWithPermission(3)
            }
        }

        picAdapter?.bindToRecyclerView(binding.vPicRecycleView)

        binding.vGallery.setOnClickListener {
            picker.openGalleryWithPermission(3)
        }

        binding.vCamera.setOnClickListener {
            picker.openCameraWithPermission()
        }

        // Replaces the whole list with each result's compressPath. After a pick, the grid no
        // longer contains the "add" tile or the empty placeholders.
        picker.setResultCallback { result ->
            val list = mutableListOf<String>()
            result.forEach {
                list.add(it.compressPath)
            }
            picAdapter?.setNewData(list)
        }

        // The keyboard appears after a delay, so the scroll to the bottom waits 250 ms to keep the
        // contact field visible.
        binding.vEditContact.setOnFocusChangeListener { v, hasFocus ->   if (hasFocus) {
                val runnable = Runnable {
                    //滚动绑定视图
                    binding.vScrollView.smoothScrollTo(0, binding.vScrollView.getChildAt(0).measuredHeight)
                }
                //软键盘延迟弹出 所以要延迟滚动
                binding.vScrollView.postDelayed(runnable, 250)
            }}


    }

    fun submitFeedback(){
        val desc = binding.vEditDes.text
         if (StringUtils.isEmpty(desc)){
             toast("描述信息不能为空")
             return
         }
        val contact = binding.vEditContact.text.toString()
        if (StringUtils.isEmpty(contact)){
            toast("联系信息不能为空")
            return
        }
        // The length is counted in characters. A five-character entry such as "12345" is rejected,
        // and an eleven-digit phone number passes.
        if (contact.length <6 || contact.length >18){
            toast("联系方式为 6-18位")
            return
        }



        // When picAdapter is null, nothing is uploaded, but the confirmation and finish below
        // still run.
        picAdapter?.data?.also { list ->

            val files = mutableListOf<File>()
            list.forEach {
                val path = it as String
                // Skips the "add" and empty placeholders. Paths whose files no longer exist are
                // dropped without notice.
                if (StringUtils.isEmpty(path) || path == "add"){
                    return@forEach
                }
                val file = File(path)
                if (file.exists()){
                    files.add(file)
                }
            }

             SleepDiaryApi.uploadFeedback(files,
                mutableListOf<FormPart<String, Any?>>().apply {
                    // desc is the raw Editable from the field, passed as the Any? value of the
                    // "des" part.
                    add(FormPart("des", desc))
                    add(FormPart("contact", contact))
                })
        }



        toast("已收到你的反馈，我们会尽快联系你")
        finish()
    }

    var picAdapter : PicAdapter? = null

    inner class PicAdapter(list : MutableList<String>) : SingleItemAdapter<String>(R.layout.adapter_item_select_pic, list){

        override fun convert(holder: BaseViewHolder, item: String) {
            super.convert(holder, item)

            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Example: on a 1080 px screen at density 3, 48 dp is 144 px, so each cell is (1080 −
            // 144) / 3 = 312 px square.
            val width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f))/3
            // Layout params are reassigned only when the size differs, so recycled holders that
            // are already sized trigger no extra layout pass.
            if (params.width != width || params.height != width){
                params.width = width
                params.height = width
                holder.itemView.layoutParams = params
            }

            val iv = holder.getView<ImageView>(R.id.imageView)
            // An empty entry stays INVISIBLE so it still takes up its grid slot. "add" is shown
            // without loading, so it keeps the layout's own image.
            if (StringUtils.isEmpty(item)){
                iv?.visibility = View.INVISIBLE
            }else if (item == "add" ){
                iv?.visibility = View.VISIBLE
            } else{
                iv?.visibility = View.VISIBLE
                ImageLoader.load(item, iv)
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
