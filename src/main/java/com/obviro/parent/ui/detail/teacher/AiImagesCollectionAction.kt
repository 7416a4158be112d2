/*
 * Turns the given AI media into one image-collection request for the activity's feed, student and
 * child, and hands it to the activity's presenter when invoked as a no-argument callback.
 */
package com.obviro.parent.ui.detail.teacher

import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.api.type.ModifyImagesCollectionsInputData
import com.obviro.library.api.type.ModifyImagesCollectionsInputImageData
import com.obviro.library.bean.Media

internal class AiImagesCollectionAction(
    private val aiImages: ArrayList<Media>,
    private val activity: TeacherDetailActivity
) : () -> Unit {
    override fun invoke() {
        // Media with no image or image id are dropped by returning null out of the builder chain,
        // so three media with one image missing give two entries. A null inBook counts as not
        // collected, and every entry is marked selected.
        val imageData = aiImages.mapNotNull {
            ModifyImagesCollectionsInputImageData.builder()
                .imageId(it.image?.id ?: return@mapNotNull null)
                .isCollected(it.image?.inBook ?: false)
                .isSelected(true)
                .build()
        }
        // Only one data entry is sent, and it carries every kept image.
        val imagesCollections = listOf(
            ModifyImagesCollectionsInputData.builder()
                .studentId(activity.studentId)
                .childId(activity.childId)
                .imageData(imageData)
                .build()
        )
        val modifyImagesCollectionsInput = ModifyImagesCollectionsInput.builder()
            .feedId(activity.feedId)
            .data(imagesCollections)
            .build()
        activity.presenter.modifyImagesCollections(modifyImagesCollectionsInput)
    }
}
