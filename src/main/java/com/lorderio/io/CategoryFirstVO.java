package com.lorderio.io;

/**
 * Declares no fields: no caller reads a first-level category.
 */
public class CategoryFirstVO {
}
