/*
 * Drives the chat screen under Robolectric against a stub server. Each test resets the chat
 * history and the session counter in SpUtils, then types into vInput and taps vSend. It then
 * checks the adapter's messages, the saved preferences, toasts or the drawn rows. Replies are
 * handled off the test's own flow, so waitUntil keeps draining the main looper until a condition
 * holds or 15 seconds pass. SpUtils and StubServer are shared by every test in the process, which
 * is why each test seeds its own keys before building the activity.
 */
package com.brarotia.diary.activitys

import android.widget.TextView
import com.brarotia.diary.R
import com.brarotia.diary.withServerUnreachable
import com.brarotia.diary.model.post.ChatMessage
import unnamed.ChatRole
import com.brarotia.diary.top
import com.lxj.xpopup.impl.LoadingPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import unnamed.ApiHost
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @Before
    fun startServer() {
        // Runs before every test so the screen's requests to ApiHost.baseUrl() have a server to
        // reach.
        StubServer.ensureStarted(ApiHost.baseUrl())
    }

    /**
     * Polls done between looper drains and returns silently on timeout, so a condition that never
     * held shows up as a failure in the caller's next assertions.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            // Draining the main looper runs the callbacks posted while the answer streams; without
            // it done() would never see the adapter change.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun aQuestionGetsAStreamedAnswerKeptInTheHistory() {
        // Starting the counter at 0 keeps the question allowed and lets the test expect exactly 1
        // afterwards.
        SpUtils.putInt("KEY_CHAT_SESSION_COUNT", 0)
        SpUtils.putString("KEY_CHAT_JSON", "")
        val controller = Robolectric.buildActivity(ChatActivity::class.java).setup()
        val activity = controller.get()
        val question = "半夜醒来睡不着怎么办?"
        activity.viewBinding.vInput.setText(question)
        activity.viewBinding.vSend.performClick()

        waitUntil {
            val last = activity.adapter.data.lastOrNull()
            // The answer counts as finished only when it is done, no longer printing and has text;
            // checking content alone could pass mid-stream.
            last != null && last.isDone && !last.isPrinting && last.content.isNotEmpty()
        }
        val answer = activity.adapter.data.last()
        assertEquals(ChatMessage.CHAT_ITEM_TYPE_LEFT, answer.itemType)
        // The stub server's answer echoes the question inside 「」, which ties this answer to this
        // question.
        assertTrue(answer.content, answer.content.contains("你说的是：「$question」"))
        // The question row sits just before the answer, at index size - 2.
        assertEquals(question, activity.adapter.data[activity.adapter.data.size - 2].content)
        // One sent question moves the counter from 0 to 1.
        assertEquals(1, SpUtils.getInt("KEY_CHAT_SESSION_COUNT", 0))
        // The answer is drawn in the list's last row.
        ShadowLooper.idleMainLooper()
        val rv = activity.viewBinding.vRecycleView
        val lastRow = rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView
        assertTrue(lastRow.findViewById<TextView>(R.id.vLeftText).text.contains(question))

        // The saved JSON is read only after the lifecycle has ended, so the check covers what the
        // screen stored by the time it closed.
        controller.pause().stop().destroy()
        val saved = SpUtils.getString("KEY_CHAT_JSON")
        assertTrue(saved, saved.contains("你说的是：「$question」"))
        // The history comes back on the next start, without the suggested questions.
        val again = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        // Two rows: the question and the answer.
        assertEquals(2, again.adapter.data.size)
        assertEquals(answer.content, again.adapter.data.last().content)
    }

    @Test
    fun aFifthQuestionFromANonVipUserIsRefused() {
        SpUtils.putString("KEY_CHAT_JSON", "")
        // A counter of 4 means four questions were already used, so this send is the fifth.
        SpUtils.putInt("KEY_CHAT_SESSION_COUNT", 4)
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        activity.viewBinding.vInput.setText("早醒好难受，怎么缓解?")
        activity.viewBinding.vSend.performClick()
        ShadowLooper.idleMainLooper()

        // The refusal may arrive as a "toast" extra on a started activity or as a real toast, so
        // either one is accepted.
        val prompt = shadowOf(activity).nextStartedActivity?.getStringExtra("toast")
            ?: ShadowToast.getTextOfLatestToast()
        assertEquals("开通会员后才可以继续问答哦", prompt)
        // A refused question adds no row and leaves the counter at 4.
        assertTrue(activity.adapter.data.isEmpty())
        assertEquals(4, SpUtils.getInt("KEY_CHAT_SESSION_COUNT", 0))
    }

    @Test
    fun aStreamThatCannotConnectDropsTheLoadingAndKeepsTheQuestion() {
        SpUtils.putInt("KEY_CHAT_SESSION_COUNT", 0)
        SpUtils.putString("KEY_CHAT_JSON", "")
        withServerUnreachable {
            val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
            activity.viewBinding.vInput.setText("睡不着")
            activity.viewBinding.vSend.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络异常，请稍候再试" }
            assertEquals("网络异常，请稍候再试", ShadowToast.getTextOfLatestToast())
            ShadowLooper.idleMainLooper()
            // Once the connection fails, the loading popup must no longer be on top.
            assertFalse(top(activity) is LoadingPopupView)
            // The typed question stays in the input so it can be sent again, and no row is added.
            assertEquals("睡不着", activity.viewBinding.vInput.text.toString())
            assertTrue(activity.adapter.data.isEmpty())
        }
    }

    @Test
    fun aRowShownAgainForAnotherAnswerNoLongerShowsTheStreamingOne() {
        SpUtils.putString("KEY_CHAT_JSON", "")
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        // An assistant message with empty content stands in for an answer that is still streaming.
        val streaming = ChatMessage(1).apply { role = ChatRole.ASSISTANT.asString(); content = "" }
        activity.adapter.replaceData(listOf(streaming))
        ShadowLooper.idleMainLooper()
        val row = activity.viewBinding.vRecycleView.findViewById<TextView>(R.id.vLeftText)
        activity.adapter.replaceData(listOf(ChatMessage(1).apply { role = ChatRole.ASSISTANT.asString(); content = "早点睡" }))
        ShadowLooper.idleMainLooper()
        // assertSame proves the same TextView was rebound to the new message rather than a new row
        // being made.
        assertSame(row, activity.viewBinding.vRecycleView.findViewById<TextView>(R.id.vLeftText))
        // Pushing text into the old message's outputText must not reach the row, which now shows
        // the other answer.
        streaming.outputText.value = "半夜醒"
        assertEquals("早点睡", row.text.toString().trim())
    }
}
