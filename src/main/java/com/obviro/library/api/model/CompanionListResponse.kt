/*
 * Wraps the HomeCompanion entries found under the companions key.
 */
package com.obviro.library.api.model

data class CompanionListResponse(val companions: List<HomeCompanion>)
