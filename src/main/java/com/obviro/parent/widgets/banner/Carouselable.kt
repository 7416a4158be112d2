/*
 * Contract for starting, stopping and pausing automatic page rotation.
 */
package com.obviro.parent.widgets.banner

interface Carouselable {
    fun startCarousel()
    fun stopCarousel()
    fun pauseCarousel()
    fun pauseCarousel(millis: Long)
}
