@file:JvmName("BooksAdapterKt")

package com.obviro.parent.ui.growupbook

import android.view.View
import com.obviro.parent.databinding.ItemPageBookBinding

fun View.getItemBookCover() = ItemPageBookBinding.bind(this).itemBookCover
fun View.getItemNewestStart() = ItemPageBookBinding.bind(this).itemNewestStart

private fun View.getItemNewestTarget() = ItemPageBookBinding.bind(this).itemNewestTarget
private fun View.getIvNewestStart() = ItemPageBookBinding.bind(this).ivNewestStart
private fun View.getIvNewestTarget() = ItemPageBookBinding.bind(this).ivNewestTarget

fun View.getLlLock() = ItemPageBookBinding.bind(this).llLock
fun View.getTvAlbumDes() = ItemPageBookBinding.bind(this).tvAlbumDes
