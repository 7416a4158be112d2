/*
 * Wraps the guide screen's server calls, holding no state between them. Each network method builds
 * an Apollo query or mutation and turns it into an Rx Observable with Rx2Apollo, composed with
 * SchedulerUtils.ioToMain(). updateUserHobby chains two calls: it reads the child's hobbies, then
 * sends an update built from that reply. uploadAvatar instead passes a file to UploadUtils and
 * reports only success or failure through a DataListener.
 */
package com.obviro.parent.ui.guide

import android.net.Uri
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.CreateHobbyMutation
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.HobbiesQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.UpdateChildMutation
import com.obviro.library.api.UpdateProfileNewVersionMutation
import com.obviro.library.api.type.CreateChildHobbyInput
import com.obviro.library.api.type.GenderEnum
import com.obviro.library.api.type.UpdateChildInput
import com.obviro.library.bean.FileType
import com.obviro.library.bean.Hobby
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.common.DataListener
import com.obviro.parent.upload.UploadFile
import com.obviro.parent.upload.UploadUtils
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.getRealPath
import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import java.util.Date

class GuideModel {

    fun updateChildInfo(
        childId: String,
        guardianId: String,
        avatar: String?,
        birthday: Date?,
        name: String?,
        hobbies: ArrayList<Hobby>?,
        gender: GenderEnum?,
        role: String?
    ): Observable<Response<UpdateChildMutation.Data>> {

        // Keeps only the ids of selected hobbies: three hobbies with two selected yield two ids.
        val hobbyList = arrayListOf<String>()
        hobbies?.filter { it.isSelected }?.forEach {
            hobbyList.add(it.id)
        }
        // A null hobbies argument sends null hobbyIds, but a list with nothing selected sends an
        // empty list. Unlike updateUserHobby, this input sets isInit(true).
        val childInput = UpdateChildInput.builder()
            .id(childId)
            .birthday(birthday?.formatBy("yyyy-MM-dd HH:mm:ss Z"))
            .name(name)
            .avatar(avatar)
            .hobbyIds(if (hobbies == null) null else hobbyList)
            .gender(gender)
            .role(role)
            .isInit(true)
            .build()

        val updateChildMutation = UpdateChildMutation.builder()
            .guardianId(guardianId)
            .input(childInput)
            .build()
        // Nothing is sent until the returned Observable is subscribed.
        return Rx2Apollo.from(
            ApolloClientManager.apolloClient.mutate(
                updateChildMutation
            )
        ).compose(SchedulerUtils.ioToMain())
    }

    fun uploadAvatar(
        childId: String,
        uri: Uri,
        objectId: String,
        listener: DataListener<in Boolean>
    ) {
        // The upload is keyed by the child id as userId. No progress callback is given, so the
        // caller learns only the final outcome.
        UploadUtils.uploadFileSD(
            UploadFile(
                uri = uri,
                localPath = uri.getRealPath(),
                objectId = objectId,
                fileType = FileType.IMAGE
            ),
            userId = childId,
            callBackInterface = object : UploadUtils.CallBackInterface {
                // The path and id from the upload are dropped; the listener gets only the success
                // flag.
                override fun callBackFunction(isSuccess: Boolean, path: String, id: Int) {
                    listener.onComplete(isSuccess)
                }
            },
            progressCallback = null
        )
    }

    fun createHobby(childId: String, name: String): Observable<Response<CreateHobbyMutation.Data>> {
        // The child id goes into both the mutation argument and the nested input.
        val createHobbyMutation = CreateHobbyMutation.builder()
            .child_id(childId)
            .input(
                CreateChildHobbyInput.builder()
                    .childId(childId)
                    .name(name)
                    .build()
            ).build()
        return Rx2Apollo.from(
            ApolloClientManager.apolloClient.mutate(
                createHobbyMutation
            )
        ).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Selects or clears one hobby: reads the child's hobbies and sends the selection with that one
     * changed. Only hobbyIds is set (no isInit), so the child is not marked complete.
     */
    fun updateUserHobby(
        hobbyId: String,
        selected: Boolean,
        userId: String,
        childId: String
    ): Observable<Response<UpdateChildMutation.Data>> {
        val hobbiesQuery = HobbiesQuery.builder().childId(childId).build()
        // The mutation is built only after the hobbies query emits, so it uses the current server
        // selection. Example: with a and b selected, selecting c sends [a, b, c], and clearing a
        // sends [b]. The requested id is filtered out first, so re-selecting b gives [a, b] with
        // no duplicate. A null isSelected counts as unselected, and null ids are dropped. If the
        // reply has no data, the list starts empty, so selecting sends only hobbyId.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(hobbiesQuery)).flatMap { response ->
            val others = response.data()?.childHobbies().orEmpty()
                .filter { it.isSelected() == true && it.id() != hobbyId }.mapNotNull { it.id() }
            val input = UpdateChildInput.builder()
                .id(childId)
                .hobbyIds(if (selected) others + hobbyId else others)
                .build()
            // guardianId takes userId here, while updateChildInfo passes its own guardianId
            // argument.
            Rx2Apollo.from(
                ApolloClientManager.apolloClient.mutate(
                    UpdateChildMutation.builder().guardianId(userId).input(input).build()
                )
            )
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns the raw response; callers read the hobbies and their selected flags from it.
     */
    fun getHobbies(childId: String): Observable<Response<HobbiesQuery.Data>> {
        val hobbiesQuery = HobbiesQuery.builder().childId(childId).build()
        return Rx2Apollo.from(
            ApolloClientManager.apolloClient.query(
                hobbiesQuery
            )
        ).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The refusal goes through UpdateProfileNewVersionMutation rather than UpdateChildMutation,
     * and carries only the id and refused flag.
     */
    fun refuseChild(childId: String): Observable<Boolean> {
        val updateProfileMutation = UpdateProfileNewVersionMutation.builder()
            .input(
                UpdateChildInput.builder()
                    .id(childId)
                    .refused(true)
                    .build()
            )
            .build()
        return Rx2Apollo.from(
            ApolloClientManager.apolloClient.mutate(updateProfileMutation)
        )
            .map {
                // The result is true only when the reply holds an updated child with a non-empty
                // id. A null at any step, or an empty id, gives false.
                it.data()?.updateChild()?.updatedChild()?.id()?.isNotEmpty() ?: false
            }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Looks up a guardian by userId; callers get the child list from this response.
     */
    fun getChildList(userId: String): Observable<Response<GuardianQuery.Data>> {
        val guardianQuery = GuardianQuery.builder().guardianId(userId).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(guardianQuery))
            .compose(SchedulerUtils.ioToMain())
    }

    fun setNewLoginedChildId(
        childId: String,
        studentId: String
    ): Observable<Response<SwitchChild.Data>> {
        // The mutation sends both the child id and the student id.
        val switchChild = SwitchChild.builder()
            .childId(childId)
            .studentId(studentId)
            .build()
        return Rx2Apollo.from(
            ApolloClientManager.apolloClient.mutate(switchChild)
        ).compose(SchedulerUtils.ioToMain())
    }

}
