/*
 * Empty class with no members; nothing in it runs or holds data.
 */
package com.lorderio.io;

public class Test {
}
