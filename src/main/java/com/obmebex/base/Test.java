/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.obmebex.base;

public class Test {
}
