/*
 * Declares an empty public class in the adapter package, with no members.
 */
package com.hk.torrilix.adapter;

public class test{
}
