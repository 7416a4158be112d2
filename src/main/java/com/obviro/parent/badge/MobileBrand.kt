/*
 * Manufacturer name constants. BadgeManager lowercases the ones it uses before comparing them with
 * Build.MANUFACTURER, so their stored case does not matter there.
 */
package com.obviro.parent.badge

object MobileBrand {
  const val XIAOMI: String = "Xiaomi"
  const val HUAWEI: String = "Huawei"
  const val LENOVO: String = "LENOVO"
  const val HTC: String = "HTC"
  const val ZTE: String = "ZTE"
  const val LETV: String = "Letv"
  const val OPPO: String = "OPPO"
  const val SONY: String = "Sony"
  const val LG: String = "LG"
  const val SAMSUNG: String = "samsung"
  const val MEIZU: String = "Meizu"
  const val VIVO: String = "vivo"
}
