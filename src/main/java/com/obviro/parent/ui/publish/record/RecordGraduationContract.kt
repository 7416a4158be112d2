/*
 * Declares the view, presenter and model roles for recording a graduation audio message, either as
 * a child feed post (publish, edit) or as a season wish (createWhisper, updateWhisper). The
 * presenter forwards each call to the model's method of the same name and reports the outcome
 * through the view's matching callback.
 */
package com.obviro.parent.ui.publish.record

import com.obviro.library.api.CreateChildFeed
import com.obviro.library.api.CreateGraduationSeasonWishMutation
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.UpdateGraduationSeasonWishMutation
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import io.reactivex.Observable

interface RecordGraduationContract {

    interface View : IBaseView {
        /**
         * Receives the full feed mutation payload, whereas the two whisper callbacks below get
         * only a success flag.
         */
        fun loadPublishResult(result: CreateChildFeed.Data)
        fun loadEditResult(result: UpdateFeedMutation.Data)
        fun onCreateWhisperResult(result: Boolean)
        fun onUpdateWhisperResult(result: Boolean)
    }

    interface Presenter : IPresenter<View> {
        /**
         * audio is handed to the model as audioId and may be null.
         */
        fun publish(audio: String?, createTime: String, childId: String, studentId: String)
        fun edit(feedId: String, audio: String?, createTime: String, childId: String)
        fun createWhisper(audioId: String, clazzId: String, studentId: String, termId: String)
        fun updateWhisper(id: String, audioId: String)
    }

    interface Model {
        fun publish(audioId: String?, createTime: String, childId: String, studentId: String): Observable<CreateChildFeed.Data>
        fun edit(feedId: String, audioId: String?, createTime: String, childId: String): Observable<UpdateFeedMutation.Data>
        fun createWhisper(audioId: String, clazzId: String, studentId: String, termId: String): Observable<CreateGraduationSeasonWishMutation.Data>
        fun updateWhisper(id: String, audioId: String): Observable<UpdateGraduationSeasonWishMutation.Data>
    }

}
