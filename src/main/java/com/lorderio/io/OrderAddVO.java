package com.lorderio.io;

/**
 * Declares no fields: the submit overload that takes it is never called.
 */
public class OrderAddVO {
}
