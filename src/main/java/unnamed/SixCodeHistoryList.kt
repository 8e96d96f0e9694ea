package unnamed

import com.brarotia.diary.activitys.sixcode.SixCodeHistoryDataWrapperItem

/** The answer of /sixcode/codes/list: the draws, newest first. */
class SixCodeHistoryList : ArrayList<SixCodeHistoryDataWrapperItem>()
