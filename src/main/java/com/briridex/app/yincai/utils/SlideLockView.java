/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.briridex.app.yincai.utils;

public class SlideLockView {}
