/*
 * Declares an empty public class in the activity package, with no members.
 */
package com.hk.torrilix.activity;

public class test{
}
