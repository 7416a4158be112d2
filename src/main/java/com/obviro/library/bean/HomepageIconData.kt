/*
 * Groups one homepage icon set's row, bottom-tab and publish-button icon lists with its id and
 * start and end date strings.
 */
package com.obviro.library.bean

data class HomepageIconData(
    val bottom_tab_normal_icons: List<BottomTabNormalIcon>,
    val bottom_tab_selected_icons: List<BottomTabSelectedIcon>,
    val end_date: String,
    val first_row_icons: List<FirstRowIcon>,
    val id: Int,
    val publish_button_icons: List<PublishButtonIcon>,
    val second_row_icons: List<SecondRowIcon>,
    val start_date: String
)
