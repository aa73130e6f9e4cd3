/*
 * Declares an empty public class with no declared members.
 */
package com.hk.torrilix.fragment;

public class test {}
