package com.obviro.parent;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The resource step links the AndroidX resources that name framework ids newer than API 29. */
public class ResourcesLinkTest {
  @Test
  public void frameworkIdsNewerThanApi29KeepTheirRuntimeValues() {
    assertEquals(android.R.attr.lStar, androidx.core.R.styleable.ColorStateListItem[
        androidx.core.R.styleable.ColorStateListItem_android_lStar]);
  }
}
