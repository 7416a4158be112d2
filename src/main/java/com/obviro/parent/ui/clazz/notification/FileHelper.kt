/*
 * Picks a drawable for a file by its extension, ignoring case.
 */
package com.obviro.parent.ui.clazz.notification

import com.obviro.parent.R

object FileHelper {
	fun getFileIconRes(fileName: String?): Int {
		if (fileName.isNullOrBlank()) return R.drawable.ic_file_word
		// A name with no dot yields an empty extension; "Report.PDF" gives "pdf", while "a.tar.gz"
		// gives "gz" and falls to the default.
		val extension = fileName.substringAfterLast(".", "").lowercase()
		return when (extension) {
			"pdf" -> R.drawable.ic_file_pdf
			"doc", "docx" -> R.drawable.ic_file_word
			"xls", "xlsx" -> R.drawable.ic_file_excel
			"ppt", "pptx" -> R.drawable.ic_file_ppt
			else -> R.drawable.ic_file_word
		}
	}
}
