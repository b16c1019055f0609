/*
 * Orders Integer values largest first by calling compareTo on the second argument with the first.
 */
package com.huawei.xs.widget.base.service;

import java.util.Comparator;

class DescendingIntComparator
  implements Comparator
{
  public int compareDescending(Integer a, Integer b) {        
      return b.compareTo(a);
  }

  public int compare(Object a, Object b) {
      return compareDescending((Integer)a, (Integer) b);
  }

}
