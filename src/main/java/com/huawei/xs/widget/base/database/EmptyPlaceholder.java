/*
 * Declares an empty class with no fields or methods.
 */
package com.huawei.xs.widget.base.database;

public class EmptyPlaceholder
{
}
