/*
 * Enumerates the scenes in which a purchase is intercepted, each carrying a fixed string code in
 * type.
 */
package com.obviro.library.bean

/**
 * Kid17
 * <p/>
 * 购买拦截页场景
 */
enum class BookBuyInterceptType(val type: String) {
	/**
	 * 非当期书籍
	 */
	NotCurrentTerm("notCurrentTerm"),
	/**
	 * 在购买日前不售卖
	 */
	BeforePurchaseDate("beforePurchaseDate"),
	/**
	 * 下一期购买日前不售卖
	 */
	BeforeNextPurchaseDate("beforeNextPurchaseDate"),
	/**
	 * 在购买日后下架
	 */
	AfterPurchaseDate("afterPurchaseDate"),
	/**
	 * Scenes for a page count below or above the allowed range.
	 */
	PageNotEnough("pageNotEnough"),
	PageTooMuch("pageTooMuch"),
	BuyCheck("buyCheck"),
	Unknown("unknown")
}
