/*
 * Declares an empty public class with no fields or methods.
 */
package com.obmebex.library;

public class Test {
}
