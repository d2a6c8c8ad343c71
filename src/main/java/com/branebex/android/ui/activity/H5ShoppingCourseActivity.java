/*
 * Subclass of H5Activity that adds nothing of its own.
 */
package com.branebex.android.ui.activity;

public class H5ShoppingCourseActivity extends H5Activity {}
